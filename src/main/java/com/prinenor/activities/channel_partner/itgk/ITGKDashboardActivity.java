/*
 * Main dashboard for a centre user. It shows the centre's saved details and a grid of menu items
 * returned by the server, and it runs several status checks. onCreate sends four requests through
 * LiveDataBus, and onResume sends a geo-location status check. Every reply arrives in onSuccess or
 * onFailure, and onSuccess branches on ApiType. The fields purposeList, bioMetricMachines and
 * attendanceSheet carry reply data to later menu clicks and to the biometric sheet. Menu launches
 * go through launchMenuItem or startMenuActivity. Both check that the app's versionCode meets the
 * item's required version and that internet is available, before starting anything or showing the
 * update dialog.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ActivityClickListener;
import com.prinenor.adapters.common.CommonMenuAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.beans.itgk.CentreGeoLocStatusBean;
import com.prinenor.beans.itgk.ITGKBioMetricDeviceBean;
import com.prinenor.beans.itgk.ITGKLearnerEnrollmentStudentBean;
import com.prinenor.beans.sp.SpPurposeListBean;
import com.prinenor.databinding.ItgkDashboardBinding;
import com.prinenor.databinding.AppUpdateDialogBinding;
import com.prinenor.fragments.itgk.BioMetricDeviceSheet;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.BioMetricSelectListener;
import com.prinenor.utils.SharedHelper;

import java.util.List;

public class ITGKDashboardActivity extends AppCompatActivity implements LiveDataEvents, BioMetricSelectListener {

    public static final int DEFAULT_VALUE = 0;
    public ITGKDashboardActivity activity;
    public ItgkDashboardBinding binding;
    public SharedHelper sessionPrefs;
    public LiveDataBus liveDataBus;
    /**
     * Null until the biometric registration reply brings a non-empty list. A user who taps the
     * attendance item before then gets the "no registered machine" alert.
     */
    public List bioMetricMachines;
    public SpPurposeListBean purposeList;
    /**
     * Kept so onMachineSelected can dismiss the sheet that launchMenuItem showed.
     */
    public BioMetricDeviceSheet attendanceSheet;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation in this activity goes through its
        // interceptors.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_dashboard);
        activity = ITGKDashboardActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.itgk_dashboard));
        sessionPrefs = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
        binding.rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        // The replies to these requests can arrive in any order. Each one is matched by its
        // ApiType in onSuccess, not by call order.
        liveDataBus.spGetVisitPurpose(true);
        liveDataBus.itgkCheckBioMetricDeviceRegistration(false);
        liveDataBus.commonGetApplicationMenu("7", sessionPrefs.getUserRole(), sessionPrefs.getUserCode(), true);
        liveDataBus.itgkSPFeedbackCheckIfExist(false);
        // Each detail row is hidden when its value is empty. If anything in this block throws, the
        // exception is only logged and layoutCenterDetails is not made visible.
        try {
            if (!TextUtils.isEmpty(sessionPrefs.getCenterCode())) {
                binding.tvCenterCode.setText("Center Code : " + sessionPrefs.getCenterCode());
            } else {
                binding.tvCenterCode.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sessionPrefs.getMobileNumber())) {
                binding.tvMobileNumber.setText("Mobile Number : " + sessionPrefs.getMobileNumber());
            } else {
                binding.tvMobileNumber.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sessionPrefs.getEmailId())) {
                binding.tvEmailId.setText("Email Id : " + sessionPrefs.getEmailId());
            } else {
                binding.tvEmailId.setVisibility(View.GONE);
            }
            // The organisation name is read straight from the preferences under this key, and an
            // empty string is the default when it is absent.
            if (!TextUtils.isEmpty(sessionPrefs.prefs.getString("com.prinenor.cpOrganization_Name", ""))) {
                binding.tvCenterName.setText("Center Name : " + sessionPrefs.prefs.getString("com.prinenor.cpOrganization_Name", ""));
            } else {
                binding.tvCenterName.setVisibility(View.GONE);
            }
            binding.layoutCenterDetails.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because this runs on every resume, the "Add Location" dialog reappears each time the
        // user comes back while the server status stays "0".
        liveDataBus.centerGeoLocationStatus(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_logout:
                // The lambda runs only on confirm. It clears the session and restarts HomeActivity
                // with the task cleared, so Back cannot return to the dashboard.
                AppUtils.showConfirmDialog(this, getString(R.string.logout), getString(R.string.are_you_sure_you_want_to_logout), getString(R.string.cancel_one), getString(R.string.logout), () -> {
                    sessionPrefs.clearSession();
                    startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                });
                return true;

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveData, ApiType apiType) {
        if (apiType == ApiType.GET_APPLICATION_MENU) {
            ResponseBean bean = (ResponseBean) liveData;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CommonMenuBean commonMenuBean = JWTUtils.parseResponse(bean.getData(), CommonMenuBean.class);
                // The grid is filled only when the parsed menu is non-null and non-empty.
                // Otherwise rvMenu is left without an adapter.
                if (commonMenuBean != null && commonMenuBean.getData() != null && commonMenuBean.getData().size() > 0) {
                    List<CommonMenuBean.MenuList> dataList = commonMenuBean.getData();
                    try {
                        binding.rvMenu.setAdapter(new CommonMenuAdapter(activity, dataList, new MenuItemClickListener(this)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Any success reply for this call shows the non-cancelable dialog, and the reply body is
        // not read. OK opens the feedback rating screen by class name.
        if (apiType == ApiType.ITGK_SP_FEEDBACK_CHECK) {
            androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder1.setTitle("SP Feedback Form");
            builder1.setMessage("Please fill the feedback form for your Service Provider");
            builder1.setCancelable(false);
            builder1.setPositiveButton("OK", (dialog, which) -> startActivity(new Intent().setClassName(activity, "com.prinenor.activities.channel_partner.itgk.itgk_sp_feedback_rating.ItgkSpRattingFeedbackActivity")));
            builder1.create().show();
        }
        if (apiType == ApiType.SP_GET_VISIT_PURPOSE) {
            ResponseBean bean = (ResponseBean) liveData;
            if (JWTUtils.isValidRequest(bean.getData())) {
                purposeList = JWTUtils.parseResponse(bean.getData(), SpPurposeListBean.class);
                // The parsed list is kept in purposeList. An empty or missing list only shows the
                // server's message as a toast.
                if (purposeList.getData() == null || purposeList.getData().size() <= 0) {
                    AppUtils.showToast(this, bean.getMessage());
                }
            }
        }
        if (apiType == ApiType.ITGK_CHECK_BIO_METRIC_DEVICE_REGISTRATION) {
            ResponseBean bean = (ResponseBean) liveData;
            if (JWTUtils.isValidRequest(bean.getData())) {
                ITGKBioMetricDeviceBean itgkBioMetricDeviceBean = JWTUtils.parseResponse(bean.getData(), ITGKBioMetricDeviceBean.class);
                if (itgkBioMetricDeviceBean != null && itgkBioMetricDeviceBean.getData() != null && itgkBioMetricDeviceBean.getData().size() > 0) {
                    bioMetricMachines = itgkBioMetricDeviceBean.getData();
                } else {
                    AppUtils.showToast(activity, "There is no bio-metric machine found");
                }
            }
        }
        if (apiType == ApiType.CENTRE_GEO_LOCATION_STATUS) {
            ResponseBean bean = (ResponseBean) liveData;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CentreGeoLocStatusBean centrePendingGeoLocStatusBean = JWTUtils.parseResponse(bean.getData(), CentreGeoLocStatusBean.class);
                // Only a status of "0" (case-insensitive) prompts the user. The positive button
                // uses ActivityClickListener with code 2.
                if (centrePendingGeoLocStatusBean.getData().getStatus().equalsIgnoreCase("0")) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    builder.setTitle("Add Location");
                    builder.setMessage("Add the location of the center");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Add Location", new ActivityClickListener(this, 2));
                    builder.create().show();
                }
            }
        }
    }

    @Override
    public final void onFailure(String msg) {
        AppUtils.showToast(activity, msg);
        // Every failure message is toasted first. A session-expired message also clears the
        // session and returns to HomeActivity in a fresh task.
        if (AppUtils.isSessionExpired(msg)) {
            sessionPrefs.clearSession();
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }

    @Override
    public final void onMachineSelected(ITGKBioMetricDeviceBean.DataClass machine, ITGKLearnerEnrollmentStudentBean.DataClass learner) {
        if (attendanceSheet != null) {
            attendanceSheet.dismiss();
        }
        // Any open sheet is dismissed first. Only a machine whose make is "MANTRA"
        // (case-insensitive) opens the attendance screen, and other makes do nothing further.
        if (machine.getBioMatric_Make().equalsIgnoreCase("MANTRA")) {
            Intent intent = new Intent().setClassName(activity, "com.prinenor.activities.channel_partner.itgk.ITGKLearnerAttendanceMantraActivity");
            intent.putExtra("machineObject", machine);
            startActivity(intent);
        }
    }

    /**
     * Full-screen dialog that cannot be dismissed by Back or by an outside touch. The button tries
     * the store app's market URI and falls back to the web store page when no activity can handle
     * it.
     */
    public final void showUpdateDialog() {
        Dialog dialog = new Dialog(activity, R.style.Dialog_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppUpdateDialogBinding updateDialogBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_app_update_dialog, null));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(updateDialogBinding.getRoot());
        updateDialogBinding.btnUpdate.setOnClickListener(v -> {
            final String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        // Clears FLAG_BLUR_BEHIND so the content behind the dialog is not blurred.
        windowParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(windowParams);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    public final void launchMenuItem(CommonMenuBean.MenuList menuList, Intent intent) {
        try {
            // The server sends the required version as a string. Example: installed versionCode 12
            // against "13" opens the update dialog, while against "12" it passes. A non-numeric
            // value throws inside parseInt, and the catch only logs it, so nothing opens.
            if (activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode >= Integer.parseInt(menuList.getCurrent_version_code())) {
                if (AppUtils.isInternetAvailable(activity)) {
                    // The "isFrom" extra chooses the action: empty launches the intent,
                    // "attendance" opens the biometric flow, and any other value does nothing.
                    String isFromActivity = intent.getStringExtra("isFrom");
                    // The title and the whole menu item as JSON are added before the branch. The
                    // attendance path does not launch this intent.
                    intent.putExtra("title", menuList.getTitle()).putExtra("sub_menu", new Gson().toJson(menuList));
                    if (TextUtils.isEmpty(isFromActivity)) {
                        startActivity(intent);
                    } else if (isFromActivity.equalsIgnoreCase("attendance")) {
                        if (bioMetricMachines != null && bioMetricMachines.size() > 0) {
                            // The sheet lists the stored machines, and onMachineSelected receives
                            // the user's choice.
                            attendanceSheet = new BioMetricDeviceSheet(activity, bioMetricMachines, null);
                            attendanceSheet.show(getSupportFragmentManager(), attendanceSheet.getTag());
                        } else {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                            builder.setMessage("You don't have any registered BIO-METRIC machine.\n Please Register Bio-Metric machine.");
                            builder.setCancelable(true);
                            builder.setPositiveButton("Close", (dialog, which) -> dialog.dismiss());
                            builder.create().show();
                        }
                    }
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
     * Same version and connectivity checks as launchMenuItem, but the intent is always launched as
     * given, with no extras added and no "isFrom" handling.
     */
    public final void startMenuActivity(CommonMenuBean.MenuList menuList, Intent intent) {
        try {
            if (activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode >= Integer.parseInt(menuList.getCurrent_version_code())) {
                if (AppUtils.isInternetAvailable(activity)) {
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
}
