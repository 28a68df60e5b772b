/*
 * Builds the home tab and checks whether a newer app build exists. initView fills two banner
 * carousels from fixed image URL lists. Only the second carousel reacts to taps, opening an
 * admission page in the browser. At the same time, a version request is sent. When the server's
 * version code is higher than the installed one, a non-cancelable dialog sends the user to the
 * store or closes the hosting activity. The progress dialog is kept in a field so the callbacks
 * and onDestroy can both close it.
 */
package com.prinenor.newdashboard.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.customs.recyclerview.BannerLayout;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.newdashboard.adapters.WebBannerAdapter;
import com.prinenor.responsemodels.AppVersionResponse;
import com.prinenor.utils.RKCLController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragmentDash extends Fragment {

    private Context mContext;
    private View mView;
    private BannerLayout recycler;
    private BannerLayout recyclerNewAddBanner;
    /**
     * This is a field rather than a local so onDestroy can dismiss a dialog that is still showing
     * when the fragment goes away.
     */
    private ProgressDialog mProgressDialog;

    public HomeFragmentDash() {
    }

    /**
     * The context is used for the banner adapters, the dialogs and the package lookup;
     * onCreateView fills it from getContext() when none was passed.
     */
    public HomeFragmentDash(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout, the banners and the version check are set up once per instance; later calls
        // return the cached view.
        if (mView == null) {
            if (mContext == null) {
                mContext = getContext();
            }
            mView = inflater.inflate(R.layout.tab1, container, false);
            initView();
            callWebServiceForAppUpdate();
        }
        return mView;
    }

    private void initView() {

        // Five banner URLs are shown in list order, and the click listener below ignores taps on
        // them.
        List<String> myResList = new ArrayList<>();
        recycler = (BannerLayout)mView. findViewById(R.id.recycler);
        recyclerNewAddBanner = (BannerLayout) mView.findViewById(R.id.recyclerNewAddBanner);
        myResList.add("https://www.portal.example/images/banner1.jpg");
        myResList.add("https://www.portal.example/images/banner2.png");
        myResList.add("https://www.portal.example/images/banner3.jpg");
        myResList.add("https://www.portal.example/images/banner4.jpg");
        myResList.add("https://www.portal.example/images/banner5.jpg");

        WebBannerAdapter myResAdapter = new WebBannerAdapter(mContext,myResList);
        myResAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        recycler.setAdapter(myResAdapter);
        // The second carousel is filled only after the first one is attached.
        AddNewBanners();
    }

    /**
     * This carousel holds one URL, so position 0 is the only item and every tap on it opens the
     * admission link.
     */
    private void AddNewBanners() {
        List<String> myResList = new ArrayList<>();
        myResList.add("https://www.portal.example/images/banner7.png");

        WebBannerAdapter myResAdapter = new WebBannerAdapter(mContext,myResList);
        myResAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (position == 0) {
                    OpenAddmissionLink();
                }
            }
        });
        recyclerNewAddBanner.setAdapter(myResAdapter);
    }

    private void OpenAddmissionLink() {
        // ACTION_VIEW with an https URI is resolved by whichever browser the device offers.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://learner.example/frmlearneradmission.php"));
        startActivity(browserIntent);
    }

    private void callWebServiceForAppUpdate() {
        // The JSON object is converted to a map by ConvertJsonToMap before it is passed to the
        // endpoint; a JSONException from put() is caught by the outer catch.
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("FunctionName", "GET_ANDROID_VERSION");
            // The dialog is dismissed in both callbacks and in onDestroy, and the isShowing check
            // skips a dialog that is already closed.
            mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getApplicationVersion(new ConvertJsonToMap().jsonToMap(mainObject)).enqueue(new Callback<AppVersionResponse>() {
                @Override
                public void onResponse(Call<AppVersionResponse> call, Response<AppVersionResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        AppVersionResponse appVersionResponse = response.body();

                        // The version is compared only when the body reports getError() as false;
                        // otherwise nothing is shown.
                        if (appVersionResponse != null && appVersionResponse.getError() == false) {
                            try {

                                PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                                // The integer versionCode is compared, not the versionName.
                                // The prompt shows only when the server code is strictly
                                // greater: installed 12 against server 13 prompts, 13 against 13
                                // does not. A reply that comes after the fragment has left its
                                // activity shows none.
                                int currentVersionCode = pInfo.versionCode;
                                // The server sends the code as a string, and it is parsed to an
                                // int before the comparison.
                                int serverVersionCode = Integer.valueOf(appVersionResponse.getCurrentVersionCode());
                                if (currentVersionCode < serverVersionCode && isAdded()) {
                                    appVersionDialog();
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AppVersionResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog belongs to the window of mContext, so it is closed here in case the request has
     * not answered yet.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void appVersionDialog() {
        AlertDialog.Builder dialog;
        // On API 21 and above the Material alert theme is used; older devices get the builder's
        // default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(mContext);
        }
        // setCancelable(false) means back or an outside tap cannot close the prompt, so the user
        // has to choose one of the two buttons.
        dialog.setTitle("Application update found").setCancelable(false).setMessage("Application update found please update application for better performance and new features.").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // The market: scheme opens the store app; if no app handles it, the
                    // ActivityNotFoundException falls back to the store's web page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.prinenor")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prinenor")));
                }
            }
        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining the update finishes the hosting activity, not just this dialog.
                getActivity().finish();
            }
        }).show();
    }
}
