/*
 * Lists the learner's e-book chapters. onCreate sends a single chapter-list request through
 * LiveDataBus. onSuccess checks and parses the reply into chapterBean. A non-empty list then fills
 * the list with a ChapterListAdapter; otherwise the no-data view shows. onFailure shows the error
 * and, on an expired session, clears it and restarts at HomeActivity on a fresh task.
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
import com.prinenor.adapters.learner.ChapterListAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNREBookChapterBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LearnerEBookChapterActivity extends AppCompatActivity implements LiveDataEvents {

    public ActivityCommonListBinding binding;
    public LearnerEBookChapterActivity activity;
    public LiveDataBus liveDataBus;
    public LnrSharedHelper session;
    /**
     * Holds the last parsed chapter reply, replaced on each successful LNR_CONTENT_CHAPTER_LIST
     * reply.
     */
    public LNREBookChapterBean chapterBean;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Shows exactly one of the list and the no-data view, so the two never appear together.
     */
    public final void setListVisible(boolean isVisible) {
        if (isVisible) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared common-list layout, which provides both recyclerView and noDataView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = LearnerEBookChapterActivity.this;

        //Toolbar Configuration
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.ebook_chapters));

        //init objects
        liveDataBus = new LiveDataBus(activity, this);
        // Needed only by onFailure, to clear the session when it has expired.
        session = new LnrSharedHelper(activity);

        //call web-service
        liveDataBus.learnerContentChapterList(true);
    }


    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType request) {

        if (request == ApiType.LNR_CONTENT_CHAPTER_LIST) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                chapterBean = JWTUtils.parseResponse(responseBean.getData(), LNREBookChapterBean.class);
                // Both a null list and a zero-length list count as empty.
                if (chapterBean.getData() != null && chapterBean.getData().size() > 0) {
                    setListVisible(true);
                    // Item actions go through an ActivityResultHandler built from this activity
                    // and the literal 19, which the adapter receives with the chapter list.
                    ChapterListAdapter chapterListAdapter = new ChapterListAdapter(chapterBean.getData(), new ActivityResultHandler(this, 19));
                    binding.recyclerView.setAdapter(chapterListAdapter);

                } else {
                    // The server's message is shown only for a valid payload with no chapters; an
                    // invalid payload switches to the no-data view without a message.
                    AppUtils.showToast(activity, responseBean.getMessage());
                    setListVisible(false);
                }
            } else {
                setListVisible(false);
            }
        }
    }


    @Override
    public final void onFailure(String errorMsg) {
        AppUtils.showToast(activity, errorMsg);
        if (AppUtils.isSessionExpired(errorMsg)) {
            session.clearSession();
            // CLEAR_TASK with NEW_TASK drops the whole back stack, so back cannot return to this
            // screen after logout.
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes this screen, returning to whichever activity opened it.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
