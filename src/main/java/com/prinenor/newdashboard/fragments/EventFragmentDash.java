/*
 * Shows a list of news and events fetched from the server, newest first. On the first call to
 * onCreateView the layout is inflated and a Retrofit request is queued with a progress dialog
 * shown. The callback sorts the returned list with the shared byDate comparator and binds it to
 * the RecyclerView, or shows the no-record text when nothing usable came back. The inflated view
 * is cached in mView, so the request runs once per fragment instance.
 */
package com.prinenor.newdashboard.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.NewsAndEventsAdapter;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.requestmodels.NewsAndEventsRequest;
import com.prinenor.responsemodels.NewsAndEventsResponse;
import com.prinenor.utils.RKCLController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventFragmentDash extends Fragment {

    private Context mContext;
    private View mView;
    private RecyclerView recyclerView;
    private List<NewsAndEventsResponse.News> newsList;
    private TextView txtNoRecordFound;

    public EventFragmentDash() {
    }

    /**
     * The context kept here is used for the progress dialog and the adapter; when the no-argument
     * constructor is used, onCreateView falls back to getContext().
     */
    public EventFragmentDash(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A cached view is returned as is, so recreating the view neither reinflates the layout
        // nor repeats the request.
        if (mView == null) {
            if (mContext == null) {
                mContext = getContext();
            }
            mView = inflater.inflate(R.layout.tab5, container, false);
            initView();
            // "Get_News" is the request value handed to NewsAndEventsRequest for the
            // news-and-events call.
            NewsAndEventsRequest request = new NewsAndEventsRequest("Get_News");
            callWebServiceForGetAllNews(request);
        }
        return mView;
    }

    private void initView() {
        recyclerView = mView.findViewById(R.id.recyclerView);
        txtNoRecordFound = mView.findViewById(R.id.txtNoRecordFound);
    }

    private void callWebServiceForGetAllNews(final NewsAndEventsRequest request) {
        try {
            // The four-argument show() gives an indeterminate spinner with an empty title; both
            // callbacks dismiss it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllNewsAndEvents(request).enqueue(new Callback<NewsAndEventsResponse>() {
                @Override
                public void onResponse(Call<NewsAndEventsResponse> call, Response<NewsAndEventsResponse> response) {

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // On a non-200 code or a null body only the dialog is closed, and the list and
                    // message keep the visibility they had.
                    if (response.code() == 200 && response.body() != null) {
                        NewsAndEventsResponse newsAndEventsResponse = response.body();

                        if (newsAndEventsResponse != null) {
                            // A null or empty list is treated like a missing body: the list is
                            // hidden and the no-record text is shown.
                            if (newsAndEventsResponse.getNews() != null && newsAndEventsResponse.getNews().size() != 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                txtNoRecordFound.setVisibility(View.GONE);
                                newsList = newsAndEventsResponse.getNews();
                                setAdapterIntoRecyclerView();
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                txtNoRecordFound.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            txtNoRecordFound.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<NewsAndEventsResponse> call, Throwable t) {

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    recyclerView.setVisibility(View.GONE);
                    txtNoRecordFound.setVisibility(View.VISIBLE);
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The sort reorders newsList in place, so the adapter gets the list already in newest-first
     * order; a new adapter is built on each call.
     */
    private void setAdapterIntoRecyclerView() {

        Collections.sort(newsList, byDate);
        NewsAndEventsAdapter adapter = new NewsAndEventsAdapter(mContext, newsList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Puts later timestamps first: returns a negative value when t1 is after t2, a positive value
     * when it is before, and 0 for equal times; timestamps that cannot be parsed go last.
     */
    static final Comparator<NewsAndEventsResponse.News> byDate = new Comparator<NewsAndEventsResponse.News>() {
        // Every timestamp must match this pattern; "HH" is the 24-hour field. Because the
        // comparator is static, this one formatter is shared by every sort.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        @Override
        public int compare(NewsAndEventsResponse.News t1, NewsAndEventsResponse.News t2) {
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = sdf.parse(t1.getTimestamp());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                date2 = sdf.parse(t2.getTimestamp());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An unparsed time becomes Long.MIN_VALUE, and because the comparison is reversed it
            // sorts after every parsed time; two unparsed entries compare equal.
            long time1 = date1 != null ? date1.getTime() : Long.MIN_VALUE;
            long time2 = date2 != null ? date2.getTime() : Long.MIN_VALUE;
            // Arguments are swapped for descending order: t1 at 1000 ms and t2 at 2000 ms give
            // Long.compare(2000, 1000) = 1, so t2 comes first. Long.compare is used instead of
            // subtraction, which would overflow with Long.MIN_VALUE.
            return Long.compare(time2, time1);
        }
    };
}
