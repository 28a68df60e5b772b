/*
 * Shows summer activities in pages of 20 rows. onCreate asks for the first page at offset 0, and a
 * scroll listener asks for offset + 20 once the last row is visible. onSuccess checks each reply's
 * JWT data, decodes it into ITGKSummerActivityBean and passes it to populateList. populateList
 * fills the summerActivities list that the adapter also uses, and updateListState switches between
 * the list, its loader row and the no-data view. The canLoadMore and isLoading flags gate the
 * scroll listener, and offset advances by 20 with each pagination reply. An add button, shown only
 * when the DATA_KEY extra is true, opens ITGKAddSummerActivity, and its result goes to
 * ListResultCallback.
 */
package com.prinenor.activities.channel_partner.itgk.summer_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.itgk.summer_activity.SummerActivityAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.summer_activity.ITGKSummerActivityBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class ITGKSummerActivityList extends AppCompatActivity implements LiveDataEvents {
    public static final int NO_VALUE = 0;
    public ITGKSummerActivityList activity;
    public LiveDataBus liveDataBus;
    public ActivityCommonListBinding binding;
    public boolean showAddButton;
    public int totalCount;
    public int visibleCount;
    /**
     * Offset of the last page received. Starting at 0, the first scroll asks for 20; its reply
     * sets offset to 20, so the next scroll asks for 40.
     */
    public int offset = 0;
    public boolean hasMoreData = true;
    /**
     * When false, the scroll listener sends no further requests; a short or missing page sets it
     * false.
     */
    public boolean canLoadMore = true;
    /**
     * True while a pagination request is in flight, so repeated onScrolled calls do not send it
     * twice; a reply or a failure clears it.
     */
    public boolean isLoading = false;
    /**
     * The adapter's items field points at this same list, so rows appended through adapter.items
     * also land here.
     */
    public final ArrayList<ITGKSummerActivityBean.DataClass> summerActivities = new ArrayList<>();
    /**
     * Built once, on the first non-empty first-page reply, and reused after that.
     */
    public SummerActivityAdapter adapter;
    public ActivityResultLauncher<Intent> launcher;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * With showList true, a page of fewer than 20 rows (for example 12) is the last page: paging
     * stops and the loader row is hidden; a null response changes nothing. With showList false,
     * the no-data view replaces the list.
     */
    public final void updateListState(ITGKSummerActivityBean response, boolean showList) {
        if (showList) {
            if (response != null && response.getData().size() < 20) {
                canLoadMore = false;
                // Reads the adapter attached to the RecyclerView; this local shadows the field of
                // the same name.
                SummerActivityAdapter adapter = (SummerActivityAdapter) binding.recyclerView.getAdapter();
                adapter.showLoader = false;
                adapter.notifyDataSetChanged();
            }
        } else {
            canLoadMore = false;
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    public final void populateList(ITGKSummerActivityBean responseBean, ApiType apiType) {
        if (apiType == ApiType.ITGK_LIST_SUMMER_ACTIVITY) {
            // A null or empty first page goes to updateListState(null, false), which shows the
            // no-data view.
            if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                // Clearing before adding makes a repeated first-page reply replace the rows
                // instead of duplicating them.
                summerActivities.clear();
                summerActivities.addAll(responseBean.getData());
                // A first page of under 20 rows, for example 7, means there is nothing more to
                // fetch, so the scroll listener is turned off.
                if (summerActivities.size() == 0 || summerActivities.size() < 20) {
                    hasMoreData = true;
                    isLoading = false;
                    canLoadMore = false;
                }
                // The new adapter starts with its loader row on, shows summerActivities and
                // reports to a ListResultCallback.
                if (adapter == null) {
                    ListResultCallback callback = new ListResultCallback(ITGKSummerActivityList.this);
                    SummerActivityAdapter summerActivityAdapter = new SummerActivityAdapter();
                    summerActivityAdapter.showLoader = true;
                    summerActivityAdapter.items = summerActivities;
                    summerActivityAdapter.listener = callback;
                    adapter = summerActivityAdapter;
                }
                binding.recyclerView.setAdapter(adapter);
                // Runs after setAdapter, because updateListState reads the adapter back from the
                // RecyclerView.
                updateListState(responseBean, true);
            } else {
                updateListState(null, false);
            }
        }
        // Pagination replies append to adapter.items instead of replacing the rows.
        if (apiType == ApiType.ITGK_LIST_SUMMER_ACTIVITY_PAGINATION) {
            hasMoreData = true;
            isLoading = false;
            // A page with null data ends paging; the loader row is left as it is.
            if (responseBean.getData() == null) {
                canLoadMore = false;
            } else if (responseBean.getData().size() < 20) {
                canLoadMore = false;
                SummerActivityAdapter adapter = (SummerActivityAdapter) binding.recyclerView.getAdapter();
                adapter.items.addAll(responseBean.getData());
                if (responseBean.getData().size() < 20)
                    adapter.showLoader = false;
                adapter.notifyDataSetChanged();
                adapter.showLoader = false;
            } else {
                SummerActivityAdapter adapter = (SummerActivityAdapter) binding.recyclerView.getAdapter();
                adapter.items.addAll(responseBean.getData());
                if (responseBean.getData().size() < 20)
                    adapter.showLoader = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = this;

        setTitle(getString(R.string.summer_activities));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The add button is shown only when the caller passes true under DATA_KEY; false is the
        // default.
        showAddButton = getIntent().getBooleanExtra("DATA_KEY", false);

        liveDataBus = new LiveDataBus(activity, this);
        activity.getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        activity.getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);

        if (showAddButton) {
            binding.addButton.setVisibility(View.VISIBLE);
        } else {
            binding.addButton.setVisibility(View.GONE);
        }

        // Registered in onCreate, before the activity starts; results from the add screen go to
        // ListResultCallback.
        launcher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ListResultCallback(this));

        binding.addButton.setColorFilter(Color.WHITE);
        binding.addButton.setContentDescription("Add Summer Activity");

        binding.addButton.setOnClickListener(view -> {
            launcher.launch(new Intent(activity, ITGKAddSummerActivity.class));
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last row shows.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // adapter stays null until the first page arrives, so no page request is sent
                // before then. With an item count of 21, for example, the request fires once
                // position 20 is visible.
                if (canLoadMore && !isLoading && manager != null && adapter != null
                        && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // Set before the request is sent, so scroll events that arrive before the
                    // reply cannot send a second request.
                    isLoading = true;
                    // The next offset is offset + 20, because offset itself only advances when the
                    // reply arrives.
                    liveDataBus.itgkGetSummerActivities(String.valueOf(20), String.valueOf(offset + 20), false);
                }
            }
        });

        // The first page always starts at offset 0.
        liveDataBus.itgkGetSummerActivities(String.valueOf(20), String.valueOf(offset), true);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.ITGK_LIST_SUMMER_ACTIVITY) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // Data that fails the JWT check is dropped, and the screen stays unchanged.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                populateList(JWTUtils.parseResponse(responseBean.getData(), ITGKSummerActivityBean.class), apiType);
            }
        }
        if (apiType == ApiType.ITGK_LIST_SUMMER_ACTIVITY_PAGINATION) {
            // offset advances before the JWT check, so even a rejected page moves the next request
            // forward by 20.
            offset += 20;
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                populateList(JWTUtils.parseResponse(responseBean.getData(), ITGKSummerActivityBean.class), apiType);
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        AppUtils.showMessage(activity, message);
        // Clearing isLoading lets a later scroll try the failed page again.
        isLoading = false;
        // Only this exact server text, compared case-insensitively, marks the end of the data.
        if (message.equalsIgnoreCase("Data not found !")) {
            // Before any rows exist, the end-of-data message shows the no-data view; after rows
            // exist, it only stops paging and hides the loader row.
            if (summerActivities.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.noDataView.setVisibility(View.VISIBLE);
            } else {
                canLoadMore = false;
                adapter.showLoader = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
