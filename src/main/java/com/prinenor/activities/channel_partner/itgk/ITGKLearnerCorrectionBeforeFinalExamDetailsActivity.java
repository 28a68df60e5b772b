/*
 * Shows one learner's record for correction before the final exam and lets the user change the
 * photo, pick a document type and attach a file before submitting. The record arrives in the
 * "DATA_KEY" extra and is copied into the form by populateLearnerDetails. File picking runs
 * through PickiT callbacks: PickiTonUriReturned shows a waiting dialog, and PickiTonStartListener
 * replaces it with a percentage dialog that PickiTonProgressUpdate updates.
 * PickiTonCompleteListener then closes that dialog and stores attachedFile. Clicks go to
 * DetailsClickListener and launcher results go to ActivityResultHandler, each told apart by its
 * second argument. onSuccess acts only on the update reply.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.hbisoft.pickit.PickiT;
import com.hbisoft.pickit.PickiTCallbacks;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.common.GlideProgressListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKLearnerDetailsBean;
import com.prinenor.databinding.ItgkLearnerCorrectionDetailsBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;
import com.tuyenmonkey.mkloader.MKLoader;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ITGKLearnerCorrectionBeforeFinalExamDetailsActivity extends AppCompatActivity implements LiveDataEvents, PickiTCallbacks {

    public static final int DEFAULT_FLAG = 0;

    public ItgkLearnerCorrectionDetailsBinding binding;
    public ITGKLearnerCorrectionBeforeFinalExamDetailsActivity activity;
    public SharedHelper sessionHelper;
    public LiveDataBus liveDataBus;
    public ITGKLearnerDetailsBean.DataClass learnerDetails;

    /**
     * These launchers are created in onCreate, and their results go to ActivityResultHandler with
     * 0 for the photo and 1 for the document.
     */
    public ActivityResultLauncher photoLauncher, documentLauncher;
    /**
     * These labels fill the document-type dropdown in this order, so dropdown position i is
     * documentTypes[i].
     */
    public final String[] documentTypes = new String[]{"PAN Card", "Voter ID Card", "Driving License", "Passport", "Employer ID card", "Governments ID Card", "College ID Card", "School ID Card", "Aadhar Card", "10th Marksheet"};
    public String selectedDocument;

    public Uri fileUri = null;
    public PickiT pickerHelper;

    /**
     * Holds the last successfully picked file; a failed pick leaves the previous value in place.
     */
    public File attachedFile;
    public ProgressBar progressBar;
    public TextView percentText;
    /**
     * progressDialog is the waiting dialog shown before copying starts, and progressAlert is the
     * percentage dialog shown while copying.
     */
    public AlertDialog progressAlert;
    public ProgressDialog progressDialog;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Reads progressDialog without a null check, so PickiTonUriReturned must have run first. It
     * creates percentText and progressBar, and PickiTonProgressUpdate uses both, so that must not
     * run before this.
     */
    @Override
    public void PickiTonStartListener() {
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_layout, null);
        percentText = (TextView) view.findViewById(R.id.percentText);
        percentText.setOnClickListener(new DetailsClickListener(this, 4));
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);
        progressBar.setMax(100);
        builder.setView(view);
        progressAlert = builder.create();
        progressAlert.show();
    }

    @Override
    public void PickiTonProgressUpdate(int progress) {
        percentText.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    /**
     * Not cancelable, so the user cannot dismiss it while waiting. PickiTonStartListener cancels it
     * once it takes over.
     */
    @Override
    public void PickiTonUriReturned() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Waiting to receive file...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void PickiTonCompleteListener(String filePath, boolean wasDriveFile, boolean wasUnknownProvider, boolean wasSuccessful, String reason) {
        // The progress dialog is closed whether or not the pick succeeded.
        if (progressAlert != null && progressAlert.isShowing()) {
            progressAlert.cancel();
        }

        // A failed pick or a null path returns early, so the attached-file label and attachedFile
        // keep their previous values.
        if (!wasSuccessful || filePath == null) {
            return;
        }
        attachedFile = new File(filePath);
        binding.tvAttachedFile.setText("Attached File :  { " + attachedFile.getName() + " }");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_learner_correction_before_final_exam_details);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Correction Before Final Exam");

        sessionHelper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        try {
            // If the extra is missing, learnerDetails is null; populateLearnerDetails then catches
            // the resulting exception itself and leaves every field empty.
            learnerDetails = (ITGKLearnerDetailsBean.DataClass) getIntent().getSerializableExtra("DATA_KEY");
            this.populateLearnerDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The picker is created after populateLearnerDetails, and it must exist before
        // onBackPressed or onDestroy, which both call it.
        pickerHelper = new PickiT(activity, this, activity);


        // The learner code comes from the server record and is made non-editable here.
        AppUtils.disableEditing(binding.etLearnerCode);

        // The date-of-birth field takes no typed input; a tap goes to DetailsClickListener with 0
        // instead.
        binding.etDob.setFocusableInTouchMode(false);
        binding.etDob.setInputType(InputType.TYPE_NULL);
        binding.documentTypeLayout.setClickable(true);
        binding.documentTypeLayout.setFocusable(false);

        binding.documentTypeDropdown.setInputType(InputType.TYPE_NULL);
        binding.documentTypeDropdown.setFocusableInTouchMode(false);
        ArrayAdapter<String> stuStatusAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, documentTypes);
        binding.documentTypeDropdown.setAdapter(stuStatusAdapter);
        binding.documentTypeDropdown.setOnItemClickListener(new ChannelPartnerItgkListener(this, 0));
        binding.etDob.setOnClickListener(new DetailsClickListener(this, 0));
        binding.btnChangePhoto.setOnClickListener(new DetailsClickListener(this, 1));
        // Raising the change-photo button keeps it drawn above the overlapping photo view, so it
        // still receives taps.
        binding.btnChangePhoto.bringToFront();
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why both launchers are registered in onCreate.
        photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
        documentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        binding.btnAttachFile.setOnClickListener(new DetailsClickListener(this, 2));
        binding.btnSubmit.setOnClickListener(new DetailsClickListener(this, 3));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The temporary copy is deleted only when the activity is really going away, not on a
        // configuration change such as rotation.
        if (!isChangingConfigurations()) {
            pickerHelper.deleteTemporaryFile(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back deletes PickiT's temporary copy immediately; leaving through the home button relies
        // on onDestroy instead.
        pickerHelper.deleteTemporaryFile(this);
        super.onBackPressed();
    }

    /**
     * Each value is written only when it is non-empty, so a missing value keeps the layout's
     * default text rather than showing an empty string or a "null" label.
     */
    public void populateLearnerDetails() {
        try {
            if (!TextUtils.isEmpty(learnerDetails.getAdmission_LearnerCode())) {
                binding.etLearnerCode.setText(learnerDetails.getAdmission_LearnerCode());
            }

            if (!TextUtils.isEmpty(learnerDetails.getAdmission_Name())) {
                binding.etLearnerName.setText(learnerDetails.getAdmission_Name());
            }

            if (!TextUtils.isEmpty(learnerDetails.getAdmission_Fname())) {
                binding.etFatherName.setText(learnerDetails.getAdmission_Fname());
            }

            if (!TextUtils.isEmpty(learnerDetails.getAdmission_DOB())) {
                binding.etDob.setText(learnerDetails.getAdmission_DOB());
            }

            if (!TextUtils.isEmpty(learnerDetails.getAdmission_UID())) {
                binding.etUid.setText(learnerDetails.getAdmission_UID());
            }
            if (!TextUtils.isEmpty(learnerDetails.getCourse_Name())) {
                binding.tvCourseName.setText("Course Name : " + learnerDetails.getCourse_Name());
            }

            if (!TextUtils.isEmpty(learnerDetails.getBatch_Name())) {
                binding.tvBatchName.setText("Batch Name : " + learnerDetails.getBatch_Name());
            }

            if (!TextUtils.isEmpty(learnerDetails.getAdmission_ITGK_Code())) {
                binding.tvItgkCode.setText("ITGK Code : " + learnerDetails.getAdmission_ITGK_Code());
            }

            if (!TextUtils.isEmpty(learnerDetails.getAdmission_Photo())) {
                String imageUrl = learnerDetails.getAdmission_Photo();
                ITGKLearnerCorrectionBeforeFinalExamDetailsActivity activityContext = activity;

                CircleImageView imageView = binding.imgPhoto;
                MKLoader loader = binding.photoLoader;
                // The loader is made visible before the request starts; GlideProgressListener is
                // handed the loader, presumably so it can hide it when the load ends.
                loader.setVisibility(View.VISIBLE);

                Glide.with(activityContext)
                        .load(imageUrl)
                        .skipMemoryCache(true)
                        .signature(new ObjectKey(String.valueOf(imageUrl)))
                        .listener(new GlideProgressListener(loader, 2))
                        .into(imageView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFailure(String s) {
        AppUtils.showMessage(activity, s);
        // As on the list screen, an expired session clears the stored session and restarts
        // HomeActivity in a fresh task.
        if (AppUtils.isSessionExpired(s)) {
            sessionHelper.clearSession();
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBeanData, ApiType apiType) {
        // Only the update reply is handled here. An invalid update reply does nothing, so the form
        // stays open with its entries intact.
        if (apiType == ApiType.ITGK_UPDATE_LEARNER_CORRECTION_BEFORE_FINAL_EXAM) {
            ResponseBean responseBean = (ResponseBean) liveDataBeanData;

            // The application is made: the server's message, and back to the learner list.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                AppUtils.showMessage(activity, responseBean.getMessage());
                finish();
            }

        }
    }
}
