/*
 * Supplies tab pages and titles for three hosts chosen by the variant. Variants 0 and 2 return
 * fragments the host already keeps in fields, while variant 1 creates a fresh notification-log
 * fragment for the asked position. Each title array also gives the page count, so a host's
 * fragment list must keep the same length and order as its array. Built with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package com.prinenor.activities.channel_partner.itgk.center_dashboard;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prinenor.activities.learner.LearnerProfileActivityNew;
import com.prinenor.adapters.itgk.notification_log.NotificationAdapter;
import com.prinenor.fragments.itgk.notification_log.NotificationLogFragment;

/**
 * The tab pages of the screens that show their parts as tabs; the variant names the host, whose
 * fields hold the page fragments (0 ITGKCenterDashboardActivity: the twelve centre-dashboard tabs; 1
 * NotificationLogActivity: the received and the sent notifications, made here; 2
 * LearnerProfileActivityNew: the nine learner-profile tabs). Each
 * of getItem, getCount and getPageTitle has one case per host.
 */
public class CenterDashboardPagerAdapter extends FragmentPagerAdapter {

    /**
     * Twelve titles; the nth title names the nth fragment in variant 0's list.
     */
    static final String[] CENTER_DASHBOARD_TITLES = {"ITGK Details", "Admission Details", "Block/Unblock Status",
            "Registered Courses", "Renewal Cycle", "Results", "Bank Details", "Name/Address Log", "Premises", "SP Details",
            "HR Details", "Location Details"};
    static final String[] NOTIFICATION_LOG_TITLES = {"Received", "Sent"};
    /**
     * Nine titles, matched by position to variant 2's fragment list.
     */
    static final String[] LEARNER_PROFILE_TITLES = {"Personal", "Contact", "Address", "Guardian", "Course", "Batch",
            "Centre", "Service Provider", "Documents"};

    final AppCompatActivity host;
    final int variant;

    public CenterDashboardPagerAdapter(AppCompatActivity host, FragmentManager fragmentManager, int variant) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.host = host;
        this.variant = variant;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (variant) {
            case 0: {
                ITGKCenterDashboardActivity a = (ITGKCenterDashboardActivity) host;
                // The array is rebuilt on each call from the host's current fields, so those
                // fields must be set before the pager first asks for a page.
                Fragment[] pages = {a.centerInfoFragment, a.summaryFragment, a.statusFragment, a.coursesFragment, a.batchesFragment,
                        a.learnersFragment, a.paymentsFragment, a.transactionsFragment, a.reportsFragment, a.noticesFragment,
                        a.profileFragment, a.settingsFragment};
                return pages[position];
            }
            case 1:
                // Position 0 gives the received list and any other position the sent list.
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position yet, so a new instance per call fits.
                return new NotificationLogFragment(position == 0 ? NotificationAdapter.TYPE_RECEIVED : NotificationAdapter.TYPE_SENT);
            case 2: {
                LearnerProfileActivityNew a = (LearnerProfileActivityNew) host;
                Fragment[] pages = {a.personalInfoFragment, a.contactInfoFragment, a.addressInfoFragment, a.guardianInfoFragment,
                        a.courseInfoFragment, a.batchInfoFragment, a.centerInfoFragment, a.spInfoFragment, a.documentsFragment};
                return pages[position];
            }
            default:
                // An unknown variant has no pages; getCount returns 0 for it, so the pager does
                // not ask for one.
                throw new IllegalStateException("no pages for variant " + variant);
        }
    }

    @Override
    public int getCount() {
        switch (variant) {
            case 0:
                return CENTER_DASHBOARD_TITLES.length;
            case 1:
                return NOTIFICATION_LOG_TITLES.length;
            case 2:
                return LEARNER_PROFILE_TITLES.length;
            default:
                // Zero pages for an unknown variant keeps getItem and getPageTitle from being
                // called.
                return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (variant) {
            case 0:
                return CENTER_DASHBOARD_TITLES[position];
            case 1:
                return NOTIFICATION_LOG_TITLES[position];
            case 2:
                return LEARNER_PROFILE_TITLES[position];
            default:
                return null;
        }
    }
}
