/*
 * Shows the service-provider dashboard as a three-column grid of menu entries fetched from the
 * server, and keeps the list of visit purposes that a visit needs before it can start. onCreate
 * sends two LiveDataBus requests, one for visit purposes and one for the application menu, and
 * both answers come back through onSuccess, which branches on ApiType. Failures come back through
 * onFailure. showVisitTypeDialog reads purposeList and dataBus from the activity it is given, and
 * it passes the chosen visit type to openMenuIfUpToDate. That method blocks any entry that needs a
 * newer app version by showing a full-screen update dialog that cannot be cancelled.
 */
package com.prinenor.activities.channel_partner.sp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.rm.AppUpdateClickListener;
import com.prinenor.adapters.common.CommonMenuAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.beans.sp.SpPurposeListBean;
import com.prinenor.databinding.ActivitySpHomeBinding;
import com.prinenor.databinding.AppUpdateDialogBinding;
import com.prinenor.dialog.sp.VisitTypeBottomSheet;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SpHomeActivity extends AppCompatActivity implements LiveDataEvents {
    public SharedHelper utils;
    public ActivitySpHomeBinding binding;
    public LiveDataBus dataBus;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set to this in onCreate and passed to MenuClickListener each time the menu adapter is built.
     */
    public SpHomeActivity homeActivity;
    /**
     * Stays null until a valid SP_GET_VISIT_PURPOSE response arrives, and each new response
     * replaces it. Its entries are read by the same position as the tapped menu entry's sub-menu.
     */
    public SpPurposeListBean purposeList;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sp_home);
        homeActivity = this;

        // The theme must provide an action bar, because getSupportActionBar returns null when
        // there is none.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("SP Dashboard");


        utils = new SharedHelper(this);
        dataBus = new LiveDataBus(this, this);
        // The two requests are independent, so their answers can arrive in either order. For that
        // reason showVisitTypeDialog asks for the purposes again if none are loaded when it is
        // called.
        dataBus.spGetVisitPurpose(true);
        // Three columns, so a menu of seven entries fills two full rows and puts one entry on a
        // third row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The menu is requested with the fixed id "14" together with the login id and role stored
        // in SharedHelper.
        dataBus.commonGetApplicationMenu("14",
                utils.getLoginId(),
                utils.getUserRole(),
                true);

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The action bar's up arrow simply closes the dashboard.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_logout:
                // Logout clears only the com.prinenor.cpCache preferences, leaving
                // com.prinenor.cpNonCleareable as it is, and then opens HomeActivity.
                AppUtils.showConfirmDialog(this, getString(R.string.logout),
                        getString(R.string.are_you_sure_you_want_to_logout),
                        getString(R.string.cancel_one),
                        getString(R.string.logout),
                        () -> {
                            SharedPreferences.Editor ss = getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE).edit();
                            ss.clear().apply();
                            // Clearing the task means that Back from HomeActivity cannot return to
                            // this dashboard once the cache has been wiped.
                            startActivity(new Intent(SpHomeActivity.this, HomeActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                        });
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // The adapter is built only when the menu has at least one entry. An invalid or empty
        // response leaves the grid as it was and shows no message.
        if (apiType == ApiType.GET_APPLICATION_MENU) {
            ResponseBean responseBean = ((ResponseBean) liveDataBean);
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonMenuBean menuList = JWTUtils.parseResponse(responseBean.getData(), CommonMenuBean.class);
                if (menuList != null && menuList.getData() != null && menuList.getData().size() > 0) {
                    List<CommonMenuBean.MenuList> menu = menuList.getData();
                    try {
                        // Any exception thrown while building the adapter is only printed, so the
                        // grid keeps its previous content.
                        binding.recyclerView.setAdapter(new CommonMenuAdapter(SpHomeActivity.this, menu, new MenuClickListener(homeActivity)));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        if (apiType == ApiType.SP_GET_VISIT_PURPOSE) {
            ResponseBean responseBean = ((ResponseBean) liveDataBean);
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                // The parsed list is stored even when it is empty. In that case the server's
                // message is shown, and showVisitTypeDialog later treats the list as not loaded.
                purposeList = JWTUtils.parseResponse(responseBean.getData(), SpPurposeListBean.class);
                if (purposeList.getData() == null || purposeList.getData().size() <= 0) {
                    AppUtils.showToast(SpHomeActivity.this, responseBean.getMessage());
                }
            }
        }
    }

    /**
     * Every failure is shown as a toast. Only a session-expired message clears com.prinenor.cpCache
     * and returns to HomeActivity.
     */
    @Override
    public final void onFailure(String message) {
        SharedPreferences mSharedPreference = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        SharedPreferences mSharedPreferenceNonClear = getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showToast(SpHomeActivity.this, message);
        if (AppUtils.isSessionExpired(message)) {
            mSharedPreference.edit().clear().apply();
            startActivity(new Intent(SpHomeActivity.this, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * A visit type can be chosen only when purposeList has at least one entry. Otherwise this
     * shows a generic error and requests the purposes again, so that a later tap can succeed. For
     * example, a tap made before the purpose response arrives ends in the toast and a new request.
     */
    public static void showVisitTypeDialog(SpHomeActivity homeActivity, String title, CommonMenuBean.MenuList menuList) {
        if (homeActivity.purposeList != null && (homeActivity.purposeList.getData() != null && homeActivity.purposeList.getData().size() > 0)) {
            // The bottom sheet lists the sub-menu entries of the tapped menu item.
            VisitTypeBottomSheet bottomSheetDialog = new VisitTypeBottomSheet(menuList.getSub_menu());
            bottomSheetDialog.onVisitTypeSelected = selected -> {
                bottomSheetDialog.dismiss();
                // selected is both the index into the sub-menu and the "visit_type" extra, so the
                // sheet's positions must follow the sub-menu order.
                // The visit lists also take the picked purpose ("data") and the visit status the
                // type stands for in this entry ("statusCode").
                homeActivity.openMenuIfUpToDate(menuList, new Intent(homeActivity, menuList.getSub_menu().get(selected).getNavigateActivity()).putExtra("visit_type", selected)
                        .putExtra("data", new Gson().toJson(homeActivity.purposeList.getData().get(selected)))
                        .putExtra("statusCode", menuList.getSub_menu().get(selected).getStatus())
                        .putExtra("from", "sp_home"));
            };
            // The tag names the sheet inside the fragment manager.
            bottomSheetDialog.show(homeActivity.getSupportFragmentManager(), "BottomsheetVisitTypeDialog");
        } else {
            AppUtils.showToast(homeActivity, homeActivity.getString(R.string.something_went_wrong));
            homeActivity.dataBus.spGetVisitPurpose(true);
        }
    }

    /**
     * Compares the installed versionCode with the version code the menu entry requires, parsed
     * from a string. If the installed code is 12 and the entry requires "15", the update dialog
     * opens. If the entry requires "12", the intent starts, provided a network is available. Any
     * exception, such as a version string that is not a number, is only printed and nothing opens.
     */
    public final void openMenuIfUpToDate(CommonMenuBean.MenuList menuList, Intent intent) {
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionNumber = pinfo.versionCode;
            if (versionNumber >= Integer.parseInt(menuList.getCurrent_version_code())) {
                if (AppUtils.isNetworkAvailable(SpHomeActivity.this)) {
                    // Every screen opened from a menu gets the entry's title and the whole menu
                    // entry as JSON, whichever visit type was picked.
                    intent.putExtra("title", menuList.getTitle())
                            .putExtra("sub_menu", new Gson().toJson(menuList));
                    startActivity(intent);
                } else
                    AppUtils.showToast(SpHomeActivity.this, getString(R.string.please_check_internet_connection));
            } else {
                showUpdateDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a full-screen, translucent update prompt. Neither Back nor a touch outside closes it,
     * so its update button is the only control it offers, and AppUpdateClickListener handles that
     * button.
     */
    public final void showUpdateDialog() {
        Dialog dialog = new Dialog(this, R.style.Dialog_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppUpdateDialogBinding appUpdateDialogBinding =
                DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_app_update_dialog,
                        null));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(appUpdateDialogBinding.getRoot());
        appUpdateDialogBinding.btnUpdate.setOnClickListener(new AppUpdateClickListener(SpHomeActivity.this, 1));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag so the screen behind stays unblurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        // The size is set after setContentView so that the window fills the whole screen.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
