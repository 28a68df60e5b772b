/*
 * Shows the pages of one e-book as a list of images in page order. The e-book id and screen title
 * come from the launching intent's extras "DATA_KEY" and "DATA_KEY_TWO". onCreate sends one
 * page-images request for that id. onSuccess turns the returned URLs into an ordered list: it
 * takes the number in each URL's file name, sorts by it, and hands the result to
 * EBookImagesAdapter, or shows the no-data view when nothing comes back. onFailure shows the error
 * and, on an expired session, clears it and restarts at HomeActivity.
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
import com.prinenor.adapters.EBookImagesAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.learner.LNREBookImageBean;
import com.prinenor.databinding.ActivityCommonListBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import com.prinenor.utils.LnrSharedHelper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LearnerEBookImagesActivity extends AppCompatActivity implements LiveDataEvents {

    public ActivityCommonListBinding binding;
    public LearnerEBookImagesActivity activity;
    public LiveDataBus liveDataBus;
    public LnrSharedHelper session;
    /**
     * Read once from the intent in onCreate and sent unchanged with the request; a missing extra
     * leaves it null.
     */
    public String ebookId;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Shows exactly one of the list and the no-data view.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = LearnerEBookImagesActivity.this;

        //Toolbar Configuration
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The extra key names must match what the launching screen puts into the intent.
        ebookId = getIntent().getStringExtra("DATA_KEY");
        String toolBarTitle = getIntent().getStringExtra("DATA_KEY_TWO");
        setTitle(toolBarTitle);

        //init objects
        liveDataBus = new LiveDataBus(activity, this);
        session = new LnrSharedHelper(activity);

        //call web-service
        liveDataBus.learnerEBookImages(ebookId, true);
    }


    @Override
    public final void onSuccess(LiveDataBean liveDataBean, ApiType request) {

        //LEARNER E-BOOK IMAGES LIST
        if (request == ApiType.LNR_EBOOK_IMAGES) {
            ResponseBean responseBean = (ResponseBean) liveDataBean;
            if (JWTUtils.isValidRequest(responseBean.getData())) {
                LNREBookImageBean imagesBean = JWTUtils.parseResponse(responseBean.getData(), LNREBookImageBean.class);
                // Both a null list and a zero-length list count as no pages.
                if (imagesBean.getData() != null && imagesBean.getData().size() > 0) {

                    setListVisible(true);

                    //sort the pages by the number in their file names
                    List<String> imagesBeans;
                    imagesBeans = imagesBean.getData();
                    // Keyed by page number; two URLs with the same number keep only the later one,
                    // so the shown list can be shorter than the reply.
                    Map<Integer, String> unsortMap = new HashMap<Integer, String>();
                    for (int i = 0; i < imagesBeans.size(); i++) {
                        String url = imagesBeans.get(i);
                        // Takes the text between the last '/' and the last '?'. For example,
                        // "a/b/12.png?v=1" gives "12.png". A URL with no '?' after its last '/'
                        // makes substring throw, and nothing in this method catches it.
                        String fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("?"));
                        System.out.println(fileName);
                        // replaceAll takes a regex, so the dot matches any one character before
                        // "png". "12.png" gives "12", which parseInt turns into 12. A name that is
                        // not a number throws NumberFormatException.
                        unsortMap.put(Integer.parseInt(fileName.replaceAll(".png", "").trim()), imagesBeans.get(i));
                    }
                    // TreeMap orders its keys numerically ascending, so names 10, 2 and 1 come out
                    // as pages 1, 2, 10, not in the string order "1", "10", "2".
                    Map<Integer, String> treeMap = new TreeMap<Integer, String>(unsortMap);
                    // values() follows the key order, so the list is already in page order.
                    ArrayList<String> imagesList = new ArrayList<>(treeMap.values());


                    // set adapter
                    EBookImagesAdapter imagesAdapter = new EBookImagesAdapter(activity, imagesList, position -> {
                        // a page is only read where it shows
                    });
                    binding.recyclerView.setAdapter(imagesAdapter);

                } else {
                    // The server's message appears only for a valid payload with no pages; an
                    // invalid payload switches silently.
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
            // CLEAR_TASK with NEW_TASK drops the back stack, so back cannot return here after
            // logout.
            startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
