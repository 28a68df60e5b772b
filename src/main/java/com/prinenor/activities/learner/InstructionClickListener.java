/*
 * Handles the two buttons of the assessment instruction screen by variant. Cancel finishes the
 * screen. Start builds the exam URL from the learner's session code, name, batch and course plus
 * the first loaded instruction, then opens it in AssessmentBrowserActivity under the "url" extra.
 */
package com.prinenor.activities.learner;

import android.content.Intent;
import android.view.View;

import com.prinenor.beans.learner.LNRAssessmentInstructionBean;
import com.prinenor.retrofit.UrlHelper;
import com.prinenor.utils.AppUtils;

/**
 * AssessmentInstructionActivity's buttons: 0 cancelButton closes the screen, 1 startButton opens
 * the exam of the instruction in AssessmentBrowserActivity.
 */
public class InstructionClickListener implements View.OnClickListener {

    final AssessmentInstructionActivity host;
    final int variant;

    public InstructionClickListener(AssessmentInstructionActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0:
                host.finish();
                break;
            case 1: {
                LNRAssessmentInstructionBean bean = host.instructionBean;
                // A missing bean, missing data, or a null or empty instruction list is all taken
                // as the daily limit being reached, and the learner is told to try tomorrow.
                if (bean == null || bean.getData() == null || bean.getData().getInstructions() == null
                        || bean.getData().getInstructions().isEmpty()) {
                    AppUtils.showMessage(host, "Per day only one assessment is allowed please try tomorrow.");
                    break;
                }
                // The exam page takes the same query as the road-safety quiz: each value Base64, trimmed.
                LNRAssessmentInstructionBean.DataClass.Instruction exam = bean.getData().getInstructions().get(0);
                // "lcode=" is appended directly to the base URL, so ASSESSMENT_BASE_URL must
                // already end with the query separator. Only the first instruction in the list
                // supplies the exam fields.
                String url = UrlHelper.ASSESSMENT_BASE_URL
                        + "lcode=" + encode(host.sessionManager.getLearnerCode())
                        + "&name=" + encode(host.learnerName)
                        + "&batch=" + encode(host.learnerBatch)
                        + "&course=" + encode(host.learnerCourse)
                        + "&examid=" + encode(exam.getExam_id())
                        + "&chapter=" + encode(exam.getExam_chaptercode())
                        + "&topic=" + encode(exam.getExam_selectedtopic())
                        + "&total=" + encode(exam.getExam_toalque())
                        + "&realat=" + encode(exam.getReal_attempt());
                // The browser screen reads the finished URL from the "url" extra.
                host.startActivity(new Intent(host, AssessmentBrowserActivity.class).putExtra("url", url));
                break;
            }
            default:
                break;
        }
    }

    /**
     * trim removes any leading or trailing whitespace the encoding leaves, so none ends up inside
     * the query.
     */
    static String encode(String value) {
        return AppUtils.encodeValue(value).trim();
    }
}
