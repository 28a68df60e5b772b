/*
 * Shows a paged list of received notifications for the key passed in the intent, 20 rows per
 * request. onCreate asks for the first page at offset 0, and a scroll listener asks for the next
 * page when the last row is visible. Results come back from the LiveDataBus through onSuccess or
 * onFailure, and handleNotificationResponse either fills the adapter or extends it, depending on
 * the ApiType. The scroll listener and the callbacks share offset, pagingEnabled, hasMoreData and
 * isLoading, and these decide whether another request may go out.
 */
package com.prinenor.activities.channel_partner.itgk.notification_log;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.itgk.notification_log.NotificationAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.notification_log.ITGKReceivedNotificationBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class NotificationListActivity extends AppCompatActivity implements LiveDataEvents {

    // region Constants
    public static final int INITIAL_OFFSET = 0;

//endregion

    // region Context & Core Components
    public NotificationListActivity activity;
    public ActivityCommonListBinding binding;
    public LiveDataBus liveDataBus;
    public NotificationAdapter adapter;
    // endregion

    // region Pagination State
    public int offset = INITIAL_OFFSET;
    public int totalCount;
    public int itemCount;
    /**
     * The scroll listener sends a request only while pagingEnabled and hasMoreData are true and
     * isLoading is false. isLoading is raised when a page is asked for and lowered by the response
     * or by a failure.
     */
    public boolean pagingEnabled = true;
    public boolean hasMoreData = true;
    public boolean isLoading = false;
    // endregion

    // region Intent Data
    public String dataKey;
    // endregion

    // region Data
    public final ArrayList<ITGKReceivedNotificationBean.DataClass> notifications = new ArrayList<>();
    // endregion

    // region LifeCycle methods
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);

        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Notification User Log");

        // Passing this as the LiveDataEvents lets the bus report each result to onSuccess or
        // onFailure below.
        liveDataBus = new LiveDataBus(activity, this);

        dataKey = getIntent().getStringExtra("DATA_KEY");

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last row shows.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // isLoading is set before the call, so further scroll events during the request
                // cannot send the same page twice.
                if (pagingEnabled && hasMoreData && !isLoading && adapter != null && manager != null
                        && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    isLoading = true;
                    // Asks for the page after the one last loaded. With offset 0 the request is
                    // for offset 20; once that page arrives onSuccess moves offset to 20, so the
                    // next request is for 40.
                    liveDataBus.itgkGetUserReceivedNotificationLog(dataKey, String.valueOf(20), String.valueOf(offset + 20), false);
                }
            }
        });

        // First page: 20 rows from offset 0, since offset still holds INITIAL_OFFSET here.
        liveDataBus.itgkGetUserReceivedNotificationLog(dataKey, String.valueOf(20), String.valueOf(offset), true);
    }

    @Override
    public final void onSuccess(LiveDataBean response, ApiType apiType) {
        if (apiType == ApiType.ITGK_USER_RECEIVED_NOTIFICATION_LOG) {

            ResponseBean responseBean = (ResponseBean) response;
            if (JWTUtils.isValidRequest(responseBean.getData())) {

                ITGKReceivedNotificationBean notificationBean = JWTUtils.parseResponse(responseBean.getData(), ITGKReceivedNotificationBean.class);
                handleNotificationResponse(notificationBean, apiType);

            }

        }


        if (apiType == ApiType.ITGK_USER_RECEIVED_NOTIFICATION_LOG_PAGINATION) {
            // offset moves by 20 before the body is checked, so it advances even when
            // isValidRequest rejects the data.
            offset += 20;
            ResponseBean responseBean = (ResponseBean) response;

            if (JWTUtils.isValidRequest(responseBean.getData())) {

                ITGKReceivedNotificationBean receivedNotificationBean = JWTUtils.parseResponse(responseBean.getData(), ITGKReceivedNotificationBean.class);
                handleNotificationResponse(receivedNotificationBean, apiType);

            }

        }
    }

    @Override
    public final void onFailure(String errorMessage) {
        AppUtils.showMessage(activity, errorMessage);
        // Clearing isLoading lets the scroll listener ask for the same page again on the next
        // scroll.
        isLoading = false;

        // Only this exact message, ignoring case, ends paging, and swaps the list for the empty
        // view when nothing is loaded yet; other failures leave the list as it was.
        if (errorMessage.equalsIgnoreCase("Data not found !")) {
            hasMoreData = false;
            if (notifications.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.noDataView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to previous activity (if there is any)
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    // region UI Logic
    public final void updateEmptyState(ITGKReceivedNotificationBean notificationBeans, boolean success) {

        if (success) {

            // A page shorter than 20 rows is taken as the last one. For example, 13 rows sets
            // hasMoreData false and turns off the adapter's load-more row.
            if (notificationBeans != null && notificationBeans.getData().size() < 20) {

                hasMoreData = false;
                // Reads the adapter back from the RecyclerView, so it must already be attached;
                // handleNotificationResponse sets it just before calling here.
                NotificationAdapter adapt = (NotificationAdapter) binding.recyclerView.getAdapter();
                adapt.showLoadMore = hasMoreData;
                adapt.notifyDataSetChanged();
            }

        } else {
            // Reached when the first page is null or empty: paging stops and the empty view
            // replaces the list.
            hasMoreData = false;
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    // region Data Handling
    public final void handleNotificationResponse(ITGKReceivedNotificationBean notificationBean, ApiType apiType) {

        // Expects a non-null bean; getData() is called on it without a check.
        if (apiType == ApiType.ITGK_USER_RECEIVED_NOTIFICATION_LOG) {

            // First page: the list is replaced, not extended, so a repeated first-page response
            // shows only its own rows.
            if (notificationBean.getData() != null && notificationBean.getData().size() > 0) {

                notifications.clear();
                notifications.addAll(notificationBean.getData());

                // Inside this branch the list holds at least one row, so this fires for 1 to 19
                // rows and stops paging at once.
                if (notifications.size() == 0 || notifications.size() < 20) {
                    pagingEnabled = true;
                    isLoading = false;
                    hasMoreData = false;
                }

                if (adapter == null) {
                    // Built once from the notifications list and kept for later first-page
                    // responses; its item click handler does nothing.
                    adapter = new NotificationAdapter(activity, notifications, 3, item -> {


                    });
                }
                binding.recyclerView.setAdapter(adapter);

                updateEmptyState(notificationBean, true);

            } else {
                updateEmptyState(null, false);
            }

        }
        // Later pages: isLoading is lowered on every outcome, so the listener can fire again
        // unless hasMoreData is cleared below.
        if (apiType == ApiType.ITGK_USER_RECEIVED_NOTIFICATION_LOG_PAGINATION) {
            pagingEnabled = true;
            isLoading = false;

            if (notificationBean.getData() == null) {
                hasMoreData = false;
            } else if (notificationBean.getData().size() < 20) {
                hasMoreData = false;
                NotificationAdapter apdapter = (NotificationAdapter) binding.recyclerView.getAdapter();
                apdapter.addItems(notificationBean.getData());
                apdapter.showLoadMore = hasMoreData;
            } else {

                NotificationAdapter apdapter = (NotificationAdapter) binding.recyclerView.getAdapter();
                apdapter.addItems(notificationBean.getData());
            }

        }

    }

    //endregion

}
