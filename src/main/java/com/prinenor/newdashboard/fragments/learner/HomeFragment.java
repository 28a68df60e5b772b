/*
 * Builds the learner home screen: a header with welcome text, course name and profile photo, and
 * two three-column grids of tiles. onCreateView inflates the layout into mView only once, and
 * starts the course-batch request only on that first inflation. The learner-details and
 * capture-details requests run on every onCreateView. Each request runs asynchronously through
 * Retrofit and shows its own modal progress dialog, which its response, failure or exception path
 * dismisses. Tiles in the first grid are built from the first course returned and open an activity
 * or a web page chosen by the tile's label.
 */
package com.prinenor.newdashboard.fragments.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;

import com.prinenor.customs.SpacesItemDecoration;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.newdashboard.activities.learner.CourseDashboardActivity;
import com.prinenor.newdashboard.activities.learner.EbookCourseDashboardActivity;
import com.prinenor.newdashboard.activities.learner.RateToITGKActivity;
import com.prinenor.newdashboard.adapters.CourseAdapterNew;
import com.prinenor.newdashboard.beans.CourseBean;
import com.prinenor.responsemodels.CaptureLearnerDetailResponse;
import com.prinenor.responsemodels.GetLearnerCourseBatchResponse;
import com.prinenor.responsemodels.LearnerDeatilsResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    private View mView;
    private AppCompatTextView txtWelcome, txtCourseName;
    private CircleImageView imgLearnerProfilePicture;
    private RecyclerView recyclerViewCources;
    private RecyclerView recyclerViewNewCourses;
    /**
     * Display options for the universal image loader, caching in memory and on disk; the profile
     * photo below is loaded with Glide instead.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    private Context mContext;
    /**
     * Course and batch codes copied from the first entry of the course-batch response; they stay 0
     * until a successful response arrives.
     */
    private int BatchCode;
    private int CourseCode;

    public HomeFragment() {
    }

    /**
     * Keeps the given context; onCreateView falls back to getContext() when this constructor was
     * not used.
     */
    public HomeFragment(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle getArgs) {
        // ProgressDialog.show and the stored learner-code lookups below need a context, so it is
        // filled in here before any request starts.
        if (mContext == null) {
            mContext = getContext();
        }
        // The view lookups and the course-batch request run only when the layout is first
        // inflated; a later onCreateView reuses the kept view together with its grids and
        // adapters.
        if (mView == null) {
            mView = inflater.inflate(R.layout.learner_home_fragment_new, container, false);
            initView();
            callwebserviceforGetCourseBatch();
        }
        // These two requests sit outside the check, so they repeat every time the view is created,
        // each with its own progress dialog, and the header is refreshed each time.
        callWebServiceForLearnerDetails();
        callWebServiceForCaptureLearnerDetails();
        return mView;
    }

    /**
     * Asks for the learner's course and batch. On success it builds both tile grids from the
     * course code of the first returned entry.
     */
    private void callwebserviceforGetCourseBatch() {
        // The dialog is created before the try block so the catch path can dismiss it if building
        // the JSON or enqueuing the call throws.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jObj = new JSONObject();
            // The JSON object is turned into a map by ConvertJsonToMap and passed to the endpoint
            // together with the learner code read from preferences.
            jObj.put("FunctionName", "GetLearnerCourseBatchAssessment");
            jObj.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            RKCLController.getInstance().getRequestQueueForToc()
                    .create(RKCLEndPointInterface.class)
                    .getCourseBatchByLcode(new ConvertJsonToMap().jsonToMap(jObj))
                    .enqueue(new Callback<GetLearnerCourseBatchResponse>() {
                        @Override
                        public void onResponse(Call<GetLearnerCourseBatchResponse> call, Response<GetLearnerCourseBatchResponse> response) {
                            // Dismissing first means the dialog closes whatever status code or
                            // body comes back.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                            // The tile grids are filled only for HTTP 200 with a body whose error
                            // flag is false and whose course-batch list is not empty. Any other
                            // outcome leaves both grids empty and shows no message.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    GetLearnerCourseBatchResponse getLearnerCourseBatchResponse = response.body();

                                    if (getLearnerCourseBatchResponse != null) {
                                        if (!getLearnerCourseBatchResponse.getError() && getLearnerCourseBatchResponse.getLearnerCourseBatch() != null && !getLearnerCourseBatchResponse.getLearnerCourseBatch().isEmpty()) {
                                            // Only the first list entry is used. For example, if
                                            // the first entry has course 24, the two-tile layout
                                            // is built no matter what later entries hold.
                                            CourseCode = getLearnerCourseBatchResponse.getLearnerCourseBatch().get(0).getLearnerCourse();
                                            BatchCode = getLearnerCourseBatchResponse.getLearnerCourseBatch().get(0).getLearnerBatch();

                                            prepareDataForAdapters(getLearnerCourseBatchResponse.getLearnerCourseBatch().get(0).getLearnerCourse());
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetLearnerCourseBatchResponse> call, Throwable t) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            // A transport failure is only logged, and nothing is retried.
                            t.printStackTrace();
                        }
                    });
        } catch (Exception ex) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            ex.printStackTrace();
        }
    }

    /**
     * Sends the learner code under the function name CaptureLearnerDetails. The response only
     * dismisses the dialog and changes nothing on screen.
     */
    private void callWebServiceForCaptureLearnerDetails() {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("FunctionName", "CaptureLearnerDetails");
            jObj.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            RKCLController.getInstance().getRequestQueueForToc()
                    .create(RKCLEndPointInterface.class)
                    .captureLearnersDetails(new ConvertJsonToMap().jsonToMap(jObj))
                    .enqueue(new Callback<CaptureLearnerDetailResponse>() {
                        @Override
                        public void onResponse(Call<CaptureLearnerDetailResponse> call, Response<CaptureLearnerDetailResponse> response) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    CaptureLearnerDetailResponse captureLearnerDetailResponse = response.body();

                                    if (captureLearnerDetailResponse != null) {
                                        captureLearnerDetailResponse.getError().booleanValue();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CaptureLearnerDetailResponse> call, Throwable t) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            t.printStackTrace();
                        }
                    });
        } catch (Exception ex) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            ex.printStackTrace();
        }
    }

    /**
     * Binds the view fields that the response callbacks write to. onCreateView calls it before
     * starting any request.
     */
    private void initView() {
        imgLearnerProfilePicture = mView.findViewById(R.id.imgLearnerProfilePicture);
        txtWelcome = mView.findViewById(R.id.txtWelcome);
        txtCourseName = mView.findViewById(R.id.txtCourseName);
        recyclerViewCources = mView.findViewById(R.id.recyclerViewCources);
        recyclerViewNewCourses = mView.findViewById(R.id.recyclerViewNewCourses);
    }

    /**
     * Builds the tile lists for the given course code and attaches an adapter to each grid. Course
     * 5 or 24 gets two tiles, "Rate to ITGK" and "eBook". Any other code gets three tiles, with
     * "RS-CIT" first and the book tile labelled "E-Book". The second grid always gets the same
     * four fixed tiles.
     */
    private void prepareDataForAdapters(int learnerCourse) {

        List<CourseBean> courseBeanList = new ArrayList<>();
        List<CourseBean> newCourseBeanList = new ArrayList<>();

        Integer imgRateToITGK = R.drawable.ic_new_rate;
        Integer imgEbook = R.drawable.icon_ebook;

        if (learnerCourse == 5 || learnerCourse == 24) {
            CourseBean rateToITGKCourseBean = new CourseBean(imgRateToITGK, "Rate to ITGK");
            CourseBean ebookCourseBean = new CourseBean(imgEbook, "eBook");
            courseBeanList.add(rateToITGKCourseBean);
            courseBeanList.add(ebookCourseBean);
        } else {
            CourseBean rsCourseBean = new CourseBean(R.drawable.icon_rscit, "RS-CIT");
            CourseBean rateToITGKCourseBean = new CourseBean(imgRateToITGK, "Rate to ITGK");
            CourseBean ebookCourseBean = new CourseBean(imgEbook, "E-Book");
            courseBeanList.add(rsCourseBean);
            courseBeanList.add(rateToITGKCourseBean);
            courseBeanList.add(ebookCourseBean);
        }

        CourseBean newCourseBean1 = new CourseBean(R.drawable.icon_red_hat_enterprise, "RED HAT ENTERPRISE");
        CourseBean newCourseBean2 = new CourseBean(R.drawable.icon_dev_ops, "DevOps");
        CourseBean newCourseBean3 = new CourseBean(R.drawable.icon_cloud_computing, "CLOUD COMPUTING");
        CourseBean newCourseBean4 = new CourseBean(R.drawable.icon_red_hat_jboss, "RED HAT JBoss");
        newCourseBeanList.add(newCourseBean1);
        newCourseBeanList.add(newCourseBean2);
        newCourseBeanList.add(newCourseBean3);
        newCourseBeanList.add(newCourseBean4);

        CourseAdapterNew rsCourseAdapter = new CourseAdapterNew(mContext, courseBeanList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                CourseBean courseBean = (CourseBean) object;
                // Dispatch compares labels ignoring case. "E-Book" and "eBook" still differ by the
                // hyphen, so the book tile opens the in-app book activity for most courses but an
                // external web page for course 5 or 24.
                if (courseBean.getCourseName().equalsIgnoreCase("RS-CIT")) {
                    startActivity(new Intent(mContext, CourseDashboardActivity.class));
                } else if (courseBean.getCourseName().equalsIgnoreCase("Rate to ITGK")) {
                    startActivity(new Intent(mContext, RateToITGKActivity.class));
                } else if (courseBean.getCourseName().equalsIgnoreCase("E-Book")) {
                    startActivity(new Intent(mContext, EbookCourseDashboardActivity.class));
                } else if (courseBean.getCourseName().equalsIgnoreCase("eBook")) {
                    // An ACTION_VIEW intent with an https URI lets the system choose an app,
                    // typically a browser, to show the page.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://ebooks.wileyindia.com"));
                    startActivity(i);
                } else {
                    // A label that matches none of the four branches falls through to this toast.
                    CommonUtils.showToast(mContext, "This service is currently not available at this time please try again after some time.");
                }

            }
        });
        // Three columns, scrolling vertically and not reversed. Three tiles fill one row; with two
        // tiles the third cell stays empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        recyclerViewCources.addItemDecoration(new SpacesItemDecoration(10));
        recyclerViewCources.setLayoutManager(gridLayoutManager);
        recyclerViewCources.setAdapter(rsCourseAdapter);


        // Tiles in the second grid get an empty callback, so taps on them do nothing.
        CourseAdapterNew newCourseAdapter = new CourseAdapterNew(mContext, newCourseBeanList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {

            }
        });
        GridLayoutManager newCourseGridlayout = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        recyclerViewNewCourses.addItemDecoration(new SpacesItemDecoration(10));
        recyclerViewNewCourses.setLayoutManager(newCourseGridlayout);
        recyclerViewNewCourses.setAdapter(newCourseAdapter);
    }

    /**
     * Fetches the learner's name, course name and photo through getRequestQueue, not the
     * getRequestQueueForToc queue used by the other two requests. The results go into the header
     * views.
     */
    private void callWebServiceForLearnerDetails() {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("LearnerCode", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            jObj.put("FunctionName", "GET_LEARNER_DETAIL");
            RKCLController.getInstance().getRequestQueue()
                    .create(RKCLEndPointInterface.class)
                    .getLearnerDetails(new ConvertJsonToMap().jsonToMap(jObj))
                    .enqueue(new Callback<LearnerDeatilsResponse>() {
                        @Override
                        public void onResponse(Call<LearnerDeatilsResponse> call, Response<LearnerDeatilsResponse> response) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }

                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    LearnerDeatilsResponse learnerDeatilsResponse = response.body();

                                    if (learnerDeatilsResponse != null) {
                                        if (!learnerDeatilsResponse.getError()) {
                                            LearnerDeatilsResponse.Data data = learnerDeatilsResponse.getData();
                                            if (data != null) {
                                                String fileName = data.getAdmissionPhoto() == null ? "" : data.getAdmissionPhoto();
                                                if (fileName.lastIndexOf('.') >= 0) {
                                                    fileName = fileName.substring(0, fileName.lastIndexOf('.'));
                                                }
                                                fileName = fileName.concat(".jpg");
                                                // Reached only when the error flag is false and data
                                                // is present; otherwise the header keeps whatever
                                                // the layout shows.
                                                txtWelcome.setText("WELCOME " + data.getAdmissionName());
                                                txtCourseName.setText(data.getCourseName());

                                                // Glide loads the photo value exactly as the server
                                                // returned it into the circular image view.
                                                Glide.with(mContext)
                                                        .load(data.getAdmissionPhoto())
                                                        .into(imgLearnerProfilePicture);

                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<LearnerDeatilsResponse> call, Throwable t) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            t.printStackTrace();
                        }
                    });
        } catch (Exception ex) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            ex.printStackTrace();
        }
    }

}
