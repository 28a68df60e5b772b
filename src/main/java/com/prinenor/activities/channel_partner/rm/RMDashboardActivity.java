/*
 * Dashboard that, on creation, asks for the visit purposes and for application menu "4" with the
 * stored token and user id, then shows the returned menu as a three-column grid. onSuccess tells
 * the replies apart by ApiType: menu data builds the grid adapter, and purpose data is kept in
 * purposeList. openVisitTypeSheet needs that purpose list before it offers visit types.
 * launchIfUpToDate gates every launch on the installed version code and on network availability,
 * and shows a blocking update dialog when the app is too old. Logout and session expiry both wipe
 * stored state and restart at HomeActivity.
 */
package com.prinenor.activities.channel_partner.rm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.common.CommonMenuAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.beans.sp.SpPurposeListBean;
import com.prinenor.databinding.ActivityRmDashboardBinding;
import com.prinenor.databinding.AppUpdateDialogBinding;
import com.prinenor.dialog.sp.VisitTypeBottomSheet;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class RMDashboardActivity extends AppCompatActivity implements LiveDataEvents {
    public RMDashboardActivity activity;
    public static final int defaultFlag = 0;
    public ActivityRmDashboardBinding binding;
    public SharedHelper sessionManager;
    public SpPurposeListBean purposeList;
    public LiveDataBus liveDataBus;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rm_dashboard);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rm_dashboard);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("RM Dashboard");

        sessionManager = new SharedHelper(this);
        liveDataBus = new LiveDataBus(RMDashboardActivity.this,this);
        // Purposes are requested first so that purposeList can be filled before a menu tap needs
        // it; each reply is matched by its ApiType, not by the order in which it arrives.
        liveDataBus.spGetVisitPurpose(true);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        liveDataBus.commonGetApplicationMenu("4", sessionManager.getToken(), sessionManager.getUserId(), true);
    }

    // Needs the visit purposes; when they are missing they are requested again.
    public static void openVisitTypeSheet(RMDashboardActivity activity, String title, CommonMenuBean.MenuList item) {
        // Static, so it is given the activity explicitly; a null purposeList and an empty data
        // list both count as missing.
        if (activity.purposeList != null && activity.purposeList.getData() != null && activity.purposeList.getData().size() > 0) {
            // The sheet gets item's sub_menu and the callback indexes that same list, so position
            // maps straight back to the chosen Submenu.
            VisitTypeBottomSheet mytemp = new VisitTypeBottomSheet(item.getSub_menu());
            mytemp.onVisitTypeSelected = position -> {
                // The picked visit type gives the purpose code and name; its position picks the
                // verification types that RMVisitConfirmActivity offers.
                mytemp.dismiss();
                CommonMenuBean.MenuList.Submenu type = item.getSub_menu().get(position);
                // The target class is set by a name string, so renaming RMVisitConfirmActivity
                // breaks this launch without a compile error.
                activity.launchIfUpToDate(item, new Intent().setClassName(activity, "com.prinenor.activities.channel_partner.rm.RMVisitConfirmActivity")
                        .putExtra("purpose_code", type.getId()).putExtra("purpose_name", type.getTitle()).putExtra("position", position));
            };
            mytemp.show(activity.getSupportFragmentManager(), "BottomsheetVisitTypeDialog");
        } else {
            AppUtils.showMessage(activity, activity.getString(R.string.something_went_wrong));
            // Requesting again lets a later tap succeed once the reply has filled purposeList.
            activity.liveDataBus.spGetVisitPurpose(true);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home and a confirmed logout return true; any other id goes to the superclass.
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_logout:
                AppUtils.showConfirmDialog(RMDashboardActivity.this,
                    getString(R.string.logout),
                    getString(R.string.are_you_sure_you_want_to_logout),
                    getString(R.string.cancel_one), getString(R.string.logout),
                    () -> {
                        // Runs only after the user confirms; the cleared task keeps the dashboard
                        // off the back stack.
                        sessionManager.clearSession();
                        startActivity(new Intent(activity, HomeActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    });
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public final void onSuccess(LiveDataBean data, ApiType type) {
        if (type == ApiType.GET_APPLICATION_MENU) {
            ResponseBean response = (ResponseBean) data;
            if (JWTUtils.isValidRequest(response.getData())) {
                CommonMenuBean commonMenuBean = JWTUtils.parseResponse(response.getData(), CommonMenuBean.class);
                // A null or empty menu leaves the grid as it was; an exception while building the
                // adapter is printed and the grid is not replaced.
                if (commonMenuBean != null && commonMenuBean.getData() != null && commonMenuBean.getData().size() > 0) {
                    List<CommonMenuBean.MenuList> menuList = commonMenuBean.getData();
                    try {
                        CommonMenuAdapter adapter = new CommonMenuAdapter(this, menuList, new MenuItemClickListener(this));
                        binding.recyclerView.setAdapter(adapter);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        if (type == ApiType.SP_GET_VISIT_PURPOSE) {
            ResponseBean response = (ResponseBean) data;
            if (JWTUtils.isValidRequest(response.getData())) {
                // purposeList is replaced even when the new list is empty, and in that case
                // openVisitTypeSheet refuses and requests again.
                purposeList = JWTUtils.parseResponse(response.getData(), SpPurposeListBean.class);
                if (purposeList.getData() == null || purposeList.getData().size() <= 0) {
                    AppUtils.showMessage(activity, response.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        // The message is always shown, and only an expired session clears cpCache and restarts at
        // HomeActivity on a cleared task.
        SharedPreferences cpCache = getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);

        AppUtils.showMessage(activity, message);

        if (AppUtils.isSessionExpired(message)) {
            cpCache.edit().clear().apply();
            startActivity(new Intent(activity, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    // Opens the menu entry only when the installed version is at least the required one.
    public final void launchIfUpToDate(CommonMenuBean.MenuList listItem, Intent intent) {
        try {
            // Compares the installed versionCode with the entry's required code, which is parsed
            // from a string. With 12 installed, "12" or "11" opens the entry and "13" shows the
            // update dialog. A non-numeric code throws NumberFormatException, which is caught and
            // printed, so nothing opens.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int currentVersionCode = pInfo.versionCode;
            int newVersionCode = Integer.parseInt(listItem.getCurrent_version_code());

            if (currentVersionCode >= newVersionCode) {
                // Network is checked only once the version is high enough; the entry travels as
                // JSON under "sub_menu", the form ITGKVisitsActivity parses back into a MenuList.
                if (AppUtils.isNetworkAvailable(this)) {
                    intent.putExtra("title", listItem.getTitle())
                        .putExtra("sub_menu", new Gson().toJson(listItem));
                    startActivity(intent);
                } else {
                    AppUtils.showMessage(activity,
                        activity.getString(R.string.please_check_internet_connection));
                }
                return;
            }

            showUpdateDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showUpdateDialog() {
        Dialog dialog = new Dialog(this, R.style.Dialog_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_app_update_dialog, null);

        AppUpdateDialogBinding binding = DataBindingUtil.bind(view);

        // Neither back nor an outside touch dismisses it, so the update button, handled by
        // AppUpdateClickListener with index 0, is the only way forward.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(binding.getRoot());

        binding.btnUpdate.setOnClickListener(new AppUpdateClickListener(this, 0));

        Window window = dialog.getWindow();
        // Centres the window and clears the blur-behind flag before the window is stretched to the
        // full screen.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
