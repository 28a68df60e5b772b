/*
 * Screen for finding SP entries by district. It fills a tap-only district dropdown from the
 * district list it requests at start, and its search button goes to an AppUpdateClickListener
 * built with number 3. When an SP list response arrives, the entries appear in the RecyclerView
 * through SPListAdapter, or the no-data layout is shown if the response text is empty, fails the
 * token check or holds no entries. A failure message of Data Not Found also switches to the
 * no-data layout.
 */
package com.prinenor.activities.common;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.adapters.common.SPListAdapter;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.activities.channel_partner.rm.AppUpdateClickListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.common.CommonDistrictBean;
import com.prinenor.beans.common.CommonSPBean;
import com.prinenor.databinding.ActivityFindSpBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class FindSPActivity extends AppCompatActivity implements LiveDataEvents {

    public ActivityFindSpBinding binding;
    public FindSPActivity activity;
    public LiveDataBus liveDataBus;
    /**
     * Stays null until a district response with entries arrives; row n of the district dropdown
     * corresponds to districtList.get(n).
     */
    public List<CommonDistrictBean.DistrictList> districtList;

    /**
     * Starts null here, unlike the empty starting value in FindITGKActivity; this class never
     * assigns it.
     */
    public String searchText;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * true shows the RecyclerView and hides noDataLayout, false does the reverse; every SP result
     * path and the Data Not Found failure go through here.
     */
    public final void toggleViews(boolean status) {
        if (status) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);

        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_sp);
        activity = this;

        liveDataBus = new LiveDataBus(this, this);

        setTitle(getString(R.string.find_sp));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.districtLayout.setClickable(true);
        binding.districtLayout.setFocusable(false);

        // TYPE_NULL with no touch focus keeps the keyboard closed, so the district can only be
        // chosen from the dropdown.
        binding.districtInput.setInputType(InputType.TYPE_NULL);
        binding.districtInput.setFocusableInTouchMode(false);

        binding.searchButton.setOnClickListener(new AppUpdateClickListener(this, 3));

        // The district request is sent last, after the views it fills and the button listener are
        // in place.
        liveDataBus.commonGetDistrictList(true);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBeen, ApiType apiType) {
        if (apiType == ApiType.COMMON_DISTRICT_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBeen;
            if (JWTUtils.isValidRequest(bean.getData())) {
                CommonDistrictBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonDistrictBean.class);
                if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                    districtList = responseBean.getData();
                    if (districtList != null && districtList.size() > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < districtList.size(); i++) {
                            list.add(districtList.get(i).getDistrict_Name());
                        }
                        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
                        binding.districtInput.setAdapter(adapter);

                        // The pick is handled by ChannelPartnerItgkListener with number 9 rather
                        // than a listener from this package.
                        binding.districtInput.setOnItemClickListener(new ChannelPartnerItgkListener(this, 9));
                    } else {
                        AppUtils.showMessage(activity, "There is no district found!");
                    }
                }
            }
        }

        if (apiType == ApiType.COMMON_SP_LIST) {
            ResponseBean bean = (ResponseBean) liveDataBeen;
            // The SP branch checks for empty text before the token check, and unlike the district
            // branch every failed check shows the no-data layout, so earlier results do not stay
            // visible.
            if (!TextUtils.isEmpty(bean.getData())) {
                if (JWTUtils.isValidRequest(bean.getData())) {
                    CommonSPBean responseBean = JWTUtils.parseResponse(bean.getData(), CommonSPBean.class);
                    if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                        toggleViews(true);
                        List<CommonSPBean.SPList> data = responseBean.getData();
                        // A new adapter is built for each response, replacing the previous rows;
                        // item clicks go to an SPListClickListener built with this activity.
                        SPListAdapter adapter = new SPListAdapter(data, new SPListClickListener(activity));
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        toggleViews(false);
                    }
                } else {
                    toggleViews(false);
                }
            } else {
                toggleViews(false);
            }
        }

    }

    @Override
    public final void onFailure(String message) {
        AppUtils.showMessage(activity, message);
        // equalsIgnoreCase accepts any casing of Data Not Found; other failures only show the
        // message and leave the views as they are. message must be non-null, or this call throws.
        if (message.equalsIgnoreCase("Data Not Found")) {
            toggleViews(false);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
