/*
 * Loads the details of the learner whose admission code is stored in RKCLLearnerPreferences and
 * shows them in labelled text fields. onCreateView runs once per fragment instance: it takes the
 * activity as context if none was given, inflates and caches the layout, binds the views in
 * initView, then starts callWebServiceForLearnerDetails. That method posts a GET_LEARNER_DETAIL
 * request behind a progress dialog. On a usable response, showAllDataIntoUI fills three groups of
 * fields: the learner, the center and the SP details. Each empty value shows a "NA" text instead.
 */
package com.prinenor.newdashboard.fragments.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.LearnerDeatilsResponse;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LearnerProfileFragment extends Fragment {
    /**
     * Cached root view. A non-null value means the views are bound and the request has already
     * been sent, so later onCreateView calls just return it.
     */
    private View mView;
    /**
     * Taken from the second constructor or, in onCreateView, from getActivity. It is used for the
     * progress dialog, preferences and Glide.
     */
    private Context mContext;

    /**
     * Bound in initView and written only by showAllDataIntoUI. Until a usable response arrives
     * they keep the text set in the layout.
     */
    private AppCompatTextView txtLearnerCode,txtLearnerName,txtLearnerFatherName,
                    txtLearnerDOB,txtLearnerMobileNumber,txtLearnerEmailAddress,
                    txtLearnerMedium, txtLearnerCourseName,txtLearnerBatchName,
                    txtCenterCode,txtCenterName,txtCenterMobileNumber,txtCenterEmailAddress,
                    txtCenterAddress,txtSPName,txtSPMobileNumber,txtSPEmailAddress,txtSPAddress;
    /**
     * The learner photo is loaded into this view by Glide in showAllDataIntoUI.
     */
    private CircleImageView imgLearnerProfilePicture;

    private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    public LearnerProfileFragment() {
    }

    public LearnerProfileFragment(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null){
            // The context must be set before the request below, because the progress dialog and
            // the preference read both need it.
            if (mContext == null) {
                mContext = getActivity();
            }
            mView = inflater.inflate(R.layout.learner_my_profile_fragment_new,container, false);
            // Views are bound before the request starts, so they exist by the time the
            // asynchronous response calls showAllDataIntoUI.
            initView();
            callWebServiceForLearnerDetails();
        }
        return mView;
    }

    private void initView(){
        txtLearnerCode = mView.findViewById(R.id.txtLearnerCode);
        txtLearnerName = mView.findViewById(R.id.txtLearnerName);
        txtLearnerFatherName = mView.findViewById(R.id.txtLearnerFatherName);
        txtLearnerDOB = mView.findViewById(R.id.txtLearnerDOB);
        txtLearnerMobileNumber = mView.findViewById(R.id.txtLearnerMobileNumber);
        txtLearnerEmailAddress = mView.findViewById(R.id.txtLearnerEmailAddress);
        txtLearnerMedium = mView.findViewById(R.id.txtLearnerMedium);
        txtLearnerCourseName = mView.findViewById(R.id.txtLearnerCourseName);
        txtLearnerBatchName = mView.findViewById(R.id.txtLearnerBatchName);
        txtCenterCode = mView.findViewById(R.id.txtCenterCode);
        txtCenterName = mView.findViewById(R.id.txtCenterName);
        txtCenterMobileNumber = mView.findViewById(R.id.txtCenterMobileNumber);
        txtCenterEmailAddress = mView.findViewById(R.id.txtCenterEmailAddress);
        txtCenterAddress = mView.findViewById(R.id.txtCenterAddress);
        txtSPName = mView.findViewById(R.id.txtSPName);
        txtSPMobileNumber = mView.findViewById(R.id.txtSPMobileNumber);
        txtSPEmailAddress = mView.findViewById(R.id.txtSPEmailAddress);
        txtSPAddress = mView.findViewById(R.id.txtSPAddress);
        imgLearnerProfilePicture = mView.findViewById(R.id.imgLearnerProfilePicture);
    }

    private void callWebServiceForLearnerDetails() {
        // Shown before the try so that the catch, as well as both callbacks, can dismiss it.
        ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            // The learner code comes from saved preferences. The body is sent on getRequestQueue,
            // a different queue from the one the chapter list uses.
            jsonObject.put("LearnerCode", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            jsonObject.put("FunctionName", "GET_LEARNER_DETAIL");
            Call<LearnerDeatilsResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getLearnerDetails(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<LearnerDeatilsResponse>() {
                public void onResponse(Call<LearnerDeatilsResponse> call, Response<LearnerDeatilsResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Only HTTP 200 with a body, a false error flag and non-null data updates the
                    // screen. Every other outcome just closes the dialog and leaves the fields as
                    // they were.
                    if (response.code() == 200 && response.body() != null) {
                        LearnerDeatilsResponse responseBody = response.body();
                        if (responseBody != null) {
                            if (!responseBody.getError()) {
                                LearnerDeatilsResponse.Data learnerData = responseBody.getData();
                                if (learnerData != null) {
                                    showAllDataIntoUI(learnerData);

                                }
                            }
                        }
                    }
                }

                // On failure the dialog closes and the error is only logged; the user gets no
                // message.
                public void onFailure(Call<LearnerDeatilsResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * Every field follows one pattern. TextUtils.isEmpty treats null and "" alike, so either shows
     * the label with NA; for example a batch name "B1" gives "Batch - B1", while an empty one
     * gives "Batch -  NA". Most fallbacks have two spaces after the dash; the learner code and SP
     * fallbacks have one.
     */
    private void showAllDataIntoUI(LearnerDeatilsResponse.Data learnerData) {
        // The photo value is passed straight to Glide as the image source for the circular view.
        Glide.with(mContext).load(learnerData.getAdmissionPhoto()).into(imgLearnerProfilePicture);
        if (TextUtils.isEmpty(learnerData.getAdmissionLearnerCode())){
            txtLearnerCode.setText("Learner Code - NA");
        }else{
            txtLearnerCode.setText("Learner Code - "+learnerData.getAdmissionLearnerCode());
        }
        // The name is shown without a label, so its fallback is a bare "NA".
        if (TextUtils.isEmpty(learnerData.getAdmissionName())){
            txtLearnerName.setText("NA");
        }else{
            txtLearnerName.setText(learnerData.getAdmissionName());
        }
        if (TextUtils.isEmpty(learnerData.getAdmissionFname())){
            txtLearnerFatherName.setText("Father Name -  NA");
        }else{
            txtLearnerFatherName.setText("Father Name - "+learnerData.getAdmissionFname());
        }
        if (TextUtils.isEmpty(learnerData.getAdmissionDOB())){
            txtLearnerDOB.setText("Date of Birth -  NA");
        }else{
            txtLearnerDOB.setText("Date of Birth - "+learnerData.getAdmissionDOB());
        }
        if (TextUtils.isEmpty(learnerData.getAdmissionMobile())){
            txtLearnerMobileNumber.setText("Mobile Number -  NA");
        }else{
            txtLearnerMobileNumber.setText("Mobile Number - "+learnerData.getAdmissionMobile());
        }
        if (TextUtils.isEmpty(learnerData.getAdmissionEmail())){
            txtLearnerEmailAddress.setText("Email -  NA");
        }else{
            txtLearnerEmailAddress.setText("Email - "+learnerData.getAdmissionEmail());
        }
        if (TextUtils.isEmpty(learnerData.getAdmissionMedium())){
            txtLearnerMedium.setText("Course Medium -  NA");
        }else{
            txtLearnerMedium.setText("Course Medium - "+learnerData.getAdmissionMedium());
        }
        // The course name also has no label; its fallback text begins with a space.
        if (TextUtils.isEmpty(learnerData.getCourseName())){
            txtLearnerCourseName.setText(" NA");
        }else{
            txtLearnerCourseName.setText(learnerData.getCourseName());
        }
        if (TextUtils.isEmpty(learnerData.getBatchName())){
            txtLearnerBatchName.setText("Batch -  NA");
        }else{
            txtLearnerBatchName.setText("Batch - "+learnerData.getBatchName());
        }

        // Center block: when the center object is missing, all five center fields are set to NA so
        // none keeps stale layout text.
        LearnerDeatilsResponse.Data.Center centerDetails = learnerData.getCenter();
        if (centerDetails != null){
            if (TextUtils.isEmpty(centerDetails.getUserLoginId())){
                txtCenterCode.setText("Center Code -  NA");
            }else{
                txtCenterCode.setText("Center Code - "+centerDetails.getUserLoginId());
            }
            if (TextUtils.isEmpty(centerDetails.getOrganizationName())){
                txtCenterName.setText("Center Name -  NA");
            }else{
                txtCenterName.setText("Center Name - "+centerDetails.getOrganizationName());
            }
            if (TextUtils.isEmpty(centerDetails.getUserMobileNo())){
                txtCenterMobileNumber.setText("Center Contact -  NA");
            }else{
                txtCenterMobileNumber.setText("Center Contact - "+centerDetails.getUserMobileNo());
            }
            if (TextUtils.isEmpty(centerDetails.getUserEmailId())){
                txtCenterEmailAddress.setText("Center Email -  NA");
            }else{
                txtCenterEmailAddress.setText("Center Email - "+centerDetails.getUserEmailId());
            }
            if (TextUtils.isEmpty(centerDetails.getOrganizationAddress())){
                txtCenterAddress.setText("Center Address -  NA");
            }else{
                txtCenterAddress.setText("Center Address - "+centerDetails.getOrganizationAddress());
            }
        }else{
            txtCenterCode.setText("Center Code -  NA");
            txtCenterName.setText("Center Name -  NA");
            txtCenterMobileNumber.setText("Center Contact -  NA");
            txtCenterEmailAddress.setText("Center Email -  NA");
            txtCenterAddress.setText("Center Address -  NA");
        }

        // SP details are nested two levels deep. A missing SPDetails or a missing Detail inside it
        // both end in the same four NA texts.
        LearnerDeatilsResponse.Data.SPDetails spData = learnerData.getSPDetails();
        if (spData != null){
            LearnerDeatilsResponse.Data.SPDetails.Detail spDetails = spData.getDetail();
            if (spDetails != null){
                // The SP name shown comes from the organization name field of the detail.
                if (TextUtils.isEmpty(spDetails.getOrganizationName())){
                    txtSPName.setText("Name - NA");
                }else{
                    txtSPName.setText("Name - "+spDetails.getOrganizationName());
                }
                if (TextUtils.isEmpty(spDetails.getUserMobileNo())){
                    txtSPMobileNumber.setText("Contact Number - NA");
                }else{
                    txtSPMobileNumber.setText("Contact Number - "+spDetails.getUserMobileNo());
                }
                if (TextUtils.isEmpty(spDetails.getUserEmailId())){
                    txtSPEmailAddress.setText("Email Address - NA");
                }else{
                    txtSPEmailAddress.setText("Email Address - "+spDetails.getUserEmailId());
                }
                if (TextUtils.isEmpty(spDetails.getSPAddress())){
                    txtSPAddress.setText("Address - NA");
                }else{
                    txtSPAddress.setText("Address - "+spDetails.getSPAddress());
                }
            }else{
                txtSPName.setText("Name - NA");
                txtSPMobileNumber.setText("Contact Number - NA");
                txtSPEmailAddress.setText("Email Address - NA");
                txtSPAddress.setText("Address - NA");
            }
        }else{
            txtSPName.setText("Name - NA");
            txtSPMobileNumber.setText("Contact Number - NA");
            txtSPEmailAddress.setText("Email Address - NA");
            txtSPAddress.setText("Address - NA");
        }
    }
}
