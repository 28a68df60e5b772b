package com.prinenor.newdashboard.activities.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.prinenor.R;
import com.prinenor.activities.learner.LearnerLoginActivity;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.newdashboard.fragments.learner.HomeFragment;
import com.prinenor.newdashboard.fragments.learner.LearnerProfileFragment;
import com.prinenor.responsemodels.LearnerDeatilsResponse;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

/**
 * The learner's main screen. A drawer swaps the home and profile fragments into R.id.frame, and
 * the drawer header is filled from a learner-details request.
 */
public class LearnerDashboardActivityNew extends LearnerBaseActivity {

    private DrawerLayout drawer;
    private NavigationView navigationView;
    private Toolbar toolbar;
    private Handler mHandler;

    private Context mContext;

    private ProgressDialog mProgressDialog;
    private retrofit2.Call<LearnerDeatilsResponse> mDetailsCall;



    private View navHeader;
    private CircleImageView circleImageView;
    private TextView textViewName, textViewEmail;

    // index to identify current nav menu item
    public static int navItemIndex = 0;

    // tags used to attach the fragments
    private static final String TAG_HOME = "home";
    private static final String TAG_MY_PROFILE = "TAG_MY_PROFILE";
    /**
     * CURRENT_TAG and navItemIndex are static, so they are shared by every instance and outlive
     * this activity. They are reset only on a fresh start in initializeViews or by the handlers
     * below.
     */
    public static String CURRENT_TAG = TAG_HOME;

    // toolbar titles respected to selected nav menu item
    private String[] activityTitles;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_learner_dashboard_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be looked up before the request, because its callback writes into the header
        // views.
        initializeViews(savedInstanceState);

