/*
 * Shows a paged news list in a RecyclerView. onCreate requests 20 items at offset 0, and a scroll
 * listener requests further pages of 20 as the user nears the end. onSuccess tells replies apart
 * by ApiType: the first-load type fills items and attaches a NewsAdapter, while the pagination
 * type advances offset and appends to that adapter's list. The listener and the callbacks share
 * canLoadMore and hasMoreData. The first blocks a second request until a reply or failure resets
 * it. The second stops requests after a short or null page or a not-found failure.
 */
package com.prinenor.activities.learner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.learner.NewsAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNRNewsBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import java.util.ArrayList;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LearnerNewsActivity extends AppCompatActivity implements LiveDataEvents {
    public LearnerNewsActivity activity;
    public LiveDataBus liveDataBus;
    public ActivityCommonListBinding binding;
    public NewsAdapter adapter;
    public static final int START_PAGE = 0;
    /**
     * Offset of the last page received. Requests ask for offset + 20, and offset grows by 20 only
     * after that page comes back valid.
     */
    public int offset = START_PAGE;
    /**
     * Last visible position and item count, both refreshed on every scroll event before the
     * threshold test.
     */
    public int visibleCount;
    public int totalCount;
    /**
     * Set false when a page request goes out, so a burst of scroll events sends only one request
     * until a reply or failure sets it back.
     */
    public boolean canLoadMore = true;
    /**
     * No code in this activity sets it back to true, so once paging ends it stays ended while the
     * screen lives.
     */
    public boolean hasMoreData = true;
    public boolean isLoading = false;

    @Override
    public final void attachBaseContext(final Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.news));

        liveDataBus = new LiveDataBus(activity, this);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is asked for once the last visible row is within a page (20) of the
                // end; the offset itself moves on when that page has arrived.
                visibleCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                totalCount = recyclerView.getLayoutManager().getItemCount();
                // Example: with 40 rows loaded, a last visible position of 20 gives 20 + 20 = 40 ≥
                // 40, so the request fires. The totalCount ≥ 20 test keeps a first list of fewer
                // than 20 rows from paging.
                if (canLoadMore && hasMoreData && totalCount >= 20 && visibleCount + 20 >= totalCount) {
                    canLoadMore = false;
                    isLoading = true;
                    liveDataBus.lnrNewsList(String.valueOf(20), String.valueOf(offset + 20), true);
                }
            }
        });

        // First load at offset 0. Its reply arrives through onSuccess, or through onFailure if it
        // fails.
        liveDataBus.lnrNewsList(String.valueOf(20), String.valueOf(offset), true);
    }

    @Override
    public final void onFailure(final String message) {
        AppUtils.showMessage(activity, message);
        // Any failure re-enables scroll requests, so a page that failed for another reason is
        // asked for again on the next qualifying scroll.
        canLoadMore = true;
        isLoading = false;
        // Only this exact text, ignoring case, ends paging, and switches to the empty view when
        // nothing is loaded yet. Any other failure leaves the list as it was.
        if (message.equalsIgnoreCase("Data not found !")) {
            hasMoreData = false;
            // items is filled only by the first load, so this test sees an empty list only when
            // the first load produced nothing.
            if (items.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onSuccess(LiveDataBean response, ApiType type) {
        if (type == ApiType.LNR_NEWS_LIST) {
            ResponseBean bean = (ResponseBean) response;
            // A first-load reply that fails isValidRequest is dropped, leaving a blank list
            // without the empty view.
            if (JWTUtils.isValidRequest(bean.getData())) {
                LNRNewsBean data = JWTUtils.parseResponse(bean.getData(), LNRNewsBean.class);
                handleNewsResponse(data, type);
            }
        }

        if (type == ApiType.LNR_NEWS_LIST_PAGINATION) {
            ResponseBean bean = (ResponseBean) response;
            if (JWTUtils.isValidRequest(bean.getData())) {
                // The offset moves on only for a valid page, so it goes 0 → 20 → 40.
                offset = offset + 20;
                LNRNewsBean data = JWTUtils.parseResponse(bean.getData(), LNRNewsBean.class);
                handleNewsResponse(data, type);
            } else {
                // An invalid page reply re-enables paging without moving offset, so the next
                // request repeats the same offset.
                canLoadMore = true;
                isLoading = false;
            }
        }
    }

    /**
     * Raw list holding the first page. handleNewsResponse clears and refills it, and the adapter
     * is built over it.
     */
    public final ArrayList items = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public final void handleNewsResponse(LNRNewsBean response, ApiType apiType) {
        if (apiType == ApiType.LNR_NEWS_LIST) {
            if (response.getData() != null && response.getData().size() > 0) {
                items.clear();
                items.addAll(response.getData());

                // A page shorter than 20 items is the last one
                if (items.size() == 0 || items.size() < 20) {
                    canLoadMore = true;
                    isLoading = false;
                    hasMoreData = false;
                }

                // The adapter is built only once and reused if another first-load reply arrives.
                if (adapter == null) {
                    adapter = new NewsAdapter(items, position -> {
                        // a news item shows in full in its row
                    });
                }

                binding.recyclerView.setAdapter(adapter);

                applyNewsResult(response, true);
            } else {
                applyNewsResult(null, false);
            }
        }

        // Pages are appended to the adapter attached by the first load, so that load must have
        // produced data.
        if (apiType == ApiType.LNR_NEWS_LIST_PAGINATION) {
            canLoadMore = true;
            isLoading = false;

            // A null page list ends paging without touching the adapter, so rows already shown
            // stay in place.
            if (response.getData() == null) {
                hasMoreData = false;
            } else if (response.getData().size() < 20) {
                hasMoreData = false;
                NewsAdapter adapter1 = (NewsAdapter) binding.recyclerView.getAdapter();
                adapter1.list.addAll(response.getData());
                if (response.getData().size() < 20) {
                    adapter1.showLoader = false;
                }
                adapter1.notifyDataSetChanged();
                adapter1.showLoader = false;
            } else {
                NewsAdapter adapter1 = (NewsAdapter) binding.recyclerView.getAdapter();
                adapter1.list.addAll(response.getData());
                if (response.getData().size() < 20) {
                    adapter1.showLoader = false;
                }
                adapter1.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reads the adapter back from the RecyclerView, so it must run after setAdapter. Example: a
     * first reply of 7 items sets hasMoreData and showLoader false. A reply with no data hides the
     * list behind noDataView.
     */
    public final void applyNewsResult(LNRNewsBean response, boolean hasData) {
        if (hasData) {
            if (response != null && response.getData().size() < 20) {
                hasMoreData = false;
                NewsAdapter adapter1 = (NewsAdapter) binding.recyclerView.getAdapter();
                adapter1.showLoader = false;
                adapter1.notifyDataSetChanged();
            }
        } else {
            hasMoreData = false;
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
    }
}
