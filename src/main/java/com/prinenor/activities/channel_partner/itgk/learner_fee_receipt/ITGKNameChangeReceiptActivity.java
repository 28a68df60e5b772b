/*
 * Lists the GST invoices for either a name change or an address change and downloads a chosen one
 * as a PDF. onCreate reads the "DATA_KEY" extra once to choose the title and sends the same value
 * with the list request. onSuccess shows the parsed list through
 * ITGKNameAddressChangeReceiptAdapter, or hands a download response's URL to PdfDownloader.
 * onFailure shows the error and, on an expired session, clears the session and restarts at
 * HomeActivity.
 */
package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.itgk.learner_fee_receipt.ITGKNameAddressChangeReceiptAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.learner_fee_receipt.ITGKNameAddressChangeReceiptBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.PdfDownloader;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class ITGKNameChangeReceiptActivity extends AppCompatActivity implements LiveDataEvents {

    public ActivityCommonListBinding binding;
    public ITGKNameChangeReceiptActivity activity;
    public SharedHelper progressHelper;
    public LiveDataBus liveDataBus;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * true drops the adapter and shows the no-data layout. false only swaps visibility, so a new
     * adapter must be set after calling it.
     */
    public final void setEmptyState(boolean state) {
        if (state) {
            binding.recyclerView.setAdapter(null);
            binding.recyclerView.setVisibility(View.GONE);
            binding.layoutNoData.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.layoutNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The "DATA_KEY" extra must be present, or equalsIgnoreCase throws. "address" in any
        // letter case gives the address title, and every other value gives the name-change title.
        this.setTitle(getIntent().getStringExtra("DATA_KEY").equalsIgnoreCase("address") ? "Address change GST invoice" : "Name change GST invoice");
        progressHelper = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
        // The filter area of the shared list layout is hidden because the only input this request
        // takes is the intent extra.
        binding.layoutFilter.setVisibility(View.GONE);
        // The extra is passed unchanged, so the title and the list request always use the same
        // key.
        liveDataBus.itgkAddressNameChangeReceiptList(getIntent().getStringExtra("DATA_KEY"), true);
    }

    @Override
    public void onFailure(String errorResponse) {
        AppUtils.showToast(activity, errorResponse);
        if (AppUtils.isSessionExpired(errorResponse)) {
            progressHelper.clearSession();
            Intent refresh = new Intent(activity, HomeActivity.class);
            // These flags empty the back stack, which leaves HomeActivity as the only activity
            // after logout.
            refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(refresh);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKNameAddressChangeReceiptBean itgkNameAddressChangeReceiptBean = JWTUtils.parseResponse(responseBean.getData(), ITGKNameAddressChangeReceiptBean.class);
                // A null bean, a null list or an empty list shows a toast and the no-data layout.
                if (itgkNameAddressChangeReceiptBean != null && !(itgkNameAddressChangeReceiptBean.getData() == null) && !(itgkNameAddressChangeReceiptBean.getData().size() <= 0)) {
                    List<ITGKNameAddressChangeReceiptBean.DataClass> dataList = itgkNameAddressChangeReceiptBean.getData();
                    // An exception while building the adapter falls back to the no-data layout
                    // instead of crashing.
                    try {
                        setEmptyState(false);
                        // The adapter gets an ActivityResultHandler built with this activity and
                        // 2.
                        binding.recyclerView.setAdapter(new ITGKNameAddressChangeReceiptAdapter(dataList, new ActivityResultHandler(this, 2)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        setEmptyState(true);
                    }
                } else {
                    AppUtils.showToast(activity, "There is no data found!");
                    setEmptyState(true);
                }
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
                setEmptyState(true);
            }
        }

        // Unlike the list branch, this one neither validates nor parses: the raw response data is
        // used directly as the PDF URL, and its file name comes from AppUtils.getFileName.
        if (apiType == ApiType.ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_DOWNLOAD) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (responseBean == null || TextUtils.isEmpty(responseBean.getData())) {
                // A null bean shows "There is no data found!", while a bean with empty data shows
                // the server's message.
                AppUtils.showToast(activity, responseBean == null ? "There is no data found!" : responseBean.getMessage());
            } else {
                PdfDownloader.downloadPdf(activity, responseBean.getData(), AppUtils.getFileName(responseBean.getData()));
            }
        }
    }

}
