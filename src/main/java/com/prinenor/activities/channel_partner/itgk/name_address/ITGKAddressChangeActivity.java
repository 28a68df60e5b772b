/*
 * Shows a paged list of address update requests. onCreate requests the first 20 entries at offset
 * 0, and a scroll listener asks for the next 20 whenever the list reaches its bottom while
 * hasMorePages, pageRequestAllowed and paging allow it. Responses come back through onSuccess and
 * onFailure, and onSuccess hands each valid one to populateList. populateList replaces the list on
 * a first-page response and appends to the attached adapter on a pagination response.
 * updateLoadingState ends pagination once a short first page arrives, or shows the empty view when
 * there are no requests at all.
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
 * Implements LiveDataEvents and passes itself, together with the activity, to the LiveDataBus it
 * builds in onCreate.
 */
public class ITGKAddressChangeActivity extends AppCompatActivity implements LiveDataEvents {

    public ITGKAddressChangeActivity activity;
    public ActivityCommonListBinding binding;

    public LiveDataBus liveDataBus;
    public SharedHelper userSession;
    public ITGKNameAddressAdapter adapter;
    public ActivityResultLauncher resultLauncher;

    public static final int DEFAULT_OFFSET = 0;
    /**
     * Offset of the last page loaded. It starts at 0 and grows by 20 on each pagination response,
     * while the scroll listener asks for offset + 20. So the second page requests 20 and the third
     * requests 40.
     */
    public int offset = 0;
    /**
     * True here means no page request is in flight and another may be sent. The
     * scroll listener sets it false and a pagination response sets it back to true.
     */
    public boolean pageRequestAllowed = true;
    /**
     * Cleared by a first or later page of fewer than 20 entries, by a null page or by an empty
     * first page; after that the scroll listener sends no more requests.
     */
    public boolean hasMorePages = true;
    /**
     * Set together with pageRequestAllowed when a page request leaves, and reset together with it
     * by responses and by onFailure, so the two flags move in step here.
     */
    public boolean paging = false;
    public int pageCounter;
    public int totalCount;
    /**
     * Holds the first page; it is cleared and refilled in place, and the adapter is built from
     * this same list object once.
     */
    public final ArrayList<ITGKAddressBean.DataClass> items = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its inflation interceptors act on the views
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.address_update_requests));

        liveDataBus = new LiveDataBus(activity, this);
        userSession = new SharedHelper(activity);

        // Adding Scroll Listener to Recyclerview for Pagination
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down; the
                // flags stop a second request while one is pending or after the last page.
                if (!recyclerView.canScrollVertically(1) && hasMorePages && pageRequestAllowed && !paging) {
                    pageRequestAllowed = false;
                    paging = true;
                    // Requests 20 entries starting at offset + 20; offset only moves when the
                    // response arrives, so a failed request is retried from the same point.
                    liveDataBus.itgkNameAddressChangeList(String.valueOf(20), String.valueOf(offset + 20), "address", false);
                }
            }
        });

//        address list api
        liveDataBus.itgkNameAddressChangeList(String.valueOf(20), String.valueOf(offset), "address", true);

//        Address Listener Activity result Launcher
        resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),new AddressListener(activity));

    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // A first-page response is parsed only if JWTUtils.isValidRequest accepts its data;
        // otherwise it is ignored and the list stays as it was.
        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKAddressBean itgkAddressBean = JWTUtils.parseResponse(responseBean.getData(), ITGKAddressBean.class);
                populateList(itgkAddressBean, apiType);
            }
        }
        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST_PAGINATION) {
            // offset advances before the payload is checked, so every pagination callback moves it
            // by 20, even one whose data is then rejected.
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
        // Resetting the flags lets a later scroll to the bottom resend the failed page request.
        AppUtils.showToast(activity, err);
        pageRequestAllowed = true;
        paging = false;
        // On an expired session the stored session is cleared and HomeActivity starts as the root
        // of a new task, which removes this screen from the back stack.
        if (AppUtils.isSessionExpired(err)) {
            userSession.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Branches on apiType: a first-page response refills items and attaches the adapter, and a
     * pagination response appends to the adapter already on the RecyclerView.
     */
    public final void populateList(ITGKAddressBean itgkAddressBean, ApiType apiType) {

        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST) {

            // A null or empty first page goes to updateLoadingState(null, false), which hides the
            // list and shows the empty view.
            if (itgkAddressBean.getData() != null && itgkAddressBean.getData().size() > 0) {

                items.clear();
                items.addAll(itgkAddressBean.getData());

                // A first page shorter than 20, e.g. 7 entries, is the whole list, so pagination
                // is closed here.
                if (items.size() == 0 || items.size() < 20) {
                    pageRequestAllowed = true;
                    paging = false;
                    hasMorePages = false;
                }

                // The adapter is built once; a later first-page response refills items in place
                // and reuses it.
                if (adapter == null) {
                    adapter = new ITGKNameAddressAdapter(items, new AddressListener(this));
                }
                binding.recyclerView.setAdapter(adapter);
                updateLoadingState(itgkAddressBean, true);
            } else {
                updateLoadingState(null, false);
            }
        }

        if (apiType == ApiType.ITGK_NAME_ADDRESS_CHANGE_LIST_PAGINATION) {

            // Reopens the scroll trigger for the next page; from here, hasMorePages alone decides
            // whether another page is fetched.
            pageRequestAllowed = true;
            paging = false;

            // A null page ends pagination without touching the adapter. A short page, e.g. 13
            // entries, is appended and hides the loader, while a full page of 20 is appended and
            // leaves pagination open. The casts assume the first-page branch already set the
            // adapter.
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
     * With isShowing true the caller has loaded a non-empty first page, so getData() is not null.
     * The method acts only when that page has fewer than 20 entries: it hides the loader and
     * refreshes the adapter. With isShowing false there are no entries, so pagination stops and
     * the empty view replaces the list.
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
        // The up arrow enabled in onCreate just finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
