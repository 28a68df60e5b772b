/*
 * Lists the topics for the content key passed as DATA_KEY and opens a topic's content. onCreate
 * requests the topic list, and an LNR_CONTENT_TOPIC_LIST result fills the recycler with a
 * LearnerTopicsAdapter, or shows the no-record text. Row actions go through an
 * ActivityResultHandler built with this activity and 21. An LNR_CONTENT_SUB_TOPIC_LIST result
 * builds an LMS content URL from the stored learner code, the course and batch in the static
 * LearnerDashboardActivity.assessmentData, and the first sub topic; it then opens
 * ContentBrowserActivity. assessmentData must already be set when that result arrives; otherwise
 * the exception is caught and a toast is shown.
 */
package com.prinenor.activities.learner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ActivityResultHandler;
import com.prinenor.adapters.learner.LearnerTopicsAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNRContentSubTopicBean;
import com.prinenor.beans.learner.LNRContentTopicBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.retrofit.UrlHelper;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LearnerTopicsActivity extends AppCompatActivity implements LiveDataEvents {
    public LearnerTopicsActivity activity;
    public LiveDataBus liveDataBus;
    public LnrSharedHelper session;
    public ActivityCommonListBinding binding;
    public String dataKey;
    /**
     * Holds the last parsed topic list; it is replaced on each topic result.
     */
    public LNRContentTopicBean topicBean;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Shows exactly one of the list and the no-record text.
     */
    public final void setListVisible(boolean visible) {
        if (visible) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvNoRecord.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvNoRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(LearnerTopicsActivity.this, R.layout.activity_common_list);
        activity = LearnerTopicsActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.topics));
        // Null when the extra is missing; it is passed to the request unchanged.
        dataKey = getIntent().getStringExtra("DATA_KEY");
        session = new LnrSharedHelper(activity);
        liveDataBus = new LiveDataBus(activity, this);
        // The bus and session are created before this request, so either callback can use them.
        liveDataBus.learnerContentTopicList(dataKey, true);
    }

    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType responseType) {
        if (responseType == ApiType.LNR_CONTENT_TOPIC_LIST) {
            ResponseBean response = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(response.getData())) {
                topicBean = JWTUtils.parseResponse(response.getData(), LNRContentTopicBean.class);
                // A null or empty list toasts the server message and shows the no-record text.
                if (topicBean.getData() != null && topicBean.getData().size() > 0) {
                    setListVisible(true);
                    // A new adapter is set on every topic result, so the list reflects only the
                    // latest response.
                    binding.recyclerView.setAdapter(new LearnerTopicsAdapter(topicBean.getData(), new ActivityResultHandler(this, 21)));
                } else {
                    AppUtils.showToast(activity, response.getMessage());
                    setListVisible(false);
                }
            } else setListVisible(false);
        }
        // A separate if rather than else-if; each result carries one ApiType, so at most one
        // branch runs.
        if (responseType == ApiType.LNR_CONTENT_SUB_TOPIC_LIST) {
            ResponseBean response = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(response.getData())) {
                LNRContentSubTopicBean responseBean = JWTUtils.parseResponse(response.getData(), LNRContentSubTopicBean.class);
                try {
                    // Each query value is passed through AppUtils.encode and then trimmed before
                    // it is concatenated.
                    String learnerCode = AppUtils.encode(session.getLearnerCode()).trim();
                    String course = AppUtils.encode(String.valueOf(LearnerDashboardActivity.assessmentData.getAdmission_Course())).trim();
                    String batch = AppUtils.encode(String.valueOf(LearnerDashboardActivity.assessmentData.getAdmission_Batch())).trim();
                    // Only the first sub topic is used. An empty list throws
                    // IndexOutOfBoundsException, which the catch below turns into a toast.
                    String topic = AppUtils.encode(String.valueOf(responseBean.getData().get(0).getSubtopic_Code())).trim();
                    // Drops the extension at the last '.', e.g. "intro.mp4" becomes "intro".
                    String subFile = responseBean.getData().get(0).getSubtopic_File();
                    // A name starting with its only dot, such as ".mp4", yields an empty file
                    // name.
                    String fileName = AppUtils.encode(subFile.lastIndexOf('.') >= 0 ? subFile.substring(0, subFile.lastIndexOf('.')) : subFile).trim();
                    String getString = AppUtils.encode("Content play area").trim();
                    // The parameters are appended directly to the base URL, with no separator
                    // before lcode, in the order lcode, batch, course, topic, filename, title.
                    String url = UrlHelper.LMS_CONTENT_BASE_URL +
                            "lcode=" + learnerCode + "&batch=" + batch + "&course=" + course + "&topic=" +
                            topic + "&filename=" + fileName + "&title=" + getString;
                    Intent intent = new Intent(activity, ContentBrowserActivity.class);
                    intent.putExtra("url", url);
                    // DATA_KEY_THREE carries the sub topic name for the browser screen.
                    intent.putExtra("DATA_KEY_THREE", responseBean.getData().get(0).getSubtopic_Name());
                    startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // If the data list is present and non-empty, the failure came while building
                    // the URL, so a generic message is shown. Otherwise the server's own message
                    // explains the missing data.
                    AppUtils.showToast(activity, responseBean != null && responseBean.getData() != null && !responseBean.getData().isEmpty() ? getString(R.string.something_went_wrong) : response.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(String msg) {
        // Toasts the failure. On an expired session it clears the session and restarts at
        // HomeActivity in a fresh task.
        AppUtils.showToast(activity, msg);
        if (AppUtils.isSessionExpired(msg)) {
            session.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
