/*
 * Closes a visit once a freshly scanned fingerprint matches the visitor's stored ISO template,
 * using an MFS100 USB scanner. The Intent supplies a JSON request string and a visitor record. The
 * capture button runs AutoCapture on a background thread and keeps the ISO template in
 * Enroll_TemplateVisitor. The match button decodes the stored template, scores the two with
 * MatchISO and, only on a match, sends the JSON through Retrofit's closeVisitRequest. The scanner
 * is created in onCreate, initialised in onCreate and again in onStart, initialised or
 * uninitialised by the attach and detach callbacks, and disposed in onDestroy, with each status
 * shown in txtDeviceStatus.
 */
package com.prinenor.newdashboard.activities.serviceprovider;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rentevan.mfs100.FingerData;
import com.rentevan.mfs100.MFS100;
import com.rentevan.mfs100.MFS100Event;
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.CloseVisitResponse;
import com.prinenor.responsemodels.LoadVisitorResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SPCloseVisitMantraActivity extends AppCompatActivity implements View.OnClickListener, MFS100Event {

    private AppCompatImageView imgBack;
    private ImageView imgFingerVisitor;
    private Context mContext;
    /**
     * Copy of the ISO template from the last successful capture; it stays null until then, which
     * validateISOAndProceed checks before any matching.
     */
    private byte[] Enroll_TemplateVisitor;
    private AppCompatTextView txtCaptureVisitor, txtDeviceStatus, txtMatch;
    /**
     * Written by prepareForVisitorISOMatching and read right afterwards by validateISOAndProceed;
     * it keeps its previous value when no visitor record is present.
     */
    private boolean mainVerifyFlagVisitor = false;
    /**
     * onClick sets the action, and SetDataVisitor stores a template only while it is Capture, so
     * pressing match while a capture is still running stops that capture's template from being
     * kept.
     */
    private enum ScannerAction {
        Capture, Verify
    }
    ScannerAction scannerAction = ScannerAction.Capture;
    /**
     * Passed to AutoCapture as its timeout on every capture.
     */
    private int timeout = 10000;
    private MFS100 mfs100 = null;

    /**
     * Set true when the capture thread starts and false in its finally block; a capture tap is
     * ignored while it is true, and onStop stops auto capture only while it is true.
     */
    private boolean isCaptureRunning = false;

    /**
     * Request body from the "jsonData" extra; it is parsed only after a successful match.
     */
    private String jsonData=null;
    private LoadVisitorResponse.Datum visitorObject=null;
    private RelativeLayout parentLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_close_visit_mantra);
        initView();
        addEventListeners();
        try {
            // The activity is passed as the MFS100Event listener; if construction throws, mfs100
            // stays null and the Init call in InitScanner throws, which shows the connect-device
            // message.
            mfs100 = new MFS100(this);
            mfs100.SetApplicationContext(SPCloseVisitMantraActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InitScanner();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated by this activity go through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    private void initView() {
        mContext=this;

        jsonData=getIntent().getStringExtra("jsonData");
        // Null when the extra is absent, which later shows the "not found" toast instead of
        // matching.
        visitorObject=(LoadVisitorResponse.Datum)getIntent().getSerializableExtra("visitorObject");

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
                scannerAction = ScannerAction.Capture;
                if (isCaptureRunning == false) {
                    StartSyncCaptureVisitor();

                }
                break;
            case R.id.txtMatch:
                // Verify is set before matching so that a capture finishing later does not replace
                // the enrolled template.
                scannerAction = ScannerAction.Verify;
                validateISOAndProceed();
                break;
        }
    }

    /**
     * Checks run in a fixed order: a template must exist, then it must match, then a network is
     * needed, then jsonData is parsed and sent; callWebServiceForCloseVisit checks the network
     * again.
     */
    private void validateISOAndProceed() {
        if(Enroll_TemplateVisitor==null){
            CommonUtils.showToast(mContext,"Please Capture Visitor FingerPrint");
        }else {
            prepareForVisitorISOMatching();
            if(mainVerifyFlagVisitor==false){
                showTwoActionDialog("Visitor FingerPrint Not Match Please try again!");
                // Replaces the captured fingerprint image with the failure drawable.
                imgFingerVisitor.setImageResource(R.drawable.wrong);
            }else {
                if(!CommonUtils.isNetworkAvailable(mContext)){
                    CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
                }else {
                    try {
                        callWebServiceForCloseVisit(new JSONObject(jsonData));
                    }catch (Exception e){
                        // A jsonData that fails to parse is only logged, and no request is sent.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    private void showTwoActionDialog(String dialogMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Not cancelable, so only the OK button closes the dialog.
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

    @Override
    protected void onStop() {
        try {
            if (isCaptureRunning)
                mfs100.StopAutoCapture();
            // Waits 500 ms whether or not a capture was stopped; an interrupt ends the wait early
            // and is only logged.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.onStop();
    }
    /**
     * A return of 0 means success; any other code is turned into the library's message. Any
     * exception, including a null mfs100, shows the connect-device hint.
     */
    private void InitScanner() {
        try {
            int ret = mfs100.Init();
            if (ret != 0) {
                SetTextOnUIThread(mfs100.GetErrorMsg(ret));
            } else {
                SetTextOnUIThread("Device Connected");
            }
        } catch (Exception ex) {
            SetTextOnUIThread("Please connect bio-metric device properly");
        }
    }

    /**
     * Posts to the main looper, so the capture thread and the device callbacks can call it; posts
     * run in the order they were made.
     */
    private void SetTextOnUIThread(final String message) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                txtDeviceStatus.setText(message);

            }
        });
    }
    @Override
    protected void onStart() {
        try {
            // If construction failed in onCreate, it is retried here but the scanner is not
            // initialised. Otherwise Init runs again, and on the first launch that follows the
            // Init call made in onCreate.
            if (mfs100 == null) {
                mfs100 = new MFS100(this);
                mfs100.SetApplicationContext(SPCloseVisitMantraActivity.this);
            } else {
                InitScanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }
    @Override
    protected void onDestroy() {
        try {
            if (mfs100 != null) {
                // Releases the scanner when the activity is destroyed.
                mfs100.Dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    /**
     * Called only from OnDeviceDetached; a nonzero return shows the connect-device message.
     */
    private void UnInitScanner() {
        try {
            int ret = mfs100.UnInit();
            if (ret != 0) {
                try {
                    SetTextOnUIThread("Please connect device");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                SetTextOnUIThread("Un-init Success");
            }
        } catch (Exception ex) {
            SetTextOnUIThread("UnInitScanner.EX");
        }
    }

    @Override
    public void OnDeviceAttached(int vid, int pid, boolean hasPermission) {


        // Without USB permission, neither firmware loading nor Init is attempted.
        if (!hasPermission) {
            SetTextOnUIThread("Permission denied");
            return;
        }
        // Supported scanner vendor ids; one product id needs its firmware loaded, the other is initialised directly
        if (vid == 1204 || vid == 11279) {
            // Any other product id, or any other vendor id, leaves the status text unchanged.
            if (pid == 34323) {
                int ret = mfs100.LoadFirmware();
                if (ret != 0) {
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                } else {
                    SetTextOnUIThread("Device Connected");
                }
            } else if (pid == 4101) {
                int ret = mfs100.Init();
                if (ret == 0) {
                    // showSuccessLog ignores its argument and shows "Device Connected".
                    showSuccessLog("Without Key");
                } else {
                    SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                }
            }

        }
    }

    @Override
    public void OnDeviceDetached() {
        // Both messages are posted in order, so the last one shown is always "Device Connecting
        // Please wait...", replacing UnInitScanner's result.
        UnInitScanner();
        SetTextOnUIThread("Device Connecting Please wait...");
    }

    @Override
    public void OnHostCheckFailed(String err) {
        try {
            SetTextOnUIThread(err);
        } catch (Exception ex) {
        }
    }

    private void showSuccessLog(String keyType) {
        SetTextOnUIThread("Device Connected");

    }

    /**
     * The runnable runs on a new background thread, so the AutoCapture call, up to timeout,
     * stays off the main thread. synchronized only covers starting the thread.
     */
    private synchronized void StartSyncCaptureVisitor() {
        // The flag is set before the thread starts, so a second tap during capture is ignored by
        // onClick.
        isCaptureRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clears the old status before the blocking capture call.
                SetTextOnUIThread("");
                try {
                    FingerData fingerData = new FingerData();
                    // Blocks this thread until a finger is read or the timeout passes; a nonzero
                    // return is shown as the library's error message.
                    int ret = mfs100.AutoCapture(fingerData, timeout, false);
                    if (ret != 0) {
                        SetTextOnUIThread(mfs100.GetErrorMsg(ret));
                    } else {
                        // The image bytes are decoded here, and the bitmap is set on the UI thread
                        // because views cannot be changed from this thread.
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(
                                fingerData.FingerImage(), 0,
                                fingerData.FingerImage().length);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imgFingerVisitor.setImageBitmap(bitmap);
                            }
                        });
                        SetTextOnUIThread("Capture Success");
                        // Runs on the capture thread, so Enroll_TemplateVisitor is written off the
                        // main thread.
                        SetDataVisitor(fingerData);
                    }
                } catch (Exception ex) {
                    SetTextOnUIThread("Error");
                } finally {
                    // Runs on success, on error and on exception, so the next tap can always start
                    // a new capture.
                    isCaptureRunning = false;
                }
            }
        }).start();
    }
    /**
     * Copies the template into a new array of the same length; in Verify mode it does nothing, and
     * the earlier template is kept.
     */
    private void SetDataVisitor(FingerData fingerData) {
        if (scannerAction.equals(ScannerAction.Capture)) {
            Enroll_TemplateVisitor = new
                    byte[fingerData.ISOTemplate().length];


            System.arraycopy(fingerData.ISOTemplate(), 0,
                            Enroll_TemplateVisitor, 0,
                            fingerData.ISOTemplate().length);
        }

    }

    private void prepareForVisitorISOMatching() {
        // The spinner is shown and dismissed within this one main-thread call, since matching runs
        // synchronously.
        final ProgressDialog dialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        if (visitorObject!= null) {

            final String visitorISOTemplate = visitorObject.getBioMatricISOTemplate();
            // The stored template string is decoded to bytes and compared with the fresh capture.
            mainVerifyFlagVisitor=matchISOTemple(Enroll_TemplateVisitor, CommonUtils.dataDecode(visitorISOTemplate));

        } else {
            CommonUtils.showToast(mContext, "Visitor FingerPrint Not found please try again");
        }
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }



    }
    /**
     * The existing threshold works like this: a score of 95 returns false, 96 returns true, and a
     * negative error code or any exception returns false.
     */
    private synchronized boolean matchISOTemple(byte[] Enroll_Template, byte[] Verify_Template) {
        boolean matchStatusFlag = false;
        try {
            int ret = mfs100.MatchISO(Enroll_Template, Verify_Template);
            // A negative value is an error; a score of 96 or more counts as a match
            if (ret >= 0 && ret >= 96) {
                matchStatusFlag = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return matchStatusFlag;
    }



    /**
     * Only HTTP 200 with a body opens a dialog. Other codes just dismiss the spinner; failures also
     * show a toast.
     */
    private void callWebServiceForCloseVisit(JSONObject mJsonRequest) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
                // The JSON request is converted to a map for closeVisitRequest, and the call runs
                // asynchronously through enqueue.
                RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class)
                        .closeVisitRequest(new ConvertJsonToMap().jsonToMap(mJsonRequest))
                        .enqueue(new Callback<CloseVisitResponse>() {
                            @Override
                            public void onResponse(Call<CloseVisitResponse> call, Response<CloseVisitResponse> response) {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                                if (response.code() == 200 && response.body() != null) {

                                    CloseVisitResponse closeVisitResponse = response.body();
                                    if (closeVisitResponse != null) {
                                        // An error flag gives a cancelable dialog, and the user
                                        // stays on this screen; otherwise the dialog is not
                                        // cancelable and its OK button finishes the activity.
                                        if (closeVisitResponse.getError()) {
                                            showTwoOptionDialog("Visit Closed Failed Please try again.", true);
                                        } else {
                                            showTwoOptionDialog("Visit Closed Successfully Completed", false);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<CloseVisitResponse> call, Throwable t) {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                                // Unlike a non-200 response, which only closes the spinner, a
                                // failure also shows this toast.
                                CommonUtils.showToast(mContext, "Visit Closed Failed Please try again.");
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
     * cancelable also decides the outcome: OK finishes the activity only when the dialog is not
     * cancelable, and a cancelable dialog can be closed with back without finishing.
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



}
