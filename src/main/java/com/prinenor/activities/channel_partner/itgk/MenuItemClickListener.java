/*
 * Maps each dashboard menu entry id to an Intent naming a screen by its class path under the ITGK
 * package, and passes it to the host's launchMenuItem. Most ids open a plain screen; a few add
 * extras, and id 140 first asks for a visit type in a bottom sheet. Ids not listed are ignored.
 * The visit-type path needs the host's purposeList to be loaded; if it is not, a reload is
 * requested and the user has to tap the entry again.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.content.Intent;

import com.prinenor.R;
import com.prinenor.adapters.common.CommonMenuAdapter;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.dialog.sp.VisitTypeBottomSheet;
import com.prinenor.utils.AppUtils;

/**
 * The ITGK dashboard's menu: each entry id opens its screen through the dashboard's version and
 * network gate (launchMenuItem adds "title" and "sub_menu"). Screens are named by class, so an
 * entry whose screen is not in the app does nothing.
 */
public class MenuItemClickListener implements CommonMenuAdapter.OnMenuClickListener {

    /**
     * Every name in the switch is relative to this prefix, so "eoi.ITGKApplyEOIActivity" resolves
     * to com.prinenor.activities.channel_partner.itgk.eoi.ITGKApplyEOIActivity.
     */
    static final String PKG = "com.prinenor.activities.channel_partner.itgk.";

    final ITGKDashboardActivity host;

    public MenuItemClickListener(ITGKDashboardActivity host) {
        this.host = host;
    }

    @Override
    public void onMenuClick(CommonMenuBean.MenuList menu) {
        // Ids are compared as exact strings, so "101" matches but "0101" or " 101" fall through to
        // default.
        switch (menu.getId()) {
            case "101": open(menu, "center_dashboard.ITGKCenterDashboardActivity"); break;
            case "102": open(menu, "learner_dasboard.ITGKLNRDashboardActivity"); break;
            case "103": open(menu, "ITGKAllBioMetricMachineActivity"); break;
            case "104": open(menu, "ITGKLearnerEnrollmentActivity"); break;
            // Attendance opens the machine picker (BioMetricDeviceSheet) instead of a screen.
            case "105": host.launchMenuItem(menu, new Intent().putExtra("isFrom", "attendance")); break;
            case "106": open(menu, "learner_dasboard.ITGKLNRMarkAttendanceActivity"); break;
            case "107": open(menu, "learner_dasboard.ITGKLNRMarkAttendanceByImageActivity"); break;
            case "108": open(menu, "learner_dasboard.ITGKLNRMarkAttendanceByMLKitActivity"); break;
            case "109": open(menu, "learner_dasboard.ITGKLNRReportingActivity"); break;
            case "110": open(menu, "learner_dasboard.ITGKLNRReportingActivityByImage"); break;
            case "111": open(menu, "learner_dasboard.ITGKLNRReportingActivityByLiveness"); break;
            case "112": open(menu, "learner_dasboard.ITGKActivateLearnerActivity"); break;
            case "113": open(menu, "learner_dasboard.ITGKLIVRActivity"); break;
            case "114": open(menu, "admission.OnlineAdmissionActivity"); break;
            case "115": open(menu, "admission.AdmissionSummaryActivity"); break;
            case "116": open(menu, "fee_payment.ITGKLearnerCourseFeePayment"); break;
            case "117": open(menu, "fee_payment.ITGKCorrectionStudentsActivity"); break;
            case "118": open(menu, "ITGKLearnerCorrectionBeforeFinalExamActivity"); break;
            case "119": open(menu, "correction_before_final_exam.ITGKLearnerCorrectionBeforeFinalExamStudentsActivity"); break;
            case "120": open(menu, "block_panelty.ITGKBlockPenaltyPaymentActivity"); break;
            case "121": open(menu, "ownership_payment.ITGKOwnershipChangePaymentActivity"); break;
            case "122": open(menu, "name_address.ITGKNameChangeActivity"); break;
            case "123": open(menu, "name_address.ITGKAddressChangeActivity"); break;
            case "124": open(menu, "eoi.ITGKApplyEOIActivity"); break;
            case "125": open(menu, "eoi.ITGKEOIPaymentActivity"); break;
            case "126": open(menu, "learner_fee_receipt.ITGKLearnerFeeReceiptActivity"); break;
            case "127": open(menu, "learner_fee_receipt.ITGKCorrectionDuplicateReceiptActivity"); break;
            case "128": open(menu, "learner_fee_receipt.ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity"); break;
            case "129": open(menu, "learner_fee_receipt.ITGKBlockPenaltyPaymentGSTReceiptActivity"); break;
            case "130": open(menu, "learner_fee_receipt.ITGKOwnershipReceiptActivity"); break;
            // One invoice screen for both changes: DATA_KEY picks the list and the title.
            case "131": host.launchMenuItem(menu, screen("learner_fee_receipt.ITGKNameChangeReceiptActivity").putExtra("DATA_KEY", "name")); break;
            case "132": host.launchMenuItem(menu, screen("learner_fee_receipt.ITGKNameChangeReceiptActivity").putExtra("DATA_KEY", "address")); break;
            case "133": open(menu, "learner_fee_receipt.ITGKEOIPaymentTransactionReceiptActivity"); break;
            case "134": open(menu, "learner_fee_receipt.ITGKReExamReceiptActivity"); break;
            case "135": open(menu, "learner_fee_receipt.ITGKPermissionLetterActivity"); break;
            case "136": open(menu, "ITGKTransactionActivity"); break;
            case "137": open(menu, "ITGKWcdApplicantReportingActivity"); break;
            case "138": open(menu, "ITGKGetRatingByDPOActivity"); break;
            case "139": open(menu, "ITGKGetRatingByLearnerActivity"); break;
            case "140": showVisitTypes(menu); break;
            // The centre adds its own summer activities: DATA_KEY shows the add button.
            case "141": host.launchMenuItem(menu, screen("summer_activity.ITGKSummerActivityList").putExtra("DATA_KEY", true)); break;
            case "142": open(menu, "notification_log.NotificationLogActivity"); break;
            default: break;
        }
    }

