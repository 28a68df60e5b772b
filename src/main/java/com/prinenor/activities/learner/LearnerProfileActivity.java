/*
 * Shows the signed-in learner's profile. onCreate builds the layout and asks the LiveDataBus for
 * the learner details, and the answer comes back to onSuccess as an LNR_DETAILS result. onSuccess
 * checks and parses the payload and shows the content only when it holds data. It then loads the
 * photo and fills every text view, using an "NA" fallback for each empty field and for a missing
 * center or SP block. onFailure toasts the message; when that message marks an expired session, it
 * clears the stored session and restarts at HomeActivity in a fresh task.
 */
package com.prinenor.activities.learner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNRDetailsResponse;
import com.prinenor.databinding.ActivityLnrProfileBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Receives API results through the LiveDataEvents callbacks, because the LiveDataBus built in
 * onCreate is given this activity as its listener.
 */
public class LearnerProfileActivity extends AppCompatActivity implements LiveDataEvents {

    /**
     * Self-reference used as the Context for toasts, Glide, the session helper and the bus.
     */
    public LearnerProfileActivity activity;
    public ActivityLnrProfileBinding binding;
    public LnrSharedHelper session;
    public LiveDataBus liveDataBus;
    /**
     * Holds the last parsed details; it is assigned only after the response's data has been
     * checked to be non-null.
     */
    public LNRDetailsResponse.Data learnerData;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation in this screen passes through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * GONE rather than INVISIBLE, so hidden content takes no layout space while the request is
     * unanswered or has failed.
     */
    public final void setContentVisible(boolean visible) {
        if (visible) binding.contentLayout.setVisibility(View.VISIBLE);
        else binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first because setContentVisible and both callbacks write to it.
        binding = DataBindingUtil.setContentView(LearnerProfileActivity.this, R.layout.activity_lnr_profile);
        activity = LearnerProfileActivity.this;
        // The up arrow enabled here is handled in onOptionsItemSelected, where it finishes the
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.my_profile));
        // The bus gets this activity both as context and as the LiveDataEvents listener, so the
        // detail result arrives in onSuccess or onFailure.
        liveDataBus = new LiveDataBus(activity, this);
        // The session helper is created before the request below, so an onFailure that clears the
        // session finds it set.
        session = new LnrSharedHelper(activity);
        liveDataBus.learnerDetails(true);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType responseType) {
        // Results of any other ApiType are ignored.
        if (responseType == ApiType.LNR_DETAILS) {
            ResponseBean response = (ResponseBean) liveDataBean;
            // A payload that fails the JWT check hides the content without showing a toast.
            if (JWTUtils.isValidRequest(response.getData())) {
                LNRDetailsResponse responseBean = JWTUtils.parseResponse(response.getData(), LNRDetailsResponse.class);
                // Missing data shows the server's message and hides the content, leaving earlier
                // view values untouched.
                if (responseBean.getData() == null) {
                    AppUtils.showToast(activity, response.getMessage());
                    setContentVisible(false);
                    return;
                }
                setContentVisible(true);
                learnerData = responseBean.getData();
                // Any exception while filling views is only printed, so fields set before the
                // failure keep their new text and later ones keep their old text.
                try {
                    if (learnerData != null) {
                        //********************load image****************************
                        if (!TextUtils.isEmpty(learnerData.getAdmission_Photo())) {
                            // Memory and disk caching are both skipped, so each visit downloads
                            // the photo again and a photo replaced at the same URL shows at once.
                            // An empty photo URL leaves the image view as the layout defines it.
                            Glide.with(activity).load(learnerData.getAdmission_Photo())
                                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new PhotoLoadListener(this, 1))
                                    .into(binding.imgProfile);
                        }


                        //*******************load text****************************
                        if (!TextUtils.isEmpty(learnerData.getAdmission_LearnerCode()))
                            binding.tvLearnerCode.setText("Learner Code - " + learnerData.getAdmission_LearnerCode());
                        else
                            binding.tvLearnerCode.setText("Learner Code - not found");

                        // Every field follows the same rule. TextUtils.isEmpty treats null and ""
                        // alike, so both show the fallback; for example, a null father name shows
                        // "Father Name -  NA".
                        if (!TextUtils.isEmpty(learnerData.getAdmission_Name()))
                            binding.tvLearnerName.setText(learnerData.getAdmission_Name());
                        else
                            binding.tvLearnerName.setText("Learner name not found");

                        if (!TextUtils.isEmpty(learnerData.getAdmission_Fname()))
                            binding.tvFatherName.setText("Father Name - " + learnerData.getAdmission_Fname());
                        else
                            binding.tvFatherName.setText("Father Name -  NA");

                        if (!TextUtils.isEmpty(learnerData.getAdmission_DOB()))
                            binding.tvDob.setText("Date of Birth - " + learnerData.getAdmission_DOB());
                        else
                            binding.tvDob.setText("Date of Birth -  NA");

                        if (!TextUtils.isEmpty(learnerData.getAdmission_Mobile()))
                            binding.tvMobile.setText("Mobile Number - " + learnerData.getAdmission_Mobile());
                        else
                            binding.tvMobile.setText("Mobile Number -  NA");

                        if (!TextUtils.isEmpty(learnerData.getAdmission_Email()))
                            binding.tvEmail.setText("Email - " + learnerData.getAdmission_Email());
                        else
                            binding.tvEmail.setText("Email -  NA");

                        // The medium is upper-cased with the default locale, so "hindi" shows as
                        // "Course Medium - HINDI".
                        if (!TextUtils.isEmpty(learnerData.getAdmission_Medium()))
                            binding.tvMedium.setText("Course Medium - " + learnerData.getAdmission_Medium().toUpperCase());
                        else
                            binding.tvMedium.setText("Course Medium -  NA");

                        // The course name is shown bare, without a label, and falls back to " NA".
                        if (!TextUtils.isEmpty(learnerData.getCourse_Name()))
                            binding.tvCourse.setText(learnerData.getCourse_Name());
                        else
                            binding.tvCourse.setText(" NA");

                        if (!TextUtils.isEmpty(learnerData.getBatch_Name()))
                            binding.tvBatch.setText("Batch - " + learnerData.getBatch_Name());
                        else
                            binding.tvBatch.setText("Batch -  NA");

                        LNRDetailsResponse.Data.Center centerData = learnerData.getCenter();
                        // A null center block sets all five center lines to their "NA" text, so no
                        // line keeps stale text.
                        if (centerData != null) {
                            if (!TextUtils.isEmpty(centerData.getUser_LoginId()))
                                binding.tvCenterCode.setText("Center Code - " + centerData.getUser_LoginId());
                            else
                                binding.tvCenterCode.setText("Center Code -  NA");

                            if (!TextUtils.isEmpty(centerData.getOrganization_Name()))
                                binding.tvCenterName.setText("Center Name - " + centerData.getOrganization_Name());
                            else
                                binding.tvCenterName.setText("Center Name -  NA");

                            if (!TextUtils.isEmpty(centerData.getUser_MobileNo()))
                                binding.tvCenterContact.setText("Center Contact - " + centerData.getUser_MobileNo());
                            else
                                binding.tvCenterContact.setText("Center Contact -  NA");

                            if (!TextUtils.isEmpty(centerData.getUser_EmailId()))
                                binding.tvCenterEmail.setText("Center Email - " + centerData.getUser_EmailId());
                            else
                                binding.tvCenterEmail.setText("Center Email -  NA");

                            if (!TextUtils.isEmpty(centerData.getOrganization_Address()))
                                binding.tvCenterAddress.setText("Center Address - " + centerData.getOrganization_Address());
                            else
                                binding.tvCenterAddress.setText("Center Address -  NA");
                        } else {
                            binding.tvCenterCode.setText("Center Code -  NA");
                            binding.tvCenterName.setText("Center Name -  NA");
                            binding.tvCenterContact.setText("Center Contact -  NA");
                            binding.tvCenterEmail.setText("Center Email -  NA");
                            binding.tvCenterAddress.setText("Center Address -  NA");
                        }

                        // The SP details are nested two levels deep. A null at either level sets
                        // all four SP lines to "NA".
                        LNRDetailsResponse.Data.SPDetails rspDetails = learnerData.getSPDetails();
                        if (rspDetails != null) {
                            LNRDetailsResponse.Data.SPDetails.Detail spDetails = rspDetails.getDetail();
                            if (spDetails != null) {
                                if (!TextUtils.isEmpty(spDetails.getOrganization_Name()))
                                    binding.tvSpName.setText("Name - " + spDetails.getOrganization_Name());
                                else
                                    binding.tvSpName.setText("Name - NA");

                                if (!TextUtils.isEmpty(spDetails.getUser_MobileNo()))
                                    binding.tvSpContact.setText("Contact Number - " + spDetails.getUser_MobileNo());
                                else
                                    binding.tvSpContact.setText("Contact Number - NA");

                                if (!TextUtils.isEmpty(spDetails.getUser_EmailId()))
                                    binding.tvSpEmail.setText("Email Address - " + spDetails.getUser_EmailId());
                                else
                                    binding.tvSpEmail.setText("Email Address - NA");

                                if (!TextUtils.isEmpty(spDetails.getSP_Address()))
                                    binding.tvSpAddress.setText("Address - " + spDetails.getSP_Address());
                                else
                                    binding.tvSpAddress.setText("Address - NA");
                            } else {
                                binding.tvSpName.setText("Name - NA");
                                binding.tvSpContact.setText("Contact Number - NA");
                                binding.tvSpEmail.setText("Email Address - NA");
                                binding.tvSpAddress.setText("Address - NA");
                            }
                        } else {
                            binding.tvSpName.setText("Name - NA");
                            binding.tvSpContact.setText("Contact Number - NA");
                            binding.tvSpEmail.setText("Email Address - NA");
                            binding.tvSpAddress.setText("Address - NA");
                        }
                    }
                } catch (Exception e) {
                    // Only printed; nothing is shown to the user for this failure.
                    e.printStackTrace();
                }
            } else setContentVisible(false);
        }
    }

    /**
     * Toasts every failure message. The session is cleared only when AppUtils recognises the
     * message as an expired session.
     */
    @Override
    public final void onFailure(String msg) {
        AppUtils.showToast(activity, msg);
        if (AppUtils.isSessionExpired(msg)) {
            session.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            // These flags start HomeActivity in a new task and clear the old one, so back cannot
            // return to this profile after logout.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen instead of navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
