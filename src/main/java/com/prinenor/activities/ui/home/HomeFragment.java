/*
 * Builds the home screen: a three-column grid of six navigation cells, a banner pager, and startup
 * checks for notification permission, channel-partner consent and app version. Creating the view
 * sends a maintenance request through the LiveDataBus, and its reply arrives in onSuccess. That
 * reply either shows a maintenance alert that cannot be dismissed or requests banners and the
 * current version, whose replies fill the banner pager or raise the update dialog. Cell labels and
 * openHomeCell read the same login flags from the two preference helpers, so the label a cell
 * shows matches the screen it opens. Binding is cleared in onDestroyView, so the view-touching
 * callbacks check it for null.
 */
package com.prinenor.activities.ui.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.CPLoginActivity;
import com.prinenor.activities.channel_partner.ao.AoDashboardActivity;
import com.prinenor.activities.channel_partner.dpo.DPODashboardActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKDashboardActivity;
import com.prinenor.activities.channel_partner.rm.RMDashboardActivity;
import com.prinenor.activities.channel_partner.sp.SpHomeActivity;
import com.prinenor.activities.common.FindITGKActivity;
import com.prinenor.activities.common.FindSPActivity;
import com.prinenor.activities.common.ITGKGoogleMapActivity;
import com.prinenor.activities.common.LatestNewsActivity;
import com.prinenor.adapters.common.BannerPagerAdapter;
import com.prinenor.adapters.HomeCellAdapter;
import com.prinenor.beans.AppMaintenanceBean;
import com.prinenor.beans.HomeCellBean;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonApplicationVersionBean;
import com.prinenor.beans.common.CommonBannerBean;
import com.prinenor.databinding.AppUpdateDialogBinding;
import com.prinenor.databinding.ConsentDialogBinding;
import com.prinenor.databinding.FragmentHomeBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import com.prinenor.utils.SharedHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to its LiveDataBus as the LiveDataEvents receiver, so replies for this screen come
 * back through onSuccess or onFailure.
 */
public class HomeFragment extends Fragment implements LiveDataEvents {

    /**
     * Null between onDestroyView and the next onCreateView; callbacks arriving in that window skip
     * their view updates.
     */
    public FragmentHomeBinding binding;

    /**
     * Captured once at view creation and reused afterwards for the bus, dialogs, intents and
     * messages.
     */
    public Context context;
    public LiveDataBus liveDataBus;

    /**
     * Raw list from the last banner reply that had entries, handed as-is to the pager adapter.
     */
    public List banners;

