/*
 * Fetches the page image file names of one e-book chapter and lists them as sorted page numbers.
 * The chapter code and name arrive as intent extras. onCreate reads them, wires the back button
 * and then posts a request. On success the returned file names become integers, which go to the
 * adapter together with the chapter code. The layout is set by the base class, so super.onCreate
 * has to run before any view is looked up.
 */
package com.prinenor.newdashboard.activities.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.newdashboard.adapters.EbookSubTopicAdapter;
import com.prinenor.responsemodels.LearnerTocBookResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EbookSubTopicActivity extends LearnerBaseActivity implements View.OnClickListener {
    private Context mContext;
    private RecyclerView subTopicRecyclerView;
    private AppCompatImageView imgBack;
    private AppCompatTextView txtToolbarTitle, txtChapterTitle;
    private String chapterCode, chapterName ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class sets the content view here and starts its own learner request chain, so
        // the findViewById calls in initView only work because this runs first.
        super.onCreate(savedInstanceState);
        initView();
        addEventListeners();
        callWebService();
    }

    private void initView() {
        mContext = EbookSubTopicActivity.this;
        chapterCode = getIntent().getStringExtra("chapter_code");
        chapterName = getIntent().getStringExtra("chapter_name");

        imgBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtChapterTitle = findViewById(R.id.txtChapterTitle);
        subTopicRecyclerView = findViewById(R.id.subTopicRecyclerView);

        txtChapterTitle.setText(chapterName);
    }

    private void addEventListeners() {
        imgBack.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ebook_sub_topic;
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, so any other view id is ignored.
        if (view.getId()==R.id.imgBack){
            finish();
        }
    }

    private void callWebService(){
        // Without a connection only a toast is shown and the list stays empty; nothing retries the
        // request later.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                JSONObject jsParams = new JSONObject();
                // FunctionName selects the server operation, and the chapter code identifies which
                // chapter's page images are wanted; the whole object is turned into a map of
                // request fields below.
                jsParams.put("FunctionName", "GetEbookChapterImageList");
                jsParams.put("Chapter", chapterCode);
                callWebGetChapterWiseEBook(jsParams);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }
    }

    private void callWebGetChapterWiseEBook(JSONObject jsParams){
        // The dialog is created before the try so that each of the three exits (response, failure,
        // or an exception while building the call) can dismiss it.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            RKCLEndPointInterface mRKCLEndPointInterface = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class);
            final Map<String, Object> params = new ConvertJsonToMap().jsonToMap(jsParams);
            Call<LearnerTocBookResponse> call = mRKCLEndPointInterface.getChapterWiseEBook(params);
            call.enqueue(new Callback<LearnerTocBookResponse>() {
                @Override
                public void onResponse(Call<LearnerTocBookResponse> call, Response<LearnerTocBookResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-200 status, a missing body, a set error flag or an empty file list all
                    // leave the list empty with no message to the user.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            LearnerTocBookResponse learnerTocBookResponse = response.body();
                            if (learnerTocBookResponse != null && !learnerTocBookResponse.getError() && learnerTocBookResponse.getFilenames() != null && learnerTocBookResponse.getFilenames().size() > 0) {
                                showDataIntoRecyclerView(learnerTocBookResponse.getFilenames());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LearnerTocBookResponse> call, Throwable t) {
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
     * The entries "." and ".." are skipped, and every other name must be a whole number once
     * ".png" is removed, or Integer.parseInt throws NumberFormatException. For example ["10.png",
     * ".", "2.png", "..", "1.png"] gives [10, 2, 1], which sorts numerically to [1, 2, 10]; a
     * string sort would have put "10.png" before "2.png".
     */
    private void showDataIntoRecyclerView(List<String> arrayList) {
        List<Integer> pageList = new ArrayList<>();
        for (int i=0;i<arrayList.size();i++){
            if (!arrayList.get(i).equalsIgnoreCase(".") && !arrayList.get(i).equalsIgnoreCase("..")){
                String pg = arrayList.get(i).replace(".png", "");
                pageList.add(Integer.parseInt(pg));
            }
        }
        Collections.sort(pageList);
        showdatainrecyle(pageList);
    }

    /**
     * A new adapter is built on each call and replaces any previous one; it receives the chapter
     * code alongside the sorted page numbers.
     */
    private void showdatainrecyle(List<Integer> arrayList) {
        EbookSubTopicAdapter ebookSubTopicAdapter = new EbookSubTopicAdapter(mContext, arrayList, chapterCode, new GenericListenerEvent() {
            @Override
            public void callback(Object data) {
            }
        });
        subTopicRecyclerView.setAdapter(ebookSubTopicAdapter);
    }
}
