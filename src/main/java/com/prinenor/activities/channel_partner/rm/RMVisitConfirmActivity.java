/*
 * Lists the visits awaiting confirmation for a chosen ITGK and lets the user pick a verification
 * type for each visit. onCreate reads the menu and purpose from the Intent. For role "4" it loads
 * districts first, and for other roles it loads ITGKs at once. Picking a district reloads the
 * ITGKs, and picking an ITGK sends an encrypted request whose reply fills the visit list in
 * onSuccess. selectedItgk is the shared state: it is set on a pick, cleared when the district
 * changes, when the list comes back empty or when a call fails, and re-requested in onResume.
 */
package com.prinenor.activities.channel_partner.rm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.dpo.ItgkFilterWatcher;
import com.prinenor.activities.channel_partner.dpo.ItgkItemClickListener;
import com.prinenor.activities.channel_partner.dpo.VisitConfirmApi;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.adapters.itgk.VisitListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.beans.sp.SpDistrictBean;
import com.prinenor.beans.sp.SpITGKList;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivityDpoVisitConfirmBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RMVisitConfirmActivity extends AppCompatActivity implements LiveDataEvents, com.prinenor.activities.channel_partner.dpo.ItgkVisitHost {

    /**
     * Fallback for the "position" extra when the Intent does not carry it.
     */
    public static final int DEFAULT_VALUE = 0;
    public RMVisitConfirmActivity activity;
    public SharedHelper sessionManager;
    public ActivityDpoVisitConfirmBinding binding;
    public LiveDataBus liveDataBus;
    /**
     * Parsed from the "sub_menu" JSON extra; its nested sub menus feed the verification dialog.
     */
    public CommonMenuBean.MenuList subMenu;
    public String purposeCode, purposeName;
    /**
     * Index into subMenu's sub_menu list, used to pick which entry's own sub menus become the
     * verification choices.
     */
    public int position;
    /**
     * The ITGK whose visits are shown; null means onResume has nothing to refresh.
     */
    public SpITGKList.Datum selectedItgk = null;
    /**
     * Kept so a later ITGK load can detach it before attaching a new one, instead of stacking
     * filters on the same field.
     */
    private ItgkFilterWatcher itgkFilterWatcher;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /** Role 4: the picked district's ITGKs; the ITGK pick and the visit list start over. */
    public final void pickDistrict(String districtCode) {
        // Cleared first so that a resume before the new ITGK pick does not re-request visits for
        // an ITGK from the old district.
        selectedItgk = null;
        binding.itgkDropdown.setText("");
        binding.visitList.setAdapter(null);
        // The empty string is passed in the same slot that non-role-4 users fill with "" in
        // onCreate; only the district code narrows the list here.
        liveDataBus.spFillITGKList(true, "", districtCode);
    }

    /**
     * Keeps the pick so that onResume can reload this ITGK's visits after the user comes back from
     * another screen, then loads them now.
     */
    @Override
    public final void pickItgk(SpITGKList.Datum itgk) {
        selectedItgk = itgk;
        sendVisitConfirmRequest(itgk);
    }

    /**
     * Builds a body with both values passed through JavaCipher.encrypt and posts it through
     * liveDataBus; the answer comes back through the LiveDataEvents callbacks registered in
     * onCreate.
     */
    public final void sendVisitConfirmRequest(SpITGKList.Datum itgk) {
        JSONObject object = new JSONObject();
        try {
            object.put("list_for", JavaCipher.encrypt(purposeCode));
            object.put("ITGK_Code", JavaCipher.encrypt(itgk.getItgkCode()));
        } catch (JSONException e) {
            // A JSON failure becomes unchecked, so no half-built request is ever sent.
            throw new RuntimeException(e);
        }
        liveDataBus.listoConfirmVisitTGKList(object, true);
    }

    /**
     * Offers only the sub menus whose status is not "1" and keeps two parallel lists, so dialog
     * row i matches submenuList entry i. For example, statuses "1","0","2" give rows [second,
     * third, Cancel], and tapping row 0 maps to the second sub menu. The position field must be a
     * valid index into subMenu's sub_menu list.
     */
    @Override
    public final void showVerificationTypeDialog(SpVisitListBean.DataItem item) {
        //data for dialog
        List<String> verificationList = new ArrayList<>();
        List<CommonMenuBean.MenuList.Submenu> submenuList = new ArrayList<>();

        //collecting the sub menus of the selected menu item whose status is not "1"
        for (CommonMenuBean.MenuList.Submenu temp : subMenu.getSub_menu().get(position).getSub_menu()) {
            if (!temp.getStatus().equals("1")) {
                verificationList.add(temp.getTitle());
                submenuList.add(temp);
            }
        }

        //adding a cancel option
        verificationList.add("Cancel");
        String[] verificationNames = verificationList.toArray(new String[verificationList.size()]);
        // Adding a matching Cancel entry with id "-1" keeps submenuList the same length as the
        // names array, so the last row also has a partner.
        submenuList.add(new CommonMenuBean.MenuList.Submenu("-1", "Cancel", "0"));

        //building the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Verification type");
        // The dialog cannot be dismissed by Back or an outside tap; the Cancel row is the way out.
        builder.setCancelable(false);
        // VisitConfirmApi receives the parallel list and the tapped visit, so the click index
        // alone identifies the chosen sub menu.
        builder.setItems(verificationNames, new VisitConfirmApi(activity, submenuList, item, 2));
        builder.show();
    }

    /**
     * Switches between the visit list and the no-data view; the empty case also drops selectedItgk
     * so that onResume stops re-requesting an ITGK with nothing to show.
     */
    public final void setListVisible(boolean flag) {
        if (flag) {
            binding.visitList.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        } else {
            binding.visitList.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
            selectedItgk = null;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dpo_visit_confirm);
        // requireNonNull throws if the Intent has no extras at all, before any of the reads below.
        subMenu = new Gson().fromJson(Objects.requireNonNull(this.getIntent().getExtras()).getString("sub_menu"), CommonMenuBean.MenuList.class);
        purposeCode = (this.getIntent().getExtras().getString("purpose_code", ""));
        purposeName = (getIntent().getExtras().getString("purpose_name", ""));
        position = (getIntent().getExtras().getInt("position", DEFAULT_VALUE));

        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Visit List");
        sessionManager = new SharedHelper(activity);

        // The field wrappers react to taps but do not take focus, so a tap opens the choices
        // rather than starting text entry.
        binding.itgkLayout.setClickable(true);
        binding.itgkLayout.setFocusable(false);
        // The layout is shared with DpoVisitConfirmActivity: its ITGK field and list stay hidden here.
        binding.itgkInput.setVisibility(View.GONE);
        binding.rvVisitList.setVisibility(View.GONE);
        binding.districtLayout.setVisibility(View.GONE);
        binding.visitList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));

        liveDataBus = new LiveDataBus(activity, this);

        // Role "4" chooses a district first and gets ITGKs per district through pickDistrict;
        // every other role gets the full ITGK list immediately.
        if (sessionManager.getRoleType().equals("4")) {
            binding.districtLayout.setVisibility(View.VISIBLE);
            binding.districtLayout.setClickable(true);
            binding.districtLayout.setFocusable(false);

            // TYPE_NULL stops the soft keyboard, so a district can only come from the list.
            binding.districtDropdown.setInputType(InputType.TYPE_NULL);

            liveDataBus.spFillDistrict("", true);
        } else {
            liveDataBus.spFillITGKList(true, "", "");
        }
    }

    @Override
    public final void onSuccess(LiveDataBean data, ApiType id) {

        // The three ApiType checks are independent ifs, each casting the data to ResponseBean and
        // checking the JWT validity before parsing.
        if (id == ApiType.SP_FILL_DISTRICT) {

            ResponseBean response1 = (ResponseBean) data;
            SpDistrictBean dist = JWTUtils.parseResponse(response1.getData(), SpDistrictBean.class);
            if (JWTUtils.isValidRequest(response1.getData())) {
                if (dist != null) {
                    if (dist.getData().size() > 0) {
                        List<String> districts = new ArrayList<>();
                        for (int i = 0; i < dist.getData().size(); i++) {
                            districts.add(dist.getData().get(i).getDistrictName());
                        }

                        // District names are added in server order, so a row position also indexes
                        // dist.getData() when the listener below looks up the code.
                        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, districts);
                        binding.districtDropdown.setAdapter(adapter);

                        // The district pick.
                        binding.districtDropdown.setOnItemClickListener((parent, view, pos, rowId) -> pickDistrict(dist.getData().get(pos).getDistrictCode()));
                    }
                }
            }
        }

        // A valid, non-empty reply shows the visits; an empty or invalid reply shows the no-data
        // view and clears the selection.
        if (id == ApiType.LIST_TO_CONFIRM_VISIT) {
            ResponseBean responseBean = (ResponseBean) data;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                SpVisitListBean bean = JWTUtils.parseResponse(responseBean.getData(), SpVisitListBean.class);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    setListVisible(true);
                    List<SpVisitListBean.DataItem> visitList = bean.getData();
                    // ActivityResultHandler receives this activity and 14; the adapter uses it for
                    // its item actions.
                    VisitListAdapter adapter = new VisitListAdapter(visitList, new ActivityResultHandler(this, 14));
                    binding.visitList.setAdapter(adapter);
                } else {
                    setListVisible(false);
                }
            } else {
                setListVisible(false);
            }
        }

        // ITGK codes are shown as the dropdown text, so typing filters by code through
        // ItgkFilterWatcher.
        if (id == ApiType.SP_FILL_ITGK_LIST) {
            ResponseBean rb = (ResponseBean) data;

            if (JWTUtils.isValidRequest(rb.getData())) {
                SpITGKList itgkList = JWTUtils.parseResponse(rb.getData(), SpITGKList.class);
                if (itgkList.getData() != null && itgkList.getData().size() > 0) {
                    List<String> itgks = new ArrayList<>();
                    for (int i = 0; i < itgkList.getData().size(); i++) {
                        itgks.add(itgkList.getData().get(i).getItgkCode());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, itgks);
                    binding.itgkDropdown.setAdapter(adapter);
                    // Every district pick reloads this list, so the previous watcher is removed
                    // here to keep one filter on the field.
                    if (itgkFilterWatcher != null) {
                        binding.itgkDropdown.removeTextChangedListener(itgkFilterWatcher);
                    }
                    itgkFilterWatcher = new ItgkFilterWatcher(adapter, 2);
                    binding.itgkDropdown.addTextChangedListener(itgkFilterWatcher);
                    binding.itgkDropdown.setOnItemClickListener(new ItgkItemClickListener(this, itgkList, adapter, 2));
                } else {
                    // An empty ITGK list shows the server's message instead of clearing the
                    // dropdown.
                    AppUtils.showMessage(this, rb.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        // Any failure empties the screen and forgets the ITGK, so onResume does not retry a
        // failing request.
        setListVisible(false);
        selectedItgk = null;
        AppUtils.showMessage(activity, message);
        if (AppUtils.isSessionExpired(message)) {
            sessionManager.clear();
            // On an expired session the helper's data is cleared and HomeActivity starts in a
            // fresh task, so Back cannot return here.
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow, enabled in onCreate, closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also runs right after onCreate, but selectedItgk is still null then; later resumes
        // reload the picked ITGK's visits.
        if (selectedItgk != null) {
            sendVisitConfirmRequest(selectedItgk);
        }
    }
}
