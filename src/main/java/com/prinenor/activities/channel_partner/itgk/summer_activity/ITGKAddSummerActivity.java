/*
 * Drives the form screen for adding a summer activity. The screen keeps picked image URIs with
 * matching selection flags, and sends each control's click to a ButtonClickListener that is told
 * apart only by an index from 0 to 5. openImagePicker builds an ImagePicker intent with a
 * compression limit of 200 and launches it through pickImageLauncher, whose results go to
 * ActivityResultHandler with code 9. Server replies arrive through the LiveDataEvents callbacks,
 * because LiveDataBus is built with this activity as its listener. A successful
 * ITGK_ADD_SUMMER_ACTIVITY reply returns RESULT_OK to the caller and closes the screen; a failure
 * shows its message and, on an expired session, restarts at HomeActivity.
 */
package com.prinenor.activities.channel_partner.itgk.summer_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import com.github.dhaval2404.imagepicker.ImagePicker;

import kotlin.Unit;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.databinding.ActivityItgkAddSummerBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKAddSummerActivity extends AppCompatActivity implements LiveDataEvents {
    public static final int NO_VALUE = 0;
    public ITGKAddSummerActivity activity;
    public LiveDataBus liveDataBus;
    public SharedHelper sessionHelper;
    public Dialog progressDialog;
    public ActivityItgkAddSummerBinding binding;
    /**
     * Each URI pairs with the flag of the same prefix below; all start null and false.
     */
    public Uri photoUri, documentUri, thumbnailUri, cropUri;
    public boolean photoSelected = false;
    public boolean documentSelected = false;
    public boolean thumbnailSelected = false;
    public boolean cropSelected = false;
    public String selectedImagePath;
    /**
     * Assigned in onCreate, so openImagePicker only works after onCreate has run.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view inflated by
        // this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public final void openImagePicker() {
        ImagePicker.Builder imagePickerBuilder = ImagePicker.with(this);
        imagePickerBuilder.compress(200);
        // createIntent hands the built intent to a Kotlin lambda; returning Unit.INSTANCE gives
        // that lambda the Kotlin return type it needs when written in Java.
        imagePickerBuilder.createIntent(intent -> {
            pickImageLauncher.launch(intent);
            return Unit.INSTANCE;
        });
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any listener below is attached to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_add_summer_activity);
        activity = this;

        // The up arrow comes back to onOptionsItemSelected as android.R.id.home, which finishes
        // the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.add_summer_activity));

        sessionHelper = new SharedHelper(activity);

        liveDataBus = new LiveDataBus(activity, this);

        progressDialog = AppUtils.getProgressDialog(activity);

        // With no focus and no input type, a tap opens no keyboard and reaches only the click
        // listener with index 1.
        binding.pickerInput.setFocusableInTouchMode(false);
        binding.pickerInput.setInputType(InputType.TYPE_NULL);


        // The index passed to each ButtonClickListener is what tells the shared listener class
        // which control was tapped.
        binding.cropText.setOnClickListener(new ButtonClickListener(this, 0));
        binding.pickerInput.setOnClickListener(new ButtonClickListener(this, 1));

        binding.submitButton.setOnClickListener(new ButtonClickListener(this, 2));
        binding.photoText.setOnClickListener(new ButtonClickListener(this, 3));
        binding.documentText.setOnClickListener(new ButtonClickListener(this, 4));
        binding.thumbnailText.setOnClickListener(new ButtonClickListener(this, 5));

        // Registration happens in onCreate, because registerForActivityResult has to be called
        // before the activity is started.
        pickImageLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 9));
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // Replies of any other ApiType are ignored, and the cast assumes this reply is a
        // ResponseBean.
        if (apiType == ApiType.ITGK_ADD_SUMMER_ACTIVITY) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            AppUtils.showMessage(activity, responseBean.getMessage());
            // ITGKSummerActivityList opens this screen through its launcher, so this RESULT_OK
            // reaches that list's ListResultCallback.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public final void onFailure(String message) {
        AppUtils.showMessage(activity, message);
        // The message is shown first in every case; AppUtils decides from its text whether the
        // session has expired.
        if (AppUtils.isSessionExpired(message)) {
            sessionHelper.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the current task, so HomeActivity becomes
            // the only screen and back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
