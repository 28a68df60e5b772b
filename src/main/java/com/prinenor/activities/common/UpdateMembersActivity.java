/*
 * Collects a staff member's details, three images and a document file, validates them, and builds
 * an encrypted JSON payload for adding or editing an employee. onCreate reads the "role" and
 * "type" extras. In edit mode it first asks liveDataBus for the employee record, and onSuccess
 * fills the form and then requests the qualification, course and designation lists; in add mode
 * those lists are requested at once. The list handlers fill the dropdowns and, when editing,
 * preselect the employee's codes. Picked images pass through handleImage, which compresses,
 * previews and records each one in photoUris, while document picks run through the PickiT
 * callbacks. validateForm checks the fields in a fixed order and writes formJson, and button
 * actions are routed to listener objects by numeric ids.
 */
package com.prinenor.activities.common;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.hbisoft.pickit.PickiT;
import com.hbisoft.pickit.PickiTCallbacks;
import com.karumi.dexter.Dexter;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.activities.channel_partner.itgk.admission.AdmissionItemClickListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonAllCourseBeans;
import com.prinenor.beans.common.CommonDesignationBean;
import com.prinenor.beans.sp.SpEmployeeEditBeans;
import com.prinenor.beans.sp.SpQualificationBean;
import com.prinenor.databinding.ActivityAddMembersBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PickiTCallbacks to receive file-copy progress and LiveDataEvents to receive API
 * results from liveDataBus. Its state is kept in public fields, which the listener objects built
 * with this activity can reach.
 */
