/*
 * Maps a dashboard menu entry's string id to an activity named by a class-name string and hands
 * the Intent to the dashboard's launchIfUpToDate, which decides whether it starts. Most ids
 * resolve under PKG, with an "others." prefix reaching the subpackage. Id 617 names a full class
 * instead and carries course, batch and name from the dashboard's static assessmentData. Ids not
 * listed fall through without any action.
 */
package com.prinenor.activities.learner;

import android.content.Intent;

import com.prinenor.adapters.common.CommonMenuAdapter;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.beans.learner.LNRCourseBatchAssessment;

/**
 * The learner dashboard's menu (role 19): each entry id opens its screen through the dashboard's
 * version and network gate. Screens are named by class, so an entry whose screen is not in the app
 * does nothing.
 */
public class MenuItemClickListener implements CommonMenuAdapter.OnMenuClickListener {

    /**
     * The trailing dot lets screen names be appended directly, for example
     * "others.LearnerReExamActivity" becomes
     * com.prinenor.activities.learner.others.LearnerReExamActivity.
     */
    static final String PKG = "com.prinenor.activities.learner.";

    final LearnerDashboardActivity host;

    public MenuItemClickListener(LearnerDashboardActivity host) {
        this.host = host;
    }

    @Override
    public void onMenuClick(CommonMenuBean.MenuList menu) {
        // Ids are compared as strings, so "601" matches but " 601" or "0601" does not.
        switch (menu.getId()) {
            case "601": open(menu, "LearnerProfileActivity"); break;
            case "602": open(menu, "LearnerRateToITGK"); break;
            case "603": open(menu, "LearnerAssessmentActivity"); break;
            case "604": open(menu, "LearnerContentChapterActivity"); break;
            case "605": open(menu, "LearnerEBookChapterActivity"); break;
            case "606": open(menu, "LearnerVideosCatActivity"); break;
            case "607": open(menu, "LearnerPodcastActivity"); break;
            case "608": open(menu, "LearnerNewsActivity"); break;
            case "609": open(menu, "LearnerEventsActivity"); break;
            case "610": open(menu, "others.LearnerApplyCorrectionAndDuplicateActivity"); break;
            case "611": open(menu, "others.LearnerCorrectionApplicationPaymentActivity"); break;
            case "612": open(menu, "others.LearnerPrintCorrectionDuplicateActivity"); break;
            case "613": open(menu, "others.LearnerRejectedApplicationActivity"); break;
            case "614": open(menu, "others.LearnerReExamActivity"); break;
            case "615": open(menu, "others.LearnerReExamPaymentActivity"); break;
            case "616": open(menu, "others.LearnerFeeReimbursementActivity"); break;
            case "617": {
                // The road-safety quiz is taken for the learner's course and batch, as the dashboard loaded them.
                Intent intent = new Intent().setClassName(host, "com.prinenor.beans.learner.LNRRoadSafetyDashboardActivity");
                LNRCourseBatchAssessment.DataClass data = LearnerDashboardActivity.assessmentData;
                // When the dashboard has not loaded assessmentData, the quiz still opens, only
                // without the course, batch and name extras.
                if (data != null) {
                    intent.putExtra("LearnerCourse", data.getAdmission_Course())
                            .putExtra("LearnerBatch", data.getAdmission_Batch())
                            .putExtra("LearnerName", data.getAdmission_Name());
                }
                // Like every other entry, the quiz passes through launchIfUpToDate rather than
                // starting directly.
                host.launchIfUpToDate(menu, intent);
                break;
            }
            case "618": open(menu, "LearnerProfileActivityNew"); break;
            default: break;
        }
    }

    void open(CommonMenuBean.MenuList menu, String screen) {
        // setClassName only records the name; whether the class exists is settled when the launch
        // happens.
        host.launchIfUpToDate(menu, new Intent().setClassName(host, PKG + screen));
    }
}
