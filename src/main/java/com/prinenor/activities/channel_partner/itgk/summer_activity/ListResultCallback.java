/*
 * Serves two roles for the summer-activity list screen: it receives the add screen's result and it
 * handles row taps. A RESULT_OK result resets the host's paging state and asks the bus for the
 * first page of 20. Any other result changes nothing.
 */
package com.prinenor.activities.channel_partner.itgk.summer_activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.prinenor.adapters.itgk.summer_activity.SummerActivityAdapter;
import com.prinenor.beans.itgk.summer_activity.ITGKSummerActivityBean;

import android.app.Activity;

/**
 * ITGKSummerActivityList's callbacks: a new activity added (ITGKAddSummerActivity answers
 * RESULT_OK) reloads the list from its first page; a tapped row shows the activity's details.
 */
public class ListResultCallback implements ActivityResultCallback<ActivityResult>, SummerActivityAdapter.ItemClickListener {

    final ITGKSummerActivityList host;

    public ListResultCallback(ITGKSummerActivityList host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // All three paging fields are reset together. This lets scrolling after the reload ask
            // for later pages again, even if the list had reached its end before.
            host.offset = 0;
            host.canLoadMore = true;
            host.isLoading = false;
            host.liveDataBus.itgkGetSummerActivities(String.valueOf(20), String.valueOf(host.offset), true);
        }
    }

    @Override
    public void onItemClick(ITGKSummerActivityBean.DataClass item) {
        // The button has no listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(host)
                .setTitle(item.getActivityName())
                .setMessage(item.getActivityAddress() + "\n" + item.getActivityDate())
                .setPositiveButton("CLOSE", null)
                .show();
    }
}