    /**
     * Shared path for every entry that needs no extra of its own.
     */
    void open(CommonMenuBean.MenuList menu, String screen) {
        host.launchMenuItem(menu, screen(screen));
    }

    /**
     * Because the class is given as a string, a misspelled name still compiles and nothing checks
     * it until the screen is started.
     */
    Intent screen(String name) {
        return new Intent().setClassName(host, PKG + name);
    }

    /**
     * Visits to confirm: the visit type is picked from the entry's sub-menu; its id is the purpose
     * code and its position picks the verification types the visit screen offers.
     */
    void showVisitTypes(CommonMenuBean.MenuList menu) {
        // An absent or empty purpose list blocks the sheet; only its presence is checked here, and
        // its contents are never read.
        if (host.purposeList != null && host.purposeList.getData() != null && host.purposeList.getData().size() > 0) {
            // The sheet lists the entry's own sub-menu, so the position it reports indexes
            // menu.getSub_menu().
            VisitTypeBottomSheet sheet = new VisitTypeBottomSheet(menu.getSub_menu());
            sheet.onVisitTypeSelected = position -> {
                // The sheet is closed before the visit screen is launched.
                sheet.dismiss();
                CommonMenuBean.MenuList.Submenu type = menu.getSub_menu().get(position);
                // The picked sub-menu's id and title go out as purpose_code and purpose_name,
                // beside its index as "position".
                host.launchMenuItem(menu, screen("visits.ITGKVisitsActivity").putExtra("purpose_code", type.getId())
                        .putExtra("purpose_name", type.getTitle()).putExtra("position", position));
            };
            sheet.show(host.getSupportFragmentManager(), "BottomsheetVisitTypeDialog");
        } else {
            AppUtils.showToast(host, host.getString(R.string.something_went_wrong));
            // Asks the bus to fetch the purposes again; nothing here reopens the sheet once they
            // arrive, so the user must tap the entry again.
            host.liveDataBus.spGetVisitPurpose(true);
        }
    }
}
