/*
 * Runs a multi-step feedback form for an ITGK. On creation it requests the district list through
 * LiveDataBus, with this activity as the listener. A valid SP_FILL_DISTRICT response builds the
 * first step fragment, shows it and records step 1. Each shown step adds one fragment back-stack
 * entry and one stepHistory entry, and stepView shows the newest one. Back navigation removes one
 * of each and finishes the activity once only the first fragment remains. Answers gathered through
 * putJSONExtras accumulate in `extra`, and an ITGK_SP_FEEDBACK success shows a toast and closes
 * the screen.
 */
package com.prinenor.activities.channel_partner.itgk.itgk_sp_feedback_rating;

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

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.sp.SpDistrictBean;
import com.prinenor.databinding.SpRattingFeedbackBinding;
import com.prinenor.dialog.sp.SpDialogResultHandler;
import com.prinenor.fragments.itgk.center_dashboard.DistrictSelectionFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackFifthStepFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackFourthStepFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackSecondStepFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackSeventhStepFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackSixthStepFragment;
import com.prinenor.fragments.itgk.center_dashboard.FeedbackThirdStepFragment;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ItgkSpRattingFeedbackActivity extends AppCompatActivity implements LiveDataEvents {
    public SpRattingFeedbackBinding binding;
    public LiveDataBus dataBus;
    public DistrictSelectionFragment districtFragment;
    public FeedbackSecondStepFragment secondStepFragment;
    public FeedbackThirdStepFragment thirdStepFragment;
    public FeedbackFourthStepFragment fourthStepFragment;
    public FeedbackFifthStepFragment fifthStepFragment;
    public FeedbackSixthStepFragment sixthStepFragment;
    public FeedbackSeventhStepFragment seventhStepFragment;
    /**
     * Ordered step numbers in the order they were shown; the last element is the current step and
     * is what onBackPressed restores into stepView after removing the top.
     */
    public final ArrayList<Integer> stepHistory = new ArrayList<>();
    /**
     * Shared map of collected answers; a key merged later replaces an earlier value under the same
     * key, because JSONObject.put overwrites.
     */
    public final JSONObject extra = new JSONObject();

    // Copies every key of the JSON object handed over by a step into the collected feedback data
    public static void putJSONExtras(ItgkSpRattingFeedbackActivity activity, Object[] args) {
        // args[0] must be a JSONObject; any other type throws ClassCastException, and an empty
        // array throws ArrayIndexOutOfBoundsException before anything is copied.
        Iterator<String> keys = ((JSONObject) args[0]).keys();
        while (keys.hasNext()) {
            String next = keys.next();
            try {
                activity.extra.put(next, ((JSONObject) args[0]).get(next));
            } catch (JSONException e) {
                // Any JSONException from put is rethrown unchecked, so the merge stops partway and
                // the keys copied before the failing one stay in extra.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Replaces whatever occupies R.id.container and adds the transaction to the back stack, so
     * every call adds exactly one entry; onBackPressed counts these entries to decide between
     * popping and finishing.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Keeps stepHistory in step with the fragment back stack; call it once per showFragment so
     * each pop matches one history entry.
     */
    public final void pushStep(int step) {
        this.stepHistory.add(Integer.valueOf(step));
        this.binding.stepView.setStep(step);
    }

    @Override
    public final void onBackPressed() {
        // Worked example: history [1, 2, 3] loses 3 and stepView is set to 2 while the back stack
        // pops to the step-2 fragment. With history [1] the list becomes empty, stepView is left
        // as is, and the activity finishes.
        if (!this.stepHistory.isEmpty()) {
            this.stepHistory.remove(this.stepHistory.size() - 1);
        }
        if (!this.stepHistory.isEmpty()) {
            this.binding.stepView.setStep(this.stepHistory.get(this.stepHistory.size() - 1).intValue());
        }
        // The first fragment is itself on the back stack, so a count of 1 means only that fragment
        // remains; popping it would leave an empty container, so the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Back navigation runs before the item id is checked, so selecting any menu item goes back
        // one step; only the item matching the fixed id is reported as handled here.
        onBackPressed();
        if (menuItem.getItemId() == 16908332) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        if (apiType == ApiType.SP_FILL_DISTRICT) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // The body is parsed before its validity is checked, but the parsed bean is only used
            // inside the valid branch.
            SpDistrictBean spFillDistrict = JWTUtils.parseResponse(responseBean.getData(), SpDistrictBean.class);
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                DistrictSelectionFragment fragment = new DistrictSelectionFragment(0);
                fragment.payload = new JSONObject();
                // registerForActivityResult must run before the fragment reaches the CREATED
                // state; registering here, before showFragment, meets that rule.
                fragment.resultLauncher = fragment.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                        new SpDialogResultHandler(fragment, 4));
                fragment.districtBean = spFillDistrict;
                this.districtFragment = fragment;
                showFragment(fragment);
                pushStep(1);
                // commit() is asynchronous, so assigning the callback just after showFragment
                // still happens before the fragment's transaction executes.
                this.districtFragment.onSubmit = new FeedbackStepCallback(this, 1);
            }
        }
        // A successful submission closes the screen, and the back stack goes with it.
        if (apiType == ApiType.ITGK_SP_FEEDBACK) {
            Toast.makeText(this, "Feedback Submitted", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onFailure(String message) {
        // On a session-expired message the cpCache preferences are wiped and HomeActivity is
        // started.
        SharedPreferences sharedPreferences = getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);
        AppUtils.showMessage(this, message);
        if (AppUtils.isSessionExpired(message)) {
            sharedPreferences.edit().clear().apply();
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
            // return to this screen after the session ends.
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_sp_ratting_feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Feedback by ITGK");
        this.dataBus = new LiveDataBus(this, this);
        // The result arrives asynchronously in onSuccess or onFailure, because this activity was
        // registered as the bus listener on the line above.
        this.dataBus.spFillDistrict("", true);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context so that ViewPump's inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
}
