/*
 * onCreate, when online, starts two independent requests. The first loads the chapter list;
 * tapping a chapter opens SubTopicActivity with a chapter code and the chapter's name. The second
 * looks up the learner's course batch, stores its first entry and only then requests the
 * assessment list, because that request and every assessment tap need the batch, course and name
 * from it. Each request shows its own non-cancelable progress dialog. The dialog is dismissed on
 * response, on failure or when building the request throws. A failed, error-flagged or (for
 * chapters) empty response leaves its list unset with no message.
 */
package com.prinenor.newdashboard.activities.learner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.customs.ConvertJsonToMap;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.newdashboard.adapters.ChapterAdapter;
import com.prinenor.newdashboard.adapters.ExamAssessmentListAdapter;
import com.prinenor.newdashboard.responsebean.ChapterContentResponse;
import com.prinenor.responsemodels.GetAllAssessmentListResponse;
import com.prinenor.responsemodels.GetLearnerCourseBatchResponse;
import com.prinenor.utils.CommonUtils;
import com.prinenor.utils.RKCLController;
import com.prinenor.utils.RKCLLearnerPreferences;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The RS-CIT course: the content chapters, each opening its topics in SubTopicActivity, and the
 * course's assessments, each opening AssessmentDashboardActivity. Opened from the "RS-CIT" tile of
 * the learner home.
 */
