/*
 * Runs an admission form in two stages: first a course and a batch are chosen from server lists,
 * then an intake reply reporting at least one seat hides those pickers and shows the full
 * admission form with its dropdowns filled. Each server request goes out through liveDataBus, and
 * the reply comes back in onSuccess or onFailure, where the ApiType decides which list is stored
 * and which dropdown is filled. A chosen PDF is copied by PickiT, whose callbacks move from a wait
 * dialog to a progress dialog to the stored pdfFile. resetForm returns the screen to the first
 * stage and asks for courses again.
 */
package com.prinenor.activities.channel_partner.itgk.admission;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.hbisoft.pickit.PickiT;
import com.hbisoft.pickit.PickiTCallbacks;
import com.karumi.dexter.Dexter;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.AdmissionDialogListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonDistrictBean;
import com.prinenor.beans.common.CommonResponseBean;
import com.prinenor.beans.common.CommonTehsilBean;
import com.prinenor.beans.itgk.ITGKBatchBean;
import com.prinenor.beans.itgk.ITGKCourseBean;
import com.prinenor.beans.itgk.admission.ITGKGetIntakeForAdmissionBean;
import com.prinenor.beans.itgk.admission.ITGKGetQualificationAdmissionBean;
import com.prinenor.beans.itgk.admission.ITGKGetSkillsAdmissionBean;
import com.prinenor.beans.itgk.admission.ITGKGetTypesOfLearnerAdmissionBean;
import com.prinenor.databinding.OnlineAdmissionBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import kotlin.Unit;

/**
 * Implements LiveDataEvents so that liveDataBus, built with this as its listener in onCreate, can
 * deliver replies to onSuccess and onFailure. Implements PickiTCallbacks so that pickitHelper can
 * report the stages of a file copy to the four PickiTon methods.
 */
public class OnlineAdmissionActivity extends AppCompatActivity implements LiveDataEvents, PickiTCallbacks {

    /**
     * The selected* strings hold the current dropdown choices, and resetForm sets each of them
     * back to null.
     */
    public String selectedQualification;
    public String selectedHighestQualification;
    /**
     * Filled only by the types-of-learners reply, in the same order as the labels in
     * learnerTypeDropdown, so a picked position maps straight back to an entry. resetForm sets it
     * to null.
     */
    public List<ITGKGetTypesOfLearnerAdmissionBean.DataClass> learnerTypeList;
    public String selectedLearnerType;
    public String selectedPreferredDistrict;
    /**
     * skillNames and skillChecked are parallel arrays with one slot per skillList entry, so slot z
     * in either array describes skillList.get(z). The skills reply and resetForm both rebuild
     * them, with every flag false.
     */
    public String[] skillNames;
    public boolean[] skillChecked;
    public String selectedSkills;
    /**
     * photoPickerLauncher and pdfPickerLauncher are registered in onCreate with
     * AdmissionResultCallback indices 0 and 1. The photo and signature picker uses
     * imagePickerLauncher (index 2) instead.
     */
    public ActivityResultLauncher<Intent> photoPickerLauncher;
    public ActivityResultLauncher<Intent> pdfPickerLauncher;
    /**
     * resetForm sets both Uris to null and puts the placeholder images back in imgPhoto and
     * imgSignature.
     */
    public Uri photoUri;
    public Uri signatureUri;
    public PickiT pickitHelper;
    /**
     * progressBar and percentageText belong to the progress dialog built in PickiTonStartListener.
     * They stay null until that method first runs, and PickiTonProgressUpdate depends on them.
     */
    public ProgressBar progressBar;
    public TextView percentageText;
    /**
     * dialogBuilder is the progress dialog. waitingDialog is the non-cancelable wait dialog shown
     * by PickiTonUriReturned and closed by PickiTonStartListener.
     */
    public AlertDialog dialogBuilder;
    public ProgressDialog waitingDialog;
    /**
     * Set from the path that PickiT hands to PickiTonCompleteListener, and set to null by
     * resetForm. A failed copy leaves the earlier value in place.
     */
    public File pdfFile;
    /**
     * The same object as this, assigned right after setContentView in onCreate. showMessageDialog,
     * the adapters and the helpers use it as their Context, so none of them may run before
     * onCreate.
     */
    public OnlineAdmissionActivity activity;
    /**
     * Holds the path of the voice recording.
     */
    public String recordingPath;
    // The voice note's recorder and player (AdmissionClickListener), null when idle.
    public MediaRecorder recorder;
    /**
     * Released and set to null in onDestroy, together with the recorder.
     */
    public MediaPlayer player;
    /**
     * Cleared by onFailure when the error text shows an expired session.
     */
    public SharedHelper userSession;
    public Dialog loadingDialog;
    public LiveDataBus liveDataBus;
    /**
     * Comes from the intake reply. "0" hides the photo and signature sections, and any other
     * value, including empty or null, shows them.
     */
    public String isShowPhotoSign;
    public OnlineAdmissionBinding binding;
    /**
     * Set to null by resetForm and filled again by the next course reply. Positions in this list
     * match the labels in courseDropdown.
     */
    public List<ITGKCourseBean.DataClass> courseList;
    /**
     * selectedCourseIndex and selectedBatchIndex hold list positions as decimal text and are read
     * with Integer.parseInt, so "2" stands for courseList.get(2). resetForm sets both to null.
     */
    public String selectedCourseIndex;
    public List<ITGKBatchBean.DataClass> batchList;
    public String selectedBatchIndex;
    /**
     * Text from the intake reply. The intake branch parses it as an int and opens the form only
     * when the value is greater than zero.
     */
    public String intakeAvailable;
    /**
     * resetForm keeps districtList and preferredDistrictList and clears only their adapters, so
     * populateDistrictSpinner and populatePreferredDistrictSpinner can fill the dropdowns again on
     * the next intake reply without a new request.
     */
    public List<CommonDistrictBean.DistrictList> districtList;
    public List<CommonDistrictBean.DistrictList> preferredDistrictList;
    public String selectedDistrict;
    public String selectedTehsil;
    /**
     * Filled by the tehsil reply and set to null by resetForm. Its order matches the labels in
     * tehsilDropdown.
     */
    public List<CommonTehsilBean.TehsilList> tehsilList;
    /**
     * The fixed option lists are built once in onCreate and never cleared. The intake branch turns
     * them into dropdown adapters, and the position picked in a dropdown is the position in its
     * list.
     */
    public ArrayList<String> identityProofOptions;
    public String selectedIdentityProof;
    public ArrayList<String> genderOptions;
    public String selectedGender;
    public ArrayList<String> maritalStatusOptions;
    public String selectedMaritalStatus;
    public ArrayList<String> mediumOptions;
    public String selectedMedium;
    public ArrayList<String> physicallyChallengedOptions;
    public String selectedPhysicallyChallenged;
    public ArrayList<String> motherTongueOptions;
    /**
     * Shared by the qualification and highest qualification dropdowns, and kept across resetForm.
     */
    public List<ITGKGetQualificationAdmissionBean.DataClass> qualificationList;
    /**
     * Starts as an empty list and is replaced only by a non-empty server list, so it is never
     * null. With the empty list, resetForm builds skill arrays of length zero.
     */
    public List<ITGKGetSkillsAdmissionBean.DataClass> skillList = new ArrayList<>();
    /**
     * Final, so resetForm empties it with clear rather than assigning a new list.
     */
    public final ArrayList<Integer> selectedSkillPositions = new ArrayList<>();
    public final String noFlag = "n";
    public final String emptyValue = "";
    public final String hindiPlusEnglish = "HindiPlusEnglish";
    public final String emptyDefault = "";
    // true while picking the photo, false while picking the signature
    public boolean isPhotoSelection = false;
    /**
     * resetForm sets this flag to false along with isPhotoSelection.
     */
    public boolean isSignatureSelection = false;
    /**
     * Registered while the object is constructed, before onCreate. This is allowed because
     * registerForActivityResult only has to be called before the activity reaches STARTED. Results
     * go to AdmissionResultCallback index 2, the one pickImage launches.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AdmissionResultCallback(this, 2));
    /**
     * Compared with both "1" and "0" wherever the radio pair is reset, so with "0" rbNo is checked
     * and rbYes is cleared.
     */
    public final String defaultRadioSelection = "0";

