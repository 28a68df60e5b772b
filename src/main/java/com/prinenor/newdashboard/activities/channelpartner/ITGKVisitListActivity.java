/*
 * Loads the logged-in user's ITGK visit list from a web service every time the screen resumes and
 * shows it in a RecyclerView. A successful response with at least one row is stored in visitList
 * and wrapped in a new adapter. Tapping a row whose status is 0 opens a dialog for choosing a
 * biometric device. Choosing Mantra or Tatvik opens the matching confirm screen with that row
 * serialized to JSON. The back image simply finishes the activity.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.channel_partner.itgk.visits.ITGKConfirmVisitMantraActivity;
import com.prinenor.activities.channel_partner.itgk.visits.ITGKConfirmVisitTatvikActivity;
import com.prinenor.adapters.itgk.ITGKVisitListAdapter;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.ITGKVisitList;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ITGKVisitListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the rows of the last non-empty successful response. It is replaced only when the
     * server returns at least one item, and each adapter is built from it.
     */
    private List<ITGKVisitList.Datum> visitList;
    private RelativeLayout parentLayout;
    private AppCompatEditText edtSearch;
    private RecyclerView recyclerView;
    private Context mContext;
    private AppCompatImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itgk_visit_lists);
        initView();
        addEventListeners();
    }


    /**
     * Wraps the base context with ViewPump so that view inflation for this activity passes through
     * it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = this;
        imgBack = findViewById(R.id.imgBack);
        recyclerView = findViewById(R.id.recyclerView);
        parentLayout = findViewById(R.id.parentLayout);
        edtSearch = findViewById(R.id.edtSearch);
    }

    /**
     * Clicks on the back image go to onClick below, which switches on the view id.
     */
    private void addEventListeners() {
        imgBack.setOnClickListener(this);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    /**
     * onResume runs after onCreate and again whenever the user returns, for example from a confirm
     * screen, so the list is fetched afresh each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callWebServiceForGetVisitList();
    }

    private void callWebServiceForGetVisitList() {
        // Without a network the method shows a toast and returns before any dialog or request, so
        // any list already shown stays as it is.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            return;
        }

        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("FunctionName", "ITGK_VISIT_LIST");
            obj.put("User_LoginId", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The progress dialog is shown before the call is queued. Both onResponse and
            // onFailure dismiss it, and each checks isShowing first.
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface endPointInterface = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            // The JSON request is turned into a map by ConvertJsonToMap, and the endpoint takes
            // that map. The callback is queued and is not run on this thread.
            endPointInterface.getITGKVisitListRequest(new ConvertJsonToMap().jsonToMap(obj)).enqueue(new Callback<ITGKVisitList>() {
                @Override
                public void onResponse(Call<ITGKVisitList> call, Response<ITGKVisitList> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    // Only HTTP 200 with a non-null body and a non-empty data list changes the
                    // screen. Other codes, an empty list, or a failure leave the current rows in
                    // place and show no message.
                    if (response.code() == 200 && response.body() != null) {
                        ITGKVisitList res = response.body();
                        if (res != null && res.getData() != null && res.getData().size() != 0) {
                            visitList = res.getData();
                            setDataIntoUI();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ITGKVisitList> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDataIntoUI() {
        // A new adapter is set on every successful load. The adapter hands back the tapped row as
        // an Object, which is cast to Datum here.
        recyclerView.setAdapter(new ITGKVisitListAdapter(mContext, visitList, new GenericListenerEvent() {
            @Override
            public void callback(Object obj) {
                ITGKVisitList.Datum singleObj = (ITGKVisitList.Datum) obj;
                try {
                    // Only rows with status 0 open the device dialog, and other statuses are
                    // ignored. If the status is null, the NullPointerException is caught below, so
                    // the tap does nothing.
                    if (singleObj.getStatus().intValue() == 0) {
                        showBioMetricDeviceDialog(singleObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    private void showBioMetricDeviceDialog(ITGKVisitList.Datum singleObj) {
        // The dialog item index matches this array's order: 0 is Mantra and 1 is Tatvik. Index 2,
        // Cancel, has no case, so it only runs the dismiss call.
        final CharSequence[] options = {"Mantra", "Tatvik", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(ITGKVisitListActivity.this);
        builder.setTitle("Select Bio-Metric Device ?");
        // Back presses and outside taps do not close the dialog, so it closes only when one of the
        // three items is chosen.
        builder.setCancelable(false);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
                switch (item) {
                    case 0:
                        Intent intent1 = new Intent(mContext, ITGKConfirmVisitMantraActivity.class);
                        // The tapped row is passed to the confirm screen under the key
                        // "deviceObj", as the JSON text the confirm screens read.
                        intent1.putExtra("deviceObj", new Gson().toJson(singleObj));
                        startActivity(intent1);
                        break;
                    case 1:
                        Intent intent = new Intent(mContext, ITGKConfirmVisitTatvikActivity.class);
                        intent.putExtra("deviceObj", new Gson().toJson(singleObj));
                        startActivity(intent);
                        break;
                }
            }
        });
        builder.show();
    }
}
