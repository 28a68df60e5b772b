/*
 * Lets the logged-in user pick a course, then a batch, then a learner, and passes that learner to
 * one of two biometric enrollment screens chosen by the make of a registered device. On creation
 * it starts two requests: one for the course list and one for the device registrations. Picking a
 * course clears the batch and learner state and requests batches. Picking a batch requests the
 * learner list shown in the main RecyclerView. Tapping a learner shows an instruction dialog, then
 * either a bottom sheet of registered devices or a notice that there are none, and callBack starts
 * the enrollment activity with course, batch, learner and device as extras.
 */
package com.prinenor.newdashboard.activities.channelpartner;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prinenor.R;
import com.prinenor.adapters.module_myrkcl.BatchAdapterITGKWise;
import com.prinenor.adapters.module_myrkcl.CourseAdapterITGKWise;
import com.prinenor.adapters.module_myrkcl.LearnerEnrollmentAdapter;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.BottomSheetToActivityCommunicator;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.newdashboard.fragments.channelpartner.BottomSheetFragment;
import com.prinenor.responsemodels.BioMetricDeviceRegResponse;
import com.prinenor.responsemodels.LearnerAttendanceListResponse;
import com.prinenor.responsemodels.LearnerBatchResponse;
import com.prinenor.responsemodels.LearnerCourseResponse;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the back, course and batch views, and as the
 * BottomSheetToActivityCommunicator target that receives the device and learner chosen in the
 * bottom sheet.
 */
