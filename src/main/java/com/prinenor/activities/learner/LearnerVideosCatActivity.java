/*
 * Shows the learner's video list in pages of 20 and asks for the next page when the user scrolls
 * near the end. onCreate requests the first page at offset 0 through LiveDataBus, which reports
 * back to onSuccess or onFailure. onSuccess checks and parses the JWT body and passes it to
 * handleVideoList, which either fills the list and builds the adapter or appends a page to the
 * adapter. The flags loaded and hasMore are shared by the scroll listener and the response
 * handlers. They keep a second page request from going out while one is pending, and they stop
 * paging once a short or empty page arrives. updateListState either hides the adapter's loading
 * row or swaps the list for the empty-state layout.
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
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.adapters.learner.VideoListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNRVideoBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class LearnerVideosCatActivity extends AppCompatActivity implements LiveDataEvents {

    public LearnerVideosCatActivity activity;
    public ActivityCommonListBinding binding;
    public VideoListAdapter adapter;
    public LiveDataBus liveDataBus;
    /**
     * Start position of the newest page received. The scroll listener asks for offset + 20, and
     * onSuccess adds 20 only after a valid pagination body arrives, so a failed page is asked for
     * again at the same position.
     */
    public int offset = 0;
    public int pastVisibleItems;
    public int totalItemCount;

    public static final int DEFAULT_OFFSET = 0;
    /**
     * loaded is false from the moment a page request is sent until its response or a failure
     * arrives, so scroll events in between send nothing. hasMore turns false for good once a page
     * has fewer than 20 items or none.
     */
    public boolean loaded = true, hasMore = true, loading = false;
    /**
     * Backing list handed to the adapter when it is built; each first-page response clears and
     * refills it.
     */
    public final ArrayList<LNRVideoBean.VideoList> videos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.videos));

        liveDataBus = new LiveDataBus(activity, this);

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Lookahead in items: a request fires once the last visible position plus 20
                // reaches the item count.
                int visibleItemCount = 20;
                pastVisibleItems = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                totalItemCount = binding.recyclerView.getLayoutManager().getItemCount();

                if (loaded) {
                    // With 20 items loaded and the last visible position at 3, 3 + 20 = 23 >= 20,
                    // so the next page is asked for on the first scroll. A first page of 19 items
                    // fails the totalItemCount >= 20 test, so it never paginates.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && totalItemCount >= 20 && hasMore) {

                        loading = true;
                        loaded = false;
                        // the offset itself moves on once the next page has arrived
                        liveDataBus.lnrVideoList(String.valueOf(20), String.valueOf(offset + 20), true);
                    } else {
                        loaded = true;
                    }
                }
            }
        };

        binding.recyclerView.addOnScrollListener(scrollListener);
        // First page: 20 items starting at offset 0. Rows reach the screen only when the response
        // comes back through onSuccess.
        liveDataBus.lnrVideoList(String.valueOf(20), String.valueOf(offset), true);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSuccess(LiveDataBean responseBean, ApiType api) {
        // A first-page body that fails isValidRequest is dropped with no change on screen.
        if (api == ApiType.LNR_VIDEO_LIST) {

            ResponseBean bean = (ResponseBean) responseBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                LNRVideoBean lnrLearnerListBean = JWTUtils.parseResponse(bean.getData(), LNRVideoBean.class);
                handleVideoList(lnrLearnerListBean, api);
            }
        }
        if (api == ApiType.LNR_VIDEO_LIST_PAGINATION) {
            // The offset moves on only once the body passes isValidRequest. For example, after
            // the first pagination response it goes from 0 to 20, and the next scroll request
            // asks for 40.
            ResponseBean bean = (ResponseBean) responseBean;
            if (JWTUtils.isValidRequest(bean.getData())) {
                offset = offset + 20;
                LNRVideoBean lnrLearnerListBean = JWTUtils.parseResponse(bean.getData(), LNRVideoBean.class);
                handleVideoList(lnrLearnerListBean, api);
            } else {
                // An invalid pagination body still clears the in-flight flags, so the next scroll
                // can retry the same offset.
                loaded = true;
                loading = false;
            }
        }
    }

    public void handleVideoList(LNRVideoBean lnrLearnerListBean, ApiType api) {

        if (api == ApiType.LNR_VIDEO_LIST) {
            if (lnrLearnerListBean.getData() != null && lnrLearnerListBean.getData().size() > 0) {
                videos.clear();
                videos.addAll(lnrLearnerListBean.getData());
                // A first page under 20 items means there is nothing more to fetch, so paging is
                // switched off at once.
                if (videos.size() == 0 || videos.size() < 20) {
                    hasMore = false;
                    loaded = true;
                    loading = false;
                }
                // The adapter is built only once around videos, so a later first-page response
                // refills the same list the adapter already holds.
                if (adapter == null) {
                    adapter = new VideoListAdapter(activity, videos, new ActivityResultHandler(this, 23));
                }
                binding.recyclerView.setAdapter(adapter);
                updateListState(lnrLearnerListBean, true);
            } else {
                updateListState(null, false);
            }
        }
        if (api == ApiType.LNR_VIDEO_LIST_PAGINATION) {
            // Every pagination response reopens the scroll trigger, whatever it contains.
            loaded = true;
            loading = false;
            // a page with no list, or shorter than 20 items, is the last one
            if (lnrLearnerListBean.getData() == null) {
                hasMore = false;
            } else if (lnrLearnerListBean.getData().size() < 20) {
                hasMore = false;
                // The page is appended to the items of the adapter currently attached to the
                // RecyclerView, and that list is then redrawn in full.
                VideoListAdapter adapter = (VideoListAdapter) binding.recyclerView.getAdapter();
                List<LNRVideoBean.VideoList> data = lnrLearnerListBean.getData();
                adapter.items.addAll(data);
                if (data.size() < 20) {
                    adapter.showLoading = false;
                }
                adapter.notifyDataSetChanged();
                adapter.showLoading = false;
            } else {
                VideoListAdapter adapter = (VideoListAdapter) binding.recyclerView.getAdapter();
                List<LNRVideoBean.VideoList> data = lnrLearnerListBean.getData();
                adapter.items.addAll(data);
                if (data.size() < 20) {
                    adapter.showLoading = false;
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void updateListState(LNRVideoBean lnrLearnerListBean, boolean showList) {
        if (showList) {
            // Only a first page shorter than 20 items hides the adapter's loading row; a full page
            // of 20 leaves the row showing for the next page.
            if (lnrLearnerListBean != null && lnrLearnerListBean.getData().size() < 20) {
                hasMore = false;
                VideoListAdapter adapter = (VideoListAdapter) binding.recyclerView.getAdapter();
                adapter.showLoading = false;
                adapter.notifyDataSetChanged();
            }
        } else {
            // No items at all: paging stops and the empty-state layout replaces the list.
            hasMore = false;
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String error) {

        AppUtils.showMessage(activity, error);
        // Clears the in-flight flags so a later scroll can send the page request again.
        loaded = true;
        loading = false;
        // Only this exact server message, ignoring case, switches to the empty-state layout; other
        // errors leave the list as it is.
        if (error.equalsIgnoreCase("Data not found !")) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
