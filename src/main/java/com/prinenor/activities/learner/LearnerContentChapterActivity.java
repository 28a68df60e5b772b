/*
 * Lists e-book chapters. Creation asks a LiveDataBus for the chapter list, and the reply arrives
 * in onSuccess, which shows either the chapters in the recycler view or the no-data view. The
 * parsed reply is kept in chapterBean, and setListVisible keeps exactly one of the two views
 * visible. A failure shows its message and, on session expiry, clears the session and returns to
 * HomeActivity in a new task.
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

public class LearnerContentChapterActivity extends AppCompatActivity implements LiveDataEvents {
    public static final int INITIAL_INDEX = 0;
    public LearnerContentChapterActivity activity;
    public ActivityCommonListBinding binding;

    public LnrSharedHelper sessionManager;
    /**
     * Latest parsed chapter reply. It is replaced on each list reply, including a reply with no
     * chapters.
     */
    public LNREBookChapterBean chapterBean;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);

        activity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.chapters));

        sessionManager = new LnrSharedHelper(activity);

        // The bus is not kept in a field; it is built only for this one request, with this
        // activity receiving the reply.
        new LiveDataBus(activity ,this).learnerContentChapterList(true);
    }

    @Override
    public final void onSuccess(LiveDataBean dataBean, ApiType type) {
        if (type == ApiType.LNR_CONTENT_CHAPTER_LIST) {
            ResponseBean responseBean = (ResponseBean) dataBean;
            String data = responseBean.getData();
            // Data that fails validation hides the list and shows the no-data view without any
            // message.
            if (JWTUtils.isValidRequest(data)) {
                chapterBean = JWTUtils.parseResponse(data, LNREBookChapterBean.class);
                if (chapterBean.getData()!=null && chapterBean.getData().size()>0) {
                 setListVisible(true);
                    // The adapter gets the chapter list and an ActivityResultHandler built with
                    // this activity and 18.
                    binding.recyclerView.setAdapter(new ChapterListAdapter(chapterBean.getData(), new ActivityResultHandler(this,18)));
                }else {
                    // A missing or empty chapter list shows the server's own message from the
                    // response, then the no-data view.
                    AppUtils.showMessage(activity, responseBean.getMessage());
                    setListVisible(false);
                }
            }else {
                setListVisible(false);
            }
        }

    }

    /**
     * After each call exactly one of the list and the no-data view is visible, so callers never
     * need to set them separately.
     */
    public final void setListVisible(boolean isVisible) {
        if (isVisible) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        }else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFailure(String message) {

        AppUtils.showMessage(activity, message);

        // A session-expiry message clears stored session data and starts HomeActivity with the
        // task cleared, so back cannot return here.
        if (AppUtils.isSessionExpired(message)) {
            sessionManager.clearSession();
            Intent intent = new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
