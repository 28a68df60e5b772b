/*
 * Lists the centre codes returned by the "rating by DPO" request in a shared list layout. onCreate
 * sends one request, and onSuccess decides between the list and a no-data view. setListVisible
 * keeps exactly one of the two views shown. Any failure, or a reply with no codes, shows the
 * no-data view. A session-expired failure also sends the user back to HomeActivity.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.itgk.ItgkCodeAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKGetRatingByDPOBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import java.util.List;

public class ITGKGetRatingByDPOActivity extends AppCompatActivity implements LiveDataEvents{

    public static final int DEFAULT_VALUE = 0;
    public ITGKGetRatingByDPOActivity activity;
    public ActivityCommonListBinding binding;
    public SharedHelper sessionPrefs;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = ITGKGetRatingByDPOActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Rating By DPO's");
        sessionPrefs = new SharedHelper(activity);
        // The bus is kept only as a local, and replies arrive through this activity's
        // LiveDataEvents callbacks.
        LiveDataBus liveDataBus = new LiveDataBus(activity, this);
        liveDataBus.itgkGetRatingByDPO(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveData, ApiType apiType){
       if (apiType == ApiType.ITGK_GET_RATING_BY_DPO) {
           ResponseBean bean = (ResponseBean) liveData;
           if (JWTUtils.isValidRequest(bean.getData())) {
               ITGKGetRatingByDPOBean commonMenuBean = JWTUtils.parseResponse(bean.getData(), ITGKGetRatingByDPOBean.class);
               // The list is shown only when every level, from the bean through data and
               // itgkCodes, is present and the code list is non-empty. A missing level or an empty
               // list leads to the no-data view.
               if (commonMenuBean != null && commonMenuBean.getData() != null && commonMenuBean.getData().getItgkCodes() != null && commonMenuBean.getData().getItgkCodes().size() > 0) {
                   setListVisible(true);
                   List<ITGKGetRatingByDPOBean.DataClass.ItgkCodes> itgkCodes = commonMenuBean.getData().getItgkCodes();
                   try {
                       // The item click handler is an empty lambda, so tapping a code does nothing
                       // on this screen.
                       binding.rvList.setAdapter(new ItgkCodeAdapter(itgkCodes, item -> { }));
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               } else {
                   setListVisible(false);
               }
           } else {
               // An invalid token in the reply is treated like an empty result.
               setListVisible(false);
           }
       }
    }

    @Override
    public final void onFailure(String msg) {
        AppUtils.showToast(activity, msg);
        // The message is toasted and the no-data view is shown before the session check, so an
        // expired session still leaves the list hidden.
        setListVisible(false);
        if (AppUtils.isSessionExpired(msg)) {
            sessionPrefs.clearSession();
            // Clears the session and starts HomeActivity with the task cleared, which removes this
            // screen from the back stack.
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * true shows rvList and hides layoutNoData, and false does the reverse, so the two views never
     * show together.
     */
    public final void setListVisible(boolean flag) {
        if (flag) {
            binding.rvList.setVisibility(View.VISIBLE);
            binding.layoutNoData.setVisibility(View.GONE);
        } else {
            binding.rvList.setVisibility(View.GONE);
            binding.layoutNoData.setVisibility(View.VISIBLE);
        }
    }
}
