/*
 * Lets the user pick a re-exam event, list that event's learners and download a receipt PDF.
 * onCreate turns the event field into a non-typeable dropdown and requests the event list. Every
 * server reply comes back through onSuccess, which branches on the ApiType. The events reply fills
 * the dropdown, Submit requests learners for eventName, the learners reply builds a
 * LearnerFeeReceiptAdapter, and a download reply carries a URL that PdfDownloader saves. eventList
 * and eventName are shared between these steps, and onFailure handles errors from any request.
 */
package com.prinenor.activities.channel_partner.itgk.learner_fee_receipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.ChannelPartnerItgkListener;
import com.prinenor.adapters.itgk.learner_fee_receipt.LearnerFeeReceiptAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.learner_fee_receipt.ITGKReExamEventsBean;
import com.prinenor.beans.itgk.learner_fee_receipt.ITGKReExamStudentsBean;
import com.prinenor.databinding.ActivityItgkReExamFeeReceiptBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.PdfDownloader;
import com.prinenor.utils.SharedHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class ITGKReExamReceiptActivity extends AppCompatActivity implements LiveDataEvents {

    public static final int DEFAULT_CODE = 0;
    public ITGKReExamReceiptActivity activity;
    public ActivityItgkReExamFeeReceiptBinding binding;
    public SharedHelper progressDialog;
    public LiveDataBus liveDataBus;
    /**
     * Events from the latest events reply, kept in the same order as the names given to the
     * dropdown adapter.
     */
    public List<ITGKReExamEventsBean.DataClass> eventList;
    /**
     * Submit reads this value; while it is null, Submit only shows a prompt and sends no request.
     */
    public String eventName;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so the ViewPump library can intercept view inflation for this
        // screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Toggles between the learner list and the no-data text. Clearing the adapter on the empty
     * side drops rows left from an earlier event, so an empty or failed reply does not leave stale
     * learners on screen.
     */
    public final void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            binding.rvLearners.setAdapter(null);
            binding.rvLearners.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            binding.rvLearners.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgk_re_exam_fee_receipt);

        activity = ITGKReExamReceiptActivity.this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Download Re-Exam Receipt");

        // SharedHelper supplies the session data and clearSession used by onFailure; LiveDataBus
        // is built with this activity as its LiveDataEvents listener.
        progressDialog = new SharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);

        // The event field cannot take focus, and TYPE_NULL keeps the soft keyboard away, so it
        // works as a pick list rather than a text box.
        binding.tilEvent.setClickable(true);
        binding.tilEvent.setFocusable(false);
        binding.actvEvent.setInputType(InputType.TYPE_NULL);
        binding.actvEvent.setFocusableInTouchMode(false);

        // Submit lists the learners of the picked event.
        binding.btnSubmit.setOnClickListener(v -> {
            if (eventName == null) {
                AppUtils.showToast(activity, "Please select event");
            } else {
                liveDataBus.itgkReExamReceiptLearnerList(eventName, true);
            }
        });

        // The screen starts with the picker and Submit shown and an empty learner list, before any
        // reply arrives.
        binding.btnSubmit.setVisibility(View.VISIBLE);
        binding.tilEvent.setVisibility(View.VISIBLE);

        binding.tvNoData.setVisibility(View.GONE);
        binding.rvLearners.setVisibility(View.VISIBLE);
        binding.rvLearners.setAdapter(null);

        // The reply is handled in onSuccess under ITGK_RE_EXAM_RECEIPT_EVENTS, where it fills the
        // dropdown.
        liveDataBus.itgkReExamReceiptEvents(true);
    }

    @Override
    public final void onFailure(String data) {
        // Every failure message is shown as a toast. When the message marks an expired session,
        // the stored session is cleared and HomeActivity starts in a fresh task, so Back cannot
        // return to this screen.
        AppUtils.showToast(activity, data);
        if (AppUtils.isSessionExpired(data)) {
            progressDialog.clearSession();
            Intent intent2 = new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the action-bar Up arrow is handled here, and it closes the screen; other items go
        // to the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public final void onSuccess(LiveDataBean data, ApiType apiType) {
        // The three ApiType checks are independent ifs, so each reply runs only the branch that
        // matches its type.
        if (apiType == ApiType.ITGK_RE_EXAM_RECEIPT_EVENTS) {
            ResponseBean responseBean = (ResponseBean) data;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                final ITGKReExamEventsBean eventsBean = JWTUtils.parseResponse(responseBean.getData(), ITGKReExamEventsBean.class);
                if (eventsBean != null && eventsBean.getData() != null && eventsBean.getData().size() > 0) {

                    eventList = eventsBean.getData();

                    if (eventList != null && eventList.size() > 0) {
                        ArrayList<String> eventNames = new ArrayList<>();
                        // Names are added in eventList order, so item i of the adapter is the name
                        // of eventList.get(i).
                        for (int i = 0; i < eventList.size(); ++i) {
                            eventNames.add(eventList.get(i).getEvent_Name());
                        }
                        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, eventNames);
                        binding.actvEvent.setAdapter(stringArrayAdapter);
                        binding.actvEvent.setOnItemClickListener(new ChannelPartnerItgkListener(this, 7));
                    } else {
                        AppUtils.showToast(activity, "There is no event found!");
                        binding.rvLearners.setAdapter(null);
                        binding.rvLearners.setVisibility(View.VISIBLE);
                        binding.tvNoData.setVisibility(View.GONE);
                    }
                } else {
                    // A null or empty events payload only shows a toast, and the dropdown keeps
                    // whatever it held before.
                    AppUtils.showToast(activity, "There is no course found!");
                }
            } else {
                // When the payload fails isValidRequest, the server's own message is shown
                // instead.
                AppUtils.showToast(activity, responseBean.getMessage());
            }
        }

        if (apiType == ApiType.ITGK_RE_EXAM_RECEIPT_LEARNER_LIST) {
            ResponseBean responseBean = (ResponseBean) data;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                final ITGKReExamStudentsBean learnerBeansData = JWTUtils.parseResponse(responseBean.getData(), ITGKReExamStudentsBean.class);
                if (learnerBeansData != null && learnerBeansData.getData() != null && learnerBeansData.getData().size() > 0) {
                    List<ITGKReExamStudentsBean.DataClass> learnersList = learnerBeansData.getData();
                    try {
                        // The list is made visible before the adapter is set; if building the
                        // adapter throws, the screen falls back to the no-data state.
                        setEmptyState(false);
                        LearnerFeeReceiptAdapter learnerFeeReceiptAdapter = new LearnerFeeReceiptAdapter(learnersList, new ActivityResultHandler(this, 4));
                        binding.rvLearners.setAdapter(learnerFeeReceiptAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                        setEmptyState(true);
                    }
                } else {
                    AppUtils.showToast(activity, "There is no data found!");
                    setEmptyState(true);
                }
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
                setEmptyState(true);
            }
        }

        if (apiType == ApiType.ITGK_RE_EXAM_RECEIPT_DOWNLOAD) {
            ResponseBean responseBean = (ResponseBean) data;
            // For this reply the data string itself is the receipt URL, and the saved file name is
            // derived from it. An empty data string shows the server message instead of
            // downloading.
            if (responseBean != null && !TextUtils.isEmpty(responseBean.getData())) {
                String url = responseBean.getData();
                PdfDownloader.downloadPdf(activity, url, AppUtils.getFileNameFromUrl(url));
            } else {
                AppUtils.showToast(activity, responseBean.getMessage());
            }
        }
    }
}