    /**
     * Holds the learner login flag read by both buildHomeCells and openHomeCell.
     */
    public LnrSharedHelper learnerPrefs;
    /**
     * Holds the channel-partner login flag, the user role and the consent flag in its separate
     * consentPreferences.
     */
    public SharedHelper channelPartnerPrefs;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // onDestroyView sets binding to null, so this setup runs again every time the view is
        // recreated, including the maintenance request.
        if (binding == null) {
            // Bind the inflated layout through the generated binder mapper
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
            context = getContext();
            liveDataBus = new LiveDataBus(context, this);
            learnerPrefs = new LnrSharedHelper(context);
            channelPartnerPrefs = new SharedHelper(context);

            // Starts the request chain: the banner and version requests are only sent from
            // onSuccess after this reply is handled.
            liveDataBus.getAppMaintenance(true);

            try {
                if (binding != null) {

                    // Three columns lay the six cells out as two rows.
                    binding.homeRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                    List<HomeCellBean> homeCells = buildHomeCells();
                    // The callback receives the tapped cell's position, which openHomeCell maps
                    // using the same order in which buildHomeCells adds the cells.
                    binding.homeRecyclerView.setAdapter(new HomeCellAdapter(homeCells, result ->
                    {
                        openHomeCell(result);
                    }));

                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so
                    // older versions skip the request entirely.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 101 must match the one onRequestPermissionsResult
                            // checks; change both together.
                            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
                        }
                    }

                    // The key defaults to false, so the consent dialog reappears on every view
                    // creation until its accept button stores true.
                    if (!channelPartnerPrefs.consentPreferences.getBoolean("com.prinenor.cpconsent", false)) {
                        showConsentDialog();
                    }
                }

            } catch (Exception ex) {
                // Any setup failure is only logged; the root is still returned, possibly without
                // the grid or the dialogs.
                ex.printStackTrace();
            }


        }
        // If binding was already set, the existing root is returned and none of the setup above
        // runs again.
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views while the fragment instance itself may
        // live on.
        binding = null;
    }

    /**
     * Cell order is what openHomeCell relies on: index 0 to 5 here must stay in step with its
     * switch. Labels for the two login cells are fixed when the list is built, so they only change
     * when the view is recreated.
     */
    public final ArrayList<HomeCellBean> buildHomeCells() {

        ArrayList<HomeCellBean> homeCells = new ArrayList<>();

        HomeCellBean homeCellBean1 = new HomeCellBean(R.drawable.ic_home_search, "Find Nearest IT Gyan Kendra", R.drawable.gradient_four);
        HomeCellBean homeCellBean2 = new HomeCellBean(R.drawable.ic_home_map, "Search ITGK \n (Google map)", R.drawable.gradient_four);
        HomeCellBean homeCellBean3 = new HomeCellBean(R.drawable.ic_home_search_sp, "Search SP \n By District", R.drawable.gradient_four);
        HomeCellBean homeCellBean4 = new HomeCellBean(R.drawable.ic_home_news, "Latest News", R.drawable.gradient_four);
        // With the learner flag true the label reads Learner Dashboard, otherwise Learner Login; a
        // missing key counts as false.
        HomeCellBean homeCellBean5 = new HomeCellBean(R.drawable.ic_learner_login, learnerPrefs.preferences.getBoolean("com.prinenor.learner_v1login_status", false) ? "Learner Dashboard" : "Learner Login", R.drawable.gradient_four);
        HomeCellBean homeCellBean6 = new HomeCellBean(R.drawable.ic_cp_login, channelPartnerPrefs.preferences.getBoolean("com.prinenor.cplogin_status", false) ? "Channel Partner Dashboard" : "Channel Partner Login", R.drawable.gradient_four);


        homeCells.add(homeCellBean1);
        homeCells.add(homeCellBean2);
        homeCells.add(homeCellBean3);
        homeCells.add(homeCellBean4);
        homeCells.add(homeCellBean5);
        homeCells.add(homeCellBean6);


        return homeCells;
    }

    /**
     * Opens the screen a cell's label names; position is the cell's place in buildHomeCells. The
     * two login cells open the dashboard instead while their login flag is set.
     */
    public final void openHomeCell(int position) {
        Intent intent;
        // Cases cover positions 0 to 4; position 5, and any other value, falls to the default
        // channel-partner branch.
        switch (position) {
            case 0:
                intent = new Intent(context, FindITGKActivity.class);
                break;
            case 1:
                intent = new Intent(context, ITGKGoogleMapActivity.class);
                break;
            case 2:
                intent = new Intent(context, FindSPActivity.class);
                break;
            case 3:
                intent = new Intent(context, LatestNewsActivity.class);
                break;
            case 4:
                // These learner screens are named by class-name strings, so renaming or moving
                // them is not caught at compile time and fails only when startActivity runs.
                intent = new Intent().setClassName(context, learnerPrefs.preferences.getBoolean("com.prinenor.learner_v1login_status", false)
                        ? "com.prinenor.activities.learner.LearnerDashboardActivity" : "com.prinenor.activities.learner.LearnerLoginActivity");
                break;
            default:
                // Logged in, the stored role picks the dashboard through dashboardOf, and an
                // unrecognized role gives CPLoginActivity, the same screen as being logged out.
                Class<?> screen = channelPartnerPrefs.preferences.getBoolean("com.prinenor.cplogin_status", false)
                        ? dashboardOf(channelPartnerPrefs.getUserRole()) : CPLoginActivity.class;
                intent = new Intent(context, screen);
                // As at login, only the AO dashboard receives the purpose extras.
                if (screen == AoDashboardActivity.class) {
                    intent.putExtra("purpose_name", "NCR visit").putExtra("purpose_code", "2");
                }
                break;
        }
        startActivity(intent);
    }

    /**
     * The dashboard CPLoginActivity opens for a role code; an unknown role goes back to the login.
     */
    public static Class<?> dashboardOf(String userRoll) {
        // A null role becomes the empty string, which matches no case and returns CPLoginActivity,
        // since switching on a null String would throw NullPointerException; for example "15"
        // gives AoDashboardActivity.
        switch (userRoll == null ? "" : userRoll) {
            case "14":
                return SpHomeActivity.class;
            case "4":
                return RMDashboardActivity.class;
            case "23":
                return DPODashboardActivity.class;
            case "7":
                return ITGKDashboardActivity.class;
            case "15":
                return AoDashboardActivity.class;
            default:
                return CPLoginActivity.class;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101) {
            // An empty grantResults, as when the request is interrupted, shows nothing; only an
            // explicit denial of the single requested permission shows the message.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AppUtils.showMessage(getContext(), "Notification permission denied!");
            }
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {

        // The three apiType blocks are independent ifs, and a single call matches at most one of
        // them.
        if (apiType == ApiType.GET_APP_MAINTENANCE) {
            // The cast requires each reply delivered here to be a ResponseBean whose data is a
            // token string that JWTUtils can check and parse.
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            String mResponse = responseBean.getData();
            // An invalid token does nothing at all, so neither the banner request nor the version
            // check is ever sent for this view.
            if (JWTUtils.isValidRequest(mResponse)) {
                AppMaintenanceBean baseBean = JWTUtils.parseResponse(mResponse, AppMaintenanceBean.class);
                // Only the first list entry is read, and its flag, decrypted by the bean's getter,
                // is compared case-insensitively with "1".
                if (baseBean.getData().get(0).getIsOnMaintenance().equalsIgnoreCase("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("We'll be back soon");
                    builder.setMessage("Thank you for your patience!\nWe're currently performing maintenance on the Orbitek App. We'll be back shortly. Thanks for your understanding!");
                    // Non-cancelable and given no buttons, so once shown the alert stays over the
                    // screen.
                    builder.setCancelable(false);

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    // Not in maintenance, so the home screen's two requests are sent.
                    liveDataBus.commonGetBanners(true);
                    liveDataBus.commonGetCurrentApplicationVersion(false);
                }
            }
        }

        if (apiType == ApiType.COMMON_GET_BANNERS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                CommonBannerBean commonBannerBean = JWTUtils.parseResponse(responseBean.getData(), CommonBannerBean.class);

                // A null or empty list shows the reply's message and hides the banner area
                // instead.
                if (commonBannerBean.getData() != null && commonBannerBean.getData().size() > 0) {
                    setBannerVisible(true);

                    banners = commonBannerBean.getData();

                    if (binding != null) {
                        binding.bannerViewPager.setAdapter(new BannerPagerAdapter(getContext(), banners, banner ->
                        {
                        }));
                        binding.bannerIndicator.setViewPager(binding.bannerViewPager);
                    }

                } else {
                    AppUtils.showMessage(context, responseBean.getMessage());
                    setBannerVisible(false);
                }
            } else {
                // A reply that fails the token check hides the banner area without any message.
                setBannerVisible(false);
            }
        }

        if (apiType == ApiType.GET_APPLICATION_CURRENT_VERSION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            String mResponse = responseBean.getData();
            if (JWTUtils.isValidRequest(mResponse)) {
                CommonApplicationVersionBean appVersionBean = JWTUtils.parseResponse(mResponse, CommonApplicationVersionBean.class);
                if (appVersionBean.getData() != null) {

                    CommonApplicationVersionBean.VersionData versionBean = appVersionBean.getData();

                    try {
                        PackageManager manager = context.getPackageManager();
                        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                        // Example: installed code 12 with a server current_version_code of "13"
                        // shows the update dialog, while "12" or lower shows nothing.
                        int currentVersionCode = info.versionCode;

                        // A non-numeric server code throws NumberFormatException, which the catch
                        // below only logs, so no dialog appears.
                        if (currentVersionCode < Integer.parseInt(versionBean.getCurrent_version_code())) {
                            showAppUpdateDialog();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Any failed request, whether maintenance, banners or version, shows its message and also
     * hides the banner area.
     */
    @Override
    public final void onFailure(String failureMsg) {
        AppUtils.showMessage(context, failureMsg);
        setBannerVisible(false);
    }

    /**
     * The binding check makes late network callbacks after onDestroyView a no-op instead of
     * touching released views.
     */
    public final void setBannerVisible(boolean isVisible) {
        try {
            if (binding != null) {
                if (isVisible) {
                    binding.bannerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.bannerLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Full-screen and non-cancelable, so the only way out is btnAccept, which dismisses it and
     * stores the consent flag that onCreateView checks.
     */
    public final void showConsentDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.Dialog_Translucent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Inflated without a parent, so the root's own layout params are dropped and the
            // setLayout call below sets the dialog size.
            ConsentDialogBinding dialogBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_consent_dialog, null));

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(dialogBinding.getRoot());

            dialogBinding.btnAccept.setOnClickListener(view ->
            {
                dialog.dismiss();
                // apply() writes to disk asynchronously but updates the in-memory value at once,
                // so the next check in this process already sees true.
                channelPartnerPrefs.consentPreferences.edit().putBoolean("com.prinenor.cpconsent", true).apply();
            });

            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Clears only the blur-behind bit and leaves the window's other flags as they were.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            window.setAttributes(wlp);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same window setup as showConsentDialog, but the update button opens the store without
     * dismissing, so the dialog is still shown when the user returns.
     */
    public final void showAppUpdateDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.Dialog_Translucent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            AppUpdateDialogBinding dialogBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_app_update_dialog, null));

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(dialogBinding.getRoot());

            dialogBinding.btnUpdate.setOnClickListener(view ->
            {
                try {
                    // The market: scheme needs an app that handles it; if none does,
                    // ActivityNotFoundException switches to the web listing URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }

            });

            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            window.setAttributes(wlp);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
