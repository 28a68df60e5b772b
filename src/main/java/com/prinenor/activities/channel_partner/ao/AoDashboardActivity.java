/*
 * Shows the dashboard for role "15", reached from the OTP login with purpose extras. onCreate
 * requests the menu using the stored user id and token. onSuccess fills a two-column grid with
 * CommonMenuAdapter, whose clicks go to AoMenuClickListener. openMenuItem launches an entry only
 * if the installed version code meets the entry's required version and the network is up;
 * otherwise it shows the update dialog or a message. A failure shows its message, and on an
 * expired session it clears the cache preferences and restarts at HomeActivity in a fresh task.
 */
package com.prinenor.activities.channel_partner.ao;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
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
import com.prinenor.databinding.ActivityAoDashboardBinding;
import com.prinenor.databinding.AppUpdateDialogBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class AoDashboardActivity extends AppCompatActivity implements LiveDataEvents
{
    public SharedHelper sessionManager;
    public LiveDataBus liveDataBus;
    /**
     * Used as the size threshold, so the menu list must have more than 0 entries.
     */
    public static final int DEFAULT_CODE = 0;

    //<editor-fold desc="Views">
    public ActivityAoDashboardBinding binding;
    //</editor-fold>


    public String purposeCode;
    public String purposeName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveDataBus = new LiveDataBus(this, this);

        binding =
                DataBindingUtil.setContentView(this,R.layout.activity_ao_dashboard);

        // getExtras is called without a null check, so launching this screen without extras throws
        // here.
        purposeCode =getIntent().getExtras().getString("purpose_code","");
        purposeName =getIntent().getExtras().getString("purpose_name","");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.ao_dashboard));
        sessionManager = new SharedHelper(this);
        binding.rvMenu.setLayoutManager(new GridLayoutManager(this, 2));
        // "15" is the same role code that routes to this screen in the login switch.
        liveDataBus.commonGetApplicationMenu("15",sessionManager.getUserId(),sessionManager.getAccessToken(),true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType requestId) {
        if (requestId == ApiType.GET_APPLICATION_MENU)
        {
            ResponseBean responseBean = (ResponseBean) liveDataBean;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonMenuBean menuBean = JWTUtils.parseResponse(responseBean.getData(), CommonMenuBean.class);

                if(menuBean!=null)
                {
                    // A null or empty menu leaves the grid without an adapter.
                    if(menuBean.getData()!=null && menuBean.getData().size()>DEFAULT_CODE)
                    {

                        List<CommonMenuBean.MenuList> menuLists = menuBean.getData();


                        try
                        {
                            // If building the adapter throws, the trace is printed and the grid
                            // stays empty.
                            binding.rvMenu.setAdapter(new CommonMenuAdapter(this, menuLists, new AoMenuClickListener(this)));
                        }catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String failureResponse)  {
        SharedPreferences prefs = getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        SharedPreferences prefsNonCleareable = getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);
        AppUtils.showMessage(this,failureResponse);
        // The message is shown in every case. Only an expired session clears
        // "com.prinenor.cpCache" and restarts HomeActivity with NEW_TASK and CLEAR_TASK, which
        // empties the back stack.
        if(AppUtils.isSessionExpired(failureResponse)){
            prefs.edit().clear().apply();
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    /**
     * Compares the installed version code with the entry's required version. For example,
     * installed 12 against "13" fails and shows the update dialog. A non-numeric required version
     * makes parseInt throw, which is caught and printed, so nothing opens. On success the intent
     * gets the title and the whole entry as Gson JSON under "sub_menu".
     */
    public static void openMenuItem(AoDashboardActivity activity, CommonMenuBean.MenuList menuList, Intent intent) {
        try
        {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            int versionCode = pInfo.versionCode;

            if(versionCode >= Integer.parseInt(menuList.getCurrent_version_code()))
            {
                if(AppUtils.isNetworkAvailable(activity))
                {
                    intent.putExtra("title",menuList.getTitle())
                            .putExtra("sub_menu",new Gson().toJson(menuList));
                    activity.startActivity(intent);
                }else
                {
                    AppUtils.showMessage(activity,activity.getString(R.string.please_check_internet_connection));
                }
            }else
            {
                activity.showUpdateDialog();
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The dialog fills the screen and cannot be closed by back or an outside touch. Its button
     * opens the store listing through a market URI, falling back to the web URL when no app
     * handles that URI.
     */
    public void showUpdateDialog() {

        final Dialog dialog = new Dialog(this, R.style.Dialog_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        AppUpdateDialogBinding dialogBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_app_update_dialog, null));

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogBinding.getRoot());

        dialogBinding.btnUpdate.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (android.content.ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so the content behind is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Wrapping the base context makes view inflation in this activity pass through ViewPump's
     * interceptors.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
}
