/*
 * Runs a multi-step general visit feedback form for one request code, with one fragment per step
 * stacked in a shared container. onCreate reads the purpose item and codes from the intent and
 * asks LiveDataBus for the form. onSuccess parses the form into feedbackForm and shows the
 * contact-details fragment as step 1. Later steps go through showFragment and pushStep, and
 * putAllFromJson merges answers into feedbackData. stepHistory and the fragment back stack move
 * together, so a back press restores both the step indicator and the previous screen.
 * requestLocation and onRequestPermissionsResult share request code 1001 and the progressDialog
 * field.
 */
package com.prinenor.activities.channel_partner.sp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.prinenor.Helper.ProgressHelper;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.activities.channel_partner.LocationSettingsSuccessListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.sp.SpITGKFeedbackFormBean;
import com.prinenor.beans.sp.SpPurposeListBean;
import com.prinenor.databinding.ActivitySpFeedbackFormProcessBinding;
import com.prinenor.fragments.sp.SpInteractionSummaryFragment;
import com.prinenor.fragments.sp.SpLearnerInteractionFragment;
import com.prinenor.fragments.sp.SpReviewFragment;
import com.prinenor.fragments.sp.SpStepFragment;
import com.prinenor.fragments.sp.SpVisitStepFragment;
import com.prinenor.fragments.sp.SpFeedbackDetailsFragment;
import com.prinenor.fragments.sp.SpVisitFragment;
import com.prinenor.fragments.sp.NcrSubmitFragment;
import com.prinenor.fragments.sp.common.ItgkDetailsFragment;
import com.prinenor.fragments.sp.common.ItgkSummaryFragment;
import com.prinenor.fragments.sp.common.NcrFeedbackFormFragment;
import com.prinenor.fragments.sp.common.SpCommonHeaderFragment;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Passed to LiveDataBus as its LiveDataEvents listener in onCreate; onSuccess tells the replies
 * apart by ApiType.
 */
public class SPGeneralFeedbackProcessActivity extends AppCompatActivity implements LiveDataEvents {
    public ActivitySpFeedbackFormProcessBinding binding;
    public SpPurposeListBean.DataItem purposeItem;
    public LiveDataBus liveDataBus;
    public String itgkRequestCode, itgkCode;

    public SpITGKFeedbackFormBean feedbackForm;
    /**
     * Final, so the same object collects every merged key for the activity's life; putAllFromJson
     * writes into it and onFailure sends its text with the analytics event.
     */
    public final JSONObject feedbackData = new JSONObject();
    public JSONObject extraData = new JSONObject();
    public JSONObject additionalData = new JSONObject();
    public SpFeedbackDetailsFragment feedbackFragment;
    public SpStepFragment stepFragment;
    /**
     * Progress dialog of the latest requestLocation call; it is null when that call had flag
     * false, so every dismissal checks for null first.
     */
    public Dialog progressDialog;

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to every view this
     * activity inflates.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    public FusedLocationProviderClient locationClient;
    public ProgressHelper loadingHelper;
    public LocationManager locationManager;
    public AlertDialog.Builder alertBuilder;
    public AlertDialog alertDialog;

    public boolean locationRequested=false;
    /**
     * Records the step before showing it, so onBackPressed can drop it and restore the one before.
     * Push once per fragment added to the back stack, or the indicator and the screen drift apart.
     */
    public final void pushStep(int step) {
        stepHistory.add(step);
        binding.stepView.setStep(step);
    }

    // Steps shown so far, so that going back can restore the previous step indicator
    public final ArrayList<Integer> stepHistory=new ArrayList<>();

    /**
     * Drops the current step and shows the new last one: for history [1, 7] it removes 7 and shows
     * step 1. With a single entry the list empties and the indicator keeps its value.
     */
    @Override
    public final void onBackPressed() {
        if(!stepHistory.isEmpty()){
            stepHistory.remove(stepHistory.size()-1);
        }
        if(!stepHistory.isEmpty()){
            int previousStep= stepHistory.get(stepHistory.size()-1);
            binding.stepView.setStep(previousStep);
        }


        // The first fragment is back-stack entry 1, so pressing back there finishes the activity
        // instead of popping to an empty container.
        if(getSupportFragmentManager().getBackStackEntryCount()>1)
        {
            getSupportFragmentManager().popBackStack();
        }
        else
        {
            finish();
        }
    }

