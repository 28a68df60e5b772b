/*
 * Runs the WCD feedback form for one visit. onCreate decodes the visit item from the "data" extra
 * and requests the feedback data with the visit's ITGK code and id encrypted. A valid
 * WCD_VISIT_FEEDBACK answer puts the encrypted visit code, ITGK code and the faculty name and
 * qualification keys into the shared params object. It then shows WcdDetailsFragment at stepper
 * step 1 with a WcdFeedbackListener attached. params keeps growing through copyParams. A
 * SP_SUBIT_WCD_VISIT_FEEDBACK answer with status 200 closes the activity, and Back lowers the
 * stepper while popping one fragment at a time.
 */
package com.prinenor.activities.channel_partner.sp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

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
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.beans.sp.SpWCDFeedbackBean;
import com.prinenor.databinding.ActivitySpWcdfeedbackProcessBinding;
import com.prinenor.fragments.sp.WcdDetailsFragment;
import com.prinenor.fragments.sp.WcdFormFragment;
import com.prinenor.fragments.sp.WcdPhotoFragment;
import com.prinenor.fragments.sp.WcdReviewFragment;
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

public class SpWCDfeedbackProcessActivity extends AppCompatActivity implements LiveDataEvents {
    public SpVisitListBean.DataItem visitItem;
    public ActivitySpWcdfeedbackProcessBinding binding;
    public LiveDataBus dataBus;
    public SpWCDFeedbackBean feedbackBean;
    public WcdDetailsFragment detailsFragment;
    public WcdFormFragment formFragment;
    public static final int DEFAULT_VALUE = 0;
    public WcdPhotoFragment photoFragment;
    public WcdReviewFragment reviewFragment;
    /**
     * Starts with the keys set in onSuccess; copyParams then adds to it and overwrites keys that
     * repeat.
     */
    public final JSONObject params = new JSONObject();

    public SpWCDfeedbackProcessActivity() {
        new JSONObject();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * args[0] must be a JSONObject. Every key it holds is copied into params, replacing a value
     * already stored under that key, and a JSONException is rethrown unchecked.
     */
    public final void copyParams(Object[] args) {
        Iterator<String> keys = ((JSONObject) args[DEFAULT_VALUE]).keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                params.put(key, ((JSONObject) args[DEFAULT_VALUE]).get(key));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Each step is one back-stack entry, which is what the count check in onBackPressed relies
        // on.
        fragmentTransaction.replace(R.id.container, fragment, null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sp_wcdfeedback_process);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("WCD feedback Form");
        dataBus = new LiveDataBus(this, this);
        // The intent extras must hold the visit item as JSON under "data"; its ITGK code and id
        // identify the feedback record.
        visitItem = new Gson().fromJson(getIntent().getExtras().getString("data"), SpVisitListBean.DataItem.class);
        // This local request body is separate from the params field, which is filled only once the
        // response arrives.
        JSONObject params = new JSONObject();
        try {
            params.put("itgk_code", JavaCipher.encrypt(visitItem.getItgk_code()));
            params.put("ITGK_request_Code", JavaCipher.encrypt(visitItem.getId()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        dataBus.wcdVisitFeedback(params, true);

    }

    @Override
    public final void onBackPressed() {
        // With the stepper at 2 and two entries, the step drops to 1 and the details fragment
        // returns. At 1 with one entry, the step drops to 0 and the activity finishes.
        int step = binding.stepper.getStep() - 1;
        binding.stepper.setStep(step);
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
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


    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.WCD_VISIT_FEEDBACK) {
            ResponseBean responseBean = ((ResponseBean) liveDataBean);

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                feedbackBean = JWTUtils.parseResponse(responseBean.getData(), SpWCDFeedbackBean.class);
                // A null data list shows the server message and no fragment. Otherwise only the
                // first data entry is read.
                if (feedbackBean.getData() != null) {
                    try {
                        // These keys go into params before any form step runs, so later copyParams
                        // merges add to them.
                        params.put("WCDFeedback_VisitCode", JavaCipher.encrypt(feedbackBean.getData().get(0).getiTGKContactDetails().getTxtvisitid()));
                        params.put("WCDFeedback_ITGKCode", JavaCipher.encrypt(feedbackBean.getData().get(0).getiTGKContactDetails().getItgkcode()));
                        params.put("WCDFeedback_FacultyName", JavaCipher.encrypt(""));
                        params.put("WCDFeedback_Qualification", JavaCipher.encrypt(""));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    detailsFragment = new WcdDetailsFragment(feedbackBean.getData().get(0).getiTGKContactDetails());
                    // The stepper is set to step 1 as the details fragment is shown, so a single
                    // Back press from here reaches step 0 and finishes.
                    binding.stepper.setStep(1);
                    showFragment(detailsFragment);
                    detailsFragment.listener = new WcdFeedbackListener(SpWCDfeedbackProcessActivity.this, 0);
                } else {
                    AppUtils.showToast(SpWCDfeedbackProcessActivity.this, responseBean.getMessage());
                }

            }
        }
        if (apiType == ApiType.SP_SUBIT_WCD_VISIT_FEEDBACK) {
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
     * Every failure is shown as a toast. Only a session-expired message clears com.prinenor.cpCache
     * and returns to HomeActivity.
     */
    @Override
    public final void onFailure(String message) {
        SharedPreferences mSharedPreference = getSharedPreferences("com.prinenor.cpCache", MODE_PRIVATE);
        SharedPreferences mSharedPreferenceNonClear = getSharedPreferences("com.prinenor.cpNonCleareable", MODE_PRIVATE);
        AppUtils.showToast(SpWCDfeedbackProcessActivity.this, message);
        if (AppUtils.isSessionExpired(message)) {
            mSharedPreference.edit().clear().apply();
            startActivity(new Intent(SpWCDfeedbackProcessActivity.this, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
