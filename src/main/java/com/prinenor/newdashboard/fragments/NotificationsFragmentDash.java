/*
 * Loads a news feed from the server and lists the titles, opening an item's document in
 * PdfViewActivity when tapped. The request goes through RKCLController's news queue with the
 * function name GetRKCLNEWS, behind a progress dialog. Each returned entry is turned into a
 * NewsBeanNew, with titles containing '<' or '>' trimmed first, and the list is bound to the
 * RecyclerView. A failed call shows a toast, while an empty reply leaves the list unfilled.
 */
package com.prinenor.newdashboard.fragments;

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
import com.prinenor.beans.NewsBeanNew;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.newdashboard.PdfViewActivity;
import com.prinenor.newdashboard.adapters.NewsAdapterNews;
import com.prinenor.responsemodels.NewsHomeResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsFragmentDash extends Fragment {

    private Context mContext;
    private View mView;
    private RecyclerView recyclerViewNews;

    public NotificationsFragmentDash() {
    }

    public NotificationsFragmentDash(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The attached context is used only when no context came through the constructor.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view, the list and the request are created once per instance; later calls return the
        // cached view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_notifications_fragment_dash, container, false);
            initView();
            callWebServiceForGetNews();
        }
        return mView;
    }

    private void initView() {
        recyclerViewNews = mView.findViewById(R.id.recyclerViewNews);
    }

    private void callWebServiceForGetNews() {
        try {
            JSONObject mainObject = new JSONObject();
            mainObject.put("FunctionName", "GetRKCLNEWS");
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            // This call uses getRequestQueueNews() rather than the getRequestQueue() used by the
            // other dashboard tabs.
            RKCLController.getInstance().getRequestQueueNews().create(RKCLEndPointInterface.class).getAllNewsRequest(new ConvertJsonToMap().jsonToMap(mainObject)).enqueue(new Callback<NewsHomeResponse>() {
                @Override
                public void onResponse(Call<NewsHomeResponse> call, Response<NewsHomeResponse> response) {

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    if (response.code() == 200 && response.body() != null) {
                        NewsHomeResponse newsHomeResponse = response.body();

                        if (newsHomeResponse != null) {
                            // A null or empty data list sets no adapter and shows no message, so
                            // the list stays as inflated.
                            if (newsHomeResponse.getData() != null && newsHomeResponse.getData().size() != 0) {
                                setDataIntoRecyclerView(newsHomeResponse.getData());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<NewsHomeResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    t.printStackTrace();
                    CommonUtils.showToast(mContext, "Unable to load news. Please try again.");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One NewsBeanNew is made per entry, in server order, from the entry's title and photo value.
     */
    private void setDataIntoRecyclerView(List<NewsHomeResponse.Datum> list) {

        List<NewsBeanNew> newsList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            NewsBeanNew nbn;
            String newsTittle = list.get(i).getTittle();
            if ((newsTittle.contains("<")) || (newsTittle.contains(">"))) {
                // Keep the text after the first '>' and drop the last character
                int index = newsTittle.indexOf(">");
                // Math.max keeps the end at or above the start, so substring cannot throw.
                // "<p>Exam<" has '>' at 2 and gives substring(3, 7) = "Exam". "x>" gives
                // substring(2, 2), an empty title. A title with '<' but no '>' has index -1 and
                // loses only its last character.
                newsTittle = newsTittle.substring((index+1), Math.max(index + 1, newsTittle.length()-1));
                nbn = new NewsBeanNew(newsTittle, list.get(i).getPhoto());
            }else{
                nbn = new NewsBeanNew(newsTittle, list.get(i).getPhoto());
            }
            newsList.add(nbn);
        }

        NewsAdapterNews newsAdapter = new NewsAdapterNews(mContext, newsList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {

                // The tapped bean's getLink() value is appended to the uploads base path, and the
                // full URL is passed to PdfViewActivity under "PDF_KEY".
                String path = "https://www.portal.example/website/uploads/news/" + ((NewsBeanNew) object).getLink();
                Intent i = new Intent(mContext, PdfViewActivity.class);
                i.putExtra("PDF_KEY", path);
                startActivity(i);
            }
        });

        // A new adapter replaces any earlier one each time data arrives.
        recyclerViewNews.setAdapter(newsAdapter);

    }
}
