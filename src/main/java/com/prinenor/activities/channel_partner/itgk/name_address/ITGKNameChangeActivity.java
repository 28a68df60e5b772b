/*
 * Lists name update requests twenty at a time. onCreate requests the first page at offset 0 with
 * type "name". After that, reaching the bottom of the RecyclerView requests the next 20 as long as
 * hasMorePages, pageRequestAllowed and paging permit. onSuccess parses valid responses and passes
 * them to populateList, which refills items for a first page or appends to the attached adapter
 * for later pages. onFailure reopens requests and handles an expired session, and
 * updateLoadingState ends pagination after a short first page or swaps in the empty view when
 * nothing is returned.
 */
package com.prinenor.activities.channel_partner.itgk.name_address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.itgk.ITGKNameAddressAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.address.ITGKAddressBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

/**
 * Passes itself as the LiveDataEvents argument, along with the activity, when it builds its
 * LiveDataBus.
 */
public class ITGKNameChangeActivity extends AppCompatActivity implements LiveDataEvents {

    public ITGKNameChangeActivity activity;
    public ActivityCommonListBinding binding;

    public LiveDataBus liveDataBus;
    public SharedHelper userSession;
    public ActivityResultLauncher resultLauncher;

    public static final int DEFAULT_OFFSET = 0;
    /**
     * Start of the last loaded page: 0 at first, plus 20 per pagination response; the next request
     * asks for offset + 20, e.g. 20, then 40.
     */
    public int offset = 0;
    /**
     * True while no page request is pending; the scroll listener clears it, and pagination
     * responses and onFailure set it again.
     */
    public boolean pageRequestAllowed = true;
    /**
     * Goes false once a page comes back null, empty or shorter than 20 entries, which stops
     * further scroll requests for good.
     */
    public boolean hasMorePages = true;
    public boolean paging = false;
    public int pageCounter;
    public int totalCount;
    /**
     * First-page contents, refilled in place so that the adapter, which is built once from this
     * list, keeps the same object.
     */
    public final ArrayList<ITGKAddressBean.DataClass> items = new ArrayList<>();

    public ITGKNameAddressAdapter adapter;

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its interceptors apply to view inflation in this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.name_update_requests));

        liveDataBus = new LiveDataBus(activity,this);
        userSession = new SharedHelper(activity);

        // Adding Scroll Listener to Recyclerview for Pagination
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only when the list cannot scroll further down and no request is pending or
                // blocked by the last page having arrived.
                if (!recyclerView.canScrollVertically(1) && hasMorePages && pageRequestAllowed && !paging) {
                    pageRequestAllowed = false;
                    paging = true;
                    // offset is not changed here but on success, so after a failure the same
                    // offset + 20 is requested again.
                    liveDataBus.itgkNameAddressChangeList(String.valueOf(20), String.valueOf(offset + 20),"name",false);
                }
            }
        });

//        names list api
        liveDataBus.itgkNameAddressChangeList(String.valueOf(20), String.valueOf(offset),"name",true);

//        Name Listener Activity result Launcher
        resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),new NameListener(activity));
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // Only data accepted by JWTUtils.isValidRequest is parsed; a rejected first-page response
        // leaves the screen unchanged.
        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKAddressBean itgkAddressBean = JWTUtils.parseResponse(responseBean.getData(), ITGKAddressBean.class);
                populateList(itgkAddressBean, apiType);
            }
        }
        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST_PAGINATION) {
            // The offset moves by 20 before validation, so even a rejected pagination payload
            // advances it.
            offset += 20;
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKAddressBean itgkAddressBean = JWTUtils.parseResponse(responseBean.getData(), ITGKAddressBean.class);
                populateList(itgkAddressBean, apiType);
            }
        }
    }

    @Override
    public final void onFailure(String err) {
        AppUtils.showToast(activity, err);
        // Both flags are reset so that the next scroll to the bottom can retry.
        pageRequestAllowed = true;
        paging = false;
        // An expired session clears stored data and restarts HomeActivity in a fresh task, which
        // drops this screen.
        if (AppUtils.isSessionExpired(err)) {
            userSession.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * A first-page response replaces items and installs the adapter, and a pagination response
     * adds to the adapter currently set on the RecyclerView.
     */
    public final void populateList(ITGKAddressBean itgkAddressBean, ApiType api) {

        if (api == ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST) {

            // When the first page is null or empty, updateLoadingState(null, false) shows the
            // empty view instead of the list.
            if (itgkAddressBean.getData() != null && itgkAddressBean.getData().size() > 0) {

                items.clear();
                items.addAll(itgkAddressBean.getData());

                // Fewer than 20 entries on the first page, e.g. 5, means there is nothing more to
                // fetch.
                if (items.size() == 0 || items.size() < 20) {
                    pageRequestAllowed = true;
                    paging = false;
                    hasMorePages = false;
                }

                // Built only on the first non-empty response and reused afterwards with the
                // refilled items.
                if (adapter == null) {
                    adapter = new ITGKNameAddressAdapter(items, new NameListener(this));
                }
                binding.recyclerView.setAdapter(adapter);
                updateLoadingState(itgkAddressBean, true);
            } else {
                updateLoadingState(null, false);
            }
        }

        if (api == ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST_PAGINATION) {

            // Lets the scroll listener send the next request; hasMorePages decides whether it actually
            // does.
            pageRequestAllowed = true;
            paging = false;

            // null ends pagination with no adapter change; fewer than 20, e.g. 13, appends and
            // hides the loader; exactly 20 appends and keeps pagination open. The casts rely on
            // the adapter already being set by the first page.
            if (itgkAddressBean.getData() == null) {
                hasMorePages = false;
            } else if (itgkAddressBean.getData().size() < 20) {
                hasMorePages = false;
                ((ITGKNameAddressAdapter) binding.recyclerView.getAdapter()).addItems(itgkAddressBean.getData());
                ((ITGKNameAddressAdapter) binding.recyclerView.getAdapter()).showLoader = false;
            } else {
                ((ITGKNameAddressAdapter) binding.recyclerView.getAdapter()).addItems(itgkAddressBean.getData());
            }
        }

    }

    /**
     * With isShowing true a non-empty first page has been loaded, and only a page shorter than 20
     * hides the loader and refreshes the adapter. With isShowing false pagination stops and the
     * empty view replaces the list.
     */
    public final void updateLoadingState(ITGKAddressBean pageBean, boolean isShowing) {
        if (isShowing) {
            if (pageBean != null && pageBean.getData().size() < 20) {
                hasMorePages = false;
                ((ITGKNameAddressAdapter) binding.recyclerView.getAdapter()).showLoader = false;
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            hasMorePages = false;
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
