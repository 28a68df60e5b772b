/*
 * Runs learner reporting from the reply to a reporting lookup (LIST_LEARNER_REPORTING). For a
 * learner not yet transferred, it opens a full-screen form with read-only details, a
 * reporting-time dropdown, and buttons to pick a face photo and a sign image. For a transferred
 * learner, it shows an alert instead. isEditMode switches the form between first reporting and
 * editing an already reported learner; in edit mode the saved photo, sign and time are loaded in
 * advance. Images picked through launchImagePicker return to the imageLauncher registered in
 * onCreate and go into faceUri or signUri, depending on pendingText. Replies arrive from
 * LiveDataBus in onSuccess, keyed by ApiType, or in onFailure, which shows an alert and handles an
 * expired session.
 */
package com.prinenor.activities.channel_partner.itgk.learner_dasboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.prinenor.R;
import com.prinenor.Helper.BaseActivity;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.learner.LearnerReportingITGKBean;
import com.prinenor.databinding.ReportingImageBinding;
import com.prinenor.databinding.ReportingDialogBinding;
import com.prinenor.databinding.SignFaceRegDialogBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class ITGKLNRReportingActivity extends BaseActivity implements
        LiveDataEvents {

    public static final int DEFAULT_FLAG = 0;
    public ReportingImageBinding binding;
    public LiveDataBus liveDataBus;
    public Dialog dialog;
    public ITGKLNRReportingActivity self;
    /**
     * Position of the saved reporting time in AppUtils.getReportingTimeList, held as a string; it
     * is "" when no time matches and null after each reply.
     */
    public String selectedIndex = null;
    public ActivityResultLauncher imageLauncher;
    /**
     * First learner from the last reporting lookup; the form's submit and modify listeners are
     * given this same record.
     */
    public LearnerReportingITGKBean.Datum learnerDatum;

    /**
     * Binding of the form dialog; it is null until the first form is built, and picked images are
     * ignored while it is null.
     */
    public SignFaceRegDialogBinding formBinding;
    public ReportingDialogBinding reportingDialogBinding;
    public int defaultCount = 0;
    public String imagePath;
    /**
     * "face" (any case) sends the next picked image to the photo slot; any other value sends it to
     * the sign slot.
     */
    public String pendingText = "";
    /**
     * Picked images for the open form; both are cleared on every reply.
     */
    public Uri signUri;
    public Uri faceUri;
    /**
     * True only for a learner whose transferred flag is "0" and whose status is "reported",
     * ignoring case.
     */
    public boolean isEditMode = false;
    public Dialog progressDialog = null;
    public Dialog transferDialog;
    public Location location;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgklnrreporting_by_image);

        self = ITGKLNRReportingActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Learner Reporting");
        liveDataBus = new LiveDataBus(self, ITGKLNRReportingActivity.this);
        // Built once here and kept for the life of the activity.
        progressDialog = AppUtils.createProgressDialog(ITGKLNRReportingActivity.this);
        // The image launcher has to be registered in onCreate, before the activity is started.
        // The picked image is the photo or the sign, as pendingText says (set by
        // ImagePickerResultListener); it shows in the form.
        imageLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
            // A result is dropped unless the pick succeeded, returned a URI, and a form binding
            // exists.
            if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null && formBinding != null) {
                if (pendingText.equalsIgnoreCase("face")) {
                    faceUri = result.getData().getData();
                    Glide.with(self).load(faceUri).into(formBinding.ivFace);
                } else {
                    signUri = result.getData().getData();
                    Glide.with(self).load(signUri).into(formBinding.ivSign);
                }
            }
        });
        binding.btnSearch.setOnClickListener(new ReportingClickListener(this, 3));
    }

    @Override
    public final void setLocation(Location location) {
        this.location = location;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // onBackPressed runs for every menu item before the switch; the home item is then reported
        // as handled, and any other item goes to the base class.
        onBackPressed();
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSuccess(LiveDataBean bean, ApiType type) {
        // Every reply, including the submit and modify replies, clears the chosen time index and
        // both picked image URIs.
        selectedIndex = null;
        faceUri = null;
        signUri = null;
        if (type == ApiType.LIST_LEARNER_REPORTING) {
            ResponseBean beanResposne = (ResponseBean) bean;
            if (JWTUtils.isValidRequest(beanResposne.getData())) {
                LearnerReportingITGKBean learnerDetails = JWTUtils.parseResponse(beanResposne.getData(), LearnerReportingITGKBean.class);
                if (learnerDetails != null && learnerDetails.getData() != null && learnerDetails.getData().size() > 0) {

                    learnerDatum = learnerDetails.getData().get(0);

                    // For example, transferred "0" with status "Reported" opens edit mode,
                    // transferred "0" with another status opens first reporting, and any other
                    // transferred value leads to the alert below.
                    isEditMode = learnerDatum.getAdmissionReportedTransferred().equals("0") && learnerDatum.getAdmissionReportedStatusString().equalsIgnoreCase("reported");

                    if (learnerDatum.getAdmissionReportedTransferred().equals("0")) {
                        LearnerReportingITGKBean.Datum masterDetails = learnerDatum;

                        try {
                            // Starts empty, so no time is preselected for a first reporting.
                            selectedIndex = "";
                            dialog = new Dialog(self, R.style.Dialog_Translucent);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            formBinding = DataBindingUtil.bind(ITGKLNRReportingActivity.this.getLayoutInflater().inflate(R.layout.dialog_sign_face_reg_lnr_itgk, null));

                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);

                            dialog.setContentView(formBinding.getRoot());
                            if (isEditMode) {
                                formBinding.tvTitle.setText("Edit Photo & Sign");
                                if (!TextUtils.isEmpty(masterDetails.getAdmissionUserImage())) {
                                    Glide.with(self)
                                            .load(masterDetails.getAdmissionUserImage())
                                            .into(formBinding.ivFace);
                                }
                                if (!TextUtils.isEmpty(masterDetails.getAdmissionUserSign())) {
                                    Glide.with(self)
                                            .load(masterDetails.getAdmissionUserSign())
                                            .into(formBinding.ivSign);
                                }
                                // In edit mode, a non-blank saved time is searched for in the time
                                // list; for example, if the list is "10:00 AM", "11:00 AM", a
                                // saved " 11:00 am " sets selectedIndex to "1".
                                if (!TextUtils.isEmpty(masterDetails.getAdmissionReportedTime().trim())) {
                                    ArrayList<String> stringArrayList = AppUtils.getReportingTimeList();
                                    selectedIndex = "";
                                    for (int i = 0; i < stringArrayList.size(); i++) {
                                        // Both sides are trimmed and case is ignored; with no
                                        // match, selectedIndex stays "" and the dropdown starts
                                        // empty.
                                        if (stringArrayList.get(i).trim().equalsIgnoreCase(masterDetails.getAdmissionReportedTime().trim())) {
                                            selectedIndex = String.valueOf(i);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                formBinding.tvTitle.setText("Reporting Process");
                            }
                            // Learner details are read-only, and an empty value leaves its field
                            // blank.
                            AppUtils.disableInput(formBinding.etLearnerName);
                            if (!TextUtils.isEmpty(masterDetails.getAdmissionName())) {
                                formBinding.etLearnerName.setText(masterDetails.getAdmissionName());
                            }
                            AppUtils.disableInput(formBinding.etFatherName);
                            if (!TextUtils.isEmpty(masterDetails.getAdmissionFname())) {
                                formBinding.etFatherName.setText(masterDetails.getAdmissionFname());
                            }
                            AppUtils.disableInput(formBinding.etDob);
                            if (!TextUtils.isEmpty(masterDetails.getAdmissionDob())) {
                                formBinding.etDob.setText(masterDetails.getAdmissionDob());
                            }
                            AppUtils.disableInput(formBinding.etLearnerCode);
                            if (!TextUtils.isEmpty(masterDetails.getAdmissionLearnerCode())) {
                                formBinding.etLearnerCode.setText(masterDetails.getAdmissionLearnerCode());
                            }


                            // The time field accepts no typing and takes no focus, so a value can
                            // only come from the dropdown list.
                            formBinding.tilReportingTime.setClickable(true);
                            formBinding.tilReportingTime.setFocusable(false);
                            formBinding.actvReportingTime.setInputType(InputType.TYPE_NULL);
                            formBinding.actvReportingTime.setFocusableInTouchMode(false);
                            // The index found above is applied to this adapter, which relies on
                            // both calls to getReportingTimeList returning the same order.
                            final ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(self, android.R.layout.simple_list_item_1, AppUtils.getReportingTimeList());
                            formBinding.actvReportingTime.setAdapter(languageAdapter);

                            formBinding.actvReportingTime.setOnItemClickListener(new ChannelPartnerItgkListener(this, 3));
                            if (!TextUtils.isEmpty(selectedIndex)) {
                                // The false argument sets the text without filtering the dropdown
                                // list.
                                formBinding.actvReportingTime.setText(languageAdapter.getItem(Integer.parseInt(selectedIndex)), false);
                            }


                            formBinding.btnFace.setOnClickListener(new ReportingClickListener(this, 0));

                            formBinding.btnSign.setOnClickListener(new ReportingClickListener(this, 1));
                            // Submit and modify are handed the same record that filled the form.
                            formBinding.btnSubmit.setOnClickListener(new ReportingSubmitClickListener(this, masterDetails));
                            formBinding.btnModify.setOnClickListener(v -> ReportingSubmitClickListener.modify(this, masterDetails));
                            formBinding.btnClose.setOnClickListener(new ReportingClickListener(this, 2));

                            Window window = dialog.getWindow();
                            WindowManager.LayoutParams wlp = window.getAttributes();

                            wlp.gravity = Gravity.CENTER;
                            wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                            window.setAttributes(wlp);
                            // -1 is MATCH_PARENT, so the form fills the screen.
                            dialog.getWindow().setLayout(-1, -1);
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.showMessage(self, getString(R.string.something_went_wrong));
                        }

                    } else if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ITGKLNRReportingActivity.this);
                        builder.setTitle("Alert").setMessage("This learner has already been transferred to iLearn");
                        builder
                                .setPositiveButton("Dismiss", (d, which) -> d.dismiss());
                        // This local dialog hides the field of the same name, so the field still
                        // refers to the last form.
                        AlertDialog dialog = builder.create();
                        dialog.show();


                    }

                } else {
                    // Reached when the record list is missing or empty; a reply that fails the JWT
                    // check shows nothing at all.
                    AppUtils.showMessage(self, "There is no batch found!");
                }
            }
        }
        // Submit reply: the message is toasted, and only status 200 closes the form; any other
        // status leaves it open.
        if (type == ApiType.LEARNER_REPORTING_BY_FACE_GALLERY) {
            ResponseBean beanResposne = (ResponseBean) bean;
            Toast.makeText(self, beanResposne.getMessage(), Toast.LENGTH_SHORT).show();

            if (beanResposne.getStatus() == 200) {
                dialog.dismiss();
            }
        }

        // Modify reply: handled like submit, but the message goes through AppUtils, and the form
        // is dismissed only if it exists and is showing.
        if (type == ApiType.LEARNER_REPORTING_BY_FACE_MODIFY_GALLERY) {
            ResponseBean beanResposne = (ResponseBean) bean;
            AppUtils.showMessage(self, beanResposne.getMessage());

            if (beanResposne.getStatus() == 200) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * The photo is cropped to a 150 by 200 frame and capped at 150 x 200, and the sign to 150 by
     * 92 and 150 x 92; both accept only png, jpg and jpeg from the gallery, and the listener gets
     * 1 for the photo and 0 for the sign.
     */
    public final void launchImagePicker(String tag) {
        if (tag.equalsIgnoreCase("face")) {
            com.github.dhaval2404.imagepicker.ImagePicker.with(this)
                    .crop(150.0F, 200.0F)
                    .galleryMimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"})
                    .compress(100)
                    .maxResultSize(150, 200)
                    .createIntent(new ImagePickerResultListener(this, 1));
        } else {
            com.github.dhaval2404.imagepicker.ImagePicker.with(this)
                    .compress(100)
                    .galleryMimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"})
                    .crop(150.0F, 92.0F)
                    .maxResultSize(150, 92)
                    .createIntent(new ImagePickerResultListener(this, 0));
        }
    }

    @Override
    public final void onFailure(String error) {
        final SharedPreferences prefs = getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);

        SharedPreferences prefsNotClearable = getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);

        // No alert is built while the activity is finishing; an empty error falls back to the
        // generic message.
        if (!isFinishing()) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(self);

            builder.setMessage(TextUtils.isEmpty(error) ? getString(R.string.something_went_wrong) : error);
            // The alert cannot be cancelled, so CLOSE is the only way to dismiss it.
            builder.setCancelable(false);
            builder.setPositiveButton("CLOSE", new ActivityClickListener(this, 8));

            if (!isFinishing()) {
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
            }
        }

        // On an expired session only the cpCache preferences are cleared, and HomeActivity starts
        // in a new task with the old task cleared.
        if (AppUtils.isSessionExpired(error)) {
            prefs.edit().clear().apply();
            startActivity(new Intent(this,
                    HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));

        }

    }

}
