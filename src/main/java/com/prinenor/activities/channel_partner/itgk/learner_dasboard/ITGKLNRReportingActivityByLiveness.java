/*
 * Builds the same learner reporting dialog as the image screen, but fills the face photo through a
 * liveness check. Once camera permission is granted, startLivenessCheck asks LiveDataBus for a
 * liveness session, and onSuccess then chains the replies. A session id launches MyView; a
 * CHECK_FACE_LIVENESS reply yields a bucket and name that are sent to request an image link; the
 * GET_IMAGE_FROM_LIVENESS reply loads that image into the dialog and sets imageLoaded. The dialog
 * is created by a LIST_LEARNER_REPORTING reply, so it must exist before the image step, and submit
 * or modify replies close it.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.prinenor.Helper.BaseActivity;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonBucketDataBean;
import com.prinenor.beans.common.CommonCreateSessionBean;
import com.prinenor.beans.itgk.learner.LearnerReportingITGKBean;
import com.prinenor.databinding.ReportingDialogBinding;
import com.prinenor.databinding.ReportingLivenessBinding;
import com.prinenor.databinding.SignFaceRegDialogBinding;
import com.prinenor.liveness.MyView;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKLNRReportingActivityByLiveness extends BaseActivity implements LiveDataEvents {
    /**
     * Code 0 is passed to the gallery result handler.
     */
    public static final int DEFAULT_CODE = 0;
    public ReportingLivenessBinding activityBinding;
    /**
     * The liveness image is drawn into this binding's ivFace, so it must already be bound by a
     * list reply when the image reply arrives.
     */
    public SignFaceRegDialogBinding signDialogBinding;
    public ReportingDialogBinding faceBinding;
    public LiveDataBus liveDataBus;
    public ITGKLNRReportingActivityByLiveness activityInstance;
    public Dialog livenessDialog;
    /**
     * Bucket and name from the latest CHECK_FACE_LIVENESS reply; they are encrypted and sent on to
     * fetch the image link.
     */
    public CommonBucketDataBean bucketData;
    /**
     * Image link data parsed from the latest GET_IMAGE_FROM_LIVENESS reply.
     */
    public CommonBucketDataBean imageBucketData;
    public Location location;
    /**
     * livenessLauncher starts MyView with the session id and returns its result to
     * LivenessResultHandler code 1; galleryLauncher uses code 0.
     */
    public ActivityResultLauncher galleryLauncher, livenessLauncher;
    public Uri photoUri;
    /**
     * selectedIndex keeps the slot position as a string: null before any learner, "" for no slot,
     * otherwise the index digits such as "1".
     */
    public String pendingValue, selectedIndex = null, pendingData = "";
    /**
     * True only when the latest callback parsed an image reply, because every onSuccess and every
     * onFailure first resets it to false.
     */
    public boolean imageLoaded = false;
    public Dialog dialog;
    /**
     * editMode is true only when this learner's transferred flag is "0" and its reported status is
     * "1".
     */
    public LearnerReportingITGKBean.Datum selectedLearner;
    public boolean editMode = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void setLocation(Location location) {
        // Holds the most recent location passed to this override, or null before the first call.
        this.location = location;
    }

    public final void startLivenessCheck() {
        // Requesting permission ends this call; onRequestPermissionsResult calls it again under
        // code 100 once camera access is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            return;
        }
        // The function name is sent encrypted with JavaCipher; a JSONException from put is
        // rethrown unchecked and stops the check.
        JSONObject param = new JSONObject();
        try {
            param.put("FunctionName", JavaCipher.encrypt("createFaceLivenessSession"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        liveDataBus.createLivenessSession(param, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_lnr_reporting_by_liveness);
        activityInstance = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Learner Reporting");
        liveDataBus = new LiveDataBus(this, this);

        galleryLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new LivenessResultHandler(this, DEFAULT_CODE));

        // Both launchers are registered here in onCreate, because the Activity Result API rejects
        // registration after the activity has started.
        livenessLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new LivenessResultHandler(this, 1));
        // Search is wired to LivenessClickListener code 3; the dialog buttons use codes 0 to 2.
        activityBinding.btnSearch.setOnClickListener(new LivenessClickListener(this, 3));
    }

    @Override
    public final void onFailure(String e) {
        // Cleared on failure so that a failed call cannot leave a loaded flag from an earlier
        // image.
        imageLoaded = false;
        SharedPreferences sharedPreferencesCache = getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // A null or empty error text falls back to the generic string, and CLOSE only dismisses
        // this alert.
        builder.setMessage(TextUtils.isEmpty(e) ? getString(R.string.something_went_wrong) : e);
        builder.setCancelable(false);
        builder.setPositiveButton("CLOSE", (d, which) -> d.dismiss());
        builder.create().show();
        // An expired session wipes the cache and restarts at HomeActivity with the task cleared,
        // so Back cannot return here.
        if (AppUtils.isSessionExpired(e)) {
            sharedPreferencesCache.edit().clear().apply();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Back navigation runs for every menu item before the id is checked; the home (up) item is
        // then reported as handled.
        onBackPressed();
        int id = item.getItemId();
        if (id == android.R.id.home) return true;
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) { // Same requestCode used in request
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-entering startLivenessCheck now passes its permission check and goes straight
                // to creating a session.
                startLivenessCheck();
            } else {
                Toast.makeText(this, "Camera permission denied ,Enable it from Setting", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // Reset on every reply, so only the image branch below can leave it true.
        imageLoaded = false;
        if (apiType == ApiType.CREATE_LIVE_SESSION_AWS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // A null payload shows the server message, or the generic one when that is empty; a
            // payload that fails validation is ignored with no message.
            if (responseBean.getData() != null) {
                if (JWTUtils.isValidRequest(responseBean.getData())) {
                    CommonCreateSessionBean bean = JWTUtils.parseResponse(responseBean.getData(), CommonCreateSessionBean.class);
                    // Only the first session record is used, and its id goes to MyView as the
                    // sessionId extra.
                    livenessLauncher.launch(new Intent(this, MyView.class).putExtra("sessionId", bean.getData().get(0).getSessionid()));
                }
            } else {
                AppUtils.showMessage(this, TextUtils.isEmpty(responseBean.getMessage()) ? getString(R.string.something_went_wrong) : responseBean.getMessage());
            }
        }
        if (apiType == ApiType.CHECK_FACE_LIVENESS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (responseBean.getData() != null) {
                if (JWTUtils.isValidRequest(responseBean.getData())) {
                    // Kept in a field so the bucket and name remain available after this call;
                    // both are encrypted before they are sent.
                    bucketData = JWTUtils.parseResponse(responseBean.getData(), CommonBucketDataBean.class);
                    JSONObject param = new JSONObject();
                    try {
                        param.put("Bucket", JavaCipher.encrypt(bucketData.getData().get(0).getBucket()));
                        param.put("Name", JavaCipher.encrypt(bucketData.getData().get(0).getName()));
                        liveDataBus.getImagesS3Link(param, true);
                    } catch (JSONException e) {
                        // On a JSONException the error is logged and the image link request is not
                        // sent.
                        e.printStackTrace();
                    }

                }
            } else {
                AppUtils.showMessage(this, TextUtils.isEmpty(responseBean.getMessage()) ? getString(R.string.something_went_wrong) : responseBean.getMessage());
            }
        }
        if (apiType == ApiType.GET_IMAGE_FROM_LIVENESS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (responseBean.getData() != null) {
                if (JWTUtils.isValidRequest(responseBean.getData())) {
                    imageBucketData = JWTUtils.parseResponse(responseBean.getData(), CommonBucketDataBean.class);
                    // A null parse returns before imageLoaded is set, leaving it false from the
                    // reset at the top.
                    if (imageBucketData == null) return;
                    imageLoaded = true;
                    // Loads the first image link into the dialog's face view, which requires a
                    // dialog already built by a list reply.
                    Glide.with(this)
                            .load(imageBucketData.getData().get(0).getImageUrl())
                            .into(signDialogBinding.ivFace);
                }
            } else {
                AppUtils.showMessage(this, TextUtils.isEmpty(responseBean.getMessage()) ? getString(R.string.something_went_wrong) : responseBean.getMessage());
            }
        }
        if (apiType == ApiType.LEARNER_REPORTING_BY_FACE_MODIFY_LIVENESS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // Both submit replies close the dialog whatever the status, then show the server
            // message or the generic one.
            livenessDialog.dismiss();
            AppUtils.showMessage(this, TextUtils.isEmpty(responseBean.getMessage()) ? getString(R.string.something_went_wrong) : responseBean.getMessage());
        }
        if (apiType == ApiType.LEARNER_REPORTING_BY_FACE_LIVENESS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            livenessDialog.dismiss();
            AppUtils.showMessage(this, TextUtils.isEmpty(responseBean.getMessage()) ? getString(R.string.something_went_wrong) : responseBean.getMessage());
        }
        if (apiType == ApiType.LIST_LEARNER_REPORTING) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LearnerReportingITGKBean bean = JWTUtils.parseResponse(responseBean.getData(), LearnerReportingITGKBean.class);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    // These resets happen only when a learner is found; an empty list keeps the
                    // previous selection and shows the not-found message.
                    selectedIndex = null;
                    photoUri = null;
                    // The previous learner's face id is blanked before that learner is replaced.
                    if (selectedLearner != null) selectedLearner.setLearnerReportedFaceId("");
                    selectedLearner = bean.getData().get(0);
                    // Example: transferred "0" with status "1" opens the edit dialog with the
                    // stored photo, sign and time. Transferred "0" with status "0" opens a fresh
                    // one. Any other transferred value shows the transferred message.
                    editMode = selectedLearner.getAdmissionReportedTransferred().equals("0") && selectedLearner.getAdmissionReportedStatus().equals("1");
                    if (selectedLearner.getAdmissionReportedTransferred().equals("0")) {
                        LearnerReportingITGKBean.Datum learner = bean.getData().get(0);
                        try {
                            selectedIndex = "";
                            // Each list reply creates a new dialog and rebinds signDialogBinding
                            // to its views.
                            livenessDialog = new Dialog(activityInstance, R.style.Dialog_Translucent);
                            livenessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            signDialogBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.dialog_sign_face_reg_lnr_itgk, null));
                            livenessDialog.setCancelable(false);
                            livenessDialog.setCanceledOnTouchOutside(false);
                            livenessDialog.setContentView(signDialogBinding.getRoot());
                            if (editMode) {
                                signDialogBinding.tvTitle.setText("Edit Photo & Sign");
                                if (!TextUtils.isEmpty(learner.getAdmissionUserImage())) {
                                    Glide.with(activityInstance).load(learner.getAdmissionUserImage()).into(signDialogBinding.ivFace);
                                }
                                if (!TextUtils.isEmpty(learner.getAdmissionUserSign())) {
                                    Glide.with(activityInstance).load(learner.getAdmissionUserSign()).into(signDialogBinding.ivSign);
                                }
                                // A null reported time throws here and is handled by the catch
                                // below, which shows the generic error.
                                if (!TextUtils.isEmpty(learner.getAdmissionReportedTime().trim())) {
                                    ArrayList<String> slots = AppUtils.getReportingTimeSlots();
                                    selectedIndex = "";
                                    // Matching trims both sides and ignores case. For example, a
                                    // stored time equal to the second slot sets selectedIndex to
                                    // "1", and no match leaves it "".
                                    for (int i = 0; i < slots.size(); i++) {
                                        if (slots.get(i).trim().equalsIgnoreCase(learner.getAdmissionReportedTime().trim())) {
                                            selectedIndex = String.valueOf(i);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                signDialogBinding.tvTitle.setText("Reporting Process");
                            }
                            // The identity fields are read-only, and each is filled only when the
                            // server value is non-empty.
                            AppUtils.disableInput(signDialogBinding.etLearnerName);
                            if (!TextUtils.isEmpty(learner.getAdmissionName())) {
                                signDialogBinding.etLearnerName.setText(learner.getAdmissionName());
                            }
                            AppUtils.disableInput(signDialogBinding.etFatherName);
                            if (!TextUtils.isEmpty(learner.getAdmissionFname())) {
                                signDialogBinding.etFatherName.setText(learner.getAdmissionFname());
                            }
                            AppUtils.disableInput(signDialogBinding.etDob);
                            if (!TextUtils.isEmpty(learner.getAdmissionDob())) {
                                signDialogBinding.etDob.setText(learner.getAdmissionDob());
                            }
                            AppUtils.disableInput(signDialogBinding.etLearnerCode);
                            if (!TextUtils.isEmpty(learner.getAdmissionLearnerCode())) {
                                signDialogBinding.etLearnerCode.setText(learner.getAdmissionLearnerCode());
                            }
                            // The slot field takes no typed input and no touch focus; picks from
                            // its list go to ChannelPartnerItgkListener code 5.
                            signDialogBinding.tilReportingTime.setClickable(true);
                            signDialogBinding.tilReportingTime.setFocusable(false);
                            signDialogBinding.actvReportingTime.setInputType(InputType.TYPE_NULL);
                            signDialogBinding.actvReportingTime.setFocusableInTouchMode(false);
                            ArrayAdapter adapter = new ArrayAdapter(activityInstance, android.R.layout.simple_list_item_1, AppUtils.getReportingTimeSlots());
                            signDialogBinding.actvReportingTime.setAdapter(adapter);
                            signDialogBinding.actvReportingTime.setOnItemClickListener(new ChannelPartnerItgkListener(activityInstance, 5));
                            // The index came from a separate getReportingTimeSlots() call, so it
                            // matches the adapter only if both calls return the slots in the same
                            // order. Passing false sets the text without filtering the dropdown.
                            if (!TextUtils.isEmpty(selectedIndex)) {
                                signDialogBinding.actvReportingTime.setText((CharSequence) adapter.getItem(Integer.parseInt(selectedIndex)), false);
                            }
                            // Face uses LivenessClickListener code 0, sign uses 1 and close uses
                            // 2; submit and modify both receive this learner.
                            signDialogBinding.btnFace.setOnClickListener(new LivenessClickListener(activityInstance, 0));
                            signDialogBinding.btnSign.setOnClickListener(new LivenessClickListener(activityInstance, 1));
                            signDialogBinding.btnSubmit.setOnClickListener(new LivenessReportClickListener(activityInstance, learner));
                            signDialogBinding.btnModify.setOnClickListener(v -> LivenessReportClickListener.modify(this, learner));
                            signDialogBinding.btnClose.setOnClickListener(new LivenessClickListener(activityInstance, 2));

                            // The window is centered, the blur-behind flag is cleared, and the
                            // window is stretched to full screen before it is shown.
                            Window window = livenessDialog.getWindow();
                            WindowManager.LayoutParams wlp = window.getAttributes();
                            wlp.gravity = Gravity.CENTER;
                            wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                            window.setAttributes(wlp);
                            livenessDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                            livenessDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.showMessage(this, getString(R.string.something_went_wrong));
                        }
                    } else {
                        // A transferred flag other than "0" shows this message instead of a
                        // dialog.
                        AppUtils.showMessage(this, "Learner has already transferred to iLearn");
                    }
                } else {
                    AppUtils.showMessage(this, "No Learner found");

                }
            }
        }

    }
}