    /**
     * Wraps the base context with ViewPump so that views inflated by this activity pass through
     * ViewPump's interceptors. The wrapping has to happen here, before any layout is inflated.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * PickiT's start of the copy. waitingDialog must already have been created by
     * PickiTonUriReturned, otherwise isShowing throws. The non-cancelable wait dialog is replaced by a
     * progress dialog.
     */
    @Override
    public final void PickiTonStartListener() {
        if (waitingDialog.isShowing()) {
            waitingDialog.cancel();
        }

        // Themed with R.style.myDialog through a ContextThemeWrapper. The layout is inflated with
        // a null parent because setView attaches it to the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        View promptView = LayoutInflater.from(this).inflate(R.layout.dailog_layout, null);

        percentageText = promptView.findViewById(R.id.percentText);
        // A tap on the percentage text goes to AdmissionClickListener index 16.
        percentageText.setOnClickListener(new AdmissionClickListener(this, 16));
        progressBar = promptView.findViewById(R.id.mProgressBar);

        // Percentages passed to PickiTonProgressUpdate are expected to fall between 0 and 100, to match this maximum.
        progressBar.setMax(100);

        alertDialog.setView(promptView);
        // Kept in a field so that PickiTonCompleteListener can close it when the file path arrives.
        dialogBuilder = alertDialog.create();
        dialogBuilder.show();
    }

