/*
 * Lets a user search for a learner and record their reporting with a captured photo, a signature
 * and a time slot. The search button gets a ReportingClickListener, and a LIST_LEARNER_REPORTING
 * reply in onSuccess opens a full-screen, non-cancelable dialog filled with the first learner
 * returned. That dialog is in edit mode when the learner's transferred flag is "0" and its
 * reported status is "1". Camera and gallery results come back through two launchers registered in
 * onCreate. Submit and modify replies return to onSuccess, which closes the dialog on status 200,
 * while errors go to onFailure.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.app.AlertDialog;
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
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.prinenor.Helper.BaseActivity;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.ImageCaptureActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.learner.LearnerReportingITGKBean;
import com.prinenor.databinding.ReportingDialogBinding;
import com.prinenor.databinding.ReportingImageBinding;
import com.prinenor.databinding.SignFaceRegDialogBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import java.util.ArrayList;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKLNRReportingActivityByImage extends BaseActivity implements LiveDataEvents {
    // constants
    public static final int DEFAULT_CODE = 0;

    // bindings
    public ReportingImageBinding binding;
    /**
     * Rebound each time a list reply opens a dialog, so it refers to the views of the most
     * recently built dialog.
     */
    public SignFaceRegDialogBinding dialogBinding;
    public ReportingDialogBinding faceBinding;

    public LiveDataBus liveDataBus;

    // variables
    public ITGKLNRReportingActivityByImage activityInstance;
    /**
     * The captured photo and signature URIs are both reset to null at the start of every
     * onSuccess, whatever the reply type.
     */
    public Uri photoUri;
    public Uri signUri;
    public Dialog dialog;
    public Dialog secondaryDialog;
    public String pendingValue;
    /**
     * Slot position within AppUtils.getReportingTimeSlots(), kept as a string: null before any
     * reply, "" when no slot is preset, otherwise the index digits such as "2".
     */
    public String selectedIndex = null;
    public Location location;
    public String pendingData = "";
    /**
     * First learner from the latest list reply; editMode is true only when its transferred flag is
     * "0" and its reported status is "1".
     */
    public LearnerReportingITGKBean.Datum selectedLearner;
    public boolean editMode = false;
    // contracts
    public ActivityResultLauncher<Intent> galleryLauncher;
    /**
     * Launched with ImageCaptureActivity after camera permission request 100 is granted; the
     * result goes to ActivityResultHandler code 1.
     */
    public ActivityResultLauncher<Intent> imageCaptureLauncher;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept the inflation of the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void setLocation(Location location) {
        // Holds the most recent location passed to this override; it stays null until the first
        // call.
        this.location = location;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgklnrreporting_by_image);
        activityInstance = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Learner Reporting");
        liveDataBus = new LiveDataBus(activityInstance, this);
        // Both launchers are registered here in onCreate, because the Activity Result API rejects
        // registration once the activity has started.
        galleryLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, DEFAULT_CODE));

        imageCaptureLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 1));
        binding.btnSearch.setOnClickListener(new ReportingClickListener(this, DEFAULT_CODE));
    }

    @Override
    public final void onFailure(String e) {
        // Cache preferences, which are cleared below only when the message signals an expired
        // session.
        SharedPreferences sharedPreferencesCache = getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);
        // No dialog is shown once the activity is finishing, so none is attached to a window that
        // is going away.
        if (!isFinishing()) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activityInstance);
            // A null or empty message falls back to the generic error string.
            builder.setMessage(TextUtils.isEmpty(e) ? getString(R.string.something_went_wrong) : e);
            builder.setCancelable(false);
            builder.setPositiveButton("CLOSE", new ActivityClickListener(this, 9));
            if (!isFinishing()) {
                builder.create().show();
            }
        }
        // An expired session wipes the cache and restarts at HomeActivity with the task cleared,
        // so Back cannot return to this screen.
        if (AppUtils.isSessionExpired(e)) {
            sharedPreferencesCache.edit().clear().apply();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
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
        // On a grant for code 100, the capture screen opens at once, and its result goes to the
        // handler with code 1.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(activityInstance, ImageCaptureActivity.class);
                imageCaptureLauncher.launch(intent);
            } else {
                Toast.makeText(this, "Camera permission denied ,Enable it from Setting", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // These resets run for every reply type, so a submit reply also drops any captured photo,
        // signature and slot choice.
        selectedIndex = null;
        photoUri = null;
        signUri = null;
        if (apiType == ApiType.LIST_LEARNER_REPORTING) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // A reply that fails this check leaves the screen unchanged and shows no message.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LearnerReportingITGKBean bean = JWTUtils.parseResponse(responseBean.getData(), LearnerReportingITGKBean.class);
                // Only the first learner is used; a null or empty list shows the no-batch message
                // instead.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    selectedLearner = bean.getData().get(0);
                    // Example: transferred "0" with status "1" gives edit mode with the stored
                    // photo, sign and time preloaded. Transferred "0" with status "0" gives a
                    // fresh reporting dialog. Any other transferred value shows the transferred
                    // alert.
                    editMode = selectedLearner.getAdmissionReportedTransferred().equals("0") && selectedLearner.getAdmissionReportedStatus().equals("1");
                    if (selectedLearner.getAdmissionReportedTransferred().equals("0")) {
                        LearnerReportingITGKBean.Datum datum = selectedLearner;
                        try {
                            // Reset to "" so that a fresh reporting dialog starts with no slot
                            // preset.
                            selectedIndex = "";
                            dialog = new Dialog(activityInstance, R.style.Dialog_Translucent);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialogBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.dialog_sign_face_reg_lnr_itgk, null));
                            // Back presses and outside taps don't close the dialog, leaving that
                            // to its buttons' listeners and to the reply handling below.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setContentView(dialogBinding.getRoot());
                            if (editMode) {
                                dialogBinding.tvTitle.setText("Edit Photo & Sign");
                                if (!TextUtils.isEmpty(datum.getAdmissionUserImage())) {
                                    Glide.with(activityInstance).load(datum.getAdmissionUserImage()).into(dialogBinding.ivFace);
                                }
                                if (!TextUtils.isEmpty(datum.getAdmissionUserSign())) {
                                    Glide.with(activityInstance).load(datum.getAdmissionUserSign()).into(dialogBinding.ivSign);
                                }
                                // A null reported time throws here and lands in the catch, which
                                // shows the generic error instead of the dialog.
                                if (!TextUtils.isEmpty(datum.getAdmissionReportedTime().trim())) {
                                    ArrayList<String> slots = AppUtils.getReportingTimeSlots();
                                    selectedIndex = "";
                                    // Matching trims both sides and ignores case. For example, a
                                    // stored time equal to the third slot sets selectedIndex to
                                    // "2", and no match leaves it "" so no slot is preset.
                                    for (int i = 0; i < slots.size(); i++) {
                                        if (slots.get(i).trim().equalsIgnoreCase(datum.getAdmissionReportedTime().trim())) {
                                            selectedIndex = String.valueOf(i);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                dialogBinding.tvTitle.setText("Reporting Process");
                            }
                            // The identity fields are read-only, and each is filled only when the
                            // server value is non-empty.
                            AppUtils.disableInput(dialogBinding.etLearnerName);
                            if (!TextUtils.isEmpty(datum.getAdmissionName())) {
                                dialogBinding.etLearnerName.setText(datum.getAdmissionName());
                            }
                            AppUtils.disableInput(dialogBinding.etFatherName);
                            if (!TextUtils.isEmpty(datum.getAdmissionFname())) {
                                dialogBinding.etFatherName.setText(datum.getAdmissionFname());
                            }
                            AppUtils.disableInput(dialogBinding.etDob);
                            if (!TextUtils.isEmpty(datum.getAdmissionDob())) {
                                dialogBinding.etDob.setText(datum.getAdmissionDob());
                            }
                            AppUtils.disableInput(dialogBinding.etLearnerCode);
                            if (!TextUtils.isEmpty(datum.getAdmissionLearnerCode())) {
                                dialogBinding.etLearnerCode.setText(datum.getAdmissionLearnerCode());
                            }
                            // The slot field takes no typed input and no touch focus; picks from
                            // its list go to ChannelPartnerItgkListener code 4.
                            dialogBinding.tilReportingTime.setClickable(true);
                            dialogBinding.tilReportingTime.setFocusable(false);
                            dialogBinding.actvReportingTime.setInputType(InputType.TYPE_NULL);
                            dialogBinding.actvReportingTime.setFocusableInTouchMode(false);
                            ArrayAdapter adapter = new ArrayAdapter(activityInstance, android.R.layout.simple_list_item_1, AppUtils.getReportingTimeSlots());
                            dialogBinding.actvReportingTime.setAdapter(adapter);
                            dialogBinding.actvReportingTime.setOnItemClickListener(new ChannelPartnerItgkListener(activityInstance, 4));
                            // The adapter comes from a second getReportingTimeSlots() call, so the
                            // index found above holds only if both calls return the slots in the
                            // same order. Passing false sets the text without filtering the
                            // dropdown.
                            if (!TextUtils.isEmpty(selectedIndex)) {
                                dialogBinding.actvReportingTime.setText((CharSequence) adapter.getItem(Integer.parseInt(selectedIndex)), false);
                            }
                            dialogBinding.btnFace.setOnClickListener(new ReportingClickListener(activityInstance, 1));
                            dialogBinding.btnSign.setOnClickListener(new ReportingClickListener(activityInstance, 2));
                            // Submit and modify both receive this learner; modify is a static call
                            // on FaceReportClickListener rather than a listener instance.
                            dialogBinding.btnSubmit.setOnClickListener(new FaceReportClickListener(activityInstance, datum));
                            dialogBinding.btnModify.setOnClickListener(v -> FaceReportClickListener.modify(this, datum));
                            dialogBinding.btnClose.setOnClickListener(new ReportingClickListener(activityInstance, 3));

                            // The window is centered, the blur-behind flag is cleared, and the
                            // window is stretched to full screen before it is shown.
                            Window window = dialog.getWindow();
                            WindowManager.LayoutParams wlp = window.getAttributes();
                            wlp.gravity = Gravity.CENTER;
                            wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                            window.setAttributes(wlp);
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.showMessage(activityInstance, getString(R.string.something_went_wrong));
                        }
                    } else {
                        if (!isFinishing()) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                            alertDialog.setTitle("Alert")
                                    .setMessage("This learner has already been transferred to iLearn");
                            alertDialog.setPositiveButton("Dismiss", (d, which) -> d.dismiss());
                            AlertDialog alert = alertDialog.create();
                            alert.show();
                        }
                    }
                } else {
                    AppUtils.showMessage(activityInstance, "There is no batch found!");
                }
            }
        }

        if (apiType == ApiType.LEARNER_REPORTING_BY_FACE) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            Toast.makeText(activityInstance, responseBean.getMessage(), Toast.LENGTH_SHORT).show();
            // Dismisses without a null check, so this relies on a dialog built by the list step;
            // other statuses leave it open with the message shown.
            if (responseBean.getStatus() == 200) dialog.dismiss();
        }
        if (apiType == ApiType.LEARNER_REPORTING_BY_FACE_MODIFY) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            AppUtils.showMessage(activityInstance, responseBean.getMessage());
            if (responseBean.getStatus() == 200) {
                // Unlike the submit branch, this guards against a missing or already closed
                // dialog.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        }
    }
}
