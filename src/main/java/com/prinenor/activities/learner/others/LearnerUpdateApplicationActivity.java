/*
 * Edits a rejected learner application passed in the intent extra dataObject. It pre-fills
 * read-only learner code and mobile fields, the name and the current photo, and lets the learner
 * supply a new photo that is cropped square before it is shown. Photo and submit clicks go to
 * UpdateApplicationClickListener with 0 and 1. Image results return through onActivityResult,
 * which sends camera or gallery results into a uCrop step and then loads the cropped file into
 * ivNewPhoto. An LNR_UPDATE_APPLICATION reply that passes isValidRequest shows its message and
 * closes the screen.
 */
package com.prinenor.activities.learner.others;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.activities.learner.PhotoLoadListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.others.LNRRejectedApplicationList;
import com.prinenor.databinding.ActivityLnrUpdateBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LearnerUpdateApplicationActivity extends AppCompatActivity implements LiveDataEvents {
    public static final int DEFAULT_CODE = 0;
    /**
     * Read as the crop source when request 101 returns, so it must already point at the captured
     * image by then.
     */
    public Uri photoUri;
    public LearnerUpdateApplicationActivity activity;
    public LnrSharedHelper sessionManager;
    public LiveDataBus liveDataBus;
    public ActivityLnrUpdateBinding binding;
    /**
     * Null if the extra is absent; the pre-fill try block then fails at its first access and every
     * field stays empty.
     */
    public LNRRejectedApplicationList.DataClass application;
    public ActivityResultLauncher<Intent> pickImageLauncher;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from any request, including the crop, returns here before data is
        // read.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // 101: camera capture, 301: gallery pick
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Both sources crop into the same cache file, so each new crop overwrites the last
            // one; the 1:1 ratio forces a square image.
            UCrop uCrop = UCrop.of(photoUri,
                    Uri.fromFile(new File(getCacheDir(), "cropped_photo.jpg")))
                    .withAspectRatio(1, 1);
            UCrop.Options options = new UCrop.Options();
            // 100 is the highest JPEG quality setting for the cropped output.
            options.setCompressionQuality(100);
            uCrop.withOptions(options).start(activity);
        }
        if (requestCode == 301 && resultCode == RESULT_OK) {
            // The gallery result carries the picked image's Uri in data, whereas the camera case
            // uses photoUri.
            UCrop uCrop = UCrop.of(data.getData(),
                    Uri.fromFile(new File(getCacheDir(), "cropped_photo.jpg")))
                    .withAspectRatio(1, 1);
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(100);
            uCrop.withOptions(options).start(activity);
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            // The output Uri is the cache file named in the crop request, which Glide then shows
            // in ivNewPhoto.
            Uri resultUri = UCrop.getOutput(data);
            Glide.with(activity).load(resultUri).into(binding.ivNewPhoto);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lnr_update_correction_and_duplicate);
        activity = LearnerUpdateApplicationActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Update Application");
        application = (LNRRejectedApplicationList.DataClass) getIntent().getSerializableExtra("dataObject");

        sessionManager = new LnrSharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
        // Learner code and mobile are shown but cannot be edited; only the name and photo are
        // meant to change.
        AppUtils.setReadOnly(binding.etLearnerCode);
        AppUtils.setReadOnly(binding.etMobile);
        binding.btnPhoto.setOnClickListener(new UpdateApplicationClickListener(this, 0));
        binding.btnSubmit.setOnClickListener(new UpdateApplicationClickListener(this, 1));
        try {
            if (!TextUtils.isEmpty(application.getLcode())) {
                binding.etLearnerCode.setText(application.getLcode());
            }
            if (!TextUtils.isEmpty(application.getMobile())) {
                binding.etMobile.setText(application.getMobile());
            }
            // When both names are present, cfaname wins because it is written second; for example,
            // cfname A and cfaname B leave B in etName.
            if (!TextUtils.isEmpty(application.getCfname())) {
                binding.etName.setText(application.getCfname());
            }
            if (!TextUtils.isEmpty(application.getCfaname())) {
                binding.etName.setText(application.getCfaname());
            }
            if (!TextUtils.isEmpty(application.getPhoto())) {
                // Skipping both Glide caches makes the photo load from its URL every time instead
                // of reusing an earlier copy.
                RequestBuilder drawableRequestBuilder = Glide.with(activity).load(application.getPhoto()).skipMemoryCache(true)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .listener(new PhotoLoadListener(this, 3));
                drawableRequestBuilder.into(binding.ivPhoto);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered during onCreate, as the Activity Result API requires; its results go to
        // ActivityResultHandler with the value 28.
        pickImageLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 28));
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.LNR_UPDATE_APPLICATION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // Only a reply that passes isValidRequest shows the message and closes the screen;
            // otherwise the screen stays open and nothing is shown.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                AppUtils.showMessage(activity, responseBean.getMessage());
                finish();
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        AppUtils.showMessage(activity, message);
        // An expired session clears stored data and restarts at HomeActivity on an emptied task,
        // so Back cannot return to this form.
        if (AppUtils.isSessionExpired(message)) {
            sessionManager.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate closes the screen without submitting.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