    @Override
    public final void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider, boolean wasSuccessful, String reason) {
        // dialogBuilder stays null until PickiTonStartListener first runs, so this check lets a
        // completion arrive without that step without throwing.
        if (dialogBuilder != null && dialogBuilder.isShowing()) {
            dialogBuilder.cancel();
        }
        // On failure, PickiT's reason is shown in a dialog that does not finish the activity.
        // showMessageDialog uses the something_went_wrong string when the reason is empty or null.
        if (!wasSuccessful) {
            showMessageDialog(reason, false);
            return;
        }
        // Keeps the copied file's path as PickiT returned it. Only the last segment is shown, so a
        // path ending in form.pdf shows "form.pdf" and makes the hidden fileNameText visible.
        pdfFile = new File(path);
        binding.fileNameText.setVisibility(View.VISIBLE);
        binding.fileNameText.setText(pdfFile.getName());

    }

    /**
     * Called repeatedly during a copy and needs PickiTonStartListener to have created the views
     * first.
     */
    @Override
    public final void PickiTonProgressUpdate(int percentage) {
        // For a percentage of 42, the text reads "42%" and the bar is filled to 42 of its maximum
        // of 100.
        String text = percentage + "%";
        percentageText.setText(text);
        progressBar.setProgress(percentage);
    }

    /**
     * The first PickiT callback of a copy. It creates the wait dialog that PickiTonStartListener
     * later checks with isShowing.
     */
    @Override
    public final void PickiTonUriReturned() {
        // Not cancelable, so the user cannot dismiss it. It stays until PickiTonStartListener cancels it.
        waitingDialog = new ProgressDialog(this);
        waitingDialog.setMessage("Waiting to receive file...");
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    /**
     * The caller must set isPhotoSelection before calling. For a photo, the crop ratio is 150 by
     * 200 (3:4), the result is at most 150 by 200 and the compression limit is 35. For a
     * signature, these are 150 by 92, 150 by 92 and 25.
     */
    public final void pickImage() {
        ImagePicker.Builder picker = ImagePicker.with(this);
        picker.compress(isPhotoSelection ? 35 : 25);
        boolean photo = isPhotoSelection;
        float cropHeight = photo ? 200.0F : 92.0F;
        picker.crop(150.0F, cropHeight);
        int maxHeight = photo ? 200 : 92;
        picker.maxResultSize(150, maxHeight);
        // createIntent takes a Kotlin function, so the lambda has to return Unit.INSTANCE. The
        // built intent is launched through imagePickerLauncher, whose result goes to
        // AdmissionResultCallback index 2.
        picker.createIntent(intent -> {
            imagePickerLauncher.launch(intent);
            return Unit.INSTANCE;
        });
    }

    /**
     * Precondition: courseList is loaded and selectedCourseIndex holds a valid position in it. A
     * null or non-numeric index makes parseInt throw, and an out-of-range one makes get throw. The
     * course name is compared ignoring case.
     */
    public final boolean isGovernmentEmployeeCourse() {
        return courseList.get(Integer.parseInt(selectedCourseIndex)).getCourse_Name()
                .equalsIgnoreCase("RS-CIT Government Employee");
    }

    /**
     * Non-cancelable, so the dialog closes only through its CLOSE button. finishOnClose is passed
     * on to AdmissionDialogListener. The apply-admission reply passes true, and every other caller
     * here passes false.
     */
    public final void showMessageDialog(String message, boolean finishOnClose) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(TextUtils.isEmpty(message) ? getString(R.string.something_went_wrong) : message);
        builder.setCancelable(false);
        builder.setPositiveButton("CLOSE", new AdmissionDialogListener(this, finishOnClose, 1));
        builder.create().show();
    }

    /**
     * Asks Dexter for RECORD_AUDIO and hands the outcome to AdmissionPermissionListener index 1.
     */
    public final void requestAudioPermission() {
        Dexter.withContext(activity).withPermissions("android.permission.RECORD_AUDIO")
                .withListener(new AdmissionPermissionListener(this, 1)).check();
    }

    /**
     * Builds the document request and launches it through pdfPickerLauncher. The chosen Uri comes
     * back to AdmissionResultCallback index 1, registered in onCreate.
     */
    public final void onChooseFileClick() {
        Intent pdfIntent;

        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            pdfIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        } else {
            pdfIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Video.Media.INTERNAL_CONTENT_URI);
        }

        // Limits the offer to PDF documents and asks for content that can be read through the
        // returned Uri.
        pdfIntent.setType("application/pdf");
        pdfIntent.setAction(Intent.ACTION_GET_CONTENT);
        pdfIntent.putExtra("return-data", true);

        // Add flag to grant temporary access
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        pdfPickerLauncher.launch(pdfIntent);
    }

    @Override
    public final void onBackPressed() {
        // Runs before super.onBackPressed so that the temporary copy is deleted while the activity
        // is still active.
        pickitHelper.deleteTemporaryFile(this);
        super.onBackPressed();
    }

    /**
     * The order matters: setContentView creates binding before any field is touched, the helpers
     * exist before resetForm uses liveDataBus, and all launchers are registered before the
     * activity starts.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as the content view and returns the generated binding,
        // which every later step depends on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_online_admission);
        activity = this;
        // Shows the up arrow in the action bar. onOptionsItemSelected treats a tap on it
        // (android.R.id.home) as a finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Online Admission");

        userSession = new SharedHelper(activity);
        // The second argument is the LiveDataEvents listener, so every reply to a request made
        // through this bus comes back to this activity's onSuccess or onFailure.
        liveDataBus = new LiveDataBus(activity, this);
        loadingDialog = AppUtils.createLoadingDialog(activity);
        // Built with this as its PickiTCallbacks, so the copy stages reach the PickiTon methods
        // above.
        pickitHelper = new PickiT(activity, this, activity);

        // Each dropdown below gets the same treatment: its layout is clickable, and its text field
        // has no input type and cannot take focus in touch mode. No soft keyboard opens, and the
        // field cannot be typed into, so a value can only come from its list.
        binding.courseLayout.setClickable(true);
        binding.courseLayout.setFocusable(false);
        binding.courseDropdown.setInputType(InputType.TYPE_NULL);
        binding.courseDropdown.setFocusableInTouchMode(false);

        binding.batchLayout.setClickable(true);
        binding.batchLayout.setFocusable(false);
        binding.batchDropdown.setInputType(InputType.TYPE_NULL);
        binding.batchDropdown.setFocusableInTouchMode(false);

        // These fields only display values, which the intake branch fills from the chosen course,
        // batch and intake. skillsText is made clickable and enabled again after resetForm.
        AppUtils.setNonEditable(new TextInputEditText[]{binding.courseNameText, binding.batchNameText,
                binding.intakeText, binding.skillsText});

        binding.motherTongueLayout.setClickable(true);
        binding.motherTongueLayout.setFocusable(false);
        binding.motherTongueDropdown.setInputType(InputType.TYPE_NULL);
        binding.motherTongueDropdown.setFocusableInTouchMode(false);


        binding.genderLayout.setClickable(true);
        binding.genderLayout.setFocusable(false);
        binding.genderDropdown.setInputType(InputType.TYPE_NULL);
        binding.genderDropdown.setFocusableInTouchMode(false);


        binding.maritalStatusLayout.setClickable(true);
        binding.maritalStatusLayout.setFocusable(false);
        binding.maritalStatusDropdown.setInputType(InputType.TYPE_NULL);
        binding.maritalStatusDropdown.setFocusableInTouchMode(false);


        binding.mediumLayout.setClickable(true);
        binding.mediumLayout.setFocusable(false);
        binding.mediumDropdown.setInputType(InputType.TYPE_NULL);
        binding.mediumDropdown.setFocusableInTouchMode(false);


        binding.physicallyChallengedLayout.setClickable(true);
        binding.physicallyChallengedLayout.setFocusable(false);
        binding.physicallyChallengedDropdown.setInputType(InputType.TYPE_NULL);
        binding.physicallyChallengedDropdown.setFocusableInTouchMode(false);

        binding.proofOfIdentityLayout.setClickable(true);
        binding.proofOfIdentityLayout.setFocusable(false);
        binding.proofOfIdentityDropdown.setInputType(InputType.TYPE_NULL);
        binding.proofOfIdentityDropdown.setFocusableInTouchMode(false);

        binding.districtLayout.setClickable(true);
        binding.districtLayout.setFocusable(false);
        binding.districtDropdown.setInputType(InputType.TYPE_NULL);
        binding.districtDropdown.setFocusableInTouchMode(false);

        binding.tehsilLayout.setClickable(true);
        binding.tehsilLayout.setFocusable(false);
        binding.tehsilDropdown.setInputType(InputType.TYPE_NULL);
        binding.tehsilDropdown.setFocusableInTouchMode(false);

        binding.qualificationLayout.setClickable(true);
        binding.qualificationLayout.setFocusable(false);
        binding.qualificationDropdown.setInputType(InputType.TYPE_NULL);
        binding.qualificationDropdown.setFocusableInTouchMode(false);


        binding.learnerTypeLayout.setClickable(true);
        binding.learnerTypeLayout.setFocusable(false);
        binding.learnerTypeDropdown.setInputType(InputType.TYPE_NULL);
        binding.learnerTypeDropdown.setFocusableInTouchMode(false);

        binding.highestQualificationLayout.setClickable(true);
        binding.highestQualificationLayout.setFocusable(false);
        binding.highestQualificationDropdown.setInputType(InputType.TYPE_NULL);
        binding.highestQualificationDropdown.setFocusableInTouchMode(false);

        binding.preferredDistrictLayout.setClickable(true);
        binding.preferredDistrictLayout.setFocusable(false);
        binding.preferredDistrictDropdown.setInputType(InputType.TYPE_NULL);
        binding.preferredDistrictDropdown.setFocusableInTouchMode(false);

        //ProofOfIdentity
        identityProofOptions = new ArrayList<>();
        // The order of entries here is the order shown in the proof-of-identity dropdown and the
        // position that dropdown reports when an item is picked.
        identityProofOptions.add("PAN Card");
        identityProofOptions.add("Voter ID Card");
        identityProofOptions.add("Driving License");
        identityProofOptions.add("Passport");
        identityProofOptions.add("Employer ID card");
        identityProofOptions.add("Governments ID Card");
        identityProofOptions.add("College ID Card");
        identityProofOptions.add("School ID Card");
        identityProofOptions.add("Aadhaar Card");

        //Gender
        genderOptions = new ArrayList<>();
        // The same position rule holds for the gender, marital status, medium, physically
        // challenged and mother tongue lists that follow.
        genderOptions.add("Male");
        genderOptions.add("Female");
        genderOptions.add("Other");

        //MaritalStatus
        maritalStatusOptions = new ArrayList<>();
        maritalStatusOptions.add("Single");
        maritalStatusOptions.add("Married");
        maritalStatusOptions.add("Other");

        //Medium
        mediumOptions = new ArrayList<>();
        mediumOptions.add("English");
        mediumOptions.add("Hindi");

        //PhysicallyChallenged
        physicallyChallengedOptions = new ArrayList<>();
        physicallyChallengedOptions.add("No");
        physicallyChallengedOptions.add("Yes");

        //MotherTongue
        motherTongueOptions = new ArrayList<>();
        motherTongueOptions.add("Hindi");
        motherTongueOptions.add("English");

        // Both radio buttons get AdmissionCheckedChangeListener, with indices 0 and 1.
        binding.rbYes.setOnCheckedChangeListener(new AdmissionCheckedChangeListener(this, 0));
        binding.rbNo.setOnCheckedChangeListener(new AdmissionCheckedChangeListener(this, 1));

        // The reset button stays hidden until a positive intake opens the form.
        binding.btnReset.setOnClickListener(new AdmissionClickListener(this, 8));

        // Five startup requests. Their replies can arrive in any order, and onSuccess handles each
        // one by its ApiType.
        liveDataBus.getITGKCoursesForAdmission(true);
        liveDataBus.commonGetDistrictList(true);
        liveDataBus.commonGetDistrictListJob(true);
        liveDataBus.itgkGetQualificationsForAdmission(true);
        liveDataBus.itgkGetSkillsForAdmission(true);

        // Puts the screen in the course and batch stage with the default radio choice. resetForm
        // ends with a second course request, on top of the one sent above.
        resetForm();

        // Runs after resetForm and after skillsText was made non-editable above. The field is
        // clickable and enabled again so its tap listener (index 10) can react. dobText gets no
        // keyboard and reacts only to its tap listener (index 12).
        binding.skillsText.setClickable(true);
        binding.skillsText.setEnabled(true);
        binding.dobText.setFocusableInTouchMode(false);
        binding.dobText.setInputType(InputType.TYPE_NULL);

        // Listener indices 9 to 15 cover the cancel, skills, submit, date of birth and three
        // upload buttons. Only the integer differs between these listener objects.
        binding.btnCancel.setOnClickListener(new AdmissionClickListener(this, 9));
        binding.skillsText.setOnClickListener(new AdmissionClickListener(this, 10));
        binding.btnSubmit.setOnClickListener(new AdmissionClickListener(this, 11));
        binding.dobText.setOnClickListener(new AdmissionClickListener(this, 12));
        binding.btnUploadPhoto.setOnClickListener(new AdmissionClickListener(this, 13));
        binding.btnUploadSignature.setOnClickListener(new AdmissionClickListener(this, 14));
        binding.btnUploadCertificate.setOnClickListener(new AdmissionClickListener(this, 15));

        // Registered here, before the activity starts, as registerForActivityResult requires.
        // Calling it after STARTED would throw IllegalStateException.
        photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new AdmissionResultCallback(this, 0));

        pdfPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new AdmissionResultCallback(this, 1));

        // Listener indices 0 to 7 cover the file choice, camera, the recording controls (record,
        // play, pause, stop, reset) and file removal.
        binding.ivChooseFile.setOnClickListener(new AdmissionClickListener(this, 0));
        binding.ivCamera.setOnClickListener(new AdmissionClickListener(this, 1));
        binding.ivRecord.setOnClickListener(new AdmissionClickListener(this, 2));
        binding.ivPlay.setOnClickListener(new AdmissionClickListener(this, 3));
        binding.ivPause.setOnClickListener(new AdmissionClickListener(this, 4));
        binding.ivStop.setOnClickListener(new AdmissionClickListener(this, 5));
        binding.ivResetRecording.setOnClickListener(new AdmissionClickListener(this, 6));
        binding.ivRemoveFile.setOnClickListener(new AdmissionClickListener(this, 7));
    }

    /**
     * The recorder and player are released before super.onDestroy and set to null, so any later
     * null check sees them as gone.
     */
    @Override
    public final void onDestroy() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
        // Skipped during configuration changes such as rotation, so the temporary copy is deleted
        // only when the activity is really going away.
        if (!isChangingConfigurations()) {
            pickitHelper.deleteTemporaryFile(this);
        }
    }

    /**
     * The error is shown both as a toast and as a dialog. If AppUtils finds that the text marks an
     * expired session, the stored session is cleared and HomeActivity starts in a new task.
     * NEW_TASK together with CLEAR_TASK removes the existing task, so Back cannot return to this
     * form.
     */
    @Override
    public final void onFailure(String error) {
        AppUtils.showToast(activity, error);
        showMessageDialog(error, false);
        if (AppUtils.isSessionExpired(error)) {
            userSession.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));

        }
    }

    /**
     * Only the up arrow is handled here. Any other item goes to the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Every ApiType is tested with its own if statement and each reply matches one type, so at
     * most one block runs. In most blocks, JWTUtils.isValidRequest gates parsing, and a reply that
     * fails it shows the server's message or the generic error.
     */
    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.GET_ITGK_COURSES_FOR_ADMISSION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKCourseBean itgkCourseBean = JWTUtils.parseResponse(responseBean.getData(), ITGKCourseBean.class);
                // An empty or missing course list shows a toast and leaves the course dropdown
                // without an adapter.
                if (itgkCourseBean != null && itgkCourseBean.getData() != null && itgkCourseBean.getData().size() > 0) {
                    courseList = itgkCourseBean.getData();

                    if (courseList != null && courseList.size() > 0) {
                        ArrayList<String> courseSpinnerList = new ArrayList<>();
                        for (int i = 0; i < courseList.size(); i++) {
                            courseSpinnerList.add(courseList.get(i).getCourse_Name());
                        }
                        ArrayAdapter<String> courseAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, courseSpinnerList);
                        // The labels keep courseList's order, so the position that item listener 3
                        // receives is a valid index into courseList.
                        binding.courseDropdown.setAdapter(courseAdapter);
                        binding.courseDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 3));
                    } else {
                        AppUtils.showToast(activity, "There is no course found!");
                    }
                } else {
                    AppUtils.showToast(activity, "There is no course found!");
                }
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
            }
        }
        // Follows the course pattern. Labels keep batchList's order, and picks go to item listener
        // 11.
        if (apiType == ApiType.GET_ITGK_BATCHES_FOR_ADMISSION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKBatchBean itgkBatchBean = JWTUtils.parseResponse(responseBean.getData(), ITGKBatchBean.class);
                if (itgkBatchBean != null && itgkBatchBean.getData() != null && itgkBatchBean.getData().size() > 0) {
                    batchList = itgkBatchBean.getData();

                    if (batchList != null && batchList.size() > 0) {
                        ArrayList<String> batchSpinnerList = new ArrayList<>();
                        for (int i = 0; i < batchList.size(); i++) {
                            batchSpinnerList.add(batchList.get(i).getBatch_Name());
                        }
                        ArrayAdapter<String> batchAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, batchSpinnerList);
                        binding.batchDropdown.setAdapter(batchAdapter);
                        binding.batchDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 11));
                    } else {
                        AppUtils.showToast(activity, "There is no batch found!");
                    }
                } else {
                    AppUtils.showToast(activity, "There is no batch found!");
                }
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
            }
        }
        if (apiType == ApiType.GET_ITGK_INTAKE_FOR_ADMISSION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKGetIntakeForAdmissionBean itgkGetIntakeForAdmissionBean = JWTUtils.parseResponse(responseBean.getData(), ITGKGetIntakeForAdmissionBean.class);
                // Only a non-empty intake value continues. Any other reply ends in a toast.
                if (itgkGetIntakeForAdmissionBean != null && !TextUtils.isEmpty(itgkGetIntakeForAdmissionBean.getData().getIntake_available())) {
                    this.intakeAvailable = itgkGetIntakeForAdmissionBean.getData().getIntake_available();
                    this.isShowPhotoSign = itgkGetIntakeForAdmissionBean.getData().getIs_show_photosign();

                    // parseInt throws on non-numeric text. A value of "0" or below keeps the first
                    // stage and shows "There is no intake found! 0".
                    if (Integer.parseInt(intakeAvailable) > 0) {

                        // Switches to the second stage: the course and batch pickers and the
                        // cancel button are hidden, and the reset button and the form are shown.
                        binding.courseLayout.setVisibility(View.GONE);
                        binding.batchLayout.setVisibility(View.GONE);
                        binding.btnCancel.setVisibility(View.GONE);
                        binding.btnReset.setVisibility(View.VISIBLE);
                        binding.admissionFormLayout.setVisibility(View.VISIBLE);
                        // The learner-type dropdown is shown only for the RS-CIT Government
                        // Employee course. Its list arrives later, from the request sent further
                        // down.
                        if(isGovernmentEmployeeCourse()){
                            binding.learnerTypeLayout.setVisibility(View.VISIBLE);
                        }
                        else {
                            binding.learnerTypeLayout.setVisibility(View.GONE);
                        }
                        // Brings the radio pair back to defaultRadioSelection each time the form
                        // opens.
                        binding.rbYes.setChecked(defaultRadioSelection.equalsIgnoreCase("1"));
                        binding.rbNo.setChecked(defaultRadioSelection.equalsIgnoreCase("0"));

                        // For example, "0" hides both the photo and signature sections, while "1",
                        // "2" or an empty value shows both.
                        if (!TextUtils.isEmpty(isShowPhotoSign)) {
                            if (isShowPhotoSign.equalsIgnoreCase("0")) {
                                binding.photoLayout.setVisibility(View.GONE);
                                binding.signatureLayout.setVisibility(View.GONE);
                            }else if (isShowPhotoSign.equalsIgnoreCase("1")) {
                                binding.photoLayout.setVisibility(View.VISIBLE);
                                binding.signatureLayout.setVisibility(View.VISIBLE);
                            }else {
                                binding.photoLayout.setVisibility(View.VISIBLE);
                                binding.signatureLayout.setVisibility(View.VISIBLE);
                            }
                        }else {
                            binding.photoLayout.setVisibility(View.VISIBLE);
                            binding.signatureLayout.setVisibility(View.VISIBLE);
                        }
                        // Set default values if available

                        if(!TextUtils.isEmpty(selectedCourseIndex))
                            binding.courseNameText.setText(courseList.get(Integer.parseInt(selectedCourseIndex)).getCourse_Name());
                        // These display fields read courseList and batchList at the chosen
                        // positions, so both lists and indices have to still be set when the
                        // intake reply arrives.
                        if(!TextUtils.isEmpty(selectedBatchIndex))
                            binding.batchNameText.setText(batchList.get(Integer.parseInt(selectedBatchIndex)).getBatch_Name());
                        if(!TextUtils.isEmpty(intakeAvailable))
                            binding.intakeText.setText(String.valueOf(intakeAvailable));

                        // Asks for the learner types of the chosen course by its course code. The
                        // reply fills learnerTypeDropdown in its own branch below.
                        liveDataBus.itgkGetTypesOfLearnersForAdmission(courseList.get(Integer.parseInt(selectedCourseIndex)).getCourse_Code(), true);
                        // If the district reply has not arrived yet, this shows a toast, and the
                        // later COMMON_DISTRICT_LIST reply fills the dropdown instead.
                        populateDistrictSpinner();
                        // Builds adapters from the fixed onCreate lists, each with its own item
                        // listener index: 13, 2, 10, 12, 0 and 7.
                        if (identityProofOptions != null && identityProofOptions.size() > 0) {
                            ArrayAdapter<String> identityProofSpinner = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, identityProofOptions);
                            binding.proofOfIdentityDropdown.setAdapter(identityProofSpinner);
                            binding.proofOfIdentityDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 13));
                        } else {
                            AppUtils.showToast(activity, "There is no  proof of identity found!");
                        }
                        if (genderOptions != null && genderOptions.size() > 0) {
                            ArrayAdapter<String> genderSpinner = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, genderOptions);
                            binding.genderDropdown.setAdapter(genderSpinner);
                            binding.genderDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 2));
                        } else {
                            AppUtils.showToast(activity, "There is no gender found!");
                        }
                        if (maritalStatusOptions != null && maritalStatusOptions.size() > 0) {
                            ArrayAdapter<String> maritalStatusSpinner = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, maritalStatusOptions);
                            binding.maritalStatusDropdown.setAdapter(maritalStatusSpinner);
                            binding.maritalStatusDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 10));
                        } else {
                            AppUtils.showToast(activity, "There is no marital status found!");
                        }
                        if (mediumOptions != null && mediumOptions.size() > 0) {
                            ArrayAdapter<String> mediumSpinner = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mediumOptions);
                            binding.mediumDropdown.setAdapter(mediumSpinner);
                            binding.mediumDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 12));
                        } else {
                            AppUtils.showToast(activity, "There is no medium of study found!");
                        }
                        if (physicallyChallengedOptions != null && physicallyChallengedOptions.size() > 0) {
                            ArrayAdapter<String> physicallyChallengedSpinner = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, physicallyChallengedOptions);
                            binding.physicallyChallengedDropdown.setAdapter(physicallyChallengedSpinner);
                            binding.physicallyChallengedDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 0));
                        } else {
                            AppUtils.showToast(activity, "There is no physically challenged found!");
                        }
                        if (motherTongueOptions != null && motherTongueOptions.size() > 0) {
                            ArrayAdapter<String> motherTongueSpinner = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, motherTongueOptions);
                            binding.motherTongueDropdown.setAdapter(motherTongueSpinner);
                            binding.motherTongueDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 7));
                        } else {
                            AppUtils.showToast(activity, "There is no mother tongue found!");
                        }
                        // Refills the qualification and preferred district dropdowns from lists
                        // kept across resetForm.
                        populateQualificationSpinner();
                        populateHighestQualificationSpinner();
                        populatePreferredDistrictSpinner();

                    } else {
                        AppUtils.showToast(activity, "There is no intake found! " + this.intakeAvailable);
                    }
                } else {
                    AppUtils.showToast(activity, "There is intake found!");
                }
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
            }
        }
        // Stores the domicile districts and fills the dropdown right away, even while the form is
        // still hidden. The intake branch fills it again after resetForm has cleared the adapter.
        if (apiType == ApiType.COMMON_DISTRICT_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonDistrictBean dis = JWTUtils.parseResponse(responseBean.getData(), CommonDistrictBean.class);
                if (dis.getData() != null && dis.getData().size() > 0) {
                    districtList = dis.getData();

                    populateDistrictSpinner();

                }
            }
        }
        // The job district request fills the preferred district list in the same way.
        if (apiType == ApiType.COMMON_DISTRICT_LIST_JOB) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonDistrictBean dis = JWTUtils.parseResponse(responseBean.getData(), CommonDistrictBean.class);
                if (dis.getData() != null && dis.getData().size() > 0) {
                    preferredDistrictList = dis.getData();

                    populatePreferredDistrictSpinner();
                }
            }
        }

        // Labels keep tehsilList's order, and picks go to item listener 1.
        if (apiType == ApiType.COMMON_TEHSIL_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonTehsilBean tehsil = JWTUtils.parseResponse(responseBean.getData(), CommonTehsilBean.class);
                if (tehsil.getData() != null && tehsil.getData().size() > 0) {
                    tehsilList = tehsil.getData();
                    if (tehsilList != null && tehsilList.size() > 0) {
                        ArrayList<String> tehsilSpinnerList = new ArrayList<>();
                        for (int i = 0; i < tehsilList.size(); i++) {
                            tehsilSpinnerList.add(tehsilList.get(i).getTehsil_Name());
                        }
                        ArrayAdapter<String> tehsilAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, tehsilSpinnerList);
                        binding.tehsilDropdown.setAdapter(tehsilAdapter);
                        binding.tehsilDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 1));
                    } else {
                        AppUtils.showToast(activity, "There is no tehsil found!");
                    }


                }
            }
        }
        // One list feeds both qualification dropdowns, which get item listeners 6 and 9.
        if (apiType == ApiType.GET_ITGK_QUALIFICATIONS_FOR_ADMISSION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKGetQualificationAdmissionBean itgkGetQualificationsForAdmissionBean = JWTUtils.parseResponse(responseBean.getData(), ITGKGetQualificationAdmissionBean.class);
                if (itgkGetQualificationsForAdmissionBean.getData() != null && itgkGetQualificationsForAdmissionBean.getData().size() > 0) {
                    qualificationList = itgkGetQualificationsForAdmissionBean.getData();
                    populateQualificationSpinner();
                    populateHighestQualificationSpinner();
                }
            }
        }
        // Labels keep learnerTypeList's order, and picks go to item listener 5.
        if (apiType == ApiType.GET_ITGK_TYPES_OF_LEARNERS_FOR_ADMISSION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKGetTypesOfLearnerAdmissionBean itgkGetTypesOfLearnerAdmissionBean = JWTUtils.parseResponse(responseBean.getData(), ITGKGetTypesOfLearnerAdmissionBean.class);
                if (itgkGetTypesOfLearnerAdmissionBean.getData() != null && itgkGetTypesOfLearnerAdmissionBean.getData().size() > 0) {

                    learnerTypeList = itgkGetTypesOfLearnerAdmissionBean.getData();

                    if (learnerTypeList != null && learnerTypeList.size() > 0) {
                        ArrayList<String> learnerTypespinnerList = new ArrayList<>();
                        for (int i = 0; i < learnerTypeList.size(); i++) {
                            learnerTypespinnerList.add(learnerTypeList.get(i).getLearnerType_Name());
                        }
                        ArrayAdapter<String> learnerTypeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, learnerTypespinnerList);
                        binding.learnerTypeDropdown.setAdapter(learnerTypeAdapter);
                        binding.learnerTypeDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 5));
                    } else {
                        AppUtils.showToast(activity, "There is no types of learner found!");
                    }

                }
            }
        }
        // No dropdown is filled here. The arrays are rebuilt with every flag false, so earlier
        // ticks are lost, while selectedSkillPositions is left as it is.
        if (apiType == ApiType.GET_ITGK_SKILLS_FOR_ADMISSION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKGetSkillsAdmissionBean itgkGetSkillsForAdmissionBean = JWTUtils.parseResponse(responseBean.getData(), ITGKGetSkillsAdmissionBean.class);
                if (itgkGetSkillsForAdmissionBean.getData() != null && itgkGetSkillsForAdmissionBean.getData().size() > 0) {
                    skillList = itgkGetSkillsForAdmissionBean.getData();
                    // Initialize the array with the correct size
                    skillChecked = new boolean[skillList.size()];
                    // skillNames[z] takes the name of skillList.get(z), so the two arrays line up
                    // with the list.
                    skillNames = new String[skillList.size()];
                    for (int z = 0; z < skillList.size(); z++) {
                        skillNames[z] = skillList.get(z).getSkillName();
                    }
                }
            }
        }
        // A non-empty reply text is shown in a dialog that passes finishOnClose as true. An empty
        // or unparseable reply only shows a toast.
        if (apiType == ApiType.ITGK_APPLY_ADMISSION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonResponseBean commonResponseBeans = JWTUtils.parseResponse(responseBean.getData(), CommonResponseBean.class);

                if (commonResponseBeans == null || TextUtils.isEmpty(commonResponseBeans.getData())) {
                    AppUtils.showToast(activity, getString(R.string.something_went_wrong));
                    return;
                }
                showMessageDialog(commonResponseBeans.getData(), true);

            } else {
                AppUtils.showToast(activity, getString(R.string.something_went_wrong));
            }
        }

    }

    /**
     * Returns the screen to the course and batch stage and clears every selection, adapter and
     * entered value. The district, preferred district, qualification and skill lists are kept for
     * the next intake. The course list is set to null and is requested again at the end.
     */
    public final void resetForm() {
        binding.rbYes.setChecked(defaultRadioSelection.equalsIgnoreCase("1"));
        binding.rbNo.setChecked(defaultRadioSelection.equalsIgnoreCase("0"));
        binding.btnReset.setVisibility(View.GONE);
        binding.courseLayout.setVisibility(View.VISIBLE);
        binding.batchLayout.setVisibility(View.VISIBLE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.admissionFormLayout.setVisibility(View.GONE);
        // courseList is set to null, so isGovernmentEmployeeCourse and the intake branch may only
        // run after the next course reply and a new course choice.
        courseList = null;
        selectedCourseIndex = null;
        binding.courseDropdown.setAdapter(null);
        binding.courseDropdown.setText("");
        batchList = null;
        selectedBatchIndex = null;
        binding.batchDropdown.setAdapter(null);
        binding.batchDropdown.setText("");
        intakeAvailable = null;
        selectedDistrict = null;
        binding.districtDropdown.setAdapter(null);
        binding.districtDropdown.setText("");
        selectedTehsil = null;
        binding.tehsilDropdown.setAdapter(null);
        binding.tehsilDropdown.setText("");
        tehsilList = null;
        selectedIdentityProof = null;
        binding.proofOfIdentityDropdown.setAdapter(null);
        binding.proofOfIdentityDropdown.setText("");
        selectedGender = null;
        binding.genderDropdown.setAdapter(null);
        binding.genderDropdown.setText("");
        selectedMaritalStatus = null;
        binding.maritalStatusDropdown.setAdapter(null);
        binding.maritalStatusDropdown.setText("");
        selectedMedium = null;
        binding.mediumDropdown.setAdapter(null);
        binding.mediumDropdown.setText("");
        selectedPhysicallyChallenged = null;
        binding.physicallyChallengedDropdown.setAdapter(null);
        binding.physicallyChallengedDropdown.setText("");
        // Only the mother tongue adapter and text are cleared here.
        binding.motherTongueDropdown.setAdapter(null);
        binding.motherTongueDropdown.setText("");
        selectedQualification = null;
        binding.qualificationDropdown.setAdapter(null);
        binding.qualificationDropdown.setText("");
        selectedLearnerType = null;
        binding.learnerTypeDropdown.setAdapter(null);
        binding.learnerTypeDropdown.setText("");
        learnerTypeList = null;
        selectedHighestQualification = null;
        binding.highestQualificationDropdown.setAdapter(null);
        binding.highestQualificationDropdown.setText("");
        selectedPreferredDistrict = null;
        binding.preferredDistrictDropdown.setAdapter(null);
        binding.preferredDistrictDropdown.setText("");
        binding.mobileText.setText("");
        binding.fatherNameText.setText("");
        selectedSkills = null;
        binding.learnerNameText.setText("");
        binding.residenceAddressText.setText("");
        binding.motherNameText.setText("");
        binding.dobText.setText("");
        binding.pincodeText.setText("");
        binding.emailText.setText("");
        binding.skillsText.setText("");
        binding.certificateText.setText("");
        isPhotoSelection = false;
        isSignatureSelection = false;
        photoUri = null;
        signatureUri = null;
        pdfFile = null;
        binding.fileNameText.setText("");
        binding.fileNameText.setVisibility(View.GONE);
        skillChecked = null;
        skillNames = null;
        selectedSkillPositions.clear();
        // Puts back the placeholder drawables for the photo and the signature.
        binding.imgPhoto.setImageResource(R.drawable.ic_username);
        binding.imgSignature.setImageResource(R.drawable.ic_signature);
        // Rebuilds the skill arrays from the kept skillList with every flag false. With the
        // initial empty list, both arrays have length zero.
        if (skillList != null) {
            skillChecked = new boolean[skillList.size()];
            skillNames = new String[skillList.size()];
            for (int i = 0; i < skillList.size(); i++) {
                skillNames[i] = skillList.get(i).getSkillName();
            }
        }
        // The reply fills courseDropdown again through the course branch of onSuccess.
        liveDataBus.getITGKCoursesForAdmission(true);
    }

    /**
     * Used both by the district reply and by the intake branch. Whichever runs once districtList
     * holds data fills the dropdown, while a null or empty list only shows a toast.
     */
    public final void populateDistrictSpinner() {
        // Populate domicile district spinner (district field)
        if (districtList != null && districtList.size() > 0) {
            ArrayList<String> distSpinnerList = new ArrayList<>();
            for (int i = 0; i < districtList.size(); i++) {
                distSpinnerList.add(districtList.get(i).getDistrict_Name());
            }
            ArrayAdapter<String> distAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, distSpinnerList);
            binding.districtDropdown.setAdapter(distAdapter);
            // Picks go to item listener 4. The positions match districtList.
            binding.districtDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 4));
            return;
        }
        AppUtils.showToast(activity, "There is no district found!");
    }

    /**
     * Uses the same qualificationList as populateQualificationSpinner, but fills the highest
     * qualification dropdown, whose picks go to item listener 9.
     */
    public final void populateHighestQualificationSpinner() {
        if (qualificationList != null && qualificationList.size() > 0) {
            ArrayList<String> qualSpinnerList = new ArrayList<>();
            for (int i = 0; i < qualificationList.size(); i++) {
                qualSpinnerList.add(qualificationList.get(i).getQualification_Name());
            }
            ArrayAdapter<String> qualAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, qualSpinnerList);
            binding.highestQualificationDropdown.setAdapter(qualAdapter);
            binding.highestQualificationDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 9));
            return;
        }
        AppUtils.showToast(activity, "There is no highest qualification found!");
    }

    /**
     * Used by both the job district reply and the intake branch. A null or empty list only shows a
     * toast.
     */
    public final void populatePreferredDistrictSpinner() {
        // Populate preferred district spinner
        if (preferredDistrictList != null && preferredDistrictList.size() > 0) {
            ArrayList<String> prefDistSpinnerList = new ArrayList<>();
            for (int i = 0; i < preferredDistrictList.size(); i++) {
                prefDistSpinnerList.add(preferredDistrictList.get(i).getDistrict_Name());
            }
            ArrayAdapter<String> prefDistAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, prefDistSpinnerList);
            binding.preferredDistrictDropdown.setAdapter(prefDistAdapter);
            // Picks go to item listener 8. The positions match preferredDistrictList.
            binding.preferredDistrictDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 8));
            return;
        }
        AppUtils.showToast(activity, "There is no preferred district found!");
    }

    /**
     * Called from the qualifications reply and from the intake branch. Picks go to item listener
     * 6, and a null or empty list only shows a toast.
     */
    public final void populateQualificationSpinner() {
        if (qualificationList != null && qualificationList.size() > 0) {
            ArrayList<String> qualSpinnerList = new ArrayList<>();
            for (int i = 0; i < qualificationList.size(); i++) {
                qualSpinnerList.add(qualificationList.get(i).getQualification_Name());
            }
            ArrayAdapter<String> qualAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, qualSpinnerList);
            binding.qualificationDropdown.setAdapter(qualAdapter);
            binding.qualificationDropdown.setOnItemClickListener(new AdmissionItemClickListener(this, 6));
            return;
        }
        AppUtils.showToast(activity, "There is no qualification found!");
    }

}
