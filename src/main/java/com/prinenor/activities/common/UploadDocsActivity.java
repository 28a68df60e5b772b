/*
 * Shows a photo-upload screen for one visit record that arrives as JSON in the "data" intent
 * extra. onCreate builds requestParams from the visit's encrypted code and id. It then gives each
 * of the five photo slots and the submit button its own UploadDocsClickListener, with indexes 0 to
 * 5. openImagePicker starts a camera-only picker whose result goes to ActivityResultHandler.
 * Responses come back through the LiveDataEvents callbacks: a feedback-image reply closes the
 * screen on status 200, and a session-expired failure clears the cache and restarts at
 * HomeActivity.
 */
package com.prinenor.activities.common;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivityUploadDocsBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays the Upload Docs screen.
 *
 */
public class UploadDocsActivity extends AppCompatActivity implements LiveDataEvents
{
    public static final int DEFAULT_CODE = 0;
    public ActivityUploadDocsBinding binding;
    public Dialog progressDialog;
    public LiveDataBus liveDataBus;
    public SpVisitListBean.DataItem visitItem;
    public String pendingPath = "";

    /**
     * Starts false and is set to true in openImagePicker just before the picker intent is built.
     */
    public boolean pickingImage = false;
    /**
     * Both objects are final, so the same instances last for the whole activity and can be filled
     * in by other code rather than replaced.
     */
    public final JSONObject imageParams = new JSONObject();
    public final JSONObject requestParams = new JSONObject();
    /**
     * registerForActivityResult has to run during field initialisation, before the activity is
     * started, or androidx throws an exception; the result callback is the ActivityResultHandler
     * built with this activity.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 17));

    // Launches the camera image picker
    public final void openImagePicker()
    {
        pickingImage = true;
        // The picker compresses to about 350 KB and caps the result at 1080 by 1080 pixels;
        // createIntent hands back the intent through a Kotlin callback, which is why the lambda
        // returns Unit.INSTANCE.
        ImagePicker.with(this)
                .compress(350)
                .cameraOnly()
                .maxResultSize(1080, 1080)
                .createIntent(intent -> {
                    imagePickerLauncher.launch(intent);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_docs);
        JSONObject params = requestParams;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Upload Photos");
        liveDataBus = new LiveDataBus(this, this);
        progressDialog = AppUtils.createProgressDialog(this);
        // The "data" extra must be present, because getExtras() is dereferenced directly; its JSON
        // is parsed into a SpVisitListBean.DataItem.
        visitItem = new Gson().fromJson(getIntent().getExtras().getString("data"), SpVisitListBean.DataItem.class);
        
        try {
            // Both values go through JavaCipher.encrypt before being stored; if put throws a
            // JSONException it is swallowed, and requestParams may then hold only the first key.
            params.put("AOCode", JavaCipher.encrypt(visitItem.getItgk_code()));
            params.put("txtvisitid", JavaCipher.encrypt(visitItem.getId()));
        } catch (JSONException e) {
        }

        // Indexes 0 to 4 belong to the five photo slots and index 5 to the submit button, so all
        // six views share one listener class told apart by index.
        binding.photoOne.setOnClickListener(new UploadDocsClickListener(this, 0));
        binding.photoTwo.setOnClickListener(new UploadDocsClickListener(this, 1));
        binding.photoThree.setOnClickListener(new UploadDocsClickListener(this, 2));
        binding.photoFour.setOnClickListener(new UploadDocsClickListener(this, 3));
        binding.photoFive.setOnClickListener(new UploadDocsClickListener(this, 4));
        binding.submitButton.setOnClickListener(new UploadDocsClickListener(this, 5));
    }

    @Override
    public final void onFailure(String msg)
    {
        // Only the cpCache preference file is cleared on session expiry.
        SharedPreferences sharedPreferences = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showMessage(this,msg);
        if (AppUtils.isSessionExpired(msg))
        {
            //Session ended: clear cached data and return to the home screen
            sharedPreferences.edit().clear().apply();
            // CLEAR_TASK together with NEW_TASK drops the whole back stack, so pressing back
            // cannot return to this screen after logout.
            startActivity(new Intent(this,HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType)
    {
        if (apiType == ApiType.SP_SUBIT_GENERAL_VISIT_FEEDBACK_IMAGES)
        {
            ResponseBean response = (ResponseBean) liveDataBean;

            // The "" + concatenation turns a null message into the text "null" rather than
            // throwing.
            Toast.makeText(UploadDocsActivity.this, "" +response.getMessage(), Toast.LENGTH_SHORT).show();

            // Any status other than 200 leaves the screen open with the toast shown, so the user
            // can try again.
            if (response.getStatus() == 200) {
                finish();
            }
        }
    }
}
