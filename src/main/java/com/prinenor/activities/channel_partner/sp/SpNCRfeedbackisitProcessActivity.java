/*
 * Runs a multi-step feedback form for one ITGK request. onCreate reads the request code, purpose
 * item and ITGK code from the intent extras and asks the server for the form with the request code
 * encrypted. A valid GET_NCR_FEEDBACK answer shows NcrFeedbackFormFragment, moves the stepper to
 * step 1 and attaches a ProcessListener. That same listener type, with 1, is also registered as
 * the activity-result callback. Screens are swapped through showFragment onto the back stack while
 * the stepper tracks the position, and onBackPressed lowers both together. copyParams merges a
 * JSONObject into formData. A SP_SUBIT_NCR_VISIT_FEEDBACK answer with status 200 closes the
 * activity.
 */
package com.prinenor.activities.channel_partner.sp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.sp.SpITGKFeedbackFormBean;
import com.prinenor.beans.sp.SpPurposeListBean;
import com.prinenor.databinding.ActivitySpNcrvisitProcessBinding;
import com.prinenor.fragments.sp.common.ItgkDetailsFragment;
import com.prinenor.fragments.sp.common.ItgkInfoFragment;
import com.prinenor.fragments.sp.common.ItgkSummaryFragment;
import com.prinenor.fragments.sp.common.NcrFeedbackFormFragment;
import com.prinenor.fragments.sp.NcrVisitFragment;
import com.prinenor.fragments.sp.NcrPhotoFragment;
import com.prinenor.fragments.sp.NcrReviewFragment;
import com.prinenor.fragments.sp.NcrSubmitFragment;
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

public class SpNCRfeedbackisitProcessActivity extends AppCompatActivity implements LiveDataEvents {
    public JSONObject params = new JSONObject();
    public ActivitySpNcrvisitProcessBinding binding;
    public SpPurposeListBean.DataItem purposeItem;
    public LiveDataBus dataBus;
    public static final int DEFAULT_VALUE = 0;
    public NcrFeedbackFormFragment feedbackFragment;
    public NcrSubmitFragment submitFragment;
    /**
     * Holds the step that onBackPressed last moved the stepper to.
     */
    public int step;

    /**
     * Collects form values through copyParams; a key written later replaces the earlier value.
     */
    public final JSONObject formData = new JSONObject();
    public String requestCode;
    public SpITGKFeedbackFormBean feedbackForm;
    public NcrReviewFragment reviewFragment;
    public NcrVisitFragment visitFragment;
    public NcrPhotoFragment photoFragment;
    public ItgkInfoFragment infoFragment;
    public ItgkDetailsFragment detailsFragment;
    public ItgkSummaryFragment summaryFragment;
    public String itgkCode;

    public SpNCRfeedbackisitProcessActivity() {
        // Result callback is registered once; the launcher is not kept
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ProcessListener(this, 1));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * args[0] must be a JSONObject, or the cast throws. Each of its keys is copied into formData,
     * overwriting keys already there. For example, formData {a:1} merged with {a:2, b:3} becomes
     * {a:2, b:3}. A JSONException is rethrown unchecked.
     */
    public final void copyParams(Object[] args) {
        Iterator<String> keys = ((JSONObject) args[DEFAULT_VALUE]).keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                formData.put(key, ((JSONObject) args[DEFAULT_VALUE]).get(key));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replacing the container and adding the transaction to the back stack makes each step one
        // back-stack entry, which onBackPressed pops one at a time.
        fragmentTransaction.replace(R.id.container, fragment, null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sp_ncrvisit_process);
        // The intent extras must hold "itgk_request_code", "data" (the purpose item as JSON) and
        // "itgk_code".
        requestCode = getIntent().getExtras().getString("itgk_request_code");
        purposeItem = new Gson().fromJson(getIntent().getExtras().getString("data"), SpPurposeListBean.DataItem.class);
        itgkCode = getIntent().getExtras().getString("itgk_code");
        dataBus = new LiveDataBus(this, this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.feedback_form));
        // This local request body is separate from the params field and carries only the encrypted
        // request code.
        JSONObject params = new JSONObject();
        try {
            params.put("ITGK_request_Code", JavaCipher.encrypt(requestCode));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        dataBus.ncrVisitFeedback(params, true);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, is handled as a back step.
        onBackPressed();
        int id = item.getItemId();

        if (id == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every failure is shown as a toast. Only a session-expired message clears com.prinenor.cpCache
     * and returns to HomeActivity.
     */
    @Override
    public final void onFailure(String message) {
        SharedPreferences mSharedPreference = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        SharedPreferences mSharedPreferenceNonClear = getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showToast(SpNCRfeedbackisitProcessActivity.this, message);
        if (AppUtils.isSessionExpired(message)) {
            mSharedPreference.edit().clear().apply();
            startActivity(new Intent(SpNCRfeedbackisitProcessActivity.this, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.GET_NCR_FEEDBACK) {
            ResponseBean responseBean = ((ResponseBean) liveDataBean);
            feedbackForm = JWTUtils.parseResponse(responseBean.getData(), SpITGKFeedbackFormBean.class);
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                // The form fragment gets the purpose item chosen on the dashboard, the contact
                // details from the response and the ITGK code from the intent.
                showFragment(feedbackFragment = new NcrFeedbackFormFragment(purposeItem,
                        feedbackForm.getData().getiTGKContactDetails(),
                        itgkCode));
                showFragment(feedbackFragment);
                setStep(1);
                feedbackFragment.listener = new ProcessListener(SpNCRfeedbackisitProcessActivity.this, 0);
            }
        }

        if (apiType == ApiType.SP_SUBIT_NCR_VISIT_FEEDBACK) {
            ResponseBean responseBean = ((ResponseBean) liveDataBean);
            // Only status 200 closes the form. Any other status leaves it open and shows no
            // message.
            if (responseBean.getStatus() == 200) {
                Toast.makeText(this, "" + responseBean.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Changes only the stepper indicator; the shown fragment is changed separately through
     * showFragment.
     */
    public final void setStep(int step) {
        binding.stepper.setStep(step);
    }

    @Override
    public final void onBackPressed() {
        // Lowers the stepper by one each time. From step 1 with a single back-stack entry, the
        // step becomes 0 and the activity finishes. From step 3 with three entries, the step
        // becomes 2 and the top fragment is popped.
        step = binding.stepper.getStep() - 1;
        binding.stepper.setStep(step);
        if (step == 0) {
            finish();
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }


}
