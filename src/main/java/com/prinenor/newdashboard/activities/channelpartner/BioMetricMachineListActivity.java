/*
 * Lists the biometric devices registered under the logged-in user and guides the user through
 * adding a new one. Each time the screen resumes, it posts a CHECK_BIO_METRIC_DEVICE_REGISTRATION
 * request with the stored login id. The reply either fills the RecyclerView or shows the no-device
 * text in its place. The add icon and the no-device text both open a chain of three dialogs: a
 * yes/no confirmation, a non-cancellable instruction dialog, and a single-choice list whose pick
 * starts one of two device-add screens. Because the lookup runs in onResume, coming back from
 * those screens reloads the list.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.module_myrkcl.BioMetricMachineAdapter;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.BioMetricDeviceRegResponse;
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

public class BioMetricMachineListActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private AppCompatImageView imgBack;
    private RecyclerView recyclerView;
    /**
     * Shown instead of the list when there are no devices; it is also clickable, so the empty
     * state doubles as a way to start adding a device.
     */
    private AppCompatTextView txtNoDeviceFocund;
    private AppCompatImageView imgAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bio_metric_machine_list);

        // initView must run before addEventListeners, because the listeners are set on the fields
        // that initView fills.
        initView();
        addEventListeners();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext=this;
        imgBack=findViewById(R.id.imgBack);
        recyclerView=findViewById(R.id.recyclerView);
        txtNoDeviceFocund=findViewById(R.id.txtNoDeviceFocund);
        imgAdd=findViewById(R.id.imgAdd);
    }

    private void addEventListeners() {

        imgBack.setOnClickListener(this);
        txtNoDeviceFocund.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The add icon and the empty-state text lead to the same confirmation dialog, so both
        // entry points follow the same flow.
        switch (view.getId()){
            case R.id.imgAdd:
                deviceAddDialog();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtNoDeviceFocund:
                deviceAddDialog();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtils.isNetworkAvailable(mContext)){
            callWebServiceForCheckBioMetricDeviceRegistration();
        }else
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
    }

    private void callWebServiceForCheckBioMetricDeviceRegistration() {
        // The loading dialog is shown before the request is built, so building the request and the
        // service calls are covered too; either callback or the catch block dismisses it.
        ProgressDialog mProgressDialog=ProgressDialog.show(mContext,"",getString(R.string.loading),true);
        try {

            // The body is assembled as JSON and turned into a map by ConvertJsonToMap for the
            // endpoint; itgk_code carries the login id saved by the login screen.
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("FunctionName","CHECK_BIO_METRIC_DEVICE_REGISTRATION");
            jsonObject.put("itgk_code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));

            Call<BioMetricDeviceRegResponse> call= RKCLController.getInstance().getRequestQueue()
                    .create(RKCLEndPointInterface.class)
                    .checkBioMetricDeviceRegistration(new ConvertJsonToMap().jsonToMap(jsonObject));
            ProgressDialog finalMProgressDialog = mProgressDialog;
            call.enqueue(new Callback<BioMetricDeviceRegResponse>() {
                @Override
                public void onResponse(Call<BioMetricDeviceRegResponse> call, Response<BioMetricDeviceRegResponse> response) {

                    // Retrofit delivers Android callbacks on the main thread, which is why the
                    // views can be changed directly here.
                    if (finalMProgressDialog!=null && finalMProgressDialog.isShowing())
                        finalMProgressDialog.dismiss();

                    // With a 200 reply and a body, a false error flag and a non-empty list fill
                    // the RecyclerView, while a true error flag, a null list or an empty list all
                    // show the empty state; any other status leaves the views untouched.
                    if (response.code()==200 && response.body()!=null){
                        BioMetricDeviceRegResponse mResponse=response.body();

                        if (mResponse!=null){
                            if (!mResponse.getError()){
                                List<BioMetricDeviceRegResponse.Datum> mList=mResponse.getData();

                               if (mList!=null){
                                   if (mList.size()>0){
                                       setAdapterIntoRecyclerView(mList);
                                   }else {
                                       txtNoDeviceFocund.setVisibility(View.VISIBLE);
                                       recyclerView.setVisibility(View.GONE);
                                   }
                               }else {
                                   txtNoDeviceFocund.setVisibility(View.VISIBLE);
                                   recyclerView.setVisibility(View.GONE);
                               }
                            }else {
                                txtNoDeviceFocund.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BioMetricDeviceRegResponse> call, Throwable t) {

                    // A network failure only dismisses the dialog and logs, so the screen keeps
                    // whatever it showed before.
                    if (finalMProgressDialog!=null && finalMProgressDialog.isShowing())
                        finalMProgressDialog.dismiss();

                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            // Reached if building the request throws, for example a JSONException from put;
            // dismissing here stops the loading dialog from staying up with no callback to close
            // it.
            if (mProgressDialog!=null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on each call, replacing any earlier one, and swaps visibility so only
     * one of the list and the empty-state text is visible.
     */
    private void setAdapterIntoRecyclerView(List<BioMetricDeviceRegResponse.Datum> mList) {

      List<BioMetricDeviceRegResponse.Datum> list=new ArrayList<>();

      if (mList.size()>0){
          txtNoDeviceFocund.setVisibility(View.GONE);
          recyclerView.setVisibility(View.VISIBLE);

          recyclerView.setAdapter(new BioMetricMachineAdapter(mContext, mList,
                  new GenericListenerEvent() {
                      @Override
                      public void callback(Object viewModal) {

                      }
                  }));
      }else {

          txtNoDeviceFocund.setVisibility(View.VISIBLE);
          recyclerView.setVisibility(View.GONE);
      }
    }

    /**
     * First step of adding a device: YES closes this dialog and opens the instructions, while NO
     * just closes it.
     */
    public void deviceAddDialog(){
        AlertDialog.Builder alertDialog =new AlertDialog.Builder(BioMetricMachineListActivity.this);
        alertDialog.setTitle("Add New Bio-metric Machine");
        alertDialog.setMessage("Are you Sure You Want to add new bio-metric Machine?");

        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                instructionDialog();
            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert=alertDialog.create();
        alert.show();
    }

    public void instructionDialog() {

        AlertDialog.Builder instructionDilog = new AlertDialog.Builder(BioMetricMachineListActivity.this);
        instructionDilog.setTitle("Please follow this steps");

        instructionDilog.setMessage(getString(R.string.steps_for_bio_metric_machine_registration));
        // Not cancellable, so the dialog can only be left through NEXT, which continues to the
        // machine choice, or CANCEL, which ends the flow.
        instructionDilog.setCancelable(false);
        instructionDilog.setPositiveButton("NEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

            showWhichMachineWantToAddDialog();
            }
        });
        instructionDilog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog instructonDialog = instructionDilog.create();
        instructonDialog.show();

    }

    private void showWhichMachineWantToAddDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("Please Select Which Bio-Metric Machine You Want to Add?");

        alertDialog.setCancelable(true);

        // The order here fixes the mapping in the switch below: position 0 opens the first add
        // screen and position 1 the second.
        final String[] arr = {"MANTRA","TATVIK"};


        // A checked index of -1 leaves nothing preselected; tapping an item closes the dialog
        // right away and starts the matching screen, with no confirm button.
        alertDialog.setSingleChoiceItems(arr, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                switch (which) {
                    case 0:

                        startActivity(new Intent(mContext,MantraDeviceAddActivity.class));

                        break;
                    case 1:
                        startActivity(new Intent(mContext,TatvikDeviceAddActivity.class));

                        break;
                }
            }
        });
        alertDialog.create().show();
    }
}
