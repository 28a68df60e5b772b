/*
 * Shows the learner's events in pages of 20, loading more as the user scrolls. onCreate attaches a
 * scroll listener and then requests offset 0. When the last visible row comes within 20 rows of
 * the end, the listener asks for the page after pageOffset. Replies reach handleEventsResponse by
 * ApiType. A first-page reply replaces eventsList and sets the adapter. A pagination reply appends
 * to the attached adapter's items and moves pageOffset on by 20. Any page shorter than 20 clears
 * hasMorePages, which stops further requests. canLoadMore is false while a page is in flight and
 * is reset by each reply or failure.
 */
package com.prinenor.activities.learner;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.learner.EventsAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNREventsBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class LearnerEventsActivity extends AppCompatActivity implements LiveDataEvents {

    public LearnerEventsActivity activity;
    public ActivityCommonListBinding binding;
    public LiveDataBus liveDataBus;
    public EventsAdapter eventsAdapter;
    /**
     * Offset of the last accepted page. The next request asks for pageOffset + 20: first 0, then
     * 20, after which pageOffset becomes 20 and the next request asks for 40.
     */
    public int pageOffset = DEFAULT_OFFSET;
    public int visibleThreshold;
    public int lastVisibleCount;
    /**
     * False from the moment a page request is sent until its reply or failure arrives, so extra
     * scroll events in between send no duplicates.
     */
    public boolean canLoadMore = true;
    /**
     * Cleared by an empty reply or a short page. Nothing in this class sets it back to true, so
     * once cleared, scrolling never requests again.
     */
    public boolean hasMorePages = true;
    public boolean isRefreshing = false;

    public static final int DEFAULT_OFFSET = 0;

    /**
     * Final list handed to the adapter on the first page; each first-page reply clears it and
     * refills it with that page.
     */
    public final ArrayList<LNREventsBean.EventsList> eventsList = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * With data, a page under 20 stops paging and hides the adapter's loader row. For example, 7
     * events clear hasMorePages and set showLoader to false. Without data, paging stops and the
     * no-data view replaces the list.
     */
    public final void updatePaginationState(LNREventsBean eventsBean, boolean hasData) {
        if (hasData) {
            if (eventsBean != null && eventsBean.getData().size() < 20) {
                hasMorePages = false;
                EventsAdapter adapter = (EventsAdapter) binding.recyclerView.getAdapter();
                adapter.showLoader = false;
                adapter.notifyDataSetChanged();
            }
        } else {
            hasMorePages = false;
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    public final void handleEventsResponse(LNREventsBean eventsBean, ApiType request) {

        if (request == ApiType.LNR_EVENTS_LIST) {
            // Both a null list and a zero-length list go to the no-data branch.
            if (eventsBean.getData() != null && eventsBean.getData().size() > 0) {

                eventsList.clear();
                eventsList.addAll(eventsBean.getData());

                // A first page under 20 means it is the only page.
                if (eventsList.size() == 0 || eventsList.size() < 20) {
                    isRefreshing = false;
                    canLoadMore = true;
                    hasMorePages = false;
                }

                // The adapter is built only once and reused on later first-page replies.
                if (eventsAdapter == null) {
                    eventsAdapter = new EventsAdapter(activity, eventsList, position -> {
                        // an event shows in full in its row
                    });
                }

                // Setting the adapter again makes the list rebind to the refilled eventsList.
                binding.recyclerView.setAdapter(eventsAdapter);

                updatePaginationState(eventsBean, true);
            } else {
                updatePaginationState(null, false);
            }
        }
        // Re-enables scrolling before anything else, so a next page can be requested even if this
        // reply carries nothing.
        if (request == ApiType.LNR_EVENTS_LIST_PAGINATION) {
            isRefreshing = false;
            canLoadMore = true;
            // Items are appended to the attached adapter, so a first page must already have
            // set it.
            if (eventsBean.getData() == null) {
                hasMorePages = false;
            } else if (eventsBean.getData().size() < 20) {
                hasMorePages = false;
                EventsAdapter adapter = (EventsAdapter) binding.recyclerView.getAdapter();
                List<LNREventsBean.EventsList> data = eventsBean.getData();
                adapter.items.addAll(data);
                if (data.size() < 20) {
                    adapter.showLoader = false;
                }
                adapter.notifyDataSetChanged();
                adapter.showLoader = false;
            } else {
                EventsAdapter adapter = (EventsAdapter) binding.recyclerView.getAdapter();
                List<LNREventsBean.EventsList> data = eventsBean.getData();
                adapter.items.addAll(data);
                if (data.size() < 20) {
                    adapter.showLoader = false;
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = LearnerEventsActivity.this;

        //Toolbar Configuration
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.events));

        //init objects
        liveDataBus = new LiveDataBus(activity, this);

        //call web-service
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is asked for once the last visible row is within a page (20) of the
                // end; the offset itself moves on when that page has arrived.
                visibleThreshold = 20;
                // The cast requires the list's layout manager to be a LinearLayoutManager or a
                // subclass of it.
                lastVisibleCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int totalCount = recyclerView.getLayoutManager().getItemCount();
                // totalCount >= 20 keeps a short first page from ever paging. With 40 rows, a last
                // visible position of 15 gives 35 < 40 and nothing is sent; position 20 gives 40
                // >= 40, which sends the request.
                if (canLoadMore && hasMorePages && totalCount >= 20 && lastVisibleCount + visibleThreshold >= totalCount) {
                    canLoadMore = false;
                    isRefreshing = true;
                    liveDataBus.lnrEventsList(String.valueOf(20), String.valueOf(pageOffset + 20), true);
                }
            }
        });
        // Sent after the listener is attached, asking for 20 events at offset 0.
        liveDataBus.lnrEventsList(String.valueOf(20), String.valueOf(pageOffset), true);
    }


    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType request) {

        if (request == ApiType.LNR_EVENTS_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNREventsBean eventsBean = JWTUtils.parseResponse(responseBean.getData(), LNREventsBean.class);
                handleEventsResponse(eventsBean, request);
            }
        }
        if (request == ApiType.LNR_EVENTS_LIST_PAGINATION) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            //fetch list from paginated-json
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                // The offset moves on only for a valid page.
                pageOffset = pageOffset + 20;
                LNREventsBean eventsBean = JWTUtils.parseResponse(responseBean.getData(), LNREventsBean.class);
                handleEventsResponse(eventsBean, request);
            } else {
                isRefreshing = false;
                canLoadMore = true;
            }
        }
    }


    @Override
    public final void onFailure(String errorMsg) {

        AppUtils.showToast(activity, errorMsg);
        isRefreshing = false;
        canLoadMore = true;
        // Only this exact message, compared without case, swaps in the no-data view; any other
        // error leaves the list as it is.
        if (errorMsg.equalsIgnoreCase("Data not found !")) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes this screen, returning to whichever activity opened it.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
