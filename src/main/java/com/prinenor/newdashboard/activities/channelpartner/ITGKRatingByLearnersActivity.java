/*
 * Lets the user pick a course and then a batch, then fetches and lists ratings for that pair. On
 * start only the course list is loaded. Choosing a course clears any chosen batch and loads that
 * course's batches, and choosing a batch clears earlier results. Both pickers reuse one dialog
 * layout, with an adapter whose callback writes the selection back into fields. Submit checks both
 * selections and the network, then posts a JSON request whose reply either fills the rating list
 * or shows the empty-state text. Each request shows its own progress dialog, which its callbacks
 * dismiss.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.itgk.ITGKRatingByLearnerAdapter;
import com.prinenor.adapters.module_myrkcl.BatchAdapterITGKWise;
import com.prinenor.adapters.module_myrkcl.CourseAdapterITGKWise;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.responsemodels.GetAllITGKRatingByLearnersResponse;
import com.prinenor.responsemodels.LearnerBatchResponse;
import com.prinenor.responsemodels.LearnerCourseResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ITGKRatingByLearnersActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private AppCompatImageView imgBack;
    private AppCompatTextView txtSelectCourse;
    private AppCompatTextView txtSelectBatch;
    private AppCompatButton btnSubmit;
    private RecyclerView recyclerViewRating;
    /**
     * courseList and batchList stay null until their requests succeed, and the pickers treat null
     * as nothing to show.
     */
    private List<LearnerCourseResponse.Datum> courseList;
    private List<LearnerBatchResponse.Datum> batchList;
    /**
     * Current selections, which are null until picked; submit refuses to send while either is
     * null.
     */
    private LearnerCourseResponse.Datum courseSingleObject;
    private LearnerBatchResponse.Datum batchSingleObject;
    /**
     * Replaced wholesale by each successful rating reply.
     */
    private List<GetAllITGKRatingByLearnersResponse.ItgkCode> ratingList;
    private AppCompatTextView txtNoRatingFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itgk_rate_by_learners);

        initView();
        addEventListeners();
        // Only courses are loaded up front, because the batch request needs a chosen course code.
        callWebService();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        mContext = ITGKRatingByLearnersActivity.this;
        imgBack = findViewById(R.id.imgBack);
        txtSelectCourse = findViewById(R.id.txtSelectCourse);
        txtSelectBatch = findViewById(R.id.txtSelectBatch);
        btnSubmit = findViewById(R.id.btnSubmit);
        recyclerViewRating = findViewById(R.id.recyclerViewRating);
        txtNoRatingFound = findViewById(R.id.txtNoRatingFound);

    }


    private void addEventListeners() {
        imgBack.setOnClickListener(this);
        txtSelectCourse.setOnClickListener(this);
        txtSelectBatch.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.imgBack:
                finish();
                break;

            case R.id.txtSelectCourse:
                showCourseDialog();
                break;

            case R.id.txtSelectBatch:
                showBatchDialog();
                break;

            case R.id.btnSubmit:
                submit();
                break;

        }

    }

    private void submit() {

        // Course is checked before batch, so a user who has picked nothing sees the course
        // message.
        if (courseSingleObject == null) {
            CommonUtils.showToast(mContext, "Please select course.");
            return;
        }

        if (batchSingleObject == null) {
            CommonUtils.showToast(mContext, "Please select batch.");
            return;
        }

        // Only reached with both selections set, so the course_code and batch_code values below
        // come from the picked items.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            try {
                JSONObject object = new JSONObject();
                object.put("FunctionName", "GetITGKRatingHistoryByLearner");
                object.put("User_LoginId", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
                object.put("course_code", courseSingleObject.getCourseCode());
                object.put("batch_code", batchSingleObject.getBatchCode());
                callWebServiceForGetAllRatingHistory(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no connection only a toast appears, and whatever list or empty text was showing
            // stays as it was.
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }
    }

    private void callWebService() {

        if (CommonUtils.isNetworkAvailable(mContext)) {
            // Without a connection courseList stays null, so the course picker will return without
            // opening.
            callWebServiceForGetAllCource();
        } else {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }

    }

    public void showAndHideRecyclerView(boolean val) {
        if (val) {
            recyclerViewRating.setVisibility(View.VISIBLE);
            txtNoRatingFound.setVisibility(View.GONE);
        } else {
            recyclerViewRating.setVisibility(View.GONE);
            txtNoRatingFound.setVisibility(View.VISIBLE);
        }
    }

    private void showBatchDialog() {

        // Returns silently while the batch list is null or empty: before a course is picked, while
        // its batches load, or after that request failed or reported an error.
        if (batchList == null || batchList.size() == 0) {
            return;
        }

        // The same dialog_districs layout serves both pickers; only the title string and the
        // adapter differ.
        final Dialog dialogCourse = new Dialog(mContext);
        dialogCourse.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCourse.setContentView(R.layout.dialog_districs);
        // A transparent window background leaves only the layout's own drawing visible around the
        // list.
        dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogCourse.getWindow().setGravity(Gravity.CENTER);
        dialogCourse.setCancelable(true);
        dialogCourse.setCanceledOnTouchOutside(true);
        dialogCourse.show();

        final RecyclerView rv = dialogCourse.findViewById(R.id.recyclerViewDistricts);
        final TextView txtTitle = dialogCourse.findViewById(R.id.dialog_title);
        txtTitle.setText(getString(R.string.select_batch));
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout rlTop = dialogCourse.findViewById(R.id.rlTop);
        // Replaces the top container's XML layout params with full width and wrap-content height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlTop.setLayoutParams(params);
        rv.setAdapter(new BatchAdapterITGKWise(mContext, batchList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                // The adapter passes the tapped item as Object, which is cast back to the batch
                // type here.
                batchSingleObject = (LearnerBatchResponse.Datum) object;
                dialogCourse.dismiss();
                txtSelectBatch.setText(batchSingleObject.getBatchName());

                // Hides both the list and the empty text, so no ratings from the previous batch
                // remain until Submit is pressed again.
                recyclerViewRating.setVisibility(View.GONE);
                txtNoRatingFound.setVisibility(View.GONE);
                recyclerViewRating.setAdapter(null);
            }
        }));
    }


    private void showCourseDialog() {

        // Returns without a dialog until a successful course reply has filled courseList.
        if (courseList == null || courseList.size() == 0) {
            return;
        }

        final Dialog dialogCourse = new Dialog(mContext);
        dialogCourse.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCourse.setContentView(R.layout.dialog_districs);
        dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogCourse.getWindow().setGravity(Gravity.CENTER);
        dialogCourse.setCancelable(true);
        dialogCourse.setCanceledOnTouchOutside(true);
        dialogCourse.show();

        final RecyclerView rv = dialogCourse.findViewById(R.id.recyclerViewDistricts);
        final TextView txtTitle = dialogCourse.findViewById(R.id.dialog_title);
        txtTitle.setText(getString(R.string.select_course));
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout rlTop = dialogCourse.findViewById(R.id.rlTop);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlTop.setLayoutParams(params);
        rv.setAdapter(new CourseAdapterITGKWise(mContext, courseList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                // Cast back from the adapter's Object argument, like the batch picker.
                courseSingleObject = (LearnerCourseResponse.Datum) object;
                dialogCourse.dismiss();
                txtSelectCourse.setText(courseSingleObject.getCourseName());


                // A new course invalidates the batch. The label, selection and list are cleared so
                // neither Submit nor the batch picker can use a batch from the previous course
                // before the new batches arrive.
                txtSelectBatch.setText("");
                batchSingleObject = null;
                batchList = null;
                recyclerViewRating.setAdapter(null);
                recyclerViewRating.setVisibility(View.GONE);
                txtNoRatingFound.setVisibility(View.GONE);
                //call batch web service also
                callWebServiceForGetAllBatchITGKWise(courseSingleObject.getCourseCode());
            }
        }));

    }


    private void callWebServiceForGetAllRatingHistory(JSONObject object) {
        try {
            // A local dialog, captured by the anonymous callbacks below, each of which dismisses
            // it first.
            ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
            Call<GetAllITGKRatingByLearnersResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllRatingByITGKLearnersRequest(new ConvertJsonToMap().jsonToMap(object));
            call.enqueue(new Callback<GetAllITGKRatingByLearnersResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetAllITGKRatingByLearnersResponse> call, @NonNull Response<GetAllITGKRatingByLearnersResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // As on the DPO screen, only a 200 reply whose list is non-empty shows rows.
                    // An empty list, a null body or any other status code shows the empty-state
                    // text.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            GetAllITGKRatingByLearnersResponse courseResponse = response.body();
                            if (courseResponse != null) {
                                if (courseResponse.getItgkCodes() != null && courseResponse.getItgkCodes().size() != 0) {
                                    // The callback writes the activity field so that
                                    // setDataIntoRecyclerView can read it.
                                    ratingList = courseResponse.getItgkCodes();
                                    showAndHideRecyclerView(true);
                                    setDataIntoRecyclerView();
                                } else {
                                    showAndHideRecyclerView(false);
                                }
                            } else {
                                showAndHideRecyclerView(false);
                            }
                        } else {
                            showAndHideRecyclerView(false);
                        }
                    } else {
                        showAndHideRecyclerView(false);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetAllITGKRatingByLearnersResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    t.printStackTrace();
                    showAndHideRecyclerView(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showAndHideRecyclerView(false);
        }

    }

    private void setDataIntoRecyclerView() {
        // A fresh adapter is built for each reply, and item callbacks from it are ignored.
        recyclerViewRating.setAdapter(new ITGKRatingByLearnerAdapter(mContext, ratingList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
            }
        }));
    }

    private void callWebServiceForGetAllBatchITGKWise(Integer courseCode) {

        // Shown before the try block so the catch block can dismiss it too.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject object = new JSONObject();
            object.put("FunctionName", "FILL_BATCH_APP");
            object.put("Course_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            // The course code is sent as its string form, alongside the saved login id.
            object.put("Course_Code", String.valueOf(courseCode));
            Call<LearnerBatchResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllBatchITGKWise(new ConvertJsonToMap().jsonToMap(object));
            call.enqueue(new Callback<LearnerBatchResponse>() {
                @Override
                public void onResponse(@NonNull Call<LearnerBatchResponse> call, @NonNull Response<LearnerBatchResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            LearnerBatchResponse batchResponse = response.body();
                            if (batchResponse != null) {
                                // getError false means success; on an error flag, a non-200 status
                                // or a failure, batchList stays null, as cleared when the course
                                // was picked.
                                if (!batchResponse.getError()) {
                                    batchList = batchResponse.getData();
                                    // Reverses the returned list in place, so the picker shows the
                                    // batches in the opposite order from the server's reply.
                                    Collections.reverse(batchList);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LearnerBatchResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            e.printStackTrace();
        }
    }

    private void callWebServiceForGetAllCource() {
        // Created before the try block so that both the callbacks and the catch block can dismiss
        // it.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject object = new JSONObject();
            object.put("FunctionName", "FILL_COURSE_APP");
            object.put("Course_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            Call<LearnerCourseResponse> call = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).getAllCourseITGKWise(new ConvertJsonToMap().jsonToMap(object));
            call.enqueue(new Callback<LearnerCourseResponse>() {
                @Override
                public void onResponse(@NonNull Call<LearnerCourseResponse> call, @NonNull Response<LearnerCourseResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            LearnerCourseResponse courseResponse = response.body();
                            if (courseResponse != null) {
                                // On an error flag courseList keeps its previous value, which at
                                // startup is null, so the course picker will not open.
                                if (!courseResponse.getError()) {
                                    courseList = courseResponse.getData();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LearnerCourseResponse> call, @NonNull Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
