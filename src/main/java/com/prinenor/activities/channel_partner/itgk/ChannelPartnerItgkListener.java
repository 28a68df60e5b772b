package com.prinenor.activities.channel_partner.itgk;

import android.view.View;
import android.widget.AdapterView;

import com.prinenor.activities.channel_partner.itgk.eoi.ITGKApplyEOIActivity;
import com.prinenor.activities.channel_partner.itgk.fee_payment.ITGKCorrectionStudentsActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKPermissionLetterActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKReExamReceiptActivity;
import com.prinenor.activities.common.CreateVisitActivity;
import com.prinenor.activities.common.FindSPActivity;
import com.prinenor.activities.learner.LearnerAssessmentActivity;
import com.prinenor.beans.itgk.learner_fee_receipt.ITGKReExamEventsBean;

/**
 * Dropdown picks of several screens; the variant names the host and its dropdown (1
 * ITGKApplyEOIActivity actvEoiName, 6/7 the ITGK permission letter / re-exam receipt actvEvent, 9
 * FindSPActivity districtInput, 10 LearnerAssessmentActivity assessmentDropdown, 0
 * ITGKLearnerCorrectionBeforeFinalExamDetailsActivity documentTypeDropdown, 2
 * ITGKCorrectionStudentsActivity certificateTypeDropdown, 3/4/5 the learner-reporting forms' time slot).
 */
public class ChannelPartnerItgkListener implements AdapterView.OnItemClickListener {

    final Object host;
    final int variant;

    public ChannelPartnerItgkListener(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (variant) {
            case 0: {
                ITGKLearnerCorrectionBeforeFinalExamDetailsActivity a = (ITGKLearnerCorrectionBeforeFinalExamDetailsActivity) host;
                a.selectedDocument = a.documentTypes[position];
                break;
            }
            case 2: {
                // The certificate type whose applications Search lists.
                ITGKCorrectionStudentsActivity a = (ITGKCorrectionStudentsActivity) host;
                a.selectedIndex = position;
                a.selectedItem = a.certificateTypes[position];
                break;
            }
            case 1: {
                // ITGKApplyEOIActivity's EOI: its details load next (dates, fees, course, terms).
                ITGKApplyEOIActivity a = (ITGKApplyEOIActivity) host;
                a.eoiName = a.eoiList.get(position).getEOI_Name();
                a.liveDataBus.itgkEOIDetails(a.eoiList.get(position).getEOI_Code(), true);
                break;
            }
            case 6: {
                // ITGKPermissionLetterActivity's exam event; Download sends its Event_ID.
                ITGKPermissionLetterActivity a = (ITGKPermissionLetterActivity) host;
                a.selectedEvent = ((ITGKReExamEventsBean.DataClass) a.eventList.get(position)).getEvent_ID();
                break;
            }
            case 7: {
                // ITGKReExamReceiptActivity's exam event; Submit lists its learners by its Event_ID.
                ITGKReExamReceiptActivity a = (ITGKReExamReceiptActivity) host;
                a.eventName = a.eventList.get(position).getEvent_ID();
                break;
            }
            case 8: {
                // CreateVisitActivity's purpose: the centres that visit type can be made to.
                CreateVisitActivity a = (CreateVisitActivity) host;
                a.selectedIndex = position;
                a.selectedItgk = null;
                a.binding.actItgk.setText("");
                a.binding.layoutItgkDetails.setVisibility(View.GONE);
                String purpose = a.purposeList.getData().get(position).getVisitType_Code();
                if (purpose.equals("2")) {
                    a.dataBus.fillNCRITGKList(true, a.selectedText);
                } else if (purpose.equals("3")) {
                    a.dataBus.fillWCDITGKList(true);
                } else {
                    a.dataBus.spFillITGKList(true, purpose, a.selectedText);
                }
                break;
            }
            case 9: {
                // The picked position indexes districtList; its code is what the search sends.
                FindSPActivity a = (FindSPActivity) host;
                a.searchText = a.districtList.get(position).getDistrict_Code();
                break;
            }
            case 10: {
                // The picked exam's attempts load next; Start Assessment then opens its first attempt
                // (the second has its own button).
                LearnerAssessmentActivity a = (LearnerAssessmentActivity) host;
                a.selectedPosition = String.valueOf(position);
                a.attemptMode = "1";
                a.liveDataBus.learnerAssessmentStatus(a.assessments.get(position).getExam_id(), true);
                break;
            }
            case 12: {
                // LearnerReExamActivity's exam event; its field message keeps the picked Event_ID.
                com.prinenor.activities.learner.others.LearnerReExamActivity a = (com.prinenor.activities.learner.others.LearnerReExamActivity) host;
                a.message = a.events.get(position).getEvent_ID();
                break;
            }
            case 13: {
                // LearnerReExamPaymentActivity's exam event; its field message keeps the picked Event_ID.
                com.prinenor.activities.learner.others.LearnerReExamPaymentActivity a = (com.prinenor.activities.learner.others.LearnerReExamPaymentActivity) host;
                a.message = a.events.get(position).getEvent_ID();
                break;
            }
            case 3:
            case 4:
            case 5: {
                // The reporting forms' time slot (ITGKLNRReportingActivity, …ByImage, …ByLiveness):
                // its position in AppUtils.getReportingTimeSlots.
                String slot = String.valueOf(position);
                if (host instanceof com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRReportingActivity) {
                    ((com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRReportingActivity) host).selectedIndex = slot;
                } else if (host instanceof com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRReportingActivityByImage) {
                    ((com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRReportingActivityByImage) host).selectedIndex = slot;
                } else {
                    ((com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRReportingActivityByLiveness) host).selectedIndex = slot;
                }
                break;
            }
            default:
                break;
        }
    }
}
