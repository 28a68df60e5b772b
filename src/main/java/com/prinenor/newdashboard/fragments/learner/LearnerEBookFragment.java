/*
 * Fetches the e-book chapter list from the server once, when the fragment's view is first built,
 * and shows it in a RecyclerView. onCreateView inflates and caches the root view, binds the list
 * in initView, and starts callWebService. callWebService checks the network and builds a JSON body
 * whose FunctionName is GetContentChapterList. callWebServiceForGetAllChapters turns that body
 * into a map and sends it asynchronously behind a modal progress dialog. A usable response goes to
 * showDataIntoRecyclerView, whose tap callback opens EbookSubTopicActivity for the chosen chapter.
 */
package com.prinenor.newdashboard.fragments.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.newdashboard.activities.learner.EbookSubTopicActivity;
import com.prinenor.newdashboard.adapters.ChapterAdapter;
import com.prinenor.newdashboard.responsebean.ChapterContentResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LearnerEBookFragment extends Fragment {
    private RecyclerView recyclerViewChapters;
    /**
     * Cached root view. Because onCreateView inflates only while this is null, coming back to the
     * fragment reuses the same view and does not fetch the chapters again.
     */
    private View mView;
    /**
     * Comes from the second constructor or, failing that, from onAttach. It is used for the
     * network check, dialogs, toasts, the adapter and intents.
     */
    private Context mContext;

    public LearnerEBookFragment() {
    }

    public LearnerEBookFragment(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the context only when the constructor supplied none, so a context passed to the
        // constructor takes precedence over the attaching one.
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_learner_ebook_frangment, container, false);
            initView();
            callWebService();
        }
        return mView;

    }

    private void initView(){
        recyclerViewChapters = mView.findViewById(R.id.recyclerViewChapters);
    }

    private void callWebService() {
        // When offline, only a toast is shown: no request is sent and no progress dialog appears.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("FunctionName", "GetContentChapterList");
                callWebServiceForGetAllChapters(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }
    }

    private void callWebServiceForGetAllChapters(JSONObject jsonObject) {
        // The dialog is shown before the try so that every exit path can dismiss it: onResponse,
        // onFailure and the catch below.
        ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            // ConvertJsonToMap turns the JSON body into a map for getChapterContentResponse on the
            // TOC request queue. An exception while building the call lands in the catch, which
            // closes the dialog without a toast.
            Call<ChapterContentResponse> call = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class).getChapterContentResponse(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<ChapterContentResponse>() {
                public void onResponse(Call<ChapterContentResponse> call, Response<ChapterContentResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // The list is filled only for HTTP 200 with a body, a false error flag and at
                    // least one chapter. Any other response just closes the dialog, with no
                    // message and no change to the list.
                    if (response.code() == 200 && response.body() != null) {
                        ChapterContentResponse getChapterList = response.body();
                        if (getChapterList != null) {
                            if (!getChapterList.getError()) {
                                if (getChapterList.getChapter() != null) {
                                    if (getChapterList.getChapter().size() > 0) {
                                        showDataIntoRecyclerView(getChapterList.getChapter());
                                    }
                                }
                            }
                        }
                    }
                }

                // Network or conversion failure: the dialog closes and the user sees a retry
                // toast.
                public void onFailure(Call<ChapterContentResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    t.printStackTrace();
                    CommonUtils.showToast(mContext, "Unable to load chapters. Please try again.");
                }
            });
        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    private void showDataIntoRecyclerView(List<ChapterContentResponse.Chapter> chapterList) {
        // A new adapter is built on each call. The listener receives the tapped item as an Object,
        // which the callback casts back to a Chapter.
        ChapterAdapter chapterAdapter = new ChapterAdapter(mContext, chapterList, new GenericListenerEvent() {
            public void callback(Object object) {
                ChapterContentResponse.Chapter chapter = (ChapterContentResponse.Chapter) object;
                // Connectivity is checked again at tap time, since the sub-topic screen is opened
                // only when online.
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    // A chapter name shorter than two characters makes substring throw. The catch
                    // logs this and no activity starts.
                    try {
                        Intent intent = new Intent(mContext, EbookSubTopicActivity.class);
                        // The chapter code is taken from the first two characters of the chapter name, without dots
                        intent.putExtra("chapter_code", String.valueOf(chapter.getChapterName().substring(0, 2).replace(".", "").trim()));
                        intent.putExtra("chapter_name", String.valueOf(chapter.getChapterName()));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
                }
            }
        });
        recyclerViewChapters.setAdapter(chapterAdapter);

    }


}
