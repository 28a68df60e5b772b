/*
 * Shows the reimbursement report screen on the shared list layout; of the bus callbacks, only
 * failures are acted on. onCreate sets the layout and title, creates the session helper and
 * registers this activity with a new LiveDataBus, keeping neither the binding nor the bus in a
 * field. onSuccess does nothing for any API type.
 */
package com.prinenor.activities.learner.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LearnerFeeReimbursementActivity extends AppCompatActivity implements LiveDataEvents {

    public LearnerFeeReimbursementActivity activity;
    public LnrSharedHelper sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Reimbursement Report");

        sessionManager = new LnrSharedHelper(activity);
        // The bus gets this activity as its LiveDataEvents listener, so responses and errors come
        // back to onSuccess and onFailure.
        new LiveDataBus(activity, this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSuccess(LiveDataBean responseBean, ApiType api) {

    }

    @Override
    public void onFailure(String error) {

        AppUtils.showMessage(activity, error);
        // An expired session clears the stored session and opens HomeActivity as the root of a new
        // task cleared of earlier activities.
        if (AppUtils.isSessionExpired(error)) {
            sessionManager.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
