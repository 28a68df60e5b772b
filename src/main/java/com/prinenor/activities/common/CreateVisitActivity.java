/*
 * Drives a form for recording a visit. On creation it reads the menu entry and title from the
 * launching intent, makes the purpose, district and date fields pick-only, and asks the
 * LiveDataBus for districts and, unless the user role is "4", for visit purposes. Every server
 * reply comes back through onSuccess, which fills the dropdowns according to the API type and
 * closes the screen when a create-visit call reports status 200. showItgkDetails stores the chosen
 * centre, and validate then checks the typed code against it before writing the encrypted fields
 * into visitParams. onFailure resets the form and, for an expired session, clears the cache
 * preferences and returns to HomeActivity.
 */
package com.prinenor.activities.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.dpo.ItgkFilterWatcher;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.activities.channel_partner.itgk.admission.AdmissionItemClickListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.beans.sp.SpDistrictBean;
import com.prinenor.beans.sp.SpITGKList;
import com.prinenor.beans.sp.SpPurposeListBean;
import com.prinenor.databinding.CreateVisitBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.json.JSONObject;

public class CreateVisitActivity extends AppCompatActivity implements LiveDataEvents {
    public int selectedIndex;

    public CreateVisitBinding binding;
    public LiveDataBus dataBus;
    public CommonMenuBean.MenuList menuItem;
    public static final int DEFAULT_FLAG;
    /**
     * Date value that validate encrypts into visit_date. It is separate from the text in etDate,
     * which validate only checks for emptiness.
     */
    public String visitDate;
    /**
     * The centre whose details are shown, set by showItgkDetails. validate compares it with the
     * text in actItgk, so a code typed by hand without picking a centre fails validation.
     */
    public SpITGKList.Datum selectedItgk;