public class UpdateMembersActivity extends AppCompatActivity implements PickiTCallbacks, LiveDataEvents {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Registered as field initializers, so registration happens before the activity is started, as
     * registerForActivityResult requires. Each result goes to a PermissionResultHandler, and the
     * second argument tells that handler which launcher produced it.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new PermissionResultHandler(this, 0));

    /**
     * OpenDocument takes an array of MIME types as input and delivers a single Uri, or null when
     * the user cancels.
     */
    public final ActivityResultLauncher<String[]> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.OpenDocument(),
            new PermissionResultHandler(this, 1));

    public final ActivityResultLauncher<String[]> documentLauncher = registerForActivityResult(
            new ActivityResultContracts.OpenDocument(), new PermissionResultHandler(this, 2));

    /**
     * RequestPermission takes one permission name and delivers a Boolean grant result.
     */
    public final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            new PermissionResultHandler(this, 3));

    private final ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new PermissionResultHandler(this, 4));

    /**
     * The item listener receives the tapped position, 0 for "Camera" and 1 for "Gallery", and
     * ActivityClickListener gets id 17 to pick its action. Cancel only dismisses the dialog.
     */
    public static void showImageSourceDialog(UpdateMembersActivity activity) {
        String[] options = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Image Source");
        builder.setItems(options, new ActivityClickListener(activity, 17));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Tag for the Log.d call in handleImage.
     */
    public final String logTag = "permi";

    public ActivityAddMembersBinding binding;
    public LiveDataBus liveDataBus;
    public ActivityResultLauncher<Intent> imagePickLauncher;
    public Uri cameraUri;
    public File imageFile;
    /**
     * Holds the empty JPEG that createImageUri creates; the FileProvider Uri it returns points at
     * this file.
     */
    public File tempFile;
    /**
     * Assigned in onCreate, so requestRecordAudioPermission must not run before onCreate.
     */
    public UpdateMembersActivity activityRef;
    public AlertDialog progressAlertDialog;
    public ProgressBar progressBar;
    public TextView percentText;
    /**
     * Stays empty until a gender is chosen, and validateForm rejects the form while it is empty.
     */
    public String gender = "";
    public String title;
    public ProgressDialog waitingDialog;
    /**
     * Set from the loaded record in edit mode and sent as Emp_dob.
     */
    public String dateOfBirth;
    /**
     * The three codes are the server codes behind the dropdown text. In edit mode the list
     * handlers set them when an entry matches the employee record. savedEmail and savedMobile hold
     * the values treated as verified, and in add mode validateForm requires the inputs to equal
     * them exactly.
     */
    public String designationCode,
            qualificationCode,
            courseCode,
            role = "",
            savedEmail = "",
            savedMobile = "";
    /**
     * Assigned only in edit mode, from the first record of the EmployeeEdit response. The edit
     * branches of the list handlers and validateForm read it.
     */
    public SpEmployeeEditBeans.Datum employeeDatum;
    public String type = "";
    /**
     * Built up by validateForm. put replaces a key's value, so repeated validations overwrite the
     * same keys.
     */
    public final JSONObject formJson = new JSONObject();
    public PickiT imagePicker;
    /**
     * Chooses the preview in handleImage: 0 is the photo, 1 the signature, 2 the thumb. It must be
     * set before the picked image arrives.
     */
    public int imageIndex = -1;
    // Selected image file URIs keyed by image index
    public final JSONObject photoUris = new JSONObject();
    public boolean isBusy;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The Dexter request reports its outcome to RecordAudioPermissionListener.
     */
    public final void requestRecordAudioPermission() {
        Dexter.withContext(activityRef)
                .withPermissions(Manifest.permission.RECORD_AUDIO)
                .withListener(new RecordAudioPermissionListener(this, 0))
                .check();
    }

    @Override
    public final void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider, boolean wasSuccessful, String reason) {
        if (progressAlertDialog != null && progressAlertDialog.isShowing()) {
            progressAlertDialog.cancel();
        }

        // A null path is treated as a failure even if wasSuccessful is true, and PickiT's reason
        // text is shown.
        if (!wasSuccessful || path == null) {
            AppUtils.showMessage(this, reason);
            return;
        }
        imageFile = new File(path);
        binding.uploadFileInput.setText(path);
    }

    @Override
    public final void PickiTonStartListener() {

        // waitingDialog is created in PickiTonUriReturned, which must run before this method or
        // the field is null.
        if (waitingDialog.isShowing()) {
            waitingDialog.cancel();
        }

        // percentText and progressBar must be assigned here before PickiTonProgressUpdate runs,
        // because that method uses them directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dailog_layout, null);
        percentText = view.findViewById(R.id.percentText);
        percentText.setOnClickListener(new ViewClickListener(this, 6));
        progressBar = view.findViewById(R.id.mProgressBar);
        // A maximum of 100 lets the percent value be passed straight to setProgress; for example
        // 42 fills 42 of 100.
        progressBar.setMax(100);
        builder.setView(view);
        progressAlertDialog = builder.create();
        progressAlertDialog.show();
    }

    @Override
    public final void PickiTonProgressUpdate(int percent) {
        // For percent 42 the label reads "42%".
        String p = percent + "%";
        percentText.setText(p);
        progressBar.setProgress((int) percent);
    }

    @Override
    public final void PickiTonUriReturned() {
        // Shown while PickiT fetches the file; PickiTonStartListener cancels it when copying
        // starts.
        waitingDialog = new ProgressDialog(UpdateMembersActivity.this);
        waitingDialog.setMessage("Waiting to receive file...");
        // Not cancelable, so the user cannot dismiss it before the copy begins.
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    /**
     * Creates an empty temp file in the app's external Pictures directory, named "JPEG_" plus a
     * yyyyMMdd_HHmmss timestamp, an underscore, random digits added by createTempFile and ".jpg".
     * The content Uri uses the authority packageName + ".provider", which must match a
     * FileProvider declared for the app. On IOException it shows a toast and returns null.
     */
    public final Uri createImageUri() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        try {
            tempFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            String authority = getPackageName() + ".provider";
            return FileProvider.getUriForFile(this, authority, tempFile);
        } catch (IOException e) {
            Toast.makeText(this, "Error creating file", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Returns false at the first failing check, after a toast, so the check order sets which
     * message the user sees. Certificate details and other qualification are written to formJson
     * before the email checks, so a false result can still leave those keys set.
     */
    public final boolean validateForm() throws JSONException {

        // handleImage stores one entry per index, and picking again replaces the same key. The
        // count is three only after images have been stored under three different indexes.
        if (photoUris.length() != 3) {

            Toast.makeText(UpdateMembersActivity.this, "Please upload all photos", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(binding.nameInput.getText().toString().trim())) {
            Toast.makeText(UpdateMembersActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(binding.mobileInput.getText().toString().trim())) {
            Toast.makeText(UpdateMembersActivity.this, "Enter Mobile number", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Add mode only. The comparison uses the untrimmed text, so any change after verification,
        // even an added space, fails here.
        if (type.equals("add") && !savedEmail.equals(binding.emailInput.getText().toString())) {
            Toast.makeText(UpdateMembersActivity.this, "Verify email", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (type.equals("add") && !savedMobile.equals(binding.mobileInput.getText().toString())) {
            Toast.makeText(UpdateMembersActivity.this, "Verify mobile", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(binding.experienceInput.getText().toString().trim())) {
            Toast.makeText(UpdateMembersActivity.this, "Enter work experience", Toast.LENGTH_SHORT).show();
            return false;
        }
        // An empty field is sent as the literal "NA" without encryption; otherwise the trimmed
        // text is encrypted.
        if (TextUtils.isEmpty(binding.certificateDetailsInput.getText().toString().trim())) {
            formJson.put("Emp_certificate_details", "NA");
        } else {
            formJson.put("Emp_certificate_details", JavaCipher.encrypt(binding.certificateDetailsInput.getText().toString().trim()));
        }

        if (TextUtils.isEmpty(binding.otherQualificationInput.getText().toString().trim())) {
            formJson.put("Emp_other_qualification", "NA");
        } else {
            formJson.put("Emp_other_qualification", JavaCipher.encrypt(binding.otherQualificationInput.getText().toString().trim()));
        }

        if (TextUtils.isEmpty(binding.emailInput.getText().toString().trim())) {
            Toast.makeText(UpdateMembersActivity.this, "Enter email", Toast.LENGTH_SHORT).show();
            return false;
        }


        String email = binding.emailInput.getText().toString();
        // The pattern is matched against untrimmed text, so leading or trailing spaces fail here
        // even though Emp_email is sent trimmed.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(UpdateMembersActivity.this, "Enter valid email", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (gender.isEmpty()) {
            Toast.makeText(UpdateMembersActivity.this, "Select gender", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(binding.dobInput.getText().toString().trim())) {
            Toast.makeText(UpdateMembersActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(binding.designationDropdown.getText().toString())) {
            Toast.makeText(UpdateMembersActivity.this, "Select Designation", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(binding.qualificationDropdown.getText().toString())) {
            Toast.makeText(UpdateMembersActivity.this, "Select Qualification", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Roles 14, 23 and 4 have no course selection
        if (!role.equals("14") && !role.equals("23") && !role.equals("4")) {
            if (TextUtils.isEmpty(binding.courseDropdown.getText().toString())) {
                Toast.makeText(UpdateMembersActivity.this, "Select Course", Toast.LENGTH_SHORT).show();
                return false;
            }
        }


        // In edit mode the Staff_Code and Staff_Status come from the loaded employeeDatum, so the
        // EmployeeEdit response must have arrived first.
        if (type.equals("edit")) {

            formJson.put("Staff_Code", JavaCipher.encrypt(employeeDatum.getStaffCode()));
            formJson.put("Staff_Status", JavaCipher.encrypt(employeeDatum.getStaffStatus()));
        }


        // Each value is encrypted with JavaCipher before it is stored. The code values come from
        // the fields set by the dropdown handlers, not from the dropdown text.
        formJson.put("Emp_name", JavaCipher.encrypt(binding.nameInput.getText().toString().trim()));
        formJson.put("Emp_designation", JavaCipher.encrypt(designationCode));
        formJson.put("Emp_Course_Code", JavaCipher.encrypt(courseCode));
        formJson.put("Emp_gender", JavaCipher.encrypt(gender));
        formJson.put("Emp_dob", JavaCipher.encrypt(dateOfBirth));
        formJson.put("Emp_mobile", JavaCipher.encrypt(binding.mobileInput.getText().toString().trim()));
        formJson.put("Emp_email", JavaCipher.encrypt(binding.emailInput.getText().toString().trim()));
        formJson.put("Emp_qualification", JavaCipher.encrypt(qualificationCode));
        formJson.put("Emp_experience", JavaCipher.encrypt(binding.experienceInput.getText().toString().trim()));
        // Writes the same two keys again with the same rule, replacing the values stored above
        // with equal ones.
        formJson.put("Emp_certificate_details", TextUtils.isEmpty(binding.certificateDetailsInput.getText().toString().trim())
                ? "NA" : JavaCipher.encrypt(binding.certificateDetailsInput.getText().toString().trim()));
        formJson.put("Emp_other_qualification", TextUtils.isEmpty(binding.otherQualificationInput.getText().toString().trim())
                ? "NA" : JavaCipher.encrypt(binding.otherQualificationInput.getText().toString().trim()));

        return true;
    }

    /**
     * Decodes the chosen image, compresses it through AppUtils and rejects results under 100 KB.
     * Otherwise it previews the compressed image in the view chosen by imageIndex and records its
     * file Uri in photoUris. An IOException from decoding or compressing shows a toast and stores
     * nothing.
     */
    public final void handleImage(Uri selectedImageUri) {

        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
            File compressedFile = AppUtils.compressImage(bitmap, this);

            // Integer division truncates, so 102,399 bytes gives 99 KB and is rejected, while
            // 102,400 bytes gives exactly 100 and is accepted.
            long size = compressedFile.length() / 1024;
            if (size < 100) {
                Toast.makeText(this, "File Size to low minimum 100 KB", Toast.LENGTH_SHORT).show();
                return;
            }
            // The preview is decoded from the compressed file, so it shows what will actually be
            // uploaded.
            Bitmap originalBitmap = BitmapFactory.decodeFile(compressedFile.getAbsolutePath());

            // An imageIndex outside 0 to 2 shows no preview, but the Uri is still stored under
            // that index.
            switch (imageIndex) {
                case 0:
                    // Load compressed image into the respective ImageView
                    Glide.with(this).load(originalBitmap).into(binding.photoImage);
                    break;
                case 1:
                    Glide.with(this).load(originalBitmap).into(binding.signImage);
                    break;
                case 2:
                    Glide.with(this).load(originalBitmap).into(binding.thumbImage);
                    break;
            }

            // Save Uri in JSONObject
            try {
                photoUris.put(String.valueOf(imageIndex),
                        Uri.fromFile(compressedFile).toString());
            } catch (JSONException e) {
                // put only throws JSONException for invalid input, which a String key and value do
                // not produce, so it is rethrown unchecked.
                throw new RuntimeException(e);
            }

            // Log compressed image path for debugging purposes
            long compressedSize = compressedFile.length() / 1024;
            Log.d(logTag, "handleImage: Compressed image saved: " + compressedFile.getAbsolutePath() + " ("
                    + compressedSize + " KB)");

        } catch (IOException e) {
            Toast.makeText(this, "Error processing image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_members);
        // getSupportActionBar returns null when the theme has no action bar, so this call relies
        // on one being present.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        activityRef = UpdateMembersActivity.this;
        imagePicker = new PickiT(this, this, this);
        MaterialDatePicker.Builder.datePicker();
        new CalendarConstraints.Builder();
        // With focus disabled and TYPE_NULL input, taps on the upload and date fields reach their
        // click listeners instead of opening a keyboard.
        binding.uploadFileInput.setFocusableInTouchMode(false);
        binding.uploadFileInput.setInputType(InputType.TYPE_NULL);
        liveDataBus = new LiveDataBus(this, this);
        binding.dobInput.setFocusableInTouchMode(false);
        binding.dobInput.setInputType(InputType.TYPE_NULL);
        // The dropdowns cannot be typed into, so their values come only from list selections,
        // which fire AdmissionItemClickListener.
        AppUtils.setInputEnabled(false, binding.courseDropdown, binding.designationDropdown, binding.qualificationDropdown);
        AppUtils.setEndIconEnabled(true, binding.courseLayout, binding.designationLayout, binding.qualificationLayout);
        // Registering here is allowed because onCreate runs before the activity reaches STARTED.
        imagePickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ImagePickResultHandler(UpdateMembersActivity.this));
        // getExtras() must be non-null, so every launch needs extras. "type" defaults to "add",
        // and only the exact value "edit" selects edit mode.
        role = getIntent().getExtras().getString("role", "");
        type = getIntent().getExtras().getString("type", "add");

        // In edit mode the lists are requested later, in the EmployeeEdit handler, so that
        // employeeDatum is set by the time their edit branches read it.
        if (type.equals("edit")) {
            String staffCode = getIntent().getExtras().getString("staff_code", "");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Staff_Code", JavaCipher.encrypt(staffCode));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            liveDataBus.EmployeeEdit(jsonObject, true);
        } else {
            liveDataBus.spFillQyalification(true);
            liveDataBus.spFillCourse(true, "");
            liveDataBus.fillDesignation(true);
        }

        // Hides the course field for the same three roles that validateForm exempts from the
        // course check.
        if (role.equals("14") ||
                role.equals("23") ||
                role.equals("4")) {
            binding.courseDropdown.setVisibility(View.GONE);
            binding.courseLayout.setVisibility(View.GONE);
        }

        setTitle(getIntent().getExtras().getString("title"));
        // Each ViewClickListener receives an id that selects the action it runs for its button or
        // field.
        binding.submitEmailOtpButton.setOnClickListener(new ViewClickListener(this, 7));
        binding.submitMobileOtpButton.setOnClickListener(new ViewClickListener(this, 8));
        binding.emailOtpButton.setOnClickListener(new ViewClickListener(this, 9));
        binding.mobileOtpButton.setOnClickListener(new ViewClickListener(this, 10));

        binding.verifyEmailButton.setOnClickListener(new ViewClickListener(this, 0));

        binding.verifyMobileButton.setOnClickListener(new ViewClickListener(this, 1));
        binding.dobInput.setOnClickListener(new ViewClickListener(this, 2));
        binding.addButton.setOnClickListener(new ViewClickListener(this, 3));
        binding.uploadFileInput.setOnClickListener(new ViewClickListener(this, 4));
        binding.updateButton.setOnClickListener(new ViewClickListener(this, 5));

        // The three image upload buttons use a separate handler class, with ids 0 to 2.
        binding.uploadPhotoButton.setOnClickListener(new ViewClickHandler(this, 0));
        binding.uploadSignButton.setOnClickListener(new ViewClickHandler(this, 1));

        binding.uploadThumbButton.setOnClickListener(new ViewClickHandler(this, 2));

        binding.genderGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        binding.mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every edit, including setText from the EmployeeEdit handler.
            @Override
            public void afterTextChanged(Editable s) {
                // a changed number needs verifying again
                binding.verifyMobileButton.setEnabled(!s.toString().equals(savedMobile));
            }
        });


    }


    @Override
    public final void onBackPressed() {

        // Removes PickiT's temporary copies before leaving the screen.
        imagePicker.deleteTemporaryFile(this);
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skipped during configuration changes, so temporary copies survive when the activity is
        // recreated, for example on rotation.
        if (!isChangingConfigurations()) {
            imagePicker.deleteTemporaryFile(this);
        }
    }


    @Override
    public final void onFailure(String message) {
        SharedPreferences cpCache = getSharedPreferences("com.prinenor.cpCache",
                Context.MODE_PRIVATE);
        SharedPreferences cpNonCleareable = getSharedPreferences("com.prinenor.cpNonCleareable",
                Context.MODE_PRIVATE);
        AppUtils.showMessage(this, message);
        if (AppUtils.isSessionExpired(message)) {
            cpCache.edit().clear().apply();
            // NEW_TASK with CLEAR_TASK empties the current task, so Back cannot return to this
            // screen.
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onSuccess(LiveDataBean responseBean, ApiType apiType) {

        // With a valid token and at least one record, it keeps the first record, fills the form,
        // then requests the three lists. An empty list shows the server message instead.
        if (apiType == ApiType.EmployeeEdit) {
            ResponseBean response = (ResponseBean) responseBean;
            if (JWTUtils.isValidRequest(response.getData())) {
                SpEmployeeEditBeans employeeEditBeans =
                        JWTUtils.parseResponse(response.getData(), SpEmployeeEditBeans.class);
                if (employeeEditBeans.getData() != null && employeeEditBeans.getData().size() > 0) {
                    liveDataBus.spFillQyalification(true);
                    liveDataBus.spFillCourse(true, "");
                    liveDataBus.fillDesignation(true);
                    employeeDatum = employeeEditBeans.getData().get(0);
                    binding.otherQualificationInput.setText(employeeDatum.getStaffQualification3Other());
                    binding.certificateDetailsInput.setText(employeeDatum.getStaffQualification2Certification());
                    binding.emailInput.setText(employeeDatum.getStaffEmailId());
                    binding.mobileInput.setText(employeeDatum.getStaffMobile());
                    binding.dobInput.setText(employeeDatum.getStaffDob());
                    dateOfBirth = employeeDatum.getStaffDob();
                    binding.nameInput.setText(employeeDatum.getStaffName());
                    binding.experienceInput.setText(employeeDatum.getStaffExperience());
                    // Any gender other than "male", ignoring case, selects the female radio.
                    if (employeeDatum.getStaffGender().equalsIgnoreCase("male")) {
                        binding.maleRadio.setChecked(true);
                    } else {
                        binding.femaleRadio.setChecked(true);
                    }

                    // Loaded values count as verified, so verification is not needed again unless
                    // the email or mobile is changed.
                    savedEmail = employeeDatum.getStaffEmailId();
                    savedMobile = employeeDatum.getStaffMobile();
                } else {
                    AppUtils.showMessage(this, response.getMessage());
                }
            }

        }

        // Builds the name list in server order for the dropdown. In edit mode, the entry whose
        // code matches the employee's first qualification sets qualificationCode and the dropdown
        // text.
        if (apiType == ApiType.SP_FILL_QUALIFICATION) {
            int index;

            ResponseBean response = (ResponseBean) responseBean;
            if (JWTUtils.isValidRequest(response.getData())) {

                SpQualificationBean spQualificationBean =
                        JWTUtils.parseResponse(response.getData(), SpQualificationBean.class);
                if (spQualificationBean.getData() != null && spQualificationBean.getData().size() > 0)
                {
                    ArrayList<String> qualificationName = new ArrayList<>();
                    for (int i = 0; i < spQualificationBean.getData().size(); i++) {
                        qualificationName.add(spQualificationBean.getData().get(i).getQualificationName());
                        if (type.equals("edit")) {

                            // Example: if the third entry's code matches, i is 2 and the dropdown
                            // shows the third name.
                            if (employeeDatum.getStaffQualification1()
                                    .equals(spQualificationBean.getData().get(i).getQualificationCode())) {
                                qualificationCode = employeeDatum.getStaffQualification1();
                                index = i;
                                binding.qualificationDropdown.setText(qualificationName.get(index));
                            }
                        }
                    }

                    ArrayAdapter<String> lstCityAdapter= new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, qualificationName);
                    binding.qualificationDropdown.setAdapter(lstCityAdapter);
                    binding.qualificationDropdown.setOnItemClickListener(new AdmissionItemClickListener(6, this, spQualificationBean));
                } else {
                    AppUtils.showMessage(this, response.getMessage());
                }
            }
        }


        // In add mode every course name is listed. In edit mode names are listed only for roles
        // other than 14, 23 and 4, so those roles get an empty list. Here the response is parsed
        // before isValidRequest is checked.
        if (apiType == ApiType.FILL_COURSE) {

            ResponseBean response = (ResponseBean) responseBean;
            ArrayList<String> courseDataList = new ArrayList<>();
            CommonAllCourseBeans commonAllCourseBeans =
                    JWTUtils.parseResponse(response.getData(), CommonAllCourseBeans.class);
            if (JWTUtils.isValidRequest(response.getData())) {
                // Counts only added names. In the edit branch every entry is added, so index stays
                // equal to j and points at the name just added.
                int index = 0;
                for (int j = 0; j < commonAllCourseBeans.getData().size(); j++) {

                    if (type.equals("edit")) {
                        if (!role.equals("14") && !role.equals("23") && !role.equals("4")) {

                            courseDataList.add(commonAllCourseBeans.getData().get(j).getCourseName());

                            if (employeeDatum.getStaffCourse().equals(commonAllCourseBeans.getData().get(j).getCourseCode())) {
                                courseCode = employeeDatum.getStaffCourse();
                                binding.courseDropdown.setText(courseDataList.get(index));
                            }
                            index++;
                        }
                    } else {
                        courseDataList.add(commonAllCourseBeans.getData().get(j).getCourseName());
                    }
                }

                if (role.equals("14") ||
                        role.equals("23") ||
                        role.equals("4") ) {
                    // Gives these roles a fixed course code so that Emp_Course_Code is filled even
                    // though the course field is hidden.
                    courseCode = "1";
                }

                    ArrayAdapter<String> lstCityAdapter= new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, courseDataList);
                    binding.courseDropdown.setAdapter(lstCityAdapter);
                    binding.courseDropdown.setOnItemClickListener(new AdmissionItemClickListener(7, this, commonAllCourseBeans));

            }
        }
        // Shows the server message, and closes the screen only when the status is 200, so the form
        // stays open for corrections.
        if (apiType == ApiType.RSP_ADD_EMPLOYEE) {
            ResponseBean response = (ResponseBean) responseBean;
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            if (response.getStatus() == 200) {
                finish();

            }

        }

        // Same handling as adding: a toast every time, and finish only on status 200.
        if (apiType == ApiType.EMPLOYEE_UPDATE) {
            ResponseBean response = (ResponseBean) responseBean;
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            if (response.getStatus() == 200) {
                finish();
            }
        }


        // Fills the designation dropdown in server order. In edit mode the entry matching the
        // employee's designation code sets designationCode and the dropdown text; item clicks go
        // to AdmissionItemClickListener with id 8.
        if (apiType == ApiType.FILL_DESIGNATION) {
            ResponseBean response = (ResponseBean) responseBean;
            CommonDesignationBean commonDesignationBean =
                    JWTUtils.parseResponse(response.getData(), CommonDesignationBean.class);
            if (JWTUtils.isValidRequest(response.getData())) {
                int index = 0;
                ArrayList<String> designationlist = new ArrayList<>();

                for (int i = 0; i < commonDesignationBean.getData().size(); i++) {
                    designationlist.add(commonDesignationBean.getData().get(i).getDesignationName());

                    if (type.equals("edit")) {

                        if (employeeDatum.getStaffDesignation()
                                .equals(commonDesignationBean.getData().get(i).getDesignationCode())) {
                            designationCode = employeeDatum.getStaffDesignation();
                            index = i;
                            binding.designationDropdown.setText(designationlist.get(index));
                        }
                    }
                }

                ArrayAdapter<String> lstCityAdapter= new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, designationlist);
                binding.designationDropdown.setAdapter(lstCityAdapter);
                binding.designationDropdown.setOnItemClickListener(new AdmissionItemClickListener(8, this, commonDesignationBean));

            }
        }


    }


}
