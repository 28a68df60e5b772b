/*
 * Shows the visit list fetched from a remote service for the user code held in preferences. It
 * filters that list by the text typed into a search box. A tap on a pending visit opens a dialog,
 * and the option chosen there decides which confirmation screen starts. The list is requested
 * again on every onResume; a successful response is stored in visitList and a new adapter is built
 * around it. filter reads visitList and hands a narrowed copy to the adapter, so searching has no
 * effect until the first successful load.
 */
package com.prinenor.newdashboard.activities.serviceprovider;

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

import com.prinenor.R;
import com.prinenor.adapters.sp.VisitListAdapter;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.VisitListResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SPVisitListActivity extends AppCompatActivity implements View.OnClickListener {
    private Context mContext;
    private AppCompatImageView imgBack;
    private RelativeLayout parentLayout;
    private RecyclerView recyclerView;
    /**
     * Null until the first response with at least one item; after that each successful load
     * replaces it as a whole, and filtering never changes it.
     */
    private List<VisitListResponse.Datum> visitList;
    /**
     * Rebuilt by setDataIntoUI on every successful load; filter checks it for null because typing
     * can happen before any load finishes.
     */
    private VisitListAdapter visitListAdapter;
    private AppCompatEditText edtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sp_visit_lists);

        initView();
        addEventListeners();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so that views this activity inflates pass through
        // ViewPump's inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    private void initView() {
        mContext = this;

        imgBack = findViewById(R.id.imgBack);
        recyclerView = findViewById(R.id.recyclerView);
        parentLayout = findViewById(R.id.parentLayout);
        edtSearch = findViewById(R.id.edtSearch);
    }

    private void addEventListeners() {
        imgBack.setOnClickListener(this);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit with the full current text; an empty box matches every
                // item because any string contains "".
                filter(editable.toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            default:
                break;
        }
    }

    private void filter(String text) {
        // Nothing to filter until the list has been loaded
        if (visitList == null) {
            return;
        }
        ArrayList<VisitListResponse.Datum> filteredList = new ArrayList<>();
        for (VisitListResponse.Datum item : visitList) {
            try {
                // Null entries are kept in every filtered result whatever the search text is, so
                // the adapter must handle null rows.
                if (item == null) {
                    filteredList.add(item);
                } else {
                    // Case-insensitive substring match on the code; for example, the code "AB123"
                    // matches the search "b12" and does not match "c1".
                    if (String.valueOf(item.getItgkCode()).toLowerCase().contains(text.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (visitListAdapter != null) {
            // The adapter gets a fresh list on each call while visitList keeps every item, so
            // clearing the search restores the full list.
            visitListAdapter.filterList(filteredList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first display and on every return to this screen, for example after a
        // confirmation screen finishes, so each return shows a progress dialog and rebuilds the
        // adapter.
        callWebServiceForGetVisitList();
    }

    private void callWebServiceForGetVisitList() {
        // With no network, a toast is shown and whatever list is already on screen stays
        // unchanged.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
            return;
        }

        JSONObject request = new JSONObject();

        try {
            request = new JSONObject();
            // The request body carries the function name and the user code; ConvertJsonToMap turns
            // it into a map for the Retrofit call.
            request.put("FunctionName", "VISIT_LIST");
            request.put("User_Code", RKCLChannelPartnerPreferences.getUserCode(mContext));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Each of the two callbacks dismisses this dialog before doing anything else, so it
            // closes whether the call succeeds or fails.
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLEndPointInterface requestInterface = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            Call<VisitListResponse> call = requestInterface.getAllVisitListRequest(new ConvertJsonToMap().jsonToMap(request));
            // enqueue runs the call in the background, and Retrofit on Android delivers the
            // callbacks on the main thread, which lets setDataIntoUI touch the views.
            call.enqueue(new Callback<VisitListResponse>() {
                @Override
                public void onResponse(Call<VisitListResponse> call, Response<VisitListResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    if (response.code() == 200 && response.body() != null) {
                        VisitListResponse resp = response.body();
                        // A missing or empty data list leaves the earlier visitList and adapter
                        // untouched, so the screen keeps its previous rows.
                        if (resp != null && resp.getData() != null && resp.getData().size() != 0) {
                            visitList = resp.getData();
                            setDataIntoUI();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VisitListResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A failure is only logged and nothing is shown to the user.
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDataIntoUI() {
        visitListAdapter = new VisitListAdapter(mContext, visitList, new GenericListenerEvent() {
            @Override
            public void callback(Object singleItem) {
                // The adapter reports taps as Object, so the item is cast back to Datum here.
                VisitListResponse.Datum singleObj = (VisitListResponse.Datum) singleItem;

                try {
                    // Only items with status 0 open the device dialog; a tap on an item with any
                    // other status does nothing.
                    if (singleObj.getStatus() == 0) {
                        showBioMetricDeviceDialog(singleObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(visitListAdapter);
    }

    private void showBioMetricDeviceDialog(final VisitListResponse.Datum singleObj) {
        // The click listener switches on the index of the entry picked: 0 starts the first
        // confirmation activity, 1 starts the second, and 2 (Cancel) falls through to default and
        // only closes the dialog.
        final CharSequence[] items = {
                "Mantra", "Tatvik", "Cancel"};

        final AlertDialog.Builder builder = new AlertDialog.Builder(SPVisitListActivity.this);
        builder.setTitle("Select Bio-Metric Device ?");
        // The dialog cannot be dismissed from outside, so the user has to pick one of the three
        // entries.
        builder.setCancelable(false);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
                switch (item) {
                    case 0:
                        Intent mantra = new Intent(mContext, SPConfirmVisitMantraActivity.class);
                        // The whole Datum is passed under the key "deviceObj", and the receiving
                        // activities read it from there; putExtra accepts it only because it is
                        // Serializable or Parcelable.
                        mantra.putExtra("deviceObj", singleObj);
                        startActivity(mantra);

                        break;
                    case 1:
                        Intent tatvik = new Intent(mContext, SPConfirmVisitTatvikActivity.class);
                        tatvik.putExtra("deviceObj", singleObj);
                        startActivity(tatvik);

                        break;
                    default:

                        break;
                }
            }
        });
        builder.show();
    }
}
