/*
 * Shows a paged podcast list in a RecyclerView. onCreate requests 20 items at offset 0, and a
 * scroll listener requests further pages of 20 as the last visible row nears the end. onSuccess
 * tells replies apart by ApiType: the first-load type fills items and attaches a PodcastAdapter,
 * while the pagination type advances offset and appends to that adapter's list. The listener and
 * the callbacks share canLoadMore and hasMoreData. The first allows one request at a time, and the
 * second ends paging after a short or null page or a not-found failure.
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
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.adapters.learner.PodcastAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNRPodcastBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import java.util.ArrayList;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LearnerPodcastActivity extends AppCompatActivity implements LiveDataEvents {
    public LearnerPodcastActivity activity;
    public LiveDataBus liveDataBus;
    public ActivityCommonListBinding binding;
    public PodcastAdapter adapter;
    public static final int START_PAGE = 0;
    /**
     * Offset of the last page received. Requests ask for offset + 20, and offset moves on only
     * after a valid page reply.
     */
    public int offset = START_PAGE;
    /**
     * Last visible position and item count, both refreshed on every scroll event.
     */
    public int visibleCount;
    public int totalCount;
    /**
     * Cleared when a page request is sent and set again by any reply or failure, so only one
     * request is outstanding at a time.
     */
    public boolean canLoadMore = true;
    /**
     * Never set back to true in this activity, so once paging stops it stays stopped for this
     * screen.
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
        setTitle(getString(R.string.podcasts));

        liveDataBus = new LiveDataBus(activity, this);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is asked for once the last visible row is within a page (20) of the
                // end; the offset itself moves on when that page has arrived.
                visibleCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                totalCount = recyclerView.getLayoutManager().getItemCount();
                // Example: 20 rows loaded and last visible position 0 gives 0 + 20 = 20 ≥ 20, so
                // the request fires as soon as a full first page is shown.
                if (canLoadMore && hasMoreData && totalCount >= 20 && visibleCount + 20 >= totalCount) {
                    canLoadMore = false;
                    isLoading = true;
                    liveDataBus.lnrPodcastList(String.valueOf(20), String.valueOf(offset + 20), true);
                }
            }
        });

        // First load at offset 0. Its reply reaches onSuccess or onFailure.
        liveDataBus.lnrPodcastList(String.valueOf(20), String.valueOf(offset), true);
    }

    @Override
    public final void onFailure(final String message) {
        AppUtils.showMessage(activity, message);
        // Every failure re-enables scroll requests, so a page that failed for any other reason is
        // retried on a later scroll.
        canLoadMore = true;
        isLoading = false;
        // Either of these two exact texts, ignoring case, ends paging, and switches to the empty
        // view when nothing is loaded yet. Any other failure keeps the list shown.
        if (message.equalsIgnoreCase("Data not found !") || message.equalsIgnoreCase("Data not found1 !")) {
            hasMoreData = false;
            // Only the first load fills items, so the empty view replaces the list only when the
            // first load gave nothing.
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
        if (type == ApiType.LNR_PODCAST_LIST) {
            ResponseBean bean = (ResponseBean) response;
            // A first-load reply that fails isValidRequest is ignored, leaving an empty list
            // without noDataView.
            if (JWTUtils.isValidRequest(bean.getData())) {
                LNRPodcastBean data = JWTUtils.parseResponse(bean.getData(), LNRPodcastBean.class);
                handlePodcastResponse(data, type);
            }
        }

        if (type == ApiType.LNR_PODCAST_LIST_PAGINATION) {
            ResponseBean bean = (ResponseBean) response;
            if (JWTUtils.isValidRequest(bean.getData())) {
                // The offset moves on by 20 only for a valid page, so it goes 0 → 20 → 40.
                offset = offset + 20;
                LNRPodcastBean data = JWTUtils.parseResponse(bean.getData(), LNRPodcastBean.class);
                handlePodcastResponse(data, type);
            } else {
                // An invalid page reply keeps offset unchanged and re-enables paging, so the same
                // page is requested again.
                canLoadMore = true;
                isLoading = false;
            }
        }
    }

    /**
     * Raw list holding the first page. It is cleared and refilled on each first-load reply, and
     * the adapter is built over it.
     */
    public final ArrayList items = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public final void handlePodcastResponse(LNRPodcastBean response, ApiType apiType) {
        if (apiType == ApiType.LNR_PODCAST_LIST) {
            if (response.getData() != null && response.getData().size() > 0) {
                items.clear();
                items.addAll(response.getData());

                // A page shorter than 20 items is the last one
                if (items.size() == 0 || items.size() < 20) {
                    canLoadMore = true;
                    isLoading = false;
                    hasMoreData = false;
                }

                if (adapter == null) {
                    // Built once with this activity, items and an ActivityResultHandler, then
                    // reused if another first-load reply arrives.
                    adapter = new PodcastAdapter(activity, items, new ActivityResultHandler(this, 20));
                }

                binding.recyclerView.setAdapter(adapter);

                applyPodcastResult(response, true);
            } else {
                applyPodcastResult(null, false);
            }
        }

        // Pages are appended to the adapter from the first load, which must have had data.
        if (apiType == ApiType.LNR_PODCAST_LIST_PAGINATION) {
            canLoadMore = true;
            isLoading = false;

            // A null page list ends paging but leaves the adapter untouched, so rows already shown
            // remain.
            if (response.getData() == null) {
                hasMoreData = false;
            } else if (response.getData().size() < 20) {
                hasMoreData = false;
                PodcastAdapter adapter1 = (PodcastAdapter) binding.recyclerView.getAdapter();
                adapter1.list.addAll(response.getData());
                if (response.getData().size() < 20) {
                    adapter1.showLoader = false;
                }
                adapter1.notifyDataSetChanged();
                adapter1.showLoader = false;
            } else {
                // A full page of 20 leaves hasMoreData true, so a later scroll near the end
                // requests the following offset.
                PodcastAdapter adapter1 = (PodcastAdapter) binding.recyclerView.getAdapter();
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
     * first reply of 12 items clears hasMoreData and showLoader. A reply with no data hides the
     * list and shows noDataView.
     */
    public final void applyPodcastResult(LNRPodcastBean response, boolean hasData) {
        if (hasData) {
            if (response != null && response.getData().size() < 20) {
                hasMoreData = false;
                PodcastAdapter adapter1 = (PodcastAdapter) binding.recyclerView.getAdapter();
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