        callWebServiceForLearnerDetails();


    }

    private void initializeViews(Bundle savedInstanceState) {

        mContext = this;



        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mHandler = new Handler();

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        // Navigation view header
        navHeader = navigationView.getHeaderView(0);

        // load toolbar titles from string resources
        activityTitles = getResources().getStringArray(R.array.nav_item_activity_titles_learner);


        // initializing navigation menu
        textViewName = navHeader.findViewById(R.id.tv_name);
        textViewEmail = navHeader.findViewById(R.id.tv_email);

        circleImageView = navHeader.findViewById(R.id.iv_profile_pic);




        setUpNavigationView();

        // After recreation the fragment manager restores the previous fragment itself. Loading
        // only on a fresh start keeps a second copy from being added.
        if (savedInstanceState == null) {
            navItemIndex = 0;
            CURRENT_TAG = TAG_HOME;
            loadHomeFragment();
        } else {
            selectNavMenu();
            setToolbarTitle();
        }
    }


    private void setUpNavigationView() {
        //Setting Navigation View Item Selected Listener to handle the item click of the navigation menu
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                //Check to see which item was being clicked and perform appropriate action
                switch (menuItem.getItemId()) {

                    case R.id.nav_item_home:
                        navItemIndex = 0;
                        CURRENT_TAG = TAG_HOME;
                        break;
                    case R.id.nav_item_my_profile:
                        navItemIndex = 1;
                        CURRENT_TAG = TAG_MY_PROFILE;
                        break;
                    // Rate and logout return early without changing navItemIndex or the fragment,
                    // so the current page stays checked and shown.
                    case R.id.nav_item_rate_to_itgk:
                        Intent i = new Intent(mContext,
                                RateToITGKActivity.class);
                        startActivity(i);
                        drawer.closeDrawers();
                        return true;
                    case R.id.nav_item_logout:
                        showLogoutDialog();
                        drawer.closeDrawers();
                        return true;

                    default:
                        navItemIndex = 0;
                        break;
                }

                //Checking if the item is in checked state or not, if not make it in checked state
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                // Whatever the toggle above did, this leaves the item checked before the page
                // loads.
                menuItem.setChecked(true);
                loadHomeFragment();


                return true;
            }


        });


        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View drawerView) {
                // Code here will be triggered once the drawer closes as we don't want anything to happen so we leave this blank
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Code here will be triggered once the drawer open as we don't want anything to happen so we leave this blank

                super.onDrawerOpened(drawerView);
            }
        };

        //Setting the actionbarToggle to drawer layout
        drawer.setDrawerListener(actionBarDrawerToggle);

        //calling sync state is necessary or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();
    }

    /***
     * Loads the fragment for the selected
     * navigation menu item
     */
    private void loadHomeFragment() {
        // selecting appropriate nav menu item
        selectNavMenu();

        // set toolbar title
        setToolbarTitle();

        // if user select the current navigation menu again, don't do anything
        // just close the navigation drawer
        if (getSupportFragmentManager().findFragmentByTag(CURRENT_TAG) != null) {
            drawer.closeDrawers();

            return;
        }

        // Sometimes, when fragment has huge data, screen seems hanging
        // when switching between navigation menus
        // So using runnable, the fragment is loaded with cross fade effect
        Runnable mPendingRunnable = new Runnable() {
            @Override
            public void run() {
                // update the main content by replacing fragments
                Fragment fragment = getHomeFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out);

                // The tag written here is what the findFragmentByTag check in loadHomeFragment
                // reads to skip reloading the page already shown.
                fragmentTransaction.replace(R.id.frame, fragment, CURRENT_TAG);

                // This does not throw if state was already saved before the posted runnable runs.
                // In that case the change may not survive a restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        };

        // Posting defers the transaction to a later pass of the main loop, so the drawer close
        // below starts first.
        mHandler.post(mPendingRunnable);

        //Closing drawer on item click
        drawer.closeDrawers();

        // refresh toolbar menu
        invalidateOptionsMenu();
    }

    /**
     * Any index other than 1 yields the home fragment.
     */
    private Fragment getHomeFragment() {

        switch (navItemIndex) {
            case 0:
                return new HomeFragment(mContext);
            case 1:
                return new LearnerProfileFragment(mContext);

            default:
                return new HomeFragment(mContext);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
            return;
        }

        // The fragment in R.id.frame is taken as the one on screen. The frame only ever receives
        // replace transactions, so it holds one fragment at a time.
        Fragment fragmentTop = getSupportFragmentManager().findFragmentById(R.id.frame);
        // The check compares the fully qualified class name as a string, so renaming or moving
        // LearnerProfileFragment silently stops back from returning to home.
        if (fragmentTop != null && fragmentTop.getClass().getName().equalsIgnoreCase("com.prinenor.newdashboard.fragments.learner.LearnerProfileFragment")) {
            // From the profile page, back returns to home instead of leaving the activity.
            navItemIndex = 0;
            CURRENT_TAG = TAG_HOME;
            loadHomeFragment();
        } else {
            super.onBackPressed();
        }


    }


    @Override
    public void onDestroy() {
        if (mDetailsCall != null) {
            mDetailsCall.cancel();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LearnerDashboardActivityNew.this);
        // Not cancelable, so the dialog closes only through YES or CANCEL.
        builder.setMessage("Are you sure you want to logout?")
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();

                        // Preferences are cleared before the login screen starts and this activity
                        // finishes, so the stored learner code is gone by the next login.
                        RKCLLearnerPreferences.clearAllPreference(mContext);
                        Intent intent = new Intent(mContext, LearnerLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void selectNavMenu() {
        // getItem takes a position, not an id, so navItemIndex must equal the item's position in
        // the drawer menu: home at 0, profile at 1.
        navigationView.getMenu().getItem(navItemIndex).setChecked(true);
    }

    private void setToolbarTitle() {
        // The same index selects the title, so the titles array needs an entry at every index the
        // listener can set.
        getSupportActionBar().setTitle(activityTitles[navItemIndex]);
    }

    private void callWebServiceForLearnerDetails() {
        // The dialog is dismissed on each path: response, failure and a synchronous exception.
        mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            // The learner code was stored by LearnerLoginActivity after OTP verification.
            jsonObject.put("LearnerCode", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            jsonObject.put("FunctionName", "GET_LEARNER_DETAIL");


            retrofit2.Call<LearnerDeatilsResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getLearnerDetails(new ConvertJsonToMap().jsonToMap(jsonObject));
            mDetailsCall = call;
            call.enqueue(new retrofit2.Callback<LearnerDeatilsResponse>() {
                @Override
                public void onResponse(retrofit2.Call<LearnerDeatilsResponse> call, retrofit2.Response<LearnerDeatilsResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-200 status or an empty body leaves the header as it is and shows no
                    // message.
                    if (response.code() == 200 && response.body() != null) {
                        LearnerDeatilsResponse learnerDeatilsResponse = response.body();

                        if (learnerDeatilsResponse != null && !learnerDeatilsResponse.getError()) {
                            LearnerDeatilsResponse.Data data = learnerDeatilsResponse.getData();
                            if (data != null) {
                                if (!TextUtils.isEmpty(data.getAdmissionPhoto())) {
                                    Glide.with(mContext).load(data.getAdmissionPhoto()).into(circleImageView);
                                }
                                // Name and course are set whether or not a photo is present.
                                textViewName.setText(data.getAdmissionName());
                                textViewEmail.setText(data.getCourseName());

                            }
                        }

                    }
                }

                @Override
                public void onFailure(retrofit2.Call<LearnerDeatilsResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }


            });

        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();

        }
    }
}
