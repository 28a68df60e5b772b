/*
 * Shows a paged news list, 20 items to a full page, fed by LiveDataBus callbacks to onSuccess and
 * onFailure. onCreate asks for page 0. After that, the scroll listener asks for the page in page
 * each time the last row is visible. The fields isLoading, hasMore and page are shared between the
 * scroll listener and the response handlers, and they keep at most one page request in flight.
 * handleNewsResponse fills the list from the first response and appends later pages to the
 * adapter's items. A page with fewer than 20 items ends paging.
 */
package com.prinenor.activities.common;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.common.NewsAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonNewsBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class LatestNewsActivity extends AppCompatActivity implements LiveDataEvents {

    public LatestNewsActivity activity;
    public ActivityCommonListBinding binding;
    public NewsAdapter adapter;
    /**
     * The first request sends page 0, while the page counter starts at 1 and is bumped after each
     * valid pagination response.
     */
    public static final int DEFAULT_PAGE = 0;
    public int page = 1;
    /**
     * Despite the name, true means no request is in flight and another may be sent. It is cleared
     * before a page request and set again on every response or failure.
     */
    public boolean isLoading = true;
    public boolean hasMore = true;
    public boolean isRefreshing = false;
    public LiveDataBus liveDataBus;
    public int totalItemCount;
    public int lastVisibleItem;
    public final ArrayList<CommonNewsBean.NewsList> newsList = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the context lets ViewPump's inflation interceptors apply to this screen's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.news));
        liveDataBus = new LiveDataBus(activity, LatestNewsActivity.this);
        liveDataBus.commonGetNewsList(String.valueOf(DEFAULT_PAGE), true);

        // The next page is asked for when the last row comes into view, one request at a time,
        // while the pages so far were full.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast expects the list's layout manager to be a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: with 20 rows, the last visible position 19 gives 20 <= 20, so page 1 is
                // requested.
                if (isLoading && hasMore && !isRefreshing && totalItemCount <= lastVisibleItem + 1) {
                    isLoading = false;
                    liveDataBus.commonGetNewsList(String.valueOf(page), false);
                }
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType type) {
        if (type == ApiType.COMMON_NEWS) {
            ResponseBean response = (ResponseBean) liveDataBean;
            // If the first response fails validation, nothing is shown and neither the list nor
            // the no-data view changes.
            if (JWTUtils.isValidRequest(response.getData())) {
                CommonNewsBean bean = JWTUtils.parseResponse(response.getData(), CommonNewsBean.class);
                handleNewsResponse(bean, type);
            }
        }
        if (type == ApiType.COMMON_NEWS_PAGINATION) {
            ResponseBean response = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(response.getData())) {
                // The page counter advances only for a valid response.
                page++;
                CommonNewsBean bean = JWTUtils.parseResponse(response.getData(), CommonNewsBean.class);
                handleNewsResponse(bean, type);
            } else {
                // Re-enables scrolling requests so the same page can be retried.
                isLoading = true;
            }
        }
    }

    public final void updateListState(CommonNewsBean bean, boolean hasData) {
        if (hasData) {
            // Example: a first page of 15 items turns off both this screen's and the adapter's
            // paging.
            if (bean!=null&&bean.getData().size() < 20) {
                hasMore = false;
                NewsAdapter adapter = (NewsAdapter) binding.recyclerView.getAdapter();
                adapter.hasMore = false;
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty first page hides the list and shows the no-data view, and no pages follow.
            hasMore = false;
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    public final void handleNewsResponse(CommonNewsBean bean, ApiType type) {
        if (type == ApiType.COMMON_NEWS) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                // Replaces rather than appends, since this branch handles only the first page.
                newsList.clear();
                newsList.addAll(bean.getData());
                if (newsList.size() == 0 || newsList.size() < 20) {
                    isLoading = true;
                    isRefreshing = false;
                    hasMore = false;
                }
                // The adapter is built once around newsList, and later first-page responses reuse
                // it.
                if (adapter == null) {
                    adapter = new NewsAdapter(newsList, item -> {
                    });
                }
                binding.recyclerView.setAdapter(adapter);
                updateListState(bean, true);
            } else {
                updateListState(null, false);
            }
        }
        if (type == ApiType.COMMON_NEWS_PAGINATION) {
            isLoading = true;
            isRefreshing = false;
            // A page with no data list stops paging and leaves the adapter's items as they are.
            if (bean.getData() == null) {
                hasMore = false;
            } else if (bean.getData().size() < 20) {
                hasMore = false;
                NewsAdapter adapter = (NewsAdapter) binding.recyclerView.getAdapter();
                List<CommonNewsBean.NewsList> data = bean.getData();
                adapter.items.addAll(data);
                if (data.size() < 20) {
                    adapter.hasMore = false;
                }
                adapter.notifyDataSetChanged();
                adapter.hasMore = false;
            } else {
                NewsAdapter adapter = (NewsAdapter) binding.recyclerView.getAdapter();
                List<CommonNewsBean.NewsList> data = bean.getData();
                adapter.items.addAll(data);
                if (data.size() < 20) {
                    adapter.hasMore = false;
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        // Makes the next scroll to the end retry, since page was not advanced.
        isLoading = true;
        AppUtils.showMessage(activity, message);
    }
}
