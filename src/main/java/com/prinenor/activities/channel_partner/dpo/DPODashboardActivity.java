/*
 * Builds a three-column dashboard grid from a server menu and sends menu choices onward. onCreate
 * creates the LiveDataBus, which reports back through onSuccess and onFailure. It sends two
 * requests, the visit-purpose list and the application menu, and their responses fill purposeList
 * and the grid adapter in whatever order they arrive. openMenuItem only launches an entry if the
 * installed version code is new enough and a network is available, and otherwise shows a blocking
 * update dialog or a message. showVisitTypeSheet needs purposeList to be loaded and otherwise
 * requests it again, while logout and session expiry both clear the cpCache preferences and
 * restart HomeActivity as a new task.
 */
package com.prinenor.activities.channel_partner.dpo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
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
import com.prinenor.databinding.ActivityDpoDashboardBinding;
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

public class DPODashboardActivity extends AppCompatActivity implements LiveDataEvents {

    public static final int defaultCode = 0;
    /**
     * Self reference assigned in onCreate. The static showVisitTypeSheet and the callbacks reach
     * the bus, the fragment manager and the strings through it, so it is null until onCreate runs.
     */
    public DPODashboardActivity activity;
    public SharedHelper sessionHelper;
    public LiveDataBus liveDataBus;
    public ActivityDpoDashboardBinding binding;
    /**
     * Null until an SP_GET_VISIT_PURPOSE response passes JWT validation, and each later response
     * replaces it. showVisitTypeSheet won't open the sheet while it is null or empty.
     */
    public SpPurposeListBean purposeList;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    /**
     * Shown when a menu entry needs a newer build. Back and outside taps can't dismiss it, and its
     * only button opens this package's Google Play listing through ACTION_VIEW and then finishes
     * the dashboard.
     */
    public final void showAppUpdateDialog(){
        Dialog dialog = new Dialog(this, R.style.Dialog_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppUpdateDialogBinding dialogBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_app_update_dialog, null));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.btnUpdate.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            startActivity(intent);
            finish();
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * The installed versionCode must be at least the entry's current_version_code, which is parsed
     * from a string. Example: with installed 12, an entry of "10" or "12" goes on to the network
     * check, while "13" shows the update dialog. The title and the entry serialised as JSON are
     * added to the caller's intent before it starts.
     */
    public final void openMenuItem(CommonMenuBean.MenuList subMenu, Intent intent) {
        try {
            //Check Application Version -- is it Expired or not?
            if (getPackageManager().getPackageInfo(getPackageName(), 0).versionCode
                    >= Integer.parseInt(subMenu.getCurrent_version_code())) {
                if (AppUtils.isNetworkAvailable(this)) {
                    intent.putExtra("title", subMenu.getTitle()).putExtra("sub_menu", new Gson().toJson(subMenu));
                    startActivity(intent);
                } else AppUtils.showMessage(this, getString(R.string.please_check_internet_connection));
            } else showAppUpdateDialog();
        } catch (Exception e) {
            // A failed lookup of this app's own package, or a null or non-numeric version code,
            // ends here after a stack trace, so the tap has no visible effect.
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Logout acts only from the confirm dialog's callback, while the up arrow just finishes
        // and leaves the previous screen in place.
        int itemId = item.getItemId();
        if (itemId == R.id.action_logout) {
            AppUtils.showConfirmDialog(activity,getString(R.string.logout),getString(R.string.are_you_sure_you_want_to_logout),getString(R.string.cancel_one),getString(R.string.logout),() -> {
                // Logout clears only the "com.prinenor.cpCache" preferences. CLEAR_TOP plus CLEAR_TASK
                // starts HomeActivity as a new task, so back cannot return here.
                SharedPreferences sharedPreferences = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
                sharedPreferences.edit().clear().apply();
                finish();
                Intent intent = new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
            return true;
        } else if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a sheet built from subMenu's child entries. The index the sheet reports is used to
     * read the id and title from subMenu.getSub_menu(), so the sheet's order has to match that
     * list.
     */
    public static void showVisitTypeSheet(DPODashboardActivity activity, String purposeCode, CommonMenuBean.MenuList subMenu){

        if (activity.purposeList != null && activity.purposeList.getData() != null && activity.purposeList.getData().size() > 0) {
            VisitTypeBottomSheet visitTypeBottomSheet = new VisitTypeBottomSheet(subMenu.getSub_menu());

            visitTypeBottomSheet.onVisitTypeSelected = visitType -> {
                // The sheet stays open for 200 ms after a choice, then is dismissed on the main
                // looper. The picked type's position, its purpose code and name, the title and the
                // sub-menu JSON are passed on to DpoVisitConfirmActivity.
                new Handler(Looper.getMainLooper()).postDelayed(()->{
                    visitTypeBottomSheet.dismiss();
                    Intent intent = new Intent().setClassName(activity, "com.prinenor.activities.channel_partner.dpo.DpoVisitConfirmActivity")
                        .putExtra("position", visitType)
                        .putExtra("title", subMenu.getTitle())
                        .putExtra("purpose_code", subMenu.getSub_menu().get(visitType).getId())
                        .putExtra("purpose_name", subMenu.getSub_menu().get(visitType).getTitle())
                        .putExtra("sub_menu", new Gson().toJson(subMenu));
                    activity.startActivity(intent);
                },200);
            };

            visitTypeBottomSheet.show(activity.getSupportFragmentManager(),"BottomsheetVisitTypeDialog");
        } else {
            // When purposes are missing, a tap only shows an error and re-requests them, so the
            // user must tap again after the response arrives.
            AppUtils.showMessage(activity, activity.getString(R.string.something_went_wrong));
            //Call API again
            activity.liveDataBus.spGetVisitPurpose(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpo_dashboard);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dpo_dashboard);

        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("DPO Dashboard");

        sessionHelper = new SharedHelper(activity);

        liveDataBus = new LiveDataBus(activity, this);
        liveDataBus.spGetVisitPurpose(true);

        // The grid has three columns, and its adapter is attached later, when the menu response
        // arrives.
        binding.rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        // The menu request sends the stored login id and user role, and its answer comes back to
        // onSuccess as GET_APPLICATION_MENU.
        liveDataBus.commonGetApplicationMenu("23",sessionHelper.getLoginId(),sessionHelper.getUserRole(),true);
    }

    @Override
    public final void onSuccess(LiveDataBean body, ApiType type) {

        // Each response type is checked by its own if, and a payload that fails JWTUtils
        // validation is dropped without a message.
        if (type == ApiType.GET_APPLICATION_MENU) {
            ResponseBean myResponse = (ResponseBean) body;
            if (JWTUtils.isValidRequest(myResponse.getData())) {
                CommonMenuBean commonMenuBean = JWTUtils.parseResponse(myResponse.getData(), CommonMenuBean.class);
                // A null or empty menu leaves the grid without an adapter, so the dashboard stays
                // blank.
                if (commonMenuBean != null && commonMenuBean.getData() != null && commonMenuBean.getData().size() > 0) {

                    List<CommonMenuBean.MenuList> menuList = commonMenuBean.getData();
                    try {
                        // Each response replaces the adapter, and tile taps go to a
                        // DashboardMenuClickListener that holds this activity.
                        binding.rvMenu.setAdapter(new CommonMenuAdapter(activity, menuList, new DashboardMenuClickListener(this)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (type == ApiType.SP_GET_VISIT_PURPOSE) {
            ResponseBean myResponse = (ResponseBean) body;
            if (JWTUtils.isValidRequest(myResponse.getData())) {

                purposeList = JWTUtils.parseResponse(myResponse.getData(), SpPurposeListBean.class);

                // An empty purpose list is still stored, but the server message is shown and
                // showVisitTypeSheet keeps treating it as not loaded.
                if (purposeList.getData() == null || purposeList.getData().size() <= 0) {
                    AppUtils.showMessage(this, myResponse.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        // Every failure shows its message. Only a session-expired message clears the cpCache
        // preferences and restarts HomeActivity as a fresh task, and no finish call is made here.
        SharedPreferences sharedPreferences = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showMessage(activity, message);
        if (AppUtils.isSessionExpired(message)) {
            sharedPreferences.edit().clear().apply();
            Intent intent = new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
