/*
 * Lets a user pick an EOI, view its details and apply for it. onCreate requests the EOI list, and
 * all server replies come back through onSuccess, which branches on the ApiType. The list reply
 * fills the EOI dropdown. The details reply fills the read-only fields and the terms link, then
 * shows the submit button. Submit sends the apply request, and its reply shows the server's text
 * and closes the screen. eoiDetails is shared state: the details reply writes it and the submit
 * handler reads it.
 */
package com.prinenor.activities.channel_partner.itgk.eoi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.eoi.ITGKEOIApplyBean;
import com.prinenor.beans.itgk.eoi.ITGKEOIBean;
import com.prinenor.beans.itgk.eoi.ITGKEOIDetailsBean;
import com.prinenor.databinding.ActivityItgkApplyEoiBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class ITGKApplyEOIActivity extends AppCompatActivity implements LiveDataEvents {

    public static final int NO_REQUEST = 0;
    public ActivityItgkApplyEoiBinding binding;
    public ITGKApplyEOIActivity activity;
    public SharedHelper sessionManager;
    public LiveDataBus liveDataBus;
    public List<ITGKEOIBean.DataClass> eoiList;
    public String eoiName;
    /**
     * Row 0 of the last details reply; the submit handler reads its code, course and course name.
     */
    public ITGKEOIDetailsBean.DataClass eoiDetails;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding gives typed access to the layout's views, and every UI update
        // below goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_apply_eoi);
        activity = ITGKApplyEOIActivity.this;

        // The up arrow shown here arrives in onOptionsItemSelected as android.R.id.home, which
        // closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.apply_eoi));
        sessionManager = new SharedHelper(activity);
        // Passing this as the LiveDataEvents target makes this activity's onSuccess and onFailure
        // receive the replies to every liveDataBus request made here.
        liveDataBus = new LiveDataBus(activity, this);

        AppUtils.setupTextFields(binding.etStartDate, binding.etEndDate,
                binding.etProcessingFee, binding.etCourseFee, binding.etCourseName);
        // The EOI field is pick-only: the layout is clickable but not focusable, and the text view
        // takes no typed input, so a value can only come from the dropdown list.
        binding.tilEoiName.setClickable(true);
        binding.tilEoiName.setFocusable(false);

        binding.actvEoiName.setInputType(InputType.TYPE_NULL);
        binding.actvEoiName.setFocusableInTouchMode(false);

        // This is the first request of the flow, and the EOI dropdown stays empty until its reply
        // arrives in onSuccess.
        liveDataBus.itgkGetEOIDropDownList(true);

        // The button stays hidden until a details reply has set eoiDetails, which the click
        // handler below dereferences.
        binding.btnSubmit.setVisibility(View.GONE);
        binding.btnSubmit.setOnClickListener(v -> {
            liveDataBus.itgkApplyEOI(eoiDetails.getEOI_Code(), eoiDetails.getEOI_Course(), eoiDetails.getCourse_Name(), true);
        });
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType apiType) {
        // The three ApiType checks are separate ifs, so each reply runs only the branch for its
        // own type.
        if (apiType == ApiType.ITGK_GET_ALL_EOI_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            // A reply that fails isValidRequest is dropped here without any message.
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKEOIBean itgkeoiBean = JWTUtils.parseResponse(responseBean.getData(), ITGKEOIBean.class);
                if (itgkeoiBean != null && itgkeoiBean.getData() != null && itgkeoiBean.getData().size() > 0) {
                    // eoiList keeps the server's order, so the name at dropdown position i belongs
                    // to eoiList.get(i).
                    eoiList = itgkeoiBean.getData();
                    if (eoiList != null && eoiList.size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < eoiList.size(); i++) {
                            list.add(eoiList.get(i).getEOI_Name());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                                android.R.layout.simple_list_item_1, list);
                        binding.actvEoiName.setAdapter(adapter);
                        binding.actvEoiName.setOnItemClickListener(new ChannelPartnerItgkListener(this, 1));
                    } else {
                        AppUtils.showMessage(activity, "There is no EOI found!");
                    }
                } else {
                    // A missing or empty list shows the generic error and keeps submit hidden.
                    AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                    binding.btnSubmit.setVisibility(View.GONE);
                }
            }
        }

        if (apiType == ApiType.ITGK_EOI_DETAILS) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKEOIDetailsBean itgkeoiDetailsBeanBean = JWTUtils.parseResponse(responseBean.getData(), ITGKEOIDetailsBean.class);
                if (itgkeoiDetailsBeanBean != null && itgkeoiDetailsBeanBean.getData() != null && itgkeoiDetailsBeanBean.getData().size() > 0) {
                    // Only the first row is used. For example, a reply with two rows fills the
                    // screen from row 0 alone.
                    eoiDetails = (ITGKEOIDetailsBean.DataClass) itgkeoiDetailsBeanBean.getData().get(0);
                    // If any step in this block throws, the exception is only printed and the
                    // submit button keeps its current visibility, because the setVisibility call
                    // at the end is skipped.
                    try {
                        // Each field is written with the server value when it is non-empty. A blank
                        // value clears the field, so nothing from an EOI picked earlier stays shown.
                        if (!TextUtils.isEmpty(eoiDetails.getEOI_StartDate())) {
                            binding.etStartDate.setText(eoiDetails.getEOI_StartDate());
                        } else {
                            binding.etStartDate.setText("");
                        }
                        if (!TextUtils.isEmpty(eoiDetails.getEOI_EndDate())) {
                            binding.etEndDate.setText(eoiDetails.getEOI_EndDate());
                        } else {
                            binding.etEndDate.setText("");
                        }
                        if (!TextUtils.isEmpty(eoiDetails.getEOI_ProcessingFee())) {
                            binding.etProcessingFee.setText(eoiDetails.getEOI_ProcessingFee());
                        } else {
                            binding.etProcessingFee.setText("");
                        }
                        if (!TextUtils.isEmpty(eoiDetails.getEOI_CourseFee())) {
                            binding.etCourseFee.setText(eoiDetails.getEOI_CourseFee());
                        } else {
                            binding.etCourseFee.setText("");
                        }
                        if (!TextUtils.isEmpty(eoiDetails.getCourse_Name())) {
                            binding.etCourseName.setText(eoiDetails.getCourse_Name());
                        } else {
                            binding.etCourseName.setText("");
                        }

                        // Terms and conditions
                        if (!TextUtils.isEmpty(eoiDetails.getEOI_TNC())) {
                            // The TNC value becomes the href of an anchor, so tapping the words
                            // opens that address.
                            String html = "I agree to all the <a href='" + eoiDetails.getEOI_TNC() + "' > Terms and Conditions</a>";
                            binding.tvTerms.setText(Html.fromHtml(html));
                            // LinkMovementMethod makes the anchor inside the Spanned text respond
                            // to taps.
                            binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
                            binding.tvTerms.setOnClickListener(v -> {
                                // A tap on the anchor selects it and is already handled by the link.
                                if (binding.tvTerms.hasSelection()) {
                                    return;
                                }
                                // A tap outside the anchor opens the same TNC address through an
                                // ACTION_VIEW intent.
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(eoiDetails.getEOI_TNC()));
                                startActivity(browserIntent);
                            });
                        } else {
                            binding.tvTerms.setText(getString(R.string.i_accept_terms_amp_conditions));
                            // Removing the listener drops the link handler left by an earlier EOI
                            // that had terms.
                            binding.tvTerms.setOnClickListener(null);
                        }
                        // Submit becomes visible only after every field has been written without
                        // an exception.
                        binding.btnSubmit.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                    binding.btnSubmit.setVisibility(View.GONE);
                }
            }
        }

        if (apiType == ApiType.ITGK_APPLY_EOI) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKEOIApplyBean itgkEOIApplyBean = JWTUtils.parseResponse(responseBean.getData(), ITGKEOIApplyBean.class);
                if (itgkEOIApplyBean != null) {
                    // The apply reply's data text is shown as the result message, and the screen
                    // then closes.
                    AppUtils.showMessage(activity, itgkEOIApplyBean.getData());
                    finish();
                } else {
                    // If the apply reply cannot be parsed, the screen stays open, so the user can
                    // submit again.
                    AppUtils.showMessage(activity, getString(R.string.something_went_wrong));
                }
            }
        }
    }

    @Override
    public final void onFailure(String message) {
        // The message is always shown first, whatever the cause of the failure.
        AppUtils.showMessage(activity, message);
        if (AppUtils.isSessionExpired(message)) {
            // An expired session clears the stored session and restarts at HomeActivity. The
            // CLEAR_TASK and NEW_TASK flags empty the back stack, so Back cannot return here.
            sessionManager.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow acts like Back and closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
