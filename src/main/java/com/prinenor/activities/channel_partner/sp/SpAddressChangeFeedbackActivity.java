/*
 * Runs an address change feedback form for one visit. onCreate decodes the visit and purpose items
 * from the intent, seeds feedbackData with the encrypted visit id and reference number, and
 * requests the address details. onSuccess shows SpAddressChangeFragment as step 1 once a valid
 * reply carries data. setStepIndicator and showFragment advance the form, and onBackPressed lowers
 * the indicator by one as it pops a fragment, so each forward step must raise it by exactly one.
 */
package com.prinenor.activities.channel_partner.sp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.sp.SpAddressITGKdetailsBean;
import com.prinenor.beans.sp.SpPurposeListBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivitySpAddressChangeBinding;
import com.prinenor.fragments.sp.SpAddressChangeFragment;
import com.prinenor.fragments.sp.SpAddressConfirmFragment;
import com.prinenor.fragments.sp.SpAddressDetailsFragment;
import com.prinenor.fragments.sp.common.ItgkDetailsFragment;
import com.prinenor.fragments.sp.common.SpCommonHeaderFragment;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SpAddressChangeFeedbackActivity extends AppCompatActivity implements LiveDataEvents {
    public ActivitySpAddressChangeBinding binding;
    public LiveDataBus liveDataBus;
    public SpVisitListBean.DataItem visitItem;
    public SpPurposeListBean.DataItem purposeItem;
    public SpAddressITGKdetailsBean addressDetails;
    public final JSONObject feedbackData = new JSONObject();
    public JSONObject extraData = new JSONObject();


    public SpCommonHeaderFragment headerFragment;
    public SpAddressChangeFragment addressFragment;
    public SpAddressDetailsFragment buttonFragment;
    public ItgkDetailsFragment commonFragment;
    public SpAddressConfirmFragment confirmFragment;

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to this activity's
     * views.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sp_address_change);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        setTitle("Address Change Form");

        // "data" holds a visit item and "purpose" a purpose item, both as JSON; an intent without
        // extras throws here.
        visitItem = new Gson().fromJson(getIntent().getExtras().getString("data"), SpVisitListBean.DataItem.class);
        liveDataBus = new LiveDataBus(this, this);
        purposeItem = new Gson().fromJson(getIntent().getExtras().getString("purpose"), SpPurposeListBean.DataItem.class);
        // The request body and feedbackData carry the same two encrypted values under different
        // keys. The feedbackData copies are in place before any step merges its own fields.
        JSONObject object = new JSONObject();
        try {
            object.put("ITGK_request_Code", JavaCipher.encrypt(visitItem.getId()));
            object.put("ITGK_request_refid", JavaCipher.encrypt(visitItem.getFld_ref_no()));
            feedbackData.put("txtvisitid", JavaCipher.encrypt(visitItem.getId()));
            feedbackData.put("fld_ref_no", JavaCipher.encrypt(visitItem.getFld_ref_no()));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Nothing is shown until onSuccess handles the ADDRESS_CHANGE_FEED reply.
        liveDataBus.AddressChangeVisitFeedback(object, true);
    }

    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }


    @Override
    public final void onSuccess(LiveDataBean data, ApiType callType) {

        if (callType == ApiType.ADDRESS_CHANGE_FEED) {
            ResponseBean responseBean = (ResponseBean) data;
            // An invalid reply is dropped silently. A valid reply with null data shows the server
            // message and leaves the screen without a fragment.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                addressDetails = JWTUtils.parseResponse(responseBean.getData(), SpAddressITGKdetailsBean.class);

                if (addressDetails.getData() != null) {
                    addressFragment = new SpAddressChangeFragment(addressDetails.getData());
                    setStepIndicator(1);
                    showFragment(addressFragment);
                    // Listener code 0 is attached after commit, which only schedules the add.
                    addressFragment.listener = new AddressFragmentListener(this, 0);
                } else {
                    AppUtils.showMessage(this, responseBean.getMessage());
                }
            }
        }
        if (callType == ApiType.SP_SUBIT_ADDRESS_VISIT_FEEDBACK) {
            ResponseBean response = (ResponseBean) data;
            // Finishes first, then toasts. The "" + concatenation turns a null message into the
            // text "null".
            finish();
            Toast.makeText(this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Session expiry clears cpCache and restarts HomeActivity in a new, cleared task; otherwise
     * only the message is shown.
     */
    @Override
    public final void onFailure(String failureMessage) {
        SharedPreferences cpCache = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        SharedPreferences cpNonCleareable = getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showMessage(this, failureMessage);
        if (AppUtils.isSessionExpired(failureMessage)) {
            cpCache.edit().clear().apply();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Sets the indicator directly, with no history kept; onBackPressed relies on steps having been
     * raised one at a time.
     */
    public final void setStepIndicator(int step) {
        binding.stepView.setStep(step);
    }

    /**
     * Every menu item triggers a back step before the id check; only home returns true here.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Decrements even when about to finish: at step 3 it shows 2 and pops, and at step 1 it shows
     * 0 and finishes, because only one back-stack entry remains.
     */
    @Override
    public final void onBackPressed() {
        int currentStep = binding.stepView.getStep();
        binding.stepView.setStep(currentStep - 1);
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Copies every key of the first slot's JSONObject into feedbackData, overwriting keys already
     * there, such as the seeded visit id. An empty array or a wrong element type throws, and a
     * JSONException is rethrown unchecked.
     */
    public final void putAllFromJson(Object[] jsonObj) {
        for (Iterator<String> it = ((JSONObject) jsonObj[0]).keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                feedbackData.put(key, ((JSONObject) jsonObj[0]).get(key));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
