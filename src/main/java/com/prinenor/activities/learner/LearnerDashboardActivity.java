/*
 * Shows the learner's dashboard: a header with name, course, batch and photo, and a three-column
 * grid of menu entries. onCreate sends three requests through LiveDataBus: learner details,
 * course-batch assessment, and the application menu. Each reply comes back to onSuccess, which
 * tells them apart by ApiType. Details fill the header, assessment data goes into a static field,
 * and a non-empty menu list becomes the grid's adapter. launchIfUpToDate gates a menu target on
 * the installed version code and falls back to a non-cancelable update dialog. onFailure shows the
 * error and, when the session has expired, clears it and restarts at HomeActivity on a fresh task.
 */
package com.prinenor.activities.learner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.rm.AppUpdateClickListener;
import com.prinenor.adapters.common.CommonMenuAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.beans.learner.LNRCourseBatchAssessment;
import com.prinenor.beans.learner.LNRDetailsResponse;
import com.prinenor.databinding.ActivityLearnerDashboardBinding;
import com.prinenor.databinding.AppUpdateDialogBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class LearnerDashboardActivity extends AppCompatActivity implements LiveDataEvents {

    /**
     * Set in onCreate by setContentView; every view access goes through it, so nothing that
     * touches views can run before onCreate.
     */
    public ActivityLearnerDashboardBinding binding;
    /**
     * This activity itself, kept as the Context for dialogs, toasts, Glide and the package
     * manager.
     */
    public LearnerDashboardActivity activity;
    /**
     * Static, so the value outlives this instance and is shared by every instance in the process.
     * It is only replaced when a reply carries non-null data, so an older value survives an empty
     * or invalid reply.
     */
    public static LNRCourseBatchAssessment.DataClass assessmentData;
    public LiveDataBus liveDataBus;
    /**
     * Supplies the user id and type for the menu request, and is cleared when the session has
     * expired.
     */
    public LnrSharedHelper session;
    public LNRDetailsResponse.Data learnerDetails;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump makes every view inflated by this activity pass
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds a full-screen translucent dialog that neither the back key nor an outside touch can
     * close. The update button, handled by AppUpdateClickListener built from this activity and 5,
     * is its only control.
     */
    public final void showUpdateDialog() {
        Dialog dialog = new Dialog(activity, R.style.Dialog_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the root element's layout params are dropped; the size
        // comes from the window layout set further down.
        AppUpdateDialogBinding dialogBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_app_update_dialog, null));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.btnUpdate.setOnClickListener(new AppUpdateClickListener(this, 5));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag so the screen under the translucent dialog is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        // Has to run after setContentView, which can reset the window size, so the dialog covers
        // the whole screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Compares the installed versionCode with the item's required code, parsed as an int. With
     * installed 12 and required "14", 12 >= 14 fails and the update dialog opens. With required
     * "10", the intent starts if a network is available; otherwise a toast asks to check the
     * connection. Any exception, such as a non-numeric code, is only printed, and nothing opens.
     */
    public final void launchIfUpToDate(CommonMenuBean.MenuList item, Intent intent) {
        try {
            int currentVersionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            if (currentVersionCode >= Integer.parseInt(item.getCurrent_version_code())) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    startActivity(intent);
                } else {
                    AppUtils.showToast(activity, getString(R.string.please_check_internet_connection));
                }
            } else {
                showUpdateDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GONE takes the details block out of the layout, not just out of sight, so the grid below
     * moves up into its space.
     */
    public final void setDetailsVisible(boolean isVisible) {
        if (isVisible) {
            binding.layoutDetails.setVisibility(View.VISIBLE);
        } else {
            binding.layoutDetails.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and keeps the generated binding; this must come first because the
        // rest of onCreate uses binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learner_dashboard);
        activity = LearnerDashboardActivity.this;

        //Toolbar Configuration
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.learner_dashboard));

        //init objects
        liveDataBus = new LiveDataBus(activity, this);
        session = new LnrSharedHelper(activity);

        //call web-service
        liveDataBus.learnerDetails(true);
        liveDataBus.learnerCourseBatchAssessment(true);
        // Sends the fixed literal "19" together with the session's user id and type, so it depends
        // on session being created just above.
        liveDataBus.commonGetApplicationMenu("19", session.getUserId(), session.getUserType(), true);

        //Grid item container
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
    }


    /**
     * Each block casts the bean to ResponseBean, checks the payload with JWTUtils.isValidRequest,
     * and only then parses it into its bean class. The three checks are separate ifs on distinct
     * enum values, so a call runs at most one block.
     */
    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType request) {

        //LEARNER DETAILS
        if (request == ApiType.LNR_DETAILS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNRDetailsResponse detailsResponse = JWTUtils.parseResponse(responseBean.getData(), LNRDetailsResponse.class);
                // A valid payload with null data shows the server's message and hides the details
                // block. An invalid payload hides it without any message.
                if (detailsResponse.getData() != null) {
                    setDetailsVisible(true);
                    learnerDetails = detailsResponse.getData();
                    if (learnerDetails != null) {
                        // Everything that fills the header shares one try, so an exception in one
                        // field skips the fields after it and is only printed.
                        try {
                            //LEARNER NAME
                            if (!TextUtils.isEmpty(learnerDetails.getAdmission_Name()))
                                binding.tvName.setText(learnerDetails.getAdmission_Name());
                            else
                                binding.tvName.setText("Name not found");

                            //COURSE NAME
                            if (!TextUtils.isEmpty(learnerDetails.getCourse_Name()))
                                binding.tvCourse.setText("Course : " + learnerDetails.getCourse_Name());
                            else binding.tvCourse.setText("Course name not found");

                            //BATCH NAME
                            if (!TextUtils.isEmpty(learnerDetails.getBatch_Name()))
                                binding.tvBatch.setText("Batch : " + learnerDetails.getBatch_Name());
                            else binding.tvBatch.setText("Batch name not found");

                            //LEARNER PHOTO
                            if (!TextUtils.isEmpty(learnerDetails.getAdmission_Photo())) {
                                // Memory and disk caching are both off, so the photo is fetched
                                // again on every load. When the photo value is empty, the image
                                // view keeps whatever its layout set.
                                Glide.with(activity)
                                        .load(learnerDetails.getAdmission_Photo())
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .listener(new PhotoLoadListener(this, 0))
                                        .into(binding.imgPhoto);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    AppUtils.showToast(activity, responseBean.getMessage());
                    setDetailsVisible(false);
                }
            }
            else {
                setDetailsVisible(false);
            }
        }

//        LEARNER COURSE BATCH ASSESSMENT
        if (request == ApiType.LNR_COURSE_BATCH_ASSESSMENT) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;

            if (JWTUtils.isValidRequest(responseBean.getData())) {

                LNRCourseBatchAssessment assessment = JWTUtils.parseResponse(responseBean.getData(), LNRCourseBatchAssessment.class);
                // Null data leaves assessmentData as it was.
                if (assessment.getData() != null) {
                    assessmentData = assessment.getData();
                }
            }
        }

//        COMMON GET APPLICATION MENU
        if (request == ApiType.GET_APPLICATION_MENU) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonMenuBean commonMenuBean = JWTUtils.parseResponse(responseBean.getData(), CommonMenuBean.class);
                if (commonMenuBean != null) {
                    // Only a non-empty list builds an adapter; a null or empty list leaves the
                    // grid as it was, empty on first load.
                    if (commonMenuBean.getData() != null && commonMenuBean.getData().size() > 0) {
                        List<CommonMenuBean.MenuList> commonMenuList;
                        commonMenuList = commonMenuBean.getData();
                        try {
                            // The adapter gets a MenuItemClickListener built from this activity,
                            // which is how taps on grid items reach back here.
                            CommonMenuAdapter commonMenuAdapter = new CommonMenuAdapter(activity, commonMenuList, new MenuItemClickListener(this));
                            binding.recyclerView.setAdapter(commonMenuAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    @Override
    public final void onFailure(String errorMsg) {
        AppUtils.showToast(activity, errorMsg);
        // On an expired session the stored session is cleared before HomeActivity starts.
        if (AppUtils.isSessionExpired(errorMsg)) {
            session.clearSession();
            // CLEAR_TASK with NEW_TASK starts HomeActivity on a new task and drops the existing
            // back stack, so back cannot return to this dashboard.
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply finishes this activity rather than navigating to a
            // declared parent.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
