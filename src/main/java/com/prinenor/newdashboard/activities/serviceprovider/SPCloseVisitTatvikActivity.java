/*
 * Closes a visit after checking a fingerprint taken with a TMF20 scanner against the visitor's
 * stored ISO template. The Intent supplies the JSON request and the visitor record. captureVisitor
 * reads a fingerprint on a background thread and keeps its FMR bytes in Enroll_TemplateVisitor.
 * The match button compares those bytes with the decoded stored template through matchIsoTemplates
 * and, on a match, sends the request through Retrofit's closeVisitRequest. The device status is
 * refreshed in onResume, and the Observer callback is empty.
 */
package com.prinenor.newdashboard.activities.serviceprovider;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.CloseVisitResponse;
import com.prinenor.responsemodels.LoadVisitorResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;
import org.tatvik.fp.CaptureResult;
import org.tatvik.fp.DeviceInfo;
import org.tatvik.fp.TMF20API;
import org.tatvik.fp.TMF20ErrorCodes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SPCloseVisitTatvikActivity extends AppCompatActivity implements View.OnClickListener, Observer {

    private AppCompatImageView imgBack;
    private ImageView imgFingerVisitor;
    private Context mContext;
    /**
     * Last capture result; it is written on the capture thread and read in the UI-thread block
     * that follows.
     */
    private CaptureResult visitorCapture;
    /**
     * FMR bytes from the last successful capture; a failed capture leaves the earlier value in
     * place, and it stays null until the first success.
     */
    private byte[] Enroll_TemplateVisitor;
    private AppCompatTextView txtCaptureVisitor, txtDeviceStatus, txtMatch;
    private TMF20API tmf20lib;
    private boolean mainVerifyFlagVisitor = false;

    private String jsonData=null;
    private LoadVisitorResponse.Datum visitorObject=null;
    private RelativeLayout parentLayout;
    /**
     * Set true on the main thread in captureVisitor and reset through runOnUiThread, so the
     * capture button ignores taps while a capture is running.
     */
    private boolean isCaptureRunning = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the same layout as the MFS100 activity, so the view ids below are shared.
        setContentView(R.layout.activity_sp_close_visit_mantra);
        initView();
        addEventListeners();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    private void initView() {
        mContext=this;

        jsonData=getIntent().getStringExtra("jsonData");
        visitorObject=(LoadVisitorResponse.Datum)getIntent().getSerializableExtra("visitorObject");
        // Created before the views; onResume and captureVisitor rely on it being set here.
        tmf20lib = new TMF20API(mContext);

        imgBack=(AppCompatImageView)findViewById(R.id.imgBack);
        txtDeviceStatus=(AppCompatTextView)findViewById(R.id.txtDeviceStatus);
        imgFingerVisitor=(ImageView) findViewById(R.id.imgFingerVisitor);
        txtCaptureVisitor=(AppCompatTextView)findViewById(R.id.txtCaptureVisitor);
        txtMatch=(AppCompatTextView)findViewById(R.id.txtMatch);
        parentLayout=(RelativeLayout)findViewById(R.id.parentLayout);

    }

    private void addEventListeners() {
        imgBack.setOnClickListener(this);
        txtCaptureVisitor.setOnClickListener(this);
        txtMatch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtCaptureVisitor:
                captureVisitor();
                break;
            case R.id.txtMatch:
                validateISOAndProceed();
                break;
        }
    }

    /**
     * Checks in order: a template must exist, then match, then a network is needed, then jsonData
     * is parsed; a parse failure is only logged.
     */
    private void validateISOAndProceed() {
        if(Enroll_TemplateVisitor==null){
            CommonUtils.showToast(mContext,"Please Capture Visitor FingerPrint");
        }else {
            prepareForVisitorISOMatching();
            if(mainVerifyFlagVisitor==false){
                showTwoActionDialog("Visitor FingerPrint Not Match Please try again!");
                imgFingerVisitor.setImageResource(R.drawable.wrong);
            }else {
                if(!CommonUtils.isNetworkAvailable(mContext)){
                    CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
                }else {
                    try {
                        callWebServiceForCloseVisit(new JSONObject(jsonData));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    private void showTwoActionDialog(String dialogMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(dialogMessage).setCancelable(
                false).setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }



    private void prepareForVisitorISOMatching() {
        final ProgressDialog dialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        if (visitorObject!= null) {
            final String visitorISOTemplate = visitorObject.getBioMatricISOTemplate();
            // When visitorObject is null, mainVerifyFlagVisitor keeps its value from an earlier
            // match.
            mainVerifyFlagVisitor=matchISOTemple(Enroll_TemplateVisitor, CommonUtils.dataDecode(visitorISOTemplate));
        } else {
            CommonUtils.showToast(mContext, "Visitor FingerPrint Not found please try again");
        }
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }

    }


    private void callWebServiceForCloseVisit(JSONObject mJsonRequest) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
                RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class)
                        .closeVisitRequest(new ConvertJsonToMap().jsonToMap(mJsonRequest))
                        .enqueue(new Callback<CloseVisitResponse>() {
                            @Override
                            public void onResponse(Call<CloseVisitResponse> call, Response<CloseVisitResponse> response) {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                                // Any other code, or an empty body, only closes the spinner.
                                if (response.code() == 200 && response.body() != null) {

                                    CloseVisitResponse closeVisitResponse = response.body();
                                    if (closeVisitResponse != null) {
                                        if (closeVisitResponse.getError()) {
                                            showTwoOptionDialog("Visit Closed Failed Please try again", true);
                                        } else {
                                            showTwoOptionDialog("Visit Closed Successfully Completed", false);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<CloseVisitResponse> call, Throwable t) {
                                // The spinner is closed and the error is only logged, so the user
                                // sees no message.
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                                t.printStackTrace();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            CommonUtils.showToast(mContext,getString(R.string.application_required_working_internet_connection));
        }
    }

    /**
     * OK finishes the activity only when the dialog is not cancelable; a cancelable one just
     * closes.
     */
    private void showTwoOptionDialog(String dialogMessage, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(dialogMessage).setCancelable(
                cancelable).setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (!cancelable) {
                            finish();
                        }

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }



    /**
     * The Observer callback has an empty body, so any notification is ignored.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Captures on a background thread with a 10000 timeout, so the main thread is not blocked; the
     * views are updated on the UI thread. The intermediate image is shown while waiting.
     */
    public void captureVisitor() {
        // Returns at once if a capture is already running, so only one capture thread runs at a
        // time.
        if (isCaptureRunning) return;
        isCaptureRunning = true;
        // Shows the waiting image until the result arrives.
        imgFingerVisitor.setImageResource(R.drawable.intermediate);
        new Thread(() -> {
            try {
                // The device info is read and discarded before capturing.
                tmf20lib.getDeviceInfo();
                // Blocks the background thread for up to the given timeout.
                visitorCapture = tmf20lib.captureFingerprint(10000);
            }catch (Exception e){
                e.printStackTrace();
                // An exception resets the flag on the UI thread and returns, leaving the image as
                // the waiting drawable and the status unchanged.
                runOnUiThread(() -> isCaptureRunning = false);
                return;
            }
            runOnUiThread(() -> {
                // The flag is reset before the result is checked, so an exception below still
                // allows a new capture.
                isCaptureRunning = false;
                try {
                    if (visitorCapture != null && TMF20ErrorCodes.SUCCESS == visitorCapture.getStatusCode()) {
                        imgFingerVisitor.setImageResource(R.drawable.right);
                        String output = "";
                        // On success the status shows the library's error string for the result.
                        output = output + visitorCapture.getErrorString() + "";
                        txtDeviceStatus.setText(output);
                        Enroll_TemplateVisitor = visitorCapture.getFmrBytes();

                    } else {
                        // With a null result, the failure image is set and then getErrorString
                        // throws; the catch only logs it, so the status text stays as it was.
                        imgFingerVisitor.setImageResource(R.drawable.wrong);
                        String output = "";
                        output = "Err Msg : " + visitorCapture.getErrorString() + "";
                        txtDeviceStatus.setText(output);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }).start();
    }



    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every return to the foreground. Success shows "Device Connected"; otherwise
            // the error code and the error string are shown on two lines.
            DeviceInfo deviceInfo = tmf20lib.getDeviceInfo();

            if (TMF20ErrorCodes.SUCCESS == deviceInfo.getErrorCode()){

               String output = "";
                output = "Device Connected";
                txtDeviceStatus.setText(output);
            }
            else{
               String output = "";
                output += "Err Code : " + deviceInfo.getErrorCode() + "\n";
                output += deviceInfo.getErrorString();
                txtDeviceStatus.setText(output);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The library returns the match result directly as a boolean; any exception returns false.
     */
    private synchronized boolean matchISOTemple(byte[] Enroll_Template, byte[] Verify_Template) {
        boolean matchStatusFlag = false;
        try {
            matchStatusFlag = tmf20lib.matchIsoTemplates(Enroll_Template, Verify_Template);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return matchStatusFlag;
    }



}