    public NcrFeedbackFormFragment contactDetailsFragment;
    /**
     * With flag true this call shows a fresh progress dialog. With false it shows none, and the
     * field is cleared so later dismissals skip it.
     */
    public final void requestLocation(boolean flag) {
        progressDialog = null;
        if(flag){
            progressDialog=AppUtils.createProgressDialog(this);
            progressDialog.show();
        }




        locationClient = LocationServices.getFusedLocationProviderClient(this);


        // Permissions are requested only when neither fine nor coarse is granted, so either grant
        // alone lets the settings check go ahead. The answer returns to onRequestPermissionsResult
        // under the same code 1001.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
            return;
        }
        // Captured in a local so the failure callback dismisses this call's dialog even if a later
        // call replaces the field.
        Dialog dialog = progressDialog;
        // High accuracy with a 5000 ms interval, updates no faster than every 2000 ms and batched
        // for at most 5000 ms. The settings check below tests the device against exactly this
        // request.
        LocationRequest locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5000L)
                .setMinUpdateIntervalMillis(2000L)
                .setMaxUpdateDelayMillis(5000L)
                .build();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        SettingsClient settingsClient = LocationServices.getSettingsClient(this);

        // On success LocationSettingsSuccessListener takes over with the dialog, flag, request and
        // code 2. On failure only the progress dialog is dismissed, and the user gets no message.
        settingsClient.checkLocationSettings(builder.build())
                .addOnSuccessListener(new LocationSettingsSuccessListener(this, dialog,flag,locationRequest,2))
                .addOnFailureListener(e -> {
                    if (dialog != null && !isFinishing() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply stepView and the container id that showFragment adds into.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sp_feedback_form_process);

        alertBuilder=new AlertDialog.Builder(this);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The intent must carry a JSON purpose item under "data" and the codes under
        // "itgk_request_code" and "itgk_code". An intent without extras makes getExtras return
        // null, and this line throws.
        purposeItem = new Gson().fromJson(getIntent().getExtras().getString("data"), SpPurposeListBean.DataItem.class);
        itgkRequestCode = getIntent().getExtras().getString("itgk_request_code");
        itgkCode = getIntent().getExtras().getString("itgk_code");
        liveDataBus = new LiveDataBus(this, this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        setTitle(getString(R.string.feedback_form));
        // Nothing is shown until onSuccess handles the SP_GENERAL_VISIT_FEEDBACK reply and adds
        // the first step.
        liveDataBus.spGeneralVisitFeedback(itgkRequestCode, true);
    }

    public SpReviewFragment reviewFragment;

    /**
     * Copies every key of the JSONObject in the first array slot into feedbackData, replacing
     * values under keys already present, and ignores later slots. An empty array or a first
     * element that is not a JSONObject throws, and a JSONException is rethrown unchecked.
     */
    public final void putAllFromJson(Object[] jsonObj) {
        for (Iterator<String> it = ((JSONObject) jsonObj[0]).keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                feedbackData.put(key, ((JSONObject) jsonObj[0]).get(key));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * onBackPressed runs before the id is checked, so every menu item steps back one screen; only
     * home is reported as handled here.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    public SpCommonHeaderFragment headerFragment;

    public SpVisitFragment visitFragment;
    public ItgkDetailsFragment commonFragment;
    public NcrSubmitFragment detailsFragment;
    public SpLearnerInteractionFragment interactionFragment;
    public SpInteractionSummaryFragment summaryFragment;
    public SpVisitStepFragment visitStepFragment;
    public ItgkSummaryFragment footerFragment;


    /**
     * Step 7 needs feedbackForm already loaded by onSuccess. Each learner interaction activity
     * string is decrypted with JavaCipher before it reaches the fragment, in list order.
     */
    public static void showLearnerInteractions(SPGeneralFeedbackProcessActivity activity) {
        activity.pushStep(7);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < activity.feedbackForm.getData().getLearnerInteractionActivities().size(); i++) {
            list.add(JavaCipher.decrypt(activity.feedbackForm.getData().getLearnerInteractionActivities().get(i)));
        }
        activity.interactionFragment = new SpLearnerInteractionFragment(list);

        activity.showFragment(activity.interactionFragment);
        // Listener code 1 is set right after commit. commit only schedules the add on the main
        // thread, so the field is set before the fragment starts its lifecycle.
        activity.interactionFragment.listener = new FeedbackFragmentListener(activity, 1);
    }

    /**
     * Dismisses any progress dialog first so it does not sit behind the alert. alertBuilder is
     * shared, so each call overwrites its message and button before building a new dialog. The
     * positive button goes to ActivityClickListener with code 15.
     */
    public final void showLocationDisabledDialog() {
        if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!isFinishing()) {
            String message = "Location services are disabled. Go to setting and enable GPS";
            alertBuilder.setMessage(message).setCancelable(true)
                    .setPositiveButton("Yes", new ActivityClickListener(this,15));

            alertDialog = alertBuilder.create();
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }
    /**
     * Adds rather than replaces, so earlier steps stay in the container underneath. Each add is
     * its own back-stack entry, so one popBackStack removes exactly the newest step.
     */
    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .addToBackStack(null)
                    .commit();

    }


    @Override
    public final void onSuccess(LiveDataBean data, ApiType callType) {

        // feedbackForm is parsed before the validity check, so it is assigned even from a reply
        // that fails it; only a valid reply starts the form.
        if (callType == ApiType.SP_GENERAL_VISIT_FEEDBACK) {
            ResponseBean responseBean = (ResponseBean) data;


            feedbackForm = JWTUtils.parseResponse(responseBean.getData(), SpITGKFeedbackFormBean.class);

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                contactDetailsFragment = new NcrFeedbackFormFragment(purposeItem, feedbackForm.getData().getiTGKContactDetails(), itgkCode);
                showFragment(contactDetailsFragment);
                // Pushed after the add, which makes stepHistory [1] for the first screen; the
                // contact-details fragment gets listener code 5.
                pushStep(1);
                contactDetailsFragment.listener = new FeedbackFragmentListener(this, 5);
            }

        }
        // A submit reply shows the server message and closes the whole form.
        if (callType == ApiType.SP_SUBIT_GENERAL_VISIT_FEEDBACK) {
            ResponseBean submitResponse = (ResponseBean) data;
            Toast.makeText(this, submitResponse.getMessage(), Toast.LENGTH_SHORT).show();
            finish();


        }
    }

    @Override
    public final void onFailure(String failureMessage) {
        // Session expiry clears cpCache and restarts HomeActivity in a new, cleared task,
        // returning before any analytics; other failures are logged below.
        SharedPreferences cpCache = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        SharedPreferences cpNonCleareable = getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showMessage(this, failureMessage);
        if (AppUtils.isSessionExpired(failureMessage)) {
            cpCache.edit().clear().apply();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }

        // Logs a SELECT_CONTENT event tagged with itgkCode, the failure text and feedbackData as a
        // string. Any exception from logging is ignored, so reporting a failure cannot crash the
        // screen.
        try {
            Bundle b = new Bundle();
            b.putString(FirebaseAnalytics.Param.ITEM_ID, itgkCode);
            b.putString(FirebaseAnalytics.Param.ITEM_NAME, "General feedback");
            b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "error");
            b.putString("content",failureMessage);
            b.putString("source", feedbackData.toString());
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b);

        } catch (Exception ex) {
        }

    }




    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1001 is the one requestLocation sends. Results follow the request order, fine then
        // coarse, so either grant counts: for [DENIED, GRANTED] the second check passes.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                // Dismisses the dialog of the call that asked for permission, since that call
                // returned before the settings check.
                if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {

                    progressDialog.dismiss();
                }
                // With GPS off the user is sent to turn it on. Otherwise the settings check is
                // retried with flag false, so no second progress dialog appears.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showLocationDisabledDialog();
                } else{
                    requestLocation(false);
                }

            } else {
                if (progressDialog != null && !isFinishing() && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                //Permission denied; prompt user to go to settings
                if (!isFinishing()) {
                    // On denial the dialog offers this package's own details page in system
                    // settings, built from getPackageName.
                    String message = "Location permission is required for this app. Please enable it in settings.";
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(message)
                            .setCancelable(true)
                            .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Open app settings
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            });
                    alertDialog = builder.create();
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                }
            }
        }}






}
