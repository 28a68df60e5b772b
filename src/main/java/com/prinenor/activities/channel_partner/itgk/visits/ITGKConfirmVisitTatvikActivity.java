/*
 * Shows the same visit confirmation screen for a Tatvik TMF20 reader and prepares its data.
 * onCreate parses the visit from the intent, requests two ISO template lists, one by the visit's
 * SP code and one by the stored cpUser_Code, and attaches one VisitClickListenerTatvik to each of
 * the three buttons. Template responses fill visitorTemplates and itgkTemplates in onSuccess, and
 * a valid confirm response finishes the activity. onResume queries the reader and shows its status
 * text. The capture and match fields are public and are not read or written by the methods shown
 * in this class.
 */
package com.prinenor.activities.channel_partner.itgk.visits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKLearnerBioMetricTemplateBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.ActivityItgkConfirmVisitBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import java.util.List;

import org.tatvik.fp.CaptureResult;
import org.tatvik.fp.DeviceInfo;
import org.tatvik.fp.TMF20API;
import java.util.Observable;
import java.util.Observer;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ITGKConfirmVisitTatvikActivity  extends AppCompatActivity implements LiveDataEvents, Observer {


    public ITGKConfirmVisitTatvikActivity activity;

    public SharedHelper session;

    public LiveDataBus dataBus;

    public ActivityItgkConfirmVisitBinding binding;

    public SpVisitListBean.DataItem visitItem;

    public List<ITGKLearnerBioMetricTemplateBean.DataClass> visitorTemplates;


    public List<ITGKLearnerBioMetricTemplateBean.DataClass> itgkTemplates;

    /**
     * Holds full capture results from the reader, kept apart from the ISO byte arrays below.
     */
    public CaptureResult visitorFinger, itgkFinger ;

    public TMF20API fingerDevice;

    public byte[] visitorIso,itgkIso ;

    public static final int INITIAL_STATE = 0;


    public boolean visitorMatched =false,itgkMatched = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_itgk_confirm_visit_tatvik);

        activity = ITGKConfirmVisitTatvikActivity.this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        setTitle("Confirm Visit");

        String visitJson = getIntent().getExtras().getString("deviceObj", "");
        visitItem = new Gson().fromJson(visitJson, SpVisitListBean.DataItem.class);


        session = new SharedHelper(activity);

        dataBus = new LiveDataBus(activity,  this);
        // Created once and queried again in every onResume for connection status.
        fingerDevice = new TMF20API(activity);

        // The two calls differ in the code and the first boolean; each reply is sorted by its
        // ApiType in onSuccess.
        dataBus.itgkConfirmVisitIsoTemplate(visitItem.getSp_code(), false, true);

        // Read directly from session preferences, falling back to "" when the key is missing.
        dataBus.itgkConfirmVisitIsoTemplate(session.preferences.getString("com.prinenor.cpUser_Code", ""), true, true);

        binding.btnCaptureVisitor.setOnClickListener(new VisitClickListenerTatvik(this, 0));

        binding.btnCaptureItgk.setOnClickListener(new VisitClickListenerTatvik(this, 1));

        binding.btnSubmit.setOnClickListener(new VisitClickListenerTatvik(this, 2));
    }


    @Override
    public void update(Observable o, Object arg) {

    }



    @Override
    public void onSuccess(LiveDataBean data, ApiType type) {
        if(type == ApiType.ITGK_CONFIRM_VISIT_ISO_TEMPLATE_SP){
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean bmt = JWTUtils.parseResponse(responseBean.getData(),ITGKLearnerBioMetricTemplateBean.class);
                if (bmt != null && bmt.getData() != null && bmt.getData().size() > 0) {
                    visitorTemplates = bmt.getData();
                }
            }

        }

        if(type == ApiType.ITGK_CONFIRM_VISIT_ISO_TEMPLATE_ITGK){
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKLearnerBioMetricTemplateBean bmt = JWTUtils.parseResponse(responseBean.getData(),ITGKLearnerBioMetricTemplateBean.class);
                if (bmt != null && bmt.getData() != null && bmt.getData().size() > 0) {
                    itgkTemplates = bmt.getData();
                }
            }
        }

        // Only a valid JWT payload closes the screen; an invalid one leaves it open with no
        // message.
        if (type == ApiType.ITGK_CONFIRM_VISIT) {
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                AppUtils.showToast(activity, responseBean.getMessage());

                finish();
            }

        }

    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(activity, message);

        if (AppUtils.isSessionExpired(message)) {
            session.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home) {

            finish();
            return  true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();

        try {

            DeviceInfo result = fingerDevice.getDeviceInfo();

            if (result.getErrorCode() == 0) {

                String dev = "Device Connected";
                binding.txtDeviceStatus.setText(dev);
            } else {
                String err = "Err Code : ";
                err += result.getErrorCode() + "\n";
                err += result.getErrorString();
                binding.txtDeviceStatus.setText(err);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showAlert(String msg) {
        // The dialog cannot be cancelled by tapping outside, and CLOSE only dismisses it.
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("CLOSE", (dialog, which) -> {

                }).create()
                .show();
    }

}