public class LearnerEnrollmentActivity extends AppCompatActivity implements View.OnClickListener, BottomSheetToActivityCommunicator {
    /**
     * The course, batch and learner lists each stay null until their request succeeds. The dialog
     * methods treat null and empty alike and show nothing.
     */
    private List<LearnerCourseResponse.Datum> courseList;
    private List<LearnerBatchResponse.Datum> batchList;
    private List<LearnerAttendanceListResponse.Datum> learnerAttendanceList;
    /**
     * The current course and batch choices. Choosing a course sets the batch choice back to null,
     * so a batch from an earlier course is never sent with a new course code.
     */
    private LearnerCourseResponse.Datum courseSingleObject;
    private LearnerBatchResponse.Datum batchSingleObject;
    private Context mContext;
    private AppCompatImageView imgBack;
    private AppCompatTextView txtSelectCourse, txtSelectBatch;
    private RecyclerView recyclerView;
    /**
     * Wraps the in-layout bottom_sheet view, which addEventListeners hides at startup. Device
     * choice itself goes through BottomSheetFragment.
     */
    private BottomSheetBehavior<LinearLayout> sheetBehavior;
    /**
     * Held so callBack can dismiss the sheet that reported the selection.
     */
    private BottomSheetFragment bottomSheetFragment;
    /**
     * Holds only devices whose flag reads "1". It is created in initView and cleared on each
     * registration response. An empty list sends a learner tap to the no-device notice.
     */
    private List<BioMetricDeviceRegResponse.Datum> bioMetricDeviceList;
    private BioMetricDeviceRegResponse.Datum bioMetricSingleObject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learner_enrollment);
        // initView must run before addEventListeners, which attaches listeners to the views it
        // looks up. It must also run before the requests, which use mContext and
        // bioMetricDeviceList.
        initView();
        addEventListeners();
        // The two requests start together, each with its own loading dialog, and can finish in
        // either order. A learner tap that comes before the device response sees an empty device
        // list.
        callWebServiceForGetAllCource();
        callWebServiceForCheckBioMetricDeviceRegistration();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its registered inflation interceptors act
        // on the views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initView() {
        // The activity itself serves as the context for dialogs, preferences and adapters.
        mContext = LearnerEnrollmentActivity.this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        bioMetricDeviceList = new ArrayList<>();
        imgBack = (AppCompatImageView) findViewById(R.id.imgBack);
        txtSelectCourse = (AppCompatTextView) findViewById(R.id.txtSelectCourse);
        txtSelectBatch = (AppCompatTextView) findViewById(R.id.txtSelectBatch);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void addEventListeners() {
        imgBack.setOnClickListener(this);
        txtSelectCourse.setOnClickListener(this);
        txtSelectBatch.setOnClickListener(this);
        LinearLayout layoutBottomSheet = findViewById(R.id.bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        // STATE_HIDDEN keeps the sheet off-screen until something changes its state.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }


    @Override
    public void onClick(View view) {
        // Ids other than the three handled views fall through and do nothing.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtSelectBatch:
                showBatchDialog();
                break;
            case R.id.txtSelectCourse:
                showCourseDialog();
                break;
        }
    }

    private void showCourseDialog() {
        // Taps before the course request has returned a non-empty list, or after it failed, are
        // ignored without feedback.
        if (courseList == null || courseList.size() == 0) {
            return;
        }
        final Dialog dialogCourse = new Dialog(mContext);
        dialogCourse.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The shared list-dialog layout is reused; only its title text changes between the course
        // and batch pickers.
        dialogCourse.setContentView(R.layout.dialog_districs);
        // The transparent window background lets the layout's own drawn background show instead of
        // the default dialog frame.
        dialogCourse.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogCourse.getWindow().setGravity(Gravity.CENTER);
        dialogCourse.setCancelable(true);
        dialogCourse.setCanceledOnTouchOutside(true);
        dialogCourse.show();

        RecyclerView recyclerViewDistricts = (RecyclerView) dialogCourse.findViewById(R.id.recyclerViewDistricts);
        TextView textViewDialogTitle = (TextView) dialogCourse.findViewById(R.id.dialog_title);
        textViewDialogTitle.setText(getString(R.string.select_course));
        recyclerViewDistricts.setHasFixedSize(true);
        recyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout relativeLayout = dialogCourse.findViewById(R.id.rlTop);
        // These params make the top container full width with wrap-content height, whatever size
        // the layout file gives it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(params);

        CourseAdapterITGKWise CourseAdapterITGKWise = new CourseAdapterITGKWise(mContext, courseList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                // The adapter returns the tapped item as an Object, which is cast back to a course
                // entry.
                courseSingleObject = (LearnerCourseResponse.Datum) object;
                dialogCourse.dismiss();
                txtSelectCourse.setText(courseSingleObject.getCourseName());
                // The batch text, choice, list and learner RecyclerView are cleared before the new
                // request. This keeps the batch dialog closed until batches for this course
                // arrive, and hides learners from the previous course.
                txtSelectBatch.setText("");
                batchSingleObject = null;
                batchList = null;
                learnerAttendanceList = null;
                recyclerView.setAdapter(null);
                // The course code of the new choice is the only value this request needs from the
                // selection.
                callWebServiceForGetAllBatchITGKWise(courseSingleObject.getCourseCode());
            }
        });
        recyclerViewDistricts.setAdapter(CourseAdapterITGKWise);
    }

    private void showBatchDialog() {
        // Batches exist only after a course has been picked and its batch request succeeded, so
        // this is a no-op before then.
        if (batchList == null || batchList.size() == 0) {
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

        RecyclerView recyclerViewDistricts = (RecyclerView) dialogCourse.findViewById(R.id.recyclerViewDistricts);
        TextView textViewDialogTitle = (TextView) dialogCourse.findViewById(R.id.dialog_title);
        textViewDialogTitle.setText(getString(R.string.select_batch));
        recyclerViewDistricts.setHasFixedSize(true);
        recyclerViewDistricts.setItemAnimator(new DefaultItemAnimator());
        RelativeLayout relativeLayout = dialogCourse.findViewById(R.id.rlTop);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(params);

        BatchAdapterITGKWise batchAdapterITGKWise = new BatchAdapterITGKWise(mContext, batchList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                // The chosen batch is kept because callBack later puts its code and name into the
                // enrollment intent.
                batchSingleObject = (LearnerBatchResponse.Datum) object;
                dialogCourse.dismiss();
                txtSelectBatch.setText(batchSingleObject.getBatchName());
                // The learner list of the previous batch is dropped first, so it is not shown
                // while the new list loads or after that load fails.
                learnerAttendanceList = null;
                recyclerView.setAdapter(null);
                // Sends the selected course code, the batch code, the stored login id as the ITGK
                // code and a fixed function name. courseSingleObject is set at this point because
                // batchList is filled only after a course tap.
                callWebServiceForGetAllLearnerITGKWise(courseSingleObject.getCourseCode(), batchSingleObject.getBatchCode(), RKCLChannelPartnerPreferences.getUserLoginId(mContext), "LEARNER_LIST_ATTENDENCE_ENROLLMENT");
            }
        });
        recyclerViewDistricts.setAdapter(batchAdapterITGKWise);
    }

    private void callWebServiceForGetAllCource() {
        // The indeterminate loading dialog is dismissed in onResponse, in onFailure and in the
        // catch block, so each outcome closes it.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            // The request is built as a JSON object whose FunctionName picks the server operation,
            // then converted to a Map for the endpoint method.
            jsonObject.put("FunctionName", "FILL_COURSE_APP");
            jsonObject.put("Course_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            final Map<String, Object> stringStringMap = new ConvertJsonToMap().jsonToMap(jsonObject);
            // An endpoint proxy is created on each call from the object that RKCLController's
            // getRequestQueue returns.
            RKCLEndPointInterface apiService = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            Call<LearnerCourseResponse> call = apiService.getAllCourseITGKWise(stringStringMap);
            // enqueue runs the call asynchronously. Retrofit on Android delivers these callbacks
            // on the main thread, so they can touch views and dialogs.
            call.enqueue(new Callback<LearnerCourseResponse>() {
                @Override
                public void onResponse(Call<LearnerCourseResponse> call, Response<LearnerCourseResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // courseList is replaced only by a 200 response with a body whose error flag
                    // is false. Any other outcome keeps the previous value, null on first load, so
                    // the course dialog stays inert.
                    if (response.code() == 200 && response.body() != null) {
                        LearnerCourseResponse courseResponse = response.body();
                        if (courseResponse != null) {
                            if (!courseResponse.getError()) {
                                courseList = courseResponse.getData();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LearnerCourseResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // Failures are only logged. No message reaches the user, and the course picker
                    // stays empty.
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

    private void callWebServiceForGetAllBatchITGKWise(Integer course_code) {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "FILL_BATCH_APP");
            jsonObject.put("Course_ITGK_Code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            // Codes are sent as text; a course code of 5 is sent as "5".
            jsonObject.put("Course_Code", String.valueOf(course_code));
            final Map<String, Object> stringStringMap = new ConvertJsonToMap().jsonToMap(jsonObject);
            RKCLEndPointInterface apiService = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            Call<LearnerBatchResponse> call = apiService.getAllBatchITGKWise(stringStringMap);
            call.enqueue(new Callback<LearnerBatchResponse>() {
                @Override
                public void onResponse(Call<LearnerBatchResponse> call, Response<LearnerBatchResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    if (response.code() == 200 && response.body() != null) {
                        LearnerBatchResponse batchResponse = response.body();
                        if (batchResponse != null) {
                            if (!batchResponse.getError()) {
                                batchList = batchResponse.getData();
                                // The list is reversed in place, so the dialog shows batches in
                                // the opposite order to the response. A response of A, B, C is
                                // listed as C, B, A.
                                Collections.reverse(batchList);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LearnerBatchResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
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


    private void callWebServiceForGetAllLearnerITGKWise(Integer course_code, Integer batch_code, String itgk_code, String functionName) {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", functionName);
            // This request uses the key ITGK_Code, while the course and batch requests send the
            // same login id under Course_ITGK_Code.
            jsonObject.put("ITGK_Code", itgk_code);
            jsonObject.put("Course_Code", String.valueOf(course_code));
            jsonObject.put("Batch_Code", String.valueOf(batch_code));
            final Map<String, Object> stringStringMap = new ConvertJsonToMap().jsonToMap(jsonObject);
            RKCLEndPointInterface apiService = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            Call<LearnerAttendanceListResponse> call = apiService.getLearnerAttendanceList(stringStringMap);
            call.enqueue(new Callback<LearnerAttendanceListResponse>() {
                @Override
                public void onResponse(Call<LearnerAttendanceListResponse> call, Response<LearnerAttendanceListResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    if (response.code() == 200 && response.body() != null) {
                        LearnerAttendanceListResponse attendanceListResponse = response.body();
                        if (attendanceListResponse != null) {
                            if (!attendanceListResponse.getError()) {
                                learnerAttendanceList = attendanceListResponse.getData();
                                // The adapter is built only after a successful response. On
                                // failure the RecyclerView stays empty, because the batch tap
                                // already removed its adapter.
                                setAdapterIntoRecyclerView();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LearnerAttendanceListResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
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

    private void setAdapterIntoRecyclerView() {
        // A new adapter is built for each loaded list. Tapping a row sends that learner to the
        // validation dialog.
        LearnerEnrollmentAdapter learnerEnrollmentAdapter = new LearnerEnrollmentAdapter(mContext, learnerAttendanceList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                LearnerAttendanceListResponse.Datum singleObjectLearnerEnrollment = (LearnerAttendanceListResponse.Datum) object;
                showDialogForValidation(singleObjectLearnerEnrollment);
            }
        });
        recyclerView.setAdapter(learnerEnrollmentAdapter);
    }

    private void showDialogForValidation(LearnerAttendanceListResponse.Datum singleObjectLearnerEnrollment) {
        // The instruction dialog cannot be cancelled by back or outside touch; the user must press
        // NEXT or CANCEL.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Please follow this steps");
        builder.setMessage(getString(R.string.steps_for_bio_metric_machine_registration));
        builder.setCancelable(false);
        builder.setPositiveButton("NEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Checks the device list as it stands when NEXT is pressed. A non-empty list opens
                // the device picker. An empty one, including before the registration response has
                // arrived, shows the registration notice.
                if (bioMetricDeviceList.size() > 0) {
                    showBottomSheetDialog(singleObjectLearnerEnrollment);
                } else {
                    showBioMetricRegistrationDialog();
                }
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private void showBioMetricRegistrationDialog() {
        // A plain, cancelable notice. Dismissing it leaves the user on the learner list with
        // nothing enrolled.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("You don't have any registered BIO-METRIC machine.\n Please Register Bio-Metric machine in Inventory Management.")
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showBottomSheetDialog(LearnerAttendanceListResponse.Datum singleObjectLearnerEnrollment) {
        // A new fragment is built for each tap with the filtered device list and the chosen
        // learner. The field keeps the latest one so callBack can dismiss it.
        bottomSheetFragment = new BottomSheetFragment(mContext, bioMetricDeviceList, singleObjectLearnerEnrollment);
        // The fragment has not been added yet, so the tag passed here comes from a fragment with
        // no tag of its own.
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    private void callWebServiceForCheckBioMetricDeviceRegistration() {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "CHECK_BIO_METRIC_DEVICE_REGISTRATION");
            // This request uses the lower-case key itgk_code for the same login id.
            jsonObject.put("itgk_code", RKCLChannelPartnerPreferences.getUserLoginId(mContext));
            final Map<String, Object> stringStringMap = new ConvertJsonToMap().jsonToMap(jsonObject);
            RKCLEndPointInterface apiService = RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class);
            Call<BioMetricDeviceRegResponse> call = apiService.checkBioMetricDeviceRegistration(stringStringMap);
            call.enqueue(new Callback<BioMetricDeviceRegResponse>() {
                @Override
                public void onResponse(Call<BioMetricDeviceRegResponse> call, Response<BioMetricDeviceRegResponse> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    // The list is cleared before the status checks, so an error response or a
                    // non-200 code leaves it empty rather than holding devices from an earlier
                    // response.
                    bioMetricDeviceList.clear();
                    if (response.code() == 200 && response.body() != null) {
                        BioMetricDeviceRegResponse body = response.body();
                        if (body != null) {
                            if (!body.getError()) {
                                List<BioMetricDeviceRegResponse.Datum> listBioMat = body.getData();
                                for (BioMetricDeviceRegResponse.Datum datum : listBioMat) {
                                    // String.valueOf lets the check work whatever type the flag
                                    // getter returns: an Integer 1 or a String "1" both match,
                                    // while null becomes "null" and is skipped.
                                    if (String.valueOf(datum.getBioMatricFlag()).equalsIgnoreCase("1")) {
                                        bioMetricDeviceList.add(datum);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BioMetricDeviceRegResponse> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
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
     * Closes the device sheet, then opens the enrollment screen that matches the device make. A
     * null device, or a make that contains neither string, closes the sheet and starts nothing.
     */
    @Override
    public void callBack(BioMetricDeviceRegResponse.Datum objBioMetricDeviceRegResponseDatum, LearnerAttendanceListResponse.Datum singleObjectLearnerEnrollment) {
        if (bottomSheetFragment != null) {
            bottomSheetFragment.dismiss();
        }
        if (objBioMetricDeviceRegResponseDatum != null) {
            // Upper-casing the make matches it in any letter case. A make that contains both
            // strings takes this first branch.
            if (objBioMetricDeviceRegResponseDatum.getBioMatricMake().toUpperCase().contains("MANTRA")) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, MantraLearnerEnrollmentActivity.class);
                // The learner is serialized into a Bundle, and that Bundle is the extra stored
                // under the same key. The receiver must read the Bundle first and then take the
                // learner out of it.
                bundle.putSerializable("LEARNER_SINGLE_OBJECT_KEY", singleObjectLearnerEnrollment);
                intent.putExtra("LEARNER_SINGLE_OBJECT_KEY", bundle);
                // Codes and names go as strings. String.valueOf turns a null name into the text
                // "null" instead of leaving the extra absent.
                intent.putExtra("COURSE_CODE_KEY", String.valueOf(courseSingleObject.getCourseCode()));
                intent.putExtra("BATCH_CODE_KEY", String.valueOf(batchSingleObject.getBatchCode()));
                intent.putExtra("COURSE_NAME_KEY", String.valueOf(courseSingleObject.getCourseName()));
                intent.putExtra("BATCH_NAME_KEY", String.valueOf(batchSingleObject.getBatchName()));
                // The device entry itself is passed, so the target screen has the device details
                // without another request.
                intent.putExtra("BIO_METRIC_DEVICE_OBJ_KEY", objBioMetricDeviceRegResponseDatum);
                startActivity(intent);
            } else if (objBioMetricDeviceRegResponseDatum.getBioMatricMake().toUpperCase().contains("TATVIK")) {
                // Mirrors the first branch with the same extra keys. Only the target activity
                // differs.
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, TatvikLearnerEnrollmentActivity.class);
                bundle.putSerializable("LEARNER_SINGLE_OBJECT_KEY", singleObjectLearnerEnrollment);
                intent.putExtra("LEARNER_SINGLE_OBJECT_KEY", bundle);
                intent.putExtra("COURSE_CODE_KEY", String.valueOf(courseSingleObject.getCourseCode()));
                intent.putExtra("BATCH_CODE_KEY", String.valueOf(batchSingleObject.getBatchCode()));
                intent.putExtra("COURSE_NAME_KEY", String.valueOf(courseSingleObject.getCourseName()));
                intent.putExtra("BATCH_NAME_KEY", String.valueOf(batchSingleObject.getBatchName()));
                intent.putExtra("BIO_METRIC_DEVICE_OBJ_KEY", objBioMetricDeviceRegResponseDatum);
                startActivity(intent);
            }
        }
    }
}
