/*
 * Pages through the centre's notification log 20 items at a time: onCreateView asks for the first
 * page, a scroll listener asks for the next one when the last row is reached, and onSuccess resets
 * or extends the shared notifications list and refreshes the adapter built on it. offset,
 * hasMoreData and isLoading are the paging state the listener reads and the answers update; a
 * failure stops further paging.
 */
package com.prinenor.fragments.itgk.notification_log;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.itgk.notification_log.NotificationListActivity;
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

import java.util.ArrayList;

/**
 * One tab of NotificationLogActivity: the push notifications the centre received
 * (NotificationAdapter.TYPE_RECEIVED) or sent (TYPE_SENT), 20 a page, the next page asked for
 * when the last row shows. A sent notification's row opens the users it went to.
 */
public class NotificationLogFragment extends Fragment implements LiveDataEvents {

    public int type;
    public ActivityCommonListBinding binding;
    public LiveDataBus liveDataBus;
    public NotificationAdapter adapter;
    /**
     * The adapter is built on this same list, so adding to it and notifying the adapter is enough
     * to show new rows.
     */
    public final ArrayList<ITGKReceivedNotificationBean.DataClass> notifications = new ArrayList<>();
    /**
     * Start index of the last page whose answer has arrived; it advances only in onSuccess.
     */
    public int offset = 0;
    public boolean hasMoreData = true;
    /**
     * Set when a next page is requested and cleared on any answer or failure, so repeated scroll
     * events cannot send the same request twice.
     */
    public boolean isLoading = false;

    public NotificationLogFragment() {
    }

    public NotificationLogFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) type = getArguments().getInt("type");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_common_list, container, false);
        // On a first creation adapter is still null and is set once the first answer arrives; when
        // the view is recreated, the kept adapter and its rows are attached again.
        binding.recyclerView.setAdapter(adapter);
        liveDataBus = new LiveDataBus(requireActivity(), this);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (hasMoreData && !isLoading && adapter != null && manager != null
                        && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    isLoading = true;
                    load(offset + 20, false);
                }
            }
        });
        load(0, true);
        return binding.getRoot();
    }

    void load(int from, boolean progress) {
        if (type == NotificationAdapter.TYPE_SENT) {
            liveDataBus.itgkGetSentNotificationLog(String.valueOf(20), String.valueOf(from), progress);
        } else {
            liveDataBus.itgkGetReceivedNotificationLog(String.valueOf(20), String.valueOf(from), progress);
        }
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // Page answers come back under the *_PAGINATION types and are appended; the plain types
        // restart the list.
        boolean first = apiType == ApiType.ITGK_RECEIVED_NOTIFICATION_LOG || apiType == ApiType.ITGK_SENT_NOTIFICATION_LOG;
        boolean next = apiType == ApiType.ITGK_RECEIVED_NOTIFICATION_LOG_PAGINATION || apiType == ApiType.ITGK_SENT_NOTIFICATION_LOG_PAGINATION;
        if (!first && !next) {
            return;
        }
        ResponseBean responseBean = (ResponseBean) liveDataBean;
        ITGKReceivedNotificationBean page = JWTUtils.isValidRequest(responseBean.getData())
                ? JWTUtils.parseResponse(responseBean.getData(), ITGKReceivedNotificationBean.class) : null;
        // Cleared as soon as an answer is handled, so the next scroll can request again.
        isLoading = false;
        if (next) {
            // After the first page offset is 0; the answer to the request from 20 sets it to 20,
            // so the next scroll asks from 40.
            offset += 20;
        } else {
            offset = 0;
            notifications.clear();
        }
        if (page != null && page.getData() != null) {
            notifications.addAll(page.getData());
        }
        // A short page ends paging: 20 items keep it on, while 13 or none turn it off, as does an
        // invalid answer.
        hasMoreData = page != null && page.getData() != null && page.getData().size() >= 20;
        if (adapter == null) {
            // Only sent notifications open the recipients list, passing the item's id as DATA_KEY;
            // taps on received ones do nothing.
            adapter = new NotificationAdapter(getActivity(), notifications, type, item -> {
                if (type == NotificationAdapter.TYPE_SENT) {
                    startActivity(new Intent(getActivity(), NotificationListActivity.class).putExtra("DATA_KEY", item.getId()));
                }
            });
            binding.recyclerView.setAdapter(adapter);
        }
        adapter.showLoadMore = hasMoreData;
        adapter.notifyDataSetChanged();
        boolean empty = notifications.isEmpty();
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String msg) {
        isLoading = false;
        // Paging stops until a later answer recomputes hasMoreData; rows already loaded stay, and
        // No record found shows only when nothing was loaded.
        hasMoreData = false;
        if (notifications.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
        AppUtils.showMessage(getActivity(), msg);
    }
}