    public SpPurposeListBean purposeList;
    public SharedHelper session;
    /**
     * Set true by every onSuccess callback and false by onFailure. validate refuses to submit
     * while it is false, and onFailure uses its previous value to decide whether to request
     * purposes again.
     */
    public boolean dataLoaded = false;
    /**
     * Kept so that each new ITGK list can remove the previous watcher before adding its own.
     * Without the removal, every reload would stack another watcher on actItgk.
     */
    public ItgkFilterWatcher itgkFilterWatcher;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Wraps the base context with ViewPump so that view inflation goes through its interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Request body filled by validate. The same object is reused across submits, so each put
     * overwrites the same four keys rather than building a fresh body.
     */
    public final JSONObject visitParams = new JSONObject();
    public String selectedText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sp_create_visit);
        // The launching intent must carry sub_menu as CommonMenuBean.MenuList JSON, along with a
        // title string.
        menuItem = new Gson().fromJson(getIntent().getExtras().getString("sub_menu"), CommonMenuBean.MenuList.class);

        session = new SharedHelper(this);
        // Registers this activity as the LiveDataEvents listener, so replies to the requests below
        // arrive in onSuccess and onFailure.
        dataBus = new LiveDataBus(this, this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getIntent().getExtras().getString("title"));

        // The three input layouts stay clickable but not focusable, and their text views take no
        // keyboard input, so these fields can only be filled through click handlers or dropdown
        // picks.
        binding.tilPurpose.setClickable(true);
        binding.tilPurpose.setFocusable(false);
        binding.actPurpose.setInputType(InputType.TYPE_NULL);
        binding.actPurpose.setFocusableInTouchMode(false);

        binding.tilDistrict.setClickable(true);
        binding.tilDistrict.setFocusable(false);
        binding.actDistrict.setInputType(InputType.TYPE_NULL);
        binding.actDistrict.setFocusableInTouchMode(false);

        binding.tilDate.setClickable(true);
        binding.tilDate.setFocusable(false);
        binding.etDate.setFocusableInTouchMode(false);
        binding.etDate.setInputType(InputType.TYPE_NULL);

        // Districts are requested for every role.
        dataBus.spFillDistrict("", false);
        // Role "4" gets the district field shown and no purpose request at this point. Every other
        // role keeps the district field as laid out and requests purposes at once.
        if (session.getUserRole().equals("4")) {
            binding.tilDistrict.setVisibility(View.VISIBLE);
        } else {
            dataBus.spGetVisitPurpose(true);
        }
        // All three controls share CreateVisitClickListener and are told apart by the index: 0 for
        // the date field, 1 for the purpose field, 2 for submit.
        binding.etDate.setOnClickListener(new CreateVisitClickListener(this, 0));

        binding.actPurpose.setOnClickListener(new CreateVisitClickListener(this, 1));

        binding.btnSubmit.setOnClickListener(new CreateVisitClickListener(this, 2));
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false. Any exception, or
     * an ITGK code that does not match the centre picked from the list, shows the dropdown alert
     * and returns false.
     */
    public final boolean validate() {
        try {
            if (!dataLoaded) {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(binding.actPurpose.getText().toString())) {
                Toast.makeText(this, "Select purpose", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(binding.actItgk.getText().toString())) {
                Toast.makeText(this, "Select ITGK", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(binding.etDate.getText().toString())) {
                Toast.makeText(this, "Select Date", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                // The text must equal the picked centre's code exactly. For example, picking ABC12
                // and then editing the field to ABC1 fails here.
                if (selectedItgk == null || !binding.actItgk.getText().toString().equals(selectedItgk.getItgkCode())) {
                    AppUtils.showAlert(CreateVisitActivity.this, "Please select ITGK from dropdown");
                    return false;
                }
                // Reached only after every check passes. The mobile number and email come from
                // selectedItgk and the code from the field, and each value goes through
                // JavaCipher.encrypt before it is stored.
                visitParams.put("Mobile_Number", JavaCipher.encrypt(selectedItgk.getItgkInfo().getUserMobileNo()));
                visitParams.put("Itgk_Code", JavaCipher.encrypt(binding.actItgk.getText().toString()));
                visitParams.put("Email_address", JavaCipher.encrypt(selectedItgk.getItgkInfo().getUserEmailId()));
                visitParams.put("visit_date", JavaCipher.encrypt(visitDate));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showAlert(CreateVisitActivity.this, "Please select ITGK from dropdown");
            return false;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches on the API type. The branches test distinct enum values, so only the one matching
     * branch runs. dataLoaded is set for every reply, including create-visit replies.
     */
    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType type) {
        dataLoaded = true;
        if (type == ApiType.SP_FILL_DISTRICT) {
            final ResponseBean responseBean = (ResponseBean) liveDataBean;

            // The reply is parsed before the validity check, so parsing runs even for a reply that
            // isValidRequest rejects.
            final SpDistrictBean districtBean = JWTUtils.parseResponse(responseBean.getData(), SpDistrictBean.class);

            if (JWTUtils.isValidRequest(responseBean.getData())) {

                if (districtBean != null) {
                    // An empty district list leaves the dropdown without an adapter and shows no
                    // message, unlike the purpose and ITGK branches.
                    if (districtBean.getData().size() > 0) {
                        final ArrayList<String> address = new ArrayList<>();
                        for (int i = 0; i < districtBean.getData().size(); i++) {
                            address.add(districtBean.getData().get(i).getDistrictName());
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, address);

                        // attaches the adapter to the district dropdown
                        binding.actDistrict.setAdapter(adapter);
                        // Rows were added in the order of districtBean.getData(), so a row
                        // position matches the index into the bean handed to the listener.
                        binding.actDistrict.setOnItemClickListener(new AdmissionItemClickListener(5, CreateVisitActivity.this, districtBean));

                    }
                }
            }
        }
        if (type == ApiType.SP_GET_VISIT_PURPOSE) {
            final ResponseBean responseBean = (ResponseBean) liveDataBean;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                // Unlike the district branch, this parse happens only after isValidRequest passes.
                purposeList = JWTUtils.parseResponse(responseBean.getData(), SpPurposeListBean.class);


                if (purposeList.getData() != null && purposeList.getData().size() > 0) {
                    // Clears any typed ITGK whenever a fresh purpose list arrives, so a code no
                    // longer matching the new context is not kept.
                    binding.actItgk.setText("");
                    final ArrayList<String> address = new ArrayList<>();
                    for (int i = 0; i < purposeList.getData().size(); i++) {
                        address.add(purposeList.getData().get(i).getVisitType_Name());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, address);

                    // attaches the adapter to the purpose dropdown
                    binding.actPurpose.setAdapter(adapter);
                    binding.actPurpose.setOnItemClickListener(new ChannelPartnerItgkListener(CreateVisitActivity.this, 8));
                } else {
                    // A missing or empty purpose list shows the server message instead of filling
                    // the dropdown.
                    AppUtils.showAlert(this, responseBean.getMessage());

                }

            }
        }
        // The SP_FILL_ITGK_LIST, WCD_ITGK_LIST and NCR_ITGK_LIST replies are handled the same way.
        // They differ only in the numbers given to ItgkFilterWatcher (3, 4, 5) and to
        // ItgkItemClickListener (0, 1, 2), and each one replaces the adapter, watcher and item
        // listener on actItgk.
        if (type == ApiType.SP_FILL_ITGK_LIST) {
            final ResponseBean responseBean = (ResponseBean) liveDataBean;

            if (JWTUtils.isValidRequest(responseBean.getData())) {

                final SpITGKList allotedCentresBean = JWTUtils.parseResponse(responseBean.getData(), SpITGKList.class);


                if (allotedCentresBean.getData() != null && allotedCentresBean.getData().size() > 0) {
                    final ArrayList<String> address = new ArrayList<>();
                    for (int i = 0; i < allotedCentresBean.getData().size(); i++) {
                        address.add(allotedCentresBean.getData().get(i).getItgkCode());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, address);

                    binding.actItgk.setAdapter(adapter);

                    // On the first load itgkFilterWatcher is still null, and TextView ignores a
                    // request to remove a watcher it does not hold.
                    binding.actItgk.removeTextChangedListener(itgkFilterWatcher);
                    binding.actItgk.addTextChangedListener(itgkFilterWatcher = new ItgkFilterWatcher(adapter, 3));

                    // Rows follow the order of getData(). The listener receives both the bean and
                    // the adapter, so it can relate a row of the filtered list back to its centre.
                    binding.actItgk.setOnItemClickListener(new ItgkItemClickListener(this, allotedCentresBean, adapter, 0));
                } else {
                    AppUtils.showAlert(this, responseBean.getMessage());
                }

            }
        }
        if (type == ApiType.WCD_ITGK_LIST) {
            final ResponseBean responseBean = (ResponseBean) liveDataBean;

            if (JWTUtils.isValidRequest(responseBean.getData())) {

                final SpITGKList allotedCentresBean = JWTUtils.parseResponse(responseBean.getData(), SpITGKList.class);

                if (allotedCentresBean.getData() != null && allotedCentresBean.getData().size() > 0) {
                    final ArrayList<String> address = new ArrayList<>();
                    for (int i = 0; i < allotedCentresBean.getData().size(); i++) {
                        address.add(allotedCentresBean.getData().get(i).getItgkCode());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, address);

                    binding.actItgk.setAdapter(adapter);
                    binding.actItgk.removeTextChangedListener(itgkFilterWatcher);
                    binding.actItgk.addTextChangedListener(itgkFilterWatcher = new ItgkFilterWatcher(adapter, 4));

                    binding.actItgk.setOnItemClickListener(new ItgkItemClickListener(this, allotedCentresBean, adapter, 1));

                } else {
                    AppUtils.showAlert(this, responseBean.getMessage());
                }
            }
        }
        if (type == ApiType.NCR_ITGK_LIST) {
            final ResponseBean responseBean = (ResponseBean) liveDataBean;

            if (JWTUtils.isValidRequest(responseBean.getData())) {

                final SpITGKList allotedCentresBean = JWTUtils.parseResponse(responseBean.getData(), SpITGKList.class);


                if (allotedCentresBean.getData() != null && allotedCentresBean.getData().size() > 0) {
                    final ArrayList<String> address = new ArrayList<>();
                    for (int i = 0; i < allotedCentresBean.getData().size(); i++) {
                        address.add(allotedCentresBean.getData().get(i).getItgkCode());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, address);

                    binding.actItgk.setAdapter(adapter);

                    binding.actItgk.removeTextChangedListener(itgkFilterWatcher);
                    binding.actItgk.addTextChangedListener(itgkFilterWatcher = new ItgkFilterWatcher(adapter, 5));

                    binding.actItgk.setOnItemClickListener(new ItgkItemClickListener(this, allotedCentresBean, adapter, 2));

                } else {
                    AppUtils.showAlert(this, responseBean.getMessage());

                }

            }
        }

        // Each of the four create replies finishes the activity only on status 200, but shows the
        // server message as a toast in every case.
        if (type == ApiType.CREATE_GENERAL_VISIT) {
            final ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (responseBean.getStatus() == 200) {
                finish();
            }
            Toast.makeText(this, responseBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (type == ApiType.CREATE_ADDRESS_CHAGE_VISIT) {
            final ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (responseBean.getStatus() == 200) {
                finish();
            }
            Toast.makeText(this, responseBean.getMessage(), Toast.LENGTH_SHORT).show();
        }

        if (type == ApiType.CREATE_NCR_VISIT) {
            final ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (responseBean.getStatus() == 200) {
                finish();
            }
            Toast.makeText(this, responseBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (type == ApiType.CREATE_WCD_VISIT) {
            final ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (responseBean.getStatus() == 200) {
                finish();
            }
            Toast.makeText(this, responseBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empties the form on any failure, hides the ITGK details and drops the ITGK adapter.
     * selectedItgk is not cleared, but the emptied fields and the false dataLoaded make validate
     * fail until new data arrives.
     */
    @Override
    public final void onFailure(String sessionExpire) {
        // For example, with success, failure, failure in that order, the first failure sees true
        // and requests purposes again, while the second sees false and does not.
        final boolean wasLoaded = dataLoaded;
        dataLoaded = false;
        binding.layoutItgkDetails.setVisibility(View.GONE);
        binding.etDate.setText("");
        binding.actPurpose.setText("");
        binding.actItgk.setText("");
        // Purposes are requested again, once per failure after a successful load (not when the
        // session has expired), so the form can be refilled after the reset.
        if (wasLoaded && !AppUtils.isSessionExpired(sessionExpire)) {
            dataBus.spGetVisitPurpose(true);
        }
        // Only the cpCache preferences are cleared, and only when the session has expired.
        final SharedPreferences asd = getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);
        // The failure text is both shown as the alert message and tested by
        // AppUtils.isSessionExpired below.
        AppUtils.showAlert(this, sessionExpire);
        binding.actItgk.setAdapter(null);
        binding.actPurpose.setSelection(0);

        if (AppUtils.isSessionExpired(sessionExpire)) {
            asd.edit().clear().apply();
            // Together, the clear-task and new-task flags make HomeActivity the only activity in a
            // fresh task, removing this screen and everything beneath it.
            startActivity(new Intent(CreateVisitActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Shows the chosen centre and stores it for validate. An id of "1", compared ignoring case,
     * labels the header with the acknowledgement number instead of the ITGK code; the other fields
     * are filled the same way for every id.
     */
    public final void showItgkDetails(SpITGKList.Datum s, String id) {
        binding.layoutItgkDetails.setVisibility(View.VISIBLE);
        selectedItgk = s;
        if (id.equalsIgnoreCase("1")) {
            binding.tvItgkCode.setText("Ack No : " + s.getItgkInfo().getAoOrgAck());
        } else {
            binding.tvItgkCode.setText("ITGK Code : " + s.getItgkCode());
        }
        binding.tvOrganizationName.setText(s.getItgkInfo().getOrganizationName());
        binding.tvAddress.setText("Address : " + s.getItgkInfo().getOrganizationAddress());
        binding.tvDistrict.setText("District : " + s.getItgkInfo().getDistrictName());
        binding.tvEmail.setText("Email : " + s.getItgkInfo().getUserEmailId());
        binding.tvTehsil.setText("Tehsil : " + s.getItgkInfo().getTehsilName());
        binding.tvMobile.setText("Mobile Number : " + s.getItgkInfo().getUserMobileNo());
    }
}
