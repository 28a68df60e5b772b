/*
 * Hosts the dashboard's six tabs: a ViewPager of child fragments linked to a scrollable TabLayout.
 * Each child fragment is built with this fragment's context. setupViewPager must run before
 * setupWithViewPager, which creates one tab per adapter page. setupTabIcons then addresses tabs 0
 * to 5 and replaces each with a custom two-line label, so the order of addFrag calls, tabIcons and
 * the custom views must stay aligned.
 */
package com.prinenor.newdashboard.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prinenor.R;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends Fragment {

    private View mView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Context mContext;

    // Set the id of tab image....
    private int[] tabIcons = {
            R.drawable.ic_home_white,
            R.drawable.ic_find_itgk_white,
            R.drawable.ic_search_itgk_white,
            R.drawable.ic_search_sp_white,
            R.drawable.ic_news,
            R.drawable.ic_event_white
    };

    public NewHomeFragment() {
    }

    /**
     * The context passed here is replaced in onAttach by the context the fragment is actually
     * attached to.
     */
    public NewHomeFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Unlike the child fragments, this always takes the attached context, even when the
     * constructor already set one.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and the tab setup run once; later calls return the cached view with its
        // adapter already attached.
        if (mView ==null){
            mView = inflater.inflate(R.layout.new_dashboard_test_fragment, container, false);
            initView();

        }
        return mView;
    }


    private void initView() {

        tabLayout =mView.findViewById(R.id.tabLayout);
        viewPager =mView.findViewById(R.id.viewpager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Scrollable mode lets the six labelled tabs run wider than the screen instead of being
        // squeezed to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setupViewPager(viewPager);
        // This builds the tabs from the adapter's count and page titles, so it needs the adapter
        // set first.
        tabLayout.setupWithViewPager(viewPager);
        // This must follow setupWithViewPager, because the tabs it indexes do not exist before
        // then.
        setupTabIcons();
    }

    private void setupViewPager(ViewPager viewpager) {
        // The child fragment manager makes the pages children of this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The call order fixes the positions 0 to 5, which tabIcons and the custom views in
        // setupTabIcons index directly.
        adapter.addFrag(new HomeFragmentDash(mContext), "HOME");
        adapter.addFrag(new FindITGKFragmentDash(mContext), "FIND ITGK \n Near Gyan Kendra");
        adapter.addFrag(new SearchITGKFragmentDash(mContext), "SEARCH ITGK \n Google Map");
        adapter.addFrag(new SearchSPFragmentDash(mContext), "SEARCH SP");
        adapter.addFrag(new EventFragmentDash(mContext), "EVENTS");
        adapter.addFrag(new NotificationsFragmentDash(mContext), "NOTIFICATION");
        viewpager.setAdapter(adapter);
    }

    /**
     * Holds the pages and titles as two parallel lists, with position i in both referring to the
     * same tab. getItem returns the instance built in setupViewPager. FragmentPagerAdapter calls
     * getItem only for positions whose fragment the manager does not hold yet.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Both lists are appended together so their lengths and positions stay equal.
         */
        void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * These titles become the tab texts, but each tab's custom view in setupTabIcons then
         * shows its own label.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void setupTabIcons() {
        // getTabAt returns null for an index with no tab, so these six calls rely on exactly six
        // pages having been added.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        tabLayout.getTabAt(4).setIcon(tabIcons[4]);
        tabLayout.getTabAt(5).setIcon(tabIcons[5]);

        TextView Home_layout = new TextView(mContext);
        Home_layout.setTextColor(Color.WHITE);
        Home_layout.setTextSize(12);
        Home_layout.setPadding(2,5,2,5);
        Home_layout.setGravity(Gravity.CENTER);
        Home_layout.setTypeface(null, Typeface.BOLD);
        // The trailing line separator gives this single-word label two lines, like the other
        // labels.
        Home_layout.setText("HOME" + System.getProperty("line.separator"));
        // The icon goes in the top slot, so it is drawn above the text inside the custom view.
        Home_layout.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[0], 0, 0);

        TextView Find_ITGK_layout = new TextView(mContext);
        Find_ITGK_layout.setTextColor(Color.WHITE);
        Find_ITGK_layout.setTextSize(12);
        Find_ITGK_layout.setPadding(2,5,2,5);
        Find_ITGK_layout.setGravity(Gravity.CENTER);
        Find_ITGK_layout.setTypeface(null, Typeface.BOLD);
        Find_ITGK_layout.setText("FIND ITGK" + System.getProperty("line.separator") + "(Near Gyan Kendra)");
        Find_ITGK_layout.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[1], 0, 0);

        TextView Search_ITGK_layout = new TextView(mContext);
        Search_ITGK_layout.setTextColor(Color.WHITE);
        Search_ITGK_layout.setTextSize(12);
        Search_ITGK_layout.setPadding(2,5,2,5);
        Search_ITGK_layout.setGravity(Gravity.CENTER);
        Search_ITGK_layout.setTypeface(null, Typeface.BOLD);
        Search_ITGK_layout.setText("SEARCH ITGK" + System.getProperty("line.separator") + "(Google Map)");
        Search_ITGK_layout.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[2], 0, 0);

        TextView Search_SP_layout = new TextView(mContext);
        Search_SP_layout.setTextColor(Color.WHITE);
        Search_SP_layout.setTextSize(12);
        Search_SP_layout.setPadding(2,5,2,5);
        Search_SP_layout.setGravity(Gravity.CENTER);
        Search_SP_layout.setTypeface(null, Typeface.BOLD);
        Search_SP_layout.setText("SEARCH SP" + System.getProperty("line.separator") + "(By District)");
        Search_SP_layout.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[3], 0, 0);

        TextView Latest_News_layout = new TextView(mContext);
        Latest_News_layout.setTextColor(Color.WHITE);
        Latest_News_layout.setTextSize(12);
        Latest_News_layout.setPadding(2,5,2,5);
        Latest_News_layout.setGravity(Gravity.CENTER);
        Latest_News_layout.setTypeface(null, Typeface.BOLD);
        Latest_News_layout.setText("LATEST" + System.getProperty("line.separator") + "NEWS");
        Latest_News_layout.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[4], 0, 0);

        TextView Notification_layout = new TextView(mContext);
        Notification_layout.setTextColor(Color.WHITE);
        Notification_layout.setTextSize(12);
        Notification_layout.setPadding(2,5,2,5);
        Notification_layout.setGravity(Gravity.CENTER);
        Notification_layout.setTypeface(null, Typeface.BOLD);
        Notification_layout.setText("NOTIFICATION" + System.getProperty("line.separator"));
        Notification_layout.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[5], 0, 0);


        // Each custom view takes over the display of its tab, in the same order as the pages.
        tabLayout.getTabAt(0).setCustomView(Home_layout);
        tabLayout.getTabAt(1).setCustomView(Find_ITGK_layout);
        tabLayout.getTabAt(2).setCustomView(Search_ITGK_layout);
        tabLayout.getTabAt(3).setCustomView(Search_SP_layout);
        tabLayout.getTabAt(4).setCustomView(Latest_News_layout);
        tabLayout.getTabAt(5).setCustomView(Notification_layout);
    }
}