public class CourseDashboardActivity extends LearnerBaseActivity {
    /**
     * The activity itself, used as the context for the dialogs, adapters, toasts and intents.
     */
    private Context mContext;
    private RecyclerView recyclerViewChapters;
    private RecyclerView recyclerViewAssessments;
    /** The learner's course, batch and name, from the course-batch lookup; the assessments need them. */
    private GetLearnerCourseBatchResponse.LearnerCourseBatch courseBatch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        recyclerViewChapters = findViewById(R.id.recyclerViewChapters);
        recyclerViewAssessments = findViewById(R.id.recyclerViewAssessments);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // When offline, only a toast is shown; neither list is requested and nothing here retries.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            callWebServiceForGetAllChapters();
            callWebServiceForGetCourseBatch();
        } else {
            CommonUtils.showToast(mContext, getString(R.string.application_required_working_internet_connection));
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_course_dashboard;
    }

    private void callWebServiceForGetAllChapters() {
        // Both requests start together in onCreate, so two dialogs can be up at once, each closed
        // by its own callback.
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "GetContentChapterList");
            // The JSON parameters, with FunctionName naming the call, are turned into a map by
            // ConvertJsonToMap for the endpoint method.
            Call<ChapterContentResponse> call = RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class).getChapterContentResponse(new ConvertJsonToMap().jsonToMap(jsonObject));
            call.enqueue(new Callback<ChapterContentResponse>() {
                @Override
                public void onResponse(Call<ChapterContentResponse> call, Response<ChapterContentResponse> response) {
                    dismiss(mProgressDialog);
                    // A non-200 code, a null body, the error flag, or a null or empty chapter list
                    // all leave the chapter list unset.
                    if (response.code() == 200 && response.body() != null && !response.body().getError()
                            && response.body().getChapter() != null && response.body().getChapter().size() > 0) {
                        showDataIntoRecyclerView(response.body().getChapter());
                    }
                }

                @Override
                public void onFailure(Call<ChapterContentResponse> call, Throwable t) {
                    dismiss(mProgressDialog);
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Reached when building or enqueueing the request throws, so the dialog does not stay
            // on screen.
            dismiss(mProgressDialog);
            e.printStackTrace();
        }
    }

    /**
     * Shared by all three requests; it ignores a null dialog or one that is already closed.
     */
    private static void dismiss(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showDataIntoRecyclerView(List<ChapterContentResponse.Chapter> chapterList) {
        recyclerViewChapters.setAdapter(new ChapterAdapter(mContext, chapterList, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                ChapterContentResponse.Chapter chapter = (ChapterContentResponse.Chapter) object;
                // The chapter code is the chapter name's number, as the e-book chapter list takes it.
                Intent intent = new Intent(mContext, SubTopicActivity.class);
                // Takes the first two characters, drops a dot and trims. For example, "1. Basics"
                // gives "1", "12 Internet" gives "12" and "3 Word" gives "3".
                intent.putExtra("chapter_code", chapter.getChapterName().substring(0, 2).replace(".", "").trim());
                intent.putExtra("chapter_name", chapter.getChapterName());
                startActivity(intent);
            }
        }));
    }

    private void callWebServiceForGetCourseBatch() {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "GetLearnerCourseBatchAssessment");
            // The learner code is read from the stored learner preferences; the assessment request
            // sends the same value.
            jsonObject.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class)
                    .getCourseBatchByLcode(new ConvertJsonToMap().jsonToMap(jsonObject))
                    .enqueue(new Callback<GetLearnerCourseBatchResponse>() {
                        @Override
                        public void onResponse(Call<GetLearnerCourseBatchResponse> call, Response<GetLearnerCourseBatchResponse> response) {
                            dismiss(mProgressDialog);
                            if (response.code() == 200 && response.body() != null && !response.body().getError()
                                    && response.body().getLearnerCourseBatch() != null && !response.body().getLearnerCourseBatch().isEmpty()) {
                                // Only the first entry is used. The assessment request is chained
                                // here so that courseBatch is set before
                                // callWebServiceForGetAssessments and the assessment taps read it.
                                courseBatch = response.body().getLearnerCourseBatch().get(0);
                                callWebServiceForGetAssessments();
                            }
                        }

                        @Override
                        public void onFailure(Call<GetLearnerCourseBatchResponse> call, Throwable t) {
                            dismiss(mProgressDialog);
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            dismiss(mProgressDialog);
            e.printStackTrace();
        }
    }

    private void callWebServiceForGetAssessments() {
        final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", getString(R.string.loading), true);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FunctionName", "GetAssessmentList");
            jsonObject.put("Learner_Code", RKCLLearnerPreferences.getAdmissionLearnercode(mContext));
            // Batch and course are sent as strings through String.valueOf, the same form the tap
            // extras use.
            jsonObject.put("Learner_Batch", String.valueOf(courseBatch.getLearnerBatch()));
            jsonObject.put("Learner_Course", String.valueOf(courseBatch.getLearnerCourse()));
            RKCLController.getInstance().getRequestQueueForToc().create(RKCLEndPointInterface.class)
                    .getAllAssessmentList(new ConvertJsonToMap().jsonToMap(jsonObject))
                    .enqueue(new Callback<GetAllAssessmentListResponse>() {
                        @Override
                        public void onResponse(Call<GetAllAssessmentListResponse> call, Response<GetAllAssessmentListResponse> response) {
                            dismiss(mProgressDialog);
                            if (response.code() == 200 && response.body() != null && !response.body().getError()
                                    && response.body().getAssessment() != null) {
                                showAssessments(response.body().getAssessment());
                            }
                        }

                        @Override
                        public void onFailure(Call<GetAllAssessmentListResponse> call, Throwable t) {
                            dismiss(mProgressDialog);
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            dismiss(mProgressDialog);
            e.printStackTrace();
        }
    }

    private void showAssessments(List<GetAllAssessmentListResponse.Assessment> assessments) {
        recyclerViewAssessments.setAdapter(new ExamAssessmentListAdapter(mContext, assessments, new GenericListenerEvent() {
            @Override
            public void callback(Object object) {
                GetAllAssessmentListResponse.Assessment assessment = (GetAllAssessmentListResponse.Assessment) object;
                Intent intent = new Intent(mContext, AssessmentDashboardActivity.class);
                // The exam id and real attempt come from the tapped item. Batch, course and name
                // come from the stored course batch, which is always set by this point because
                // this list is only requested after it.
                intent.putExtra("Exam_Id", assessment.getExamId());
                intent.putExtra("Real_Attempt", assessment.getRealAttempt());
                intent.putExtra("LearnerBatch", String.valueOf(courseBatch.getLearnerBatch()));
                intent.putExtra("LearnerCourse", String.valueOf(courseBatch.getLearnerCourse()));
                intent.putExtra("LearnerName", courseBatch.getAdmissionName());
                startActivity(intent);
            }
        }));
    }
}
