/*
 * Turns an inflated layout's root view into its data binding object, and turns a root tag string
 * back into a layout id. getDataBinder looks the R.layout id up in LAYOUT_IDS to get an internal
 * number from 1 to 224. It uses (number − 1) / 50 to pick one of four static switch methods, or
 * its own inline switch for 201–224. The chosen case compares the view's plain tag with one exact
 * string before building the binding. getLayoutId reads the same strings from the nested sKeys
 * map, and collectDependencies supplies one more mapper.
 */
package com.prinenor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.prinenor.databinding.ActivityAddBiometricBinding;
import com.prinenor.databinding.ActivityAddMembersBinding2;
import com.prinenor.databinding.ActivityAddmissionSummaryBinding;
import com.prinenor.databinding.ActivityAoDashboardBinding;
import com.prinenor.databinding.ActivityAssessmentBrowserBinding2;
import com.prinenor.databinding.ActivityAssessmentInstructionBinding2;
import com.prinenor.databinding.ActivityCommonListBinding2;
import com.prinenor.databinding.ActivityCpLoginBinding;
import com.prinenor.databinding.ActivityCploginWithOtpBinding;
import com.prinenor.databinding.ActivityDpoDashboardBinding;
import com.prinenor.databinding.ActivityDpoVisitConfirmBinding2;
import com.prinenor.databinding.ActivityFaceEnrollmentBinding;
import com.prinenor.databinding.ActivityFindItgkBinding2;
import com.prinenor.databinding.ActivityFindSpBinding2;
import com.prinenor.databinding.ActivityImageCaptureBinding;
import com.prinenor.databinding.ActivityItgkActivateLearnerBinding;
import com.prinenor.databinding.ActivityItgkAddCenterLocationBinding;
import com.prinenor.databinding.ActivityItgkAddMantraBinding;
import com.prinenor.databinding.ActivityItgkAddSummerActivityBinding;
import com.prinenor.databinding.ActivityItgkAddressChangeDetailsBinding2;
import com.prinenor.databinding.ActivityItgkApplyEoiBinding;
import com.prinenor.databinding.ActivityItgkBlockPenaltyPaymentGstReceiptBinding;
import com.prinenor.databinding.ActivityItgkCenterDashboardBinding2;
import com.prinenor.databinding.ActivityItgkConfirmVisitLivenessBinding2;
import com.prinenor.databinding.ActivityItgkConfirmVisitTatvikBinding;
import com.prinenor.databinding.ActivityItgkDashboardBinding;
import com.prinenor.databinding.ActivityItgkEoiPaymentBinding;
import com.prinenor.databinding.ActivityItgkLearnerAttendanceBinding;
import com.prinenor.databinding.ActivityItgkLearnerAttendanceMantraBinding;
import com.prinenor.databinding.ActivityItgkLearnerCorrectionBeforeFinalExamDetailsBinding;
import com.prinenor.databinding.ActivityItgkLearnerDashboardBinding;
import com.prinenor.databinding.ActivityItgkLearnerFeeReceiptBinding2;
import com.prinenor.databinding.ActivityItgkLivrActivityBinding;
import com.prinenor.databinding.ActivityItgkLnrMarkAttendenceBinding2;
import com.prinenor.databinding.ActivityItgkLnrReportingByLivenessBinding;
import com.prinenor.databinding.ActivityItgkNameChangeDetailsBinding2;
import com.prinenor.databinding.ActivityItgkOnlineAdmissionBinding;
import com.prinenor.databinding.ActivityItgkOwnershipChangePaymentBinding;
import com.prinenor.databinding.ActivityItgkPayuCommonBinding2;
import com.prinenor.databinding.ActivityItgkRatingByLearnersBinding;
import com.prinenor.databinding.ActivityItgkReExamFeeReceiptBinding2;
import com.prinenor.databinding.ActivityItgkTatvikLearnerEnrollmentBinding;
import com.prinenor.databinding.ActivityItgkanalyticReportBinding;
import com.prinenor.databinding.ActivityItgkfacialVisitConfirmBinding;
import com.prinenor.databinding.ActivityItgkgoogleMapBinding;
import com.prinenor.databinding.ActivityItgklnrreportingByImageBinding;
import com.prinenor.databinding.ActivityItgktransactionBinding;
import com.prinenor.databinding.ActivityItgkwcdApplicantReportingBinding2;
import com.prinenor.databinding.ActivityLearnerAudioPlayBinding;
import com.prinenor.databinding.ActivityLearnerDashboardBinding2;
import com.prinenor.databinding.ActivityLnrApplyCorrectionAndDuplicateBinding;
import com.prinenor.databinding.ActivityLnrAssessmentBinding;
import com.prinenor.databinding.ActivityLnrCorrectionApplicationPaymentBinding;
import com.prinenor.databinding.ActivityLnrLoginBinding;
import com.prinenor.databinding.ActivityLnrPrintCorrectionDuplicateBinding2;
import com.prinenor.databinding.ActivityLnrProfileBinding2;
import com.prinenor.databinding.ActivityLnrProfileNewBinding;
import com.prinenor.databinding.ActivityLnrRateToItgkBinding2;
import com.prinenor.databinding.ActivityLnrReExamActivityBinding;
import com.prinenor.databinding.ActivityLnrRoadsafetyDashboardBinding;
import com.prinenor.databinding.ActivityLnrUpdateCorrectionAndDuplicateBinding;
import com.prinenor.databinding.ActivityLnrVideoBinding;
import com.prinenor.databinding.ActivityLocationGetBinding;
import com.prinenor.databinding.ActivityNotificationLogBinding;
import com.prinenor.databinding.ActivityPayuPaymentBinding;
import com.prinenor.databinding.ActivityRmDashboardBinding;
import com.prinenor.databinding.ActivitySpAddressChangeBinding2;
import com.prinenor.databinding.ActivitySpAllVisitsBinding;
import com.prinenor.databinding.ActivitySpCloseVisitProcessBinding2;
import com.prinenor.databinding.ActivitySpCreateVisitBinding;
import com.prinenor.databinding.ActivitySpFeedbackFormProcessBinding2;
import com.prinenor.databinding.ActivitySpHomeBinding;
import com.prinenor.databinding.ActivitySpImageViewerBinding2;
import com.prinenor.databinding.ActivitySpNcrvisitProcessBinding2;
import com.prinenor.databinding.ActivitySpRattingFeedbackBinding;
import com.prinenor.databinding.ActivitySpVisitsDashboardBinding;
import com.prinenor.databinding.ActivitySpWcdfeedbackProcessBinding2;
import com.prinenor.databinding.ActivitySpwcdSchemesBinding;
import com.prinenor.databinding.ActivityUploadDocsBinding2;
import com.prinenor.databinding.ActivityViewEmployeeBinding2;
import com.prinenor.databinding.BottomSheetDialogPaymentSelectionBinding;
import com.prinenor.databinding.BottomSheetLearnerEnrollmentBinding;
import com.prinenor.databinding.CommonListBottomSheetBinding;
import com.prinenor.databinding.DialogAttendenceStatusBinding;
import com.prinenor.databinding.DialogAttentionLnrReportingSubmitBinding;
import com.prinenor.databinding.DialogNeedHelpBinding;
import com.prinenor.databinding.DialogSignFaceRegLnrItgkBinding;
import com.prinenor.databinding.DialogSpAddAreaBinding;
import com.prinenor.databinding.DialogeLearnerApproveAttendenceViewBinding;
import com.prinenor.databinding.FragmentHomeBinding2;
import com.prinenor.databinding.FragmentITGKFeedbackBusinessBinding;
import com.prinenor.databinding.FragmentITGKFeedbackCenterVisitBinding;
import com.prinenor.databinding.FragmentITGKFeedbackCertificateBinding;
import com.prinenor.databinding.FragmentITGKFeedbackGeneralBinding;
import com.prinenor.databinding.FragmentITGKFeedbackMeetingRatiingBinding;
import com.prinenor.databinding.FragmentITGKFeedbackServiceBinding;
import com.prinenor.databinding.FragmentITGKFeedbackTechnicalBinding;
import com.prinenor.databinding.FragmentItgkCdAddressNameLogBinding;
import com.prinenor.databinding.FragmentItgkCdAdmissionDetailsBinding;
import com.prinenor.databinding.FragmentItgkCdAdmissionInRenewalCycleBinding;
import com.prinenor.databinding.FragmentItgkCdBankDetailsBinding;
import com.prinenor.databinding.FragmentItgkCdBlockUnblockStatusBinding;
import com.prinenor.databinding.FragmentItgkCdHrDetailsBinding;
import com.prinenor.databinding.FragmentItgkCdItgkDetailsBinding;
import com.prinenor.databinding.FragmentItgkCdLocationDetailsBinding;
import com.prinenor.databinding.FragmentItgkCdPremisesDetailsBinding;
import com.prinenor.databinding.FragmentItgkCdResultsDetailsBinding;
import com.prinenor.databinding.FragmentItgkCdSpDetailsBinding;
import com.prinenor.databinding.FragmentLnrCorrectionBeforeFinalExamDetailsBinding;
import com.prinenor.databinding.FragmentLnrCorrectionDuplicateCertificateDetailsBinding;
import com.prinenor.databinding.FragmentLnrCorrectionHistoryDetailsBinding;
import com.prinenor.databinding.FragmentLnrFinalExamMarksDetailsBinding;
import com.prinenor.databinding.FragmentLnrInternalAssessmentScoreDetailsBinding;
import com.prinenor.databinding.FragmentLnrItgkDetailsBinding;
import com.prinenor.databinding.FragmentLnrPaymentDetailsBinding;
import com.prinenor.databinding.FragmentLnrPersonalDetailsBinding;
import com.prinenor.databinding.FragmentLnrSpDetailsBinding;
import com.prinenor.databinding.FragmentSpNCRCenterVisitBinding;
import com.prinenor.databinding.FragmentSpAddressAddInfraBinding;
import com.prinenor.databinding.FragmentSpAddressITGKBinding;
import com.prinenor.databinding.FragmentSpAddressSubmissionBinding;
import com.prinenor.databinding.FragmentSpAreaUpdateBinding;
import com.prinenor.databinding.FragmentSpCloseVisitDocsUploadBinding;
import com.prinenor.databinding.FragmentSpCloseVisitReasonBinding;
import com.prinenor.databinding.FragmentSpCommonTabsBinding;
import com.prinenor.databinding.FragmentSpDocsUploadBinding;
import com.prinenor.databinding.FragmentSpHrBinding;
import com.prinenor.databinding.FragmentSpInfraDetailsBinding;
import com.prinenor.databinding.FragmentSpInfraUpdateBinding;
import com.prinenor.databinding.FragmentSpItgkDetailsBinding;
import com.prinenor.databinding.FragmentSpMultipleDocsUploadBinding;
import com.prinenor.databinding.FragmentSpNcrHrAddBinding;
import com.prinenor.databinding.FragmentSpNcrInfraUpdateBinding;
import com.prinenor.databinding.FragmentSpNcrItgkDetailsBinding;
import com.prinenor.databinding.FragmentSpNcrSummaryBinding;
import com.prinenor.databinding.FragmentSpPermiseDetailsBinding;
import com.prinenor.databinding.FragmentSpPermiseUpdateBinding;
import com.prinenor.databinding.FragmentSpSubmissionBinding;
import com.prinenor.databinding.FragmentSpSummaryBinding;
import com.prinenor.databinding.FragmentSpWCDqueryFormBinding;
import com.prinenor.databinding.FragmentSpWcdDetailsBinding;
import com.prinenor.databinding.FragmentSpWcdPresentLearnerDetailsBinding;
import com.prinenor.databinding.FragmentSpWcdUploadImageBinding;
import com.prinenor.databinding.FragmentVisitBrandingITGKVisibilityBinding;
import com.prinenor.databinding.FragmentVisitITGKInteractionBinding;
import com.prinenor.databinding.FragmentVisitLearnerInteractionBinding;
import com.prinenor.databinding.FragmentVisitUploadInteractionPhotosBinding;
import com.prinenor.databinding.LayoutActivateLearnerViewBinding;
import com.prinenor.databinding.LayoutAppUpdateDialogBinding;
import com.prinenor.databinding.LayoutBottomSheetListBinding;
import com.prinenor.databinding.LayoutChapterListBinding;
import com.prinenor.databinding.LayoutCommonDialogBinding;
import com.prinenor.databinding.LayoutCommonVisitsBottomsheetDialogBinding;
import com.prinenor.databinding.LayoutConsentDialogBinding;
import com.prinenor.databinding.LayoutEbookImagesBinding;
import com.prinenor.databinding.LayoutEventsListBinding;
import com.prinenor.databinding.LayoutHomepageCellBinding;
import com.prinenor.databinding.LayoutHomepageGridBinding;
import com.prinenor.databinding.LayoutHrUpdateDetailsDialogBinding;
import com.prinenor.databinding.LayoutItgkAccountDetailsViewBinding;
import com.prinenor.databinding.LayoutItgkAddressChangeBinding;
import com.prinenor.databinding.LayoutItgkAdmissionStudentListBinding;
import com.prinenor.databinding.LayoutItgkBlockPanaltyListBinding;
import com.prinenor.databinding.LayoutItgkBlockPenaltyPaymentGstReceiptBinding;
import com.prinenor.databinding.LayoutItgkCdAdmissionDetailsBinding;
import com.prinenor.databinding.LayoutItgkCdBlockUnblockCellBinding;
import com.prinenor.databinding.LayoutItgkCdComputerResourceCellBinding;
import com.prinenor.databinding.LayoutItgkCdCoordinatorListBinding;
import com.prinenor.databinding.LayoutItgkCdCounselorListBinding;
import com.prinenor.databinding.LayoutItgkCdEmailMobileCellBinding;
import com.prinenor.databinding.LayoutItgkCdFacultyListBinding;
import com.prinenor.databinding.LayoutItgkCdNameUpdateCellBinding;
import com.prinenor.databinding.LayoutItgkCdRegisteredCourseCellBinding;
import com.prinenor.databinding.LayoutItgkCdResultsBinding;
import com.prinenor.databinding.LayoutItgkCenterListBinding;
import com.prinenor.databinding.LayoutItgkCorrectionBeforeFinalExamStudentListBinding;
import com.prinenor.databinding.LayoutItgkCorrectionDuplicateReceiptBinding;
import com.prinenor.databinding.LayoutItgkEoiPaymentTransactionReportBinding;
import com.prinenor.databinding.LayoutItgkLearnerEnrollmentBinding;
import com.prinenor.databinding.LayoutItgkLearnerFeeReceiptBinding;
import com.prinenor.databinding.LayoutItgkLivrSingleViewBinding;
import com.prinenor.databinding.LayoutItgkLnrAddmissionSummaryViewBinding;
import com.prinenor.databinding.LayoutItgkMachineListBinding;
import com.prinenor.databinding.LayoutItgkNameAddressReceiptBinding;
import com.prinenor.databinding.LayoutItgkOwnershipReceiptBinding;
import com.prinenor.databinding.LayoutItgkRatingByDpoBinding;
import com.prinenor.databinding.LayoutItgkRatingByLearnersBinding;
import com.prinenor.databinding.LayoutItgkReExamFeeReceiptBinding;
import com.prinenor.databinding.LayoutItgkReceivedNotificationBinding;
import com.prinenor.databinding.LayoutItgkStudentListCorrectionBinding;
import com.prinenor.databinding.LayoutItgkSummerListBinding;
import com.prinenor.databinding.LayoutItgkTransactionViewBinding;
import com.prinenor.databinding.LayoutItgkVisitListBinding;
import com.prinenor.databinding.LayoutItgkWcdReportingBinding;
import com.prinenor.databinding.LayoutLnrCorrectionApplicaitonBinding;
import com.prinenor.databinding.LayoutLnrCorrectionBeforeFinalExamDetailsBinding;
import com.prinenor.databinding.LayoutLnrCorrectionDuplicateInvoiceBinding;
import com.prinenor.databinding.LayoutLnrCorrectionHistoryBinding;
import com.prinenor.databinding.LayoutLnrFinalExamMarksDetailsBinding;
import com.prinenor.databinding.LayoutLnrFinalExamMarksDetailsSecondBinding;
import com.prinenor.databinding.LayoutLnrReExamApplicationBinding;
import com.prinenor.databinding.LayoutLnrReExamPaymentBinding;
import com.prinenor.databinding.LayoutLnrRejectedApplicationBinding;
import com.prinenor.databinding.LayoutNewsBinding;
import com.prinenor.databinding.LayoutNewsListBinding;
import com.prinenor.databinding.LayoutOtpVerifyBinding;
import com.prinenor.databinding.LayoutProgressFooterBinding;
import com.prinenor.databinding.LayoutSpAdmissionSummaryBinding;
import com.prinenor.databinding.LayoutSpAllVisitListBinding;
import com.prinenor.databinding.LayoutSpAreaUpdateBinding;
import com.prinenor.databinding.LayoutSpBiometricSelectBinding;
import com.prinenor.databinding.LayoutSpDetailsDialogBinding;
import com.prinenor.databinding.LayoutSpHrDetailsBinding;
import com.prinenor.databinding.LayoutSpInfraDetailsBinding;
import com.prinenor.databinding.LayoutSpItgkDetailsBinding;
import com.prinenor.databinding.LayoutSpItgkEmployeeDetailsBinding;
import com.prinenor.databinding.LayoutSpListBinding;
import com.prinenor.databinding.LayoutSpLnrAddmissionSummaryViewBinding;
import com.prinenor.databinding.LayoutSpLnrPresentDetailsBinding;
import com.prinenor.databinding.LayoutSubMenuViewBinding;
import com.prinenor.databinding.LayoutTwoTextviewBinding;
import com.prinenor.databinding.LayoutVideoListBinding;
import com.prinenor.databinding.LayoutWcdOtpDialogBinding;
import com.prinenor.databinding.LayoutWcdReportingImageDialogBinding2;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields: both tables are static, and every method works only from its arguments
 * and those tables, so any two instances answer every call the same way. The four
 * internalGetViewDataBinding methods are public and static and can be called on their own. They
 * expect the caller to have already turned an R.layout id into an internal number and rejected a
 * null tag, which getDataBinder does before choosing among them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity of 224 equals the number of put calls below, so filling the array in the
   * static block never grows it. Keys are resource ids from R.layout and values are the internal
   * ids 1–224 that getDataBinder turns into a block and a case label. A value, its case label and
   * the block arithmetic in getDataBinder must stay in step. A value of 0 must never be stored,
   * since getDataBinder reads 0 as "not in this table".
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(224);
  static {
    // Each put pairs one R.layout id with the number of the case that builds its binding. The
    // calls run in the same order as the cases, from 1 up to 224 with no gaps, so a value and its
    // case can be checked side by side. Putting the same layout id twice would keep only the later
    // value, because SparseIntArray.put replaces an existing key.
    LAYOUT_IDS.put(com.prinenor.R.layout.activity__itgk_payu_common, 1);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_add_biometric, 2);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_add_members, 3);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_addmission_summary, 4);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_ao_dashboard, 5);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_assessment_browser, 6);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_assessment_instruction, 7);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_common_list, 8);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_cp_login, 9);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_cplogin_with_otp, 10);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_dpo_dashboard, 11);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_dpo_visit_confirm, 12);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_face_enrollment, 13);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_find_itgk, 14);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_find_sp, 15);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_image_capture, 16);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_activate_learner, 17);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_add_center_location, 18);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_add_mantra, 19);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_add_summer_activity, 20);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_address_change_details, 21);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_apply_eoi, 22);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_block_penalty_payment_gst_receipt, 23);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_center_dashboard, 24);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_confirm_visit_liveness, 25);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_confirm_visit_tatvik, 26);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_dashboard, 27);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_eoi_payment, 28);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_learner_attendance, 29);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_learner_attendance_mantra, 30);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_learner_correction_before_final_exam_details, 31);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_learner_dashboard, 32);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_learner_fee_receipt, 33);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_livr_activity, 34);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_lnr_mark_attendence, 35);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_lnr_reporting_by_liveness, 36);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_name_change_details, 37);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_online_admission, 38);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_ownership_change_payment, 39);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_rating_by_learners, 40);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_re_exam_fee_receipt, 41);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgk_tatvik_learner_enrollment, 42);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgkanalytic_report, 43);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgkfacial_visit_confirm, 44);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgkgoogle_map, 45);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgklnrreporting_by_image, 46);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgktransaction, 47);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_itgkwcd_applicant_reporting, 48);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_learner_audio_play, 49);
    // Value 50 closes the first block: (50 − 1) / 50 = 0, so internalGetViewDataBinding0 builds
    // it. Value 51 on the next line gives 50 / 50 = 1 and belongs to internalGetViewDataBinding1.
    // Moving a layout across this line means moving its case to the other method as well.
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_learner_dashboard, 50);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_apply_correction_and_duplicate, 51);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_assessment, 52);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_correction_application_payment, 53);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_login, 54);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_print_correction_duplicate, 55);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_profile, 56);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_profile_new, 57);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_rate_to_itgk, 58);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_re_exam_activity, 59);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_roadsafety_dashboard, 60);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_update_correction_and_duplicate, 61);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_lnr_video, 62);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_location_get, 63);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_notification_log, 64);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_payu_payment, 65);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_rm_dashboard, 66);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_sp_address_change, 67);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_sp_all_visits, 68);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_sp_close_visit_process, 69);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_sp_create_visit, 70);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_sp_feedback_form_process, 71);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_sp_home, 72);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_sp_image_viewer, 73);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_sp_ncrvisit_process, 74);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_sp_ratting_feedback, 75);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_sp_visits_dashboard, 76);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_sp_wcdfeedback_process, 77);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_spwcd_schemes, 78);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_upload_docs, 79);
    LAYOUT_IDS.put(com.prinenor.R.layout.activity_view_employee, 80);
    LAYOUT_IDS.put(com.prinenor.R.layout.bottom_sheet_dialog_payment_selection, 81);
    LAYOUT_IDS.put(com.prinenor.R.layout.bottom_sheet_learner_enrollment, 82);
    LAYOUT_IDS.put(com.prinenor.R.layout.common_list_bottom_sheet, 83);
    LAYOUT_IDS.put(com.prinenor.R.layout.dialog_attendence_status, 84);
    LAYOUT_IDS.put(com.prinenor.R.layout.dialog_attention_lnr_reporting_submit, 85);
    LAYOUT_IDS.put(com.prinenor.R.layout.dialog_need_help, 86);
    LAYOUT_IDS.put(com.prinenor.R.layout.dialog_sign_face_reg_lnr_itgk, 87);
    LAYOUT_IDS.put(com.prinenor.R.layout.dialog_sp_add_area, 88);
    LAYOUT_IDS.put(com.prinenor.R.layout.dialoge_learner_approve_attendence_view, 89);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_home, 90);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_i_t_g_k_feedback_business, 91);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_i_t_g_k_feedback_center_visit, 92);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_i_t_g_k_feedback_certificate, 93);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_i_t_g_k_feedback_general, 94);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_i_t_g_k_feedback_meeting_ratiing, 95);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_i_t_g_k_feedback_rkcl_service, 96);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_i_t_g_k_feedback_technical, 97);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_itgk_cd_address_name_log, 98);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_itgk_cd_admission_details, 99);
    // Another boundary: 100 gives (100 − 1) / 50 = 1 and stays in internalGetViewDataBinding1,
    // while 101 gives 100 / 50 = 2 and is built by internalGetViewDataBinding2. Inserting a layout
    // above this point and renumbering the rest would push one case across this boundary and into
    // the next method.
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_itgk_cd_admission_in_renewal_cycle, 100);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_itgk_cd_bank_details, 101);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_itgk_cd_block_unblock_status, 102);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_itgk_cd_hr_details, 103);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_itgk_cd_itgk_details, 104);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_itgk_cd_location_details, 105);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_itgk_cd_premises_details, 106);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_itgk_cd_results_details, 107);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_itgk_cd_sp_details, 108);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_lnr_correction_before_final_exam_details, 109);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_lnr_correction_duplicate_certificate_details, 110);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_lnr_correction_history_details, 111);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_lnr_final_exam_marks_details, 112);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_lnr_internal_assessment_score_details, 113);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_lnr_itgk_details, 114);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_lnr_payment_details, 115);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_lnr_personal_details, 116);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_lnr_sp_details, 117);
    // This name and fragment_sp_itgk__details at 130 contain doubled underscores. They must be
    // spelled the same, character for character, in three places: the R.layout field, the tag
    // literal in the case, and the sKeys key. A single underscore anywhere would name a different,
    // missing resource, and then the tag test or getLayoutId would fail to match.
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp__n_c_r__center__visit, 118);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_address_add_infra, 119);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_address_i_t_g_k, 120);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_address_submission, 121);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_area_update, 122);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_close_visit_docs_upload, 123);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_close_visit_reason, 124);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_common_tabs, 125);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_docs_upload, 126);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_hr, 127);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_infra_details, 128);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_infra_update, 129);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_itgk__details, 130);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_multiple_docs_upload, 131);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_ncr_hr_add, 132);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_ncr_infra_update, 133);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_ncr_itgk_details, 134);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_ncr_summary, 135);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_permise_details, 136);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_permise_update, 137);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_submission, 138);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_summary, 139);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_w_c_dquery_form, 140);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_wcd_details, 141);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_wcd_present_learner_details, 142);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_sp_wcd_upload_image, 143);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_visit_branding_i_t_g_k_visibility, 144);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_visit_i_t_g_k_interaction, 145);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_visit_learner_interaction, 146);
    LAYOUT_IDS.put(com.prinenor.R.layout.fragment_visit_upload_interaction_photos, 147);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_activate_learner_view, 148);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_app_update_dialog, 149);
    // 150 is the last number for internalGetViewDataBinding2, since (150 − 1) / 50 = 2; 151 gives
    // 150 / 50 = 3 and goes to internalGetViewDataBinding3.
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_bottom_sheet_list, 150);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_chapter_list, 151);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_common_dialog, 152);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_common_visits_bottomsheet_dialog, 153);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_consent_dialog, 154);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_ebook_images, 155);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_events_list, 156);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_homepage_cell, 157);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_homepage_grid, 158);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_hr_update_details_dialog, 159);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_account_details_view, 160);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_address_change, 161);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_admission_student_list, 162);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_block_panalty_list, 163);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_block_penalty_payment_gst_receipt, 164);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_cd_admission_details, 165);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_cd_block_unblock_cell, 166);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_cd_computer_resource_cell, 167);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_cd_coordinator_list, 168);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_cd_counselor_list, 169);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_cd_email_mobile_cell, 170);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_cd_faculty_list, 171);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_cd_name_update_cell, 172);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_cd_registered_course_cell, 173);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_cd_results, 174);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_center_list, 175);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_correction_before_final_exam_student_list, 176);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_correction_duplicate_receipt, 177);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_eoi_payment_transaction_report, 178);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_learner_enrollment, 179);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_learner_fee_receipt, 180);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_livr_single_view, 181);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_lnr_addmission_summary_view, 182);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_machine_list, 183);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_name_address_receipt, 184);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_ownership_receipt, 185);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_rating_by_dpo, 186);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_rating_by_learners, 187);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_re_exam_fee_receipt, 188);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_received_notification, 189);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_student_list_correction, 190);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_summer_list, 191);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_transaction_view, 192);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_visit_list, 193);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_itgk_wcd_reporting, 194);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_lnr_correction_applicaiton, 195);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_lnr_correction_before_final_exam_details, 196);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_lnr_correction_duplicate_invoice, 197);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_lnr_correction_history, 198);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_lnr_final_exam_marks_details, 199);
    // 200 ends the range of internalGetViewDataBinding3 with (200 − 1) / 50 = 3. From 201 on the
    // block index is 4, which has no method of its own; those layouts are built in the switch
    // written directly inside getDataBinder.
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_lnr_final_exam_marks_details_second, 200);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_lnr_re_exam_application, 201);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_lnr_re_exam_payment, 202);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_lnr_rejected_application, 203);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_news, 204);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_news_list, 205);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_otp_verify, 206);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_progress_footer, 207);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_admission_summary, 208);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_all_visit_list, 209);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_area_update, 210);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_biometric_select, 211);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_details_dialog, 212);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_hr_details, 213);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_infra_details, 214);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_itgk_details, 215);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_itgk_employee_details, 216);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_list, 217);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_lnr_addmission_summary_view, 218);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sp_lnr_present_details, 219);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_sub_menu_view, 220);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_two_textview, 221);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_video_list, 222);
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_wcd_otp_dialog, 223);
    // The last and highest value, 224, gives (224 − 1) / 50 = 4. A new entry numbered 225 would
    // also give 224 / 50 = 4. It would need a case in getDataBinder's inline switch, a matching
    // sKeys line, and larger figures in the two initial capacities. Without the larger capacities
    // the collections would only grow, and lookups would still work.
    LAYOUT_IDS.put(com.prinenor.R.layout.layout_wcd_reporting_image_dialog, 224);
  }

  /**
   * Builds the binding for internal ids 1–50. Each case accepts exactly one tag string: "layout/",
   * the layout name, then "_0". Any other tag throws IllegalArgumentException naming the layout and
   * the tag received. String.equals is called on the literal, so a tag that is not a String simply
   * fails to match and is reported the same way. An id outside 1–50 returns null, but getDataBinder
   * only passes ids from this range.
   */
  public static ViewDataBinding internalGetViewDataBinding0(int internalId, View view, Object tag) {
    // No case ends in break: each one either returns a new binding or throws, so control never
    // runs from one case into the next. Because of this, the order of cases inside the switch has
    // no effect on the result; only the label values have to match LAYOUT_IDS.
    switch(internalId) {
      // Case labels are LAYOUT_IDS values, not R.layout ids: this case runs only for the one
      // R.layout id stored above with value 1, and each value appears once in that table, so no
      // other layout id can reach it.
      case 1: {
        // The literal is the receiver of equals, so a tag of any other type, or a String that
        // differs in even one character, makes the test false without a NullPointerException or
        // ClassCastException. The only way past this test is the exact string, prefix "layout/"
        // and suffix "_0" included.
        if ("layout/activity__itgk_payu_common_0".equals(tag)) {
          // The one-argument constructor gets only the root view. This method maps no slots,
          // clears no tags and writes no flags for this layout, unlike the step-by-step cases such
          // as 5 and 17, where all of that happens right here.
          return new ActivityItgkPayuCommonBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity__itgk_payu_common is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_biometric_0".equals(tag)) {
          return new ActivityAddBiometricBinding(view);
        }
        // Worked message: if a view tagged "layout/activity_add_members_0" were sent to this case,
        // the text would be "The tag for activity_add_biometric is invalid. Received:
        // layout/activity_add_members_0". It names the layout this number expects first, then the
        // tag actually found, which points to the layout id and the view that were paired wrongly.
        throw new IllegalArgumentException("The tag for activity_add_biometric is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_add_members_0".equals(tag)) {
          return new ActivityAddMembersBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_add_members is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_addmission_summary_0".equals(tag)) {
          return new ActivityAddmissionSummaryBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_addmission_summary is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_ao_dashboard_0".equals(tag)) {
          // mapBindings is asked for one slot and given null for the id table, so the array it
          // returns has one element. Element 0 is cast to RecyclerView and passed with the root
          // view to the two-argument constructor. If the view in that slot were ever another type,
          // this cast would throw ClassCastException before any flag is written.
          ActivityAoDashboardBinding binding = new ActivityAoDashboardBinding((RecyclerView) ActivityAoDashboardBinding.mapBindings(view, 1, null)[0], view);
          // The flags are set to -1L, all 64 bits on, before setRootTag(view), and replaced by 1L,
          // only the lowest bit, after it. So setRootTag(view) always runs while the binding holds
          // the all-bits value. Every step-by-step case below repeats this order: -1L,
          // setRootTag(view), 1L under the lock, then invalidateAll().
          binding.mDirtyFlags = -1L;
          // Clears the plain tag of rvMenu while the flags hold -1L. If rvMenu is the root, this
          // is the tag getDataBinder just matched, so passing the same view to getDataBinder again
          // would stop at its null-tag check.
          binding.rvMenu.setTag(null);
          binding.setRootTag(view);
          // The lock is the binding object itself. Only the 1L write is inside it; the -1L write,
          // the setTag call and setRootTag(view) all run before the lock is taken.
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          // invalidateAll() is called last, after the flags hold 1L and the lock is released.
          // Moving it above the synchronized block would run it while the flags still hold -1L.
          binding.invalidateAll();
          return binding;
        }
        // A wrong tag skips the whole build. mapBindings, the constructor and the flag writes all
        // sit inside the if, so nothing is allocated and no view's tag is changed before the
        // exception is thrown.
        throw new IllegalArgumentException("The tag for activity_ao_dashboard is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_assessment_browser_0".equals(tag)) {
          return new ActivityAssessmentBrowserBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_assessment_browser is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_assessment_instruction_0".equals(tag)) {
          return new ActivityAssessmentInstructionBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_assessment_instruction is invalid. Received: " + tag);
      }
      case 8: {
        // activity_common_list (8) takes the plain constructor. common_list_bottom_sheet (83)
        // shares two words with it but is built from five mapped slots in
        // internalGetViewDataBinding1. The shared words do not make the two cases share any code.
        if ("layout/activity_common_list_0".equals(tag)) {
          return new ActivityCommonListBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_common_list is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_cp_login_0".equals(tag)) {
          return new ActivityCpLoginBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_cp_login is invalid. Received: " + tag);
      }
      case 10: {
        // activity_cp_login (9) and activity_cplogin_with_otp (10) look alike, but their tag
        // strings differ in the middle as well as at the end. equals needs the whole string, so a
        // view from one layout that is checked in the other's case throws.
        if ("layout/activity_cplogin_with_otp_0".equals(tag)) {
          return new ActivityCploginWithOtpBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_cplogin_with_otp is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_dpo_dashboard_0".equals(tag)) {
          // Built the same way as case 5, down to the single mapBindings slot cast to RecyclerView
          // and the rvMenu field. The two cases differ only in binding class and tag string, so a
          // later change to one of these bindings does not reach the other case unless it is
          // copied by hand.
          ActivityDpoDashboardBinding binding = new ActivityDpoDashboardBinding((RecyclerView) ActivityDpoDashboardBinding.mapBindings(view, 1, null)[0], view);
          binding.mDirtyFlags = -1L;
          binding.rvMenu.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_dpo_dashboard is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_dpo_visit_confirm_0".equals(tag)) {
          return new ActivityDpoVisitConfirmBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_dpo_visit_confirm is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_face_enrollment_0".equals(tag)) {
          return new ActivityFaceEnrollmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_face_enrollment is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_find_itgk_0".equals(tag)) {
          return new ActivityFindItgkBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_find_itgk is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_find_sp_0".equals(tag)) {
          return new ActivityFindSpBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_find_sp is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_image_capture_0".equals(tag)) {
          return new ActivityImageCaptureBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_image_capture is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_itgk_activate_learner_0".equals(tag)) {
          // Seven slots are filled using the class's own sViewsWithIds table, and every slot from
          // 0 to 6 is passed to the constructor. Each cast fixes the type its slot must hold: if
          // the layout is edited so that a different view type lands at a slot, this case throws
          // ClassCastException the first time that layout is bound.
          Object[] boundViews = ActivityItgkActivateLearnerBinding.mapBindings(view, 7, ActivityItgkActivateLearnerBinding.sViewsWithIds);
          // Arguments follow the constructor's parameter order, not slot order: slot 3 comes
          // before slot 1, and the LinearLayout in slot 0 is the third argument. Swapping two
          // casts of the same type, such as the two TextInputLayout slots or the two
          // MaterialAutoCompleteTextView slots, would still compile but would attach the wrong
          // views to the binding's fields.
          ActivityItgkActivateLearnerBinding binding = new ActivityItgkActivateLearnerBinding(view,
              (TextInputLayout) boundViews[3], (TextInputLayout) boundViews[1], (LinearLayout) boundViews[0],
              (LottieAnimationView) boundViews[6], (RecyclerView) boundViews[5],
              (MaterialAutoCompleteTextView) boundViews[4], (MaterialAutoCompleteTextView) boundViews[2]);
          binding.mDirtyFlags = -1L;
          binding.mainLayout.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_itgk_activate_learner is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_itgk_add_center_location_0".equals(tag)) {
          return new ActivityItgkAddCenterLocationBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_add_center_location is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_itgk_add_mantra_0".equals(tag)) {
          return new ActivityItgkAddMantraBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_add_mantra is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_itgk_add_summer_activity_0".equals(tag)) {
          return new ActivityItgkAddSummerActivityBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_add_summer_activity is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_itgk_address_change_details_0".equals(tag)) {
          return new ActivityItgkAddressChangeDetailsBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_address_change_details is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_itgk_apply_eoi_0".equals(tag)) {
          return new ActivityItgkApplyEoiBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_apply_eoi is invalid. Received: " + tag);
      }
      case 23: {
        // This layout and layout_itgk_block_penalty_payment_gst_receipt at 164 differ only in
        // their first word, yet they have different R.layout ids, cases and binding classes. A
        // view from one that is passed with the other's id fails this comparison and throws, which
        // is how the tag test catches an id paired with the wrong view.
        if ("layout/activity_itgk_block_penalty_payment_gst_receipt_0".equals(tag)) {
          return new ActivityItgkBlockPenaltyPaymentGstReceiptBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_block_penalty_payment_gst_receipt is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_itgk_center_dashboard_0".equals(tag)) {
          return new ActivityItgkCenterDashboardBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_center_dashboard is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_itgk_confirm_visit_liveness_0".equals(tag)) {
          return new ActivityItgkConfirmVisitLivenessBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_confirm_visit_liveness is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_itgk_confirm_visit_tatvik_0".equals(tag)) {
          return new ActivityItgkConfirmVisitTatvikBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_confirm_visit_tatvik is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_itgk_dashboard_0".equals(tag)) {
          return new ActivityItgkDashboardBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_dashboard is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_itgk_eoi_payment_0".equals(tag)) {
          return new ActivityItgkEoiPaymentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_eoi_payment is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_itgk_learner_attendance_0".equals(tag)) {
          return new ActivityItgkLearnerAttendanceBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_learner_attendance is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_itgk_learner_attendance_mantra_0".equals(tag)) {
          return new ActivityItgkLearnerAttendanceMantraBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_learner_attendance_mantra is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_itgk_learner_correction_before_final_exam_details_0".equals(tag)) {
          return new ActivityItgkLearnerCorrectionBeforeFinalExamDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_learner_correction_before_final_exam_details is invalid. Received: " + tag);
      }
      case 32: {
        // activity_itgk_learner_dashboard (32) and activity_learner_dashboard (50) are both built
        // in this method. Neither tag equals the other, so each dashboard view has to be passed
        // with its own layout id, or the case it lands in throws.
        if ("layout/activity_itgk_learner_dashboard_0".equals(tag)) {
          return new ActivityItgkLearnerDashboardBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_learner_dashboard is invalid. Received: " + tag);
      }
      case 33: {
        // The receipt at 33 has a layout_ counterpart at 180, which
        // LayoutItgkLearnerFeeReceiptBinding builds in internalGetViewDataBinding3. After
        // "layout/" the two tags differ from their first word, so neither case accepts the other's
        // view.
        if ("layout/activity_itgk_learner_fee_receipt_0".equals(tag)) {
          return new ActivityItgkLearnerFeeReceiptBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_learner_fee_receipt is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_itgk_livr_activity_0".equals(tag)) {
          // Matches case 17 in everything visible here: seven slots, the same casts in the same
          // order, and a mainLayout field cleared before setRootTag. The binding classes differ,
          // though, so an edit that moves views in one of the two layouts changes only that
          // layout's slots, and the other case must not be edited with it.
          Object[] boundViews = ActivityItgkLivrActivityBinding.mapBindings(view, 7, ActivityItgkLivrActivityBinding.sViewsWithIds);
          ActivityItgkLivrActivityBinding binding = new ActivityItgkLivrActivityBinding(view,
              (TextInputLayout) boundViews[3], (TextInputLayout) boundViews[1], (LinearLayout) boundViews[0],
              (LottieAnimationView) boundViews[6], (RecyclerView) boundViews[5],
              (MaterialAutoCompleteTextView) boundViews[4], (MaterialAutoCompleteTextView) boundViews[2]);
          binding.mDirtyFlags = -1L;
          binding.mainLayout.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_itgk_livr_activity is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_itgk_lnr_mark_attendence_0".equals(tag)) {
          return new ActivityItgkLnrMarkAttendenceBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_lnr_mark_attendence is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_itgk_lnr_reporting_by_liveness_0".equals(tag)) {
          return new ActivityItgkLnrReportingByLivenessBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_lnr_reporting_by_liveness is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_itgk_name_change_details_0".equals(tag)) {
          return new ActivityItgkNameChangeDetailsBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_name_change_details is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_itgk_online_admission_0".equals(tag)) {
          return new ActivityItgkOnlineAdmissionBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_online_admission is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_itgk_ownership_change_payment_0".equals(tag)) {
          return new ActivityItgkOwnershipChangePaymentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_ownership_change_payment is invalid. Received: " + tag);
      }
      case 40: {
        // Worked: R.layout.activity_itgk_rating_by_learners gives 40 and block (40 − 1) / 50 = 0.
        // R.layout.layout_itgk_rating_by_learners gives 187 and (187 − 1) / 50 = 3. The two names
        // share every word but the first, yet they end up in different methods with different
        // binding classes.
        if ("layout/activity_itgk_rating_by_learners_0".equals(tag)) {
          return new ActivityItgkRatingByLearnersBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_rating_by_learners is invalid. Received: " + tag);
      }
      case 41: {
        // Its layout_ counterpart at 188 is built by LayoutItgkReExamFeeReceiptBinding, while this
        // case uses ActivityItgkReExamFeeReceiptBinding2. Swapping the two constructors between
        // the cases would still compile, but each case's tag test admits only its own layout.
        if ("layout/activity_itgk_re_exam_fee_receipt_0".equals(tag)) {
          return new ActivityItgkReExamFeeReceiptBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_re_exam_fee_receipt is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_itgk_tatvik_learner_enrollment_0".equals(tag)) {
          return new ActivityItgkTatvikLearnerEnrollmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgk_tatvik_learner_enrollment is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_itgkanalytic_report_0".equals(tag)) {
          return new ActivityItgkanalyticReportBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgkanalytic_report is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_itgkfacial_visit_confirm_0".equals(tag)) {
          return new ActivityItgkfacialVisitConfirmBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgkfacial_visit_confirm is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_itgkgoogle_map_0".equals(tag)) {
          return new ActivityItgkgoogleMapBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgkgoogle_map is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_itgklnrreporting_by_image_0".equals(tag)) {
          return new ActivityItgklnrreportingByImageBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgklnrreporting_by_image is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_itgktransaction_0".equals(tag)) {
          return new ActivityItgktransactionBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgktransaction is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_itgkwcd_applicant_reporting_0".equals(tag)) {
          return new ActivityItgkwcdApplicantReportingBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_itgkwcd_applicant_reporting is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_learner_audio_play_0".equals(tag)) {
          return new ActivityLearnerAudioPlayBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_learner_audio_play is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/activity_learner_dashboard_0".equals(tag)) {
          return new ActivityLearnerDashboardBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_learner_dashboard is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Counterpart of internalGetViewDataBinding0 for numbers 51 to 100, the values for which (number
   * − 1) / 50 is 1. The same exact-tag rule and IllegalArgumentException apply, and a number
   * outside this range falls out of the switch and returns null.
   */
  public static ViewDataBinding internalGetViewDataBinding1(int internalId, View view, Object tag) {
    switch(internalId) {
      case 51: {
        if ("layout/activity_lnr_apply_correction_and_duplicate_0".equals(tag)) {
          return new ActivityLnrApplyCorrectionAndDuplicateBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_apply_correction_and_duplicate is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_lnr_assessment_0".equals(tag)) {
          return new ActivityLnrAssessmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_assessment is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_lnr_correction_application_payment_0".equals(tag)) {
          return new ActivityLnrCorrectionApplicationPaymentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_correction_application_payment is invalid. Received: " + tag);
      }
      case 54: {
        // Worked path: getDataBinder receives R.layout.activity_lnr_login, LAYOUT_IDS gives 54,
        // and (54 − 1) / 50 = 1 selects this method. Case 54 then needs the tag to equal
        // "layout/activity_lnr_login_0" exactly; a view tagged "layout/activity_lnr_login_1" gets
        // past the null check but throws at the line below.
        if ("layout/activity_lnr_login_0".equals(tag)) {
          return new ActivityLnrLoginBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_login is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_lnr_print_correction_duplicate_0".equals(tag)) {
          return new ActivityLnrPrintCorrectionDuplicateBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_print_correction_duplicate is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_lnr_profile_0".equals(tag)) {
          return new ActivityLnrProfileBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_profile is invalid. Received: " + tag);
      }
      case 57: {
        // activity_lnr_profile (56) and activity_lnr_profile_new (57) share a prefix, but equals
        // compares whole strings. So "layout/activity_lnr_profile_new_0" can never satisfy case
        // 56, and a view from either layout passed with the other's id throws instead of getting
        // the wrong binding.
        if ("layout/activity_lnr_profile_new_0".equals(tag)) {
          return new ActivityLnrProfileNewBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_profile_new is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/activity_lnr_rate_to_itgk_0".equals(tag)) {
          return new ActivityLnrRateToItgkBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_rate_to_itgk is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_lnr_re_exam_activity_0".equals(tag)) {
          return new ActivityLnrReExamActivityBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_re_exam_activity is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_lnr_roadsafety_dashboard_0".equals(tag)) {
          return new ActivityLnrRoadsafetyDashboardBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_roadsafety_dashboard is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/activity_lnr_update_correction_and_duplicate_0".equals(tag)) {
          return new ActivityLnrUpdateCorrectionAndDuplicateBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_update_correction_and_duplicate is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_lnr_video_0".equals(tag)) {
          return new ActivityLnrVideoBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_lnr_video is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/activity_location_get_0".equals(tag)) {
          return new ActivityLocationGetBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_location_get is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/activity_notification_log_0".equals(tag)) {
          return new ActivityNotificationLogBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_log is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/activity_payu_payment_0".equals(tag)) {
          return new ActivityPayuPaymentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_payu_payment is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/activity_rm_dashboard_0".equals(tag)) {
          // The slot-0 RecyclerView is kept in a local before the two-argument constructor runs.
          // The effect is the same as the inline form in case 5, and a view of another type in
          // slot 0 throws the same ClassCastException.
          RecyclerView recyclerView = (RecyclerView) ActivityRmDashboardBinding.mapBindings(view, 1, null)[0];
          ActivityRmDashboardBinding binding = new ActivityRmDashboardBinding(recyclerView, view);
          binding.mDirtyFlags = -1L;
          // The field here is recyclerView, not rvMenu as in case 5, but the step is the same: the
          // slot-0 view's plain tag is cleared while the flags still hold -1L.
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_rm_dashboard is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/activity_sp_address_change_0".equals(tag)) {
          return new ActivitySpAddressChangeBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_sp_address_change is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/activity_sp_all_visits_0".equals(tag)) {
          return new ActivitySpAllVisitsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_sp_all_visits is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/activity_sp_close_visit_process_0".equals(tag)) {
          return new ActivitySpCloseVisitProcessBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_sp_close_visit_process is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/activity_sp_create_visit_0".equals(tag)) {
          return new ActivitySpCreateVisitBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_sp_create_visit is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/activity_sp_feedback_form_process_0".equals(tag)) {
          return new ActivitySpFeedbackFormProcessBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_sp_feedback_form_process is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/activity_sp_home_0".equals(tag)) {
          // Built the same way as case 66 with its own binding class: one mapBindings slot with no
          // id table, held in a local and then passed to a two-argument constructor.
          RecyclerView recyclerView = (RecyclerView) ActivitySpHomeBinding.mapBindings(view, 1, null)[0];
          ActivitySpHomeBinding binding = new ActivitySpHomeBinding(recyclerView, view);
          binding.mDirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_sp_home is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/activity_sp_image_viewer_0".equals(tag)) {
          return new ActivitySpImageViewerBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_sp_image_viewer is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/activity_sp_ncrvisit_process_0".equals(tag)) {
          return new ActivitySpNcrvisitProcessBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_sp_ncrvisit_process is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/activity_sp_ratting_feedback_0".equals(tag)) {
          return new ActivitySpRattingFeedbackBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_sp_ratting_feedback is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/activity_sp_visits_dashboard_0".equals(tag)) {
          return new ActivitySpVisitsDashboardBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_sp_visits_dashboard is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/activity_sp_wcdfeedback_process_0".equals(tag)) {
          return new ActivitySpWcdfeedbackProcessBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_sp_wcdfeedback_process is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/activity_spwcd_schemes_0".equals(tag)) {
          return new ActivitySpwcdSchemesBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_spwcd_schemes is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/activity_upload_docs_0".equals(tag)) {
          return new ActivityUploadDocsBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_docs is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/activity_view_employee_0".equals(tag)) {
          return new ActivityViewEmployeeBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_view_employee is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/bottom_sheet_dialog_payment_selection_0".equals(tag)) {
          return new BottomSheetDialogPaymentSelectionBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_payment_selection is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/bottom_sheet_learner_enrollment_0".equals(tag)) {
          // Four slots are filled, but only slots 0 and 3 reach the constructor. Slots 1 and 2
          // stay in the array, which is a local and is dropped when this case returns.
          Object[] boundViews = BottomSheetLearnerEnrollmentBinding.mapBindings(view, 4, BottomSheetLearnerEnrollmentBinding.sViewsWithIds);
          BottomSheetLearnerEnrollmentBinding binding = new BottomSheetLearnerEnrollmentBinding(view,
              (LinearLayout) boundViews[0], (RecyclerView) boundViews[3]);
          binding.mDirtyFlags = -1L;
          binding.mainLayout.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_learner_enrollment is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/common_list_bottom_sheet_0".equals(tag)) {
          // Five slots; the constructor takes slots 3, 4 and 0, and slots 1 and 2 are filled but
          // not used here.
          Object[] boundViews = CommonListBottomSheetBinding.mapBindings(view, 5, CommonListBottomSheetBinding.sViewsWithIds);
          // The parameter order puts the RelativeLayout from slot 0 last, after the ImageView and
          // the RecyclerView, so the slot numbers here run 3, 4, 0 rather than rising.
          CommonListBottomSheetBinding binding = new CommonListBottomSheetBinding(view,
              (ImageView) boundViews[3], (RecyclerView) boundViews[4], (RelativeLayout) boundViews[0]);
          binding.mDirtyFlags = -1L;
          binding.mainLayout.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for common_list_bottom_sheet is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dialog_attendence_status_0".equals(tag)) {
          return new DialogAttendenceStatusBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_attendence_status is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_attention_lnr_reporting_submit_0".equals(tag)) {
          return new DialogAttentionLnrReportingSubmitBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_attention_lnr_reporting_submit is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dialog_need_help_0".equals(tag)) {
          return new DialogNeedHelpBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_need_help is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_sign_face_reg_lnr_itgk_0".equals(tag)) {
          return new DialogSignFaceRegLnrItgkBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_face_reg_lnr_itgk is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dialog_sp_add_area_0".equals(tag)) {
          return new DialogSpAddAreaBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_sp_add_area is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialoge_learner_approve_attendence_view_0".equals(tag)) {
          return new DialogeLearnerApproveAttendenceViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialoge_learner_approve_attendence_view is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding2(view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 91: {
        // Cases 91 to 97 are seven fragment layouts whose names start fragment_i_t_g_k_feedback_.
        // In each binding class the single letters run together, so
        // fragment_i_t_g_k_feedback_business is built by FragmentITGKFeedbackBusinessBinding. The
        // class name alone therefore does not show the underscores the tag literal must contain.
        if ("layout/fragment_i_t_g_k_feedback_business_0".equals(tag)) {
          return new FragmentITGKFeedbackBusinessBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_i_t_g_k_feedback_business is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_i_t_g_k_feedback_center_visit_0".equals(tag)) {
          return new FragmentITGKFeedbackCenterVisitBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_i_t_g_k_feedback_center_visit is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_i_t_g_k_feedback_certificate_0".equals(tag)) {
          return new FragmentITGKFeedbackCertificateBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_i_t_g_k_feedback_certificate is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_i_t_g_k_feedback_general_0".equals(tag)) {
          return new FragmentITGKFeedbackGeneralBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_i_t_g_k_feedback_general is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_i_t_g_k_feedback_meeting_ratiing_0".equals(tag)) {
          return new FragmentITGKFeedbackMeetingRatiingBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_i_t_g_k_feedback_meeting_ratiing is invalid. Received: " + tag);
      }
      case 96: {
        // The binding class name leaves out a word that is in the layout name and the tag, so this
        // class cannot be found by converting the layout name. Only the case number 96 and the tag
        // string tie them together.
        if ("layout/fragment_i_t_g_k_feedback_rkcl_service_0".equals(tag)) {
          return new FragmentITGKFeedbackServiceBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_i_t_g_k_feedback_rkcl_service is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_i_t_g_k_feedback_technical_0".equals(tag)) {
          return new FragmentITGKFeedbackTechnicalBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_i_t_g_k_feedback_technical is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_itgk_cd_address_name_log_0".equals(tag)) {
          return new FragmentItgkCdAddressNameLogBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_itgk_cd_address_name_log is invalid. Received: " + tag);
      }
      case 99: {
        // fragment_itgk_cd_admission_details (99) and layout_itgk_cd_admission_details (165) are
        // in different methods: 98 / 50 = 1 here and 164 / 50 = 3 for the other one.
        if ("layout/fragment_itgk_cd_admission_details_0".equals(tag)) {
          return new FragmentItgkCdAdmissionDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_itgk_cd_admission_details is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/fragment_itgk_cd_admission_in_renewal_cycle_0".equals(tag)) {
          return new FragmentItgkCdAdmissionInRenewalCycleBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_itgk_cd_admission_in_renewal_cycle is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Third block: numbers 101 to 150, for which (number − 1) / 50 = 2. Apart from the range, it
   * follows the same rules as the two methods above, and numbers without a case fall through to
   * null.
   */
  public static ViewDataBinding internalGetViewDataBinding2(int internalId, View view, Object tag) {
    switch(internalId) {
      case 101: {
        // Worked path for the first value here: R.layout.fragment_itgk_cd_bank_details gives 101,
        // and (101 − 1) / 50 = 2 selects this method and case 101.
        if ("layout/fragment_itgk_cd_bank_details_0".equals(tag)) {
          return new FragmentItgkCdBankDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_itgk_cd_bank_details is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_itgk_cd_block_unblock_status_0".equals(tag)) {
          return new FragmentItgkCdBlockUnblockStatusBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_itgk_cd_block_unblock_status is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_itgk_cd_hr_details_0".equals(tag)) {
          return new FragmentItgkCdHrDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_itgk_cd_hr_details is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_itgk_cd_itgk_details_0".equals(tag)) {
          return new FragmentItgkCdItgkDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_itgk_cd_itgk_details is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_itgk_cd_location_details_0".equals(tag)) {
          return new FragmentItgkCdLocationDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_itgk_cd_location_details is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_itgk_cd_premises_details_0".equals(tag)) {
          return new FragmentItgkCdPremisesDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_itgk_cd_premises_details is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_itgk_cd_results_details_0".equals(tag)) {
          return new FragmentItgkCdResultsDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_itgk_cd_results_details is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_itgk_cd_sp_details_0".equals(tag)) {
          return new FragmentItgkCdSpDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_itgk_cd_sp_details is invalid. Received: " + tag);
      }
      case 109: {
        // Three layouts share the correction_before_final_exam_details ending: 31, 109 and 196.
        // They are in the first, third and fourth methods, because 30 / 50 = 0, 108 / 50 = 2 and
        // 195 / 50 = 3. Each case accepts only its own tag, so no binding class here can be built
        // for a view inflated from one of the other two.
        if ("layout/fragment_lnr_correction_before_final_exam_details_0".equals(tag)) {
          return new FragmentLnrCorrectionBeforeFinalExamDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_lnr_correction_before_final_exam_details is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_lnr_correction_duplicate_certificate_details_0".equals(tag)) {
          return new FragmentLnrCorrectionDuplicateCertificateDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_lnr_correction_duplicate_certificate_details is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_lnr_correction_history_details_0".equals(tag)) {
          return new FragmentLnrCorrectionHistoryDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_lnr_correction_history_details is invalid. Received: " + tag);
      }
      case 112: {
        // fragment_lnr_final_exam_marks_details (112) takes the one-argument constructor, while
        // layout_lnr_final_exam_marks_details (199) is built slot by slot with 27 mapped slots.
        // The two cases share a name ending but no code.
        if ("layout/fragment_lnr_final_exam_marks_details_0".equals(tag)) {
          return new FragmentLnrFinalExamMarksDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_lnr_final_exam_marks_details is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_lnr_internal_assessment_score_details_0".equals(tag)) {
          return new FragmentLnrInternalAssessmentScoreDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_lnr_internal_assessment_score_details is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_lnr_itgk_details_0".equals(tag)) {
          return new FragmentLnrItgkDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_lnr_itgk_details is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_lnr_payment_details_0".equals(tag)) {
          return new FragmentLnrPaymentDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_lnr_payment_details is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_lnr_personal_details_0".equals(tag)) {
          return new FragmentLnrPersonalDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_lnr_personal_details is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_lnr_sp_details_0".equals(tag)) {
          return new FragmentLnrSpDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_lnr_sp_details is invalid. Received: " + tag);
      }
      case 118: {
        // The tag keeps every doubled underscore of the resource name, while the class name drops
        // them. Copy the literal from the resource name, not from the class name.
        if ("layout/fragment_sp__n_c_r__center__visit_0".equals(tag)) {
          return new FragmentSpNCRCenterVisitBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp__n_c_r__center__visit is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_sp_address_add_infra_0".equals(tag)) {
          return new FragmentSpAddressAddInfraBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_address_add_infra is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_sp_address_i_t_g_k_0".equals(tag)) {
          return new FragmentSpAddressITGKBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_address_i_t_g_k is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_sp_address_submission_0".equals(tag)) {
          return new FragmentSpAddressSubmissionBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_address_submission is invalid. Received: " + tag);
      }
      case 122: {
        // fragment_sp_area_update at 122 and layout_sp_area_update at 210 are built in different
        // places: (122 − 1) / 50 = 2 sends the first here, and (210 − 1) / 50 = 4 sends the second
        // to getDataBinder's inline switch.
        if ("layout/fragment_sp_area_update_0".equals(tag)) {
          return new FragmentSpAreaUpdateBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_area_update is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_sp_close_visit_docs_upload_0".equals(tag)) {
          return new FragmentSpCloseVisitDocsUploadBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_close_visit_docs_upload is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_sp_close_visit_reason_0".equals(tag)) {
          return new FragmentSpCloseVisitReasonBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_close_visit_reason is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_sp_common_tabs_0".equals(tag)) {
          return new FragmentSpCommonTabsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_common_tabs is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_sp_docs_upload_0".equals(tag)) {
          return new FragmentSpDocsUploadBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_docs_upload is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_sp_hr_0".equals(tag)) {
          return new FragmentSpHrBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_hr is invalid. Received: " + tag);
      }
      case 128: {
        // fragment_sp_infra_details (128) and layout_sp_infra_details (214) have the same ending
        // but different prefixes, so neither tag passes the other's test and each view must come
        // with its own layout id.
        if ("layout/fragment_sp_infra_details_0".equals(tag)) {
          return new FragmentSpInfraDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_infra_details is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_sp_infra_update_0".equals(tag)) {
          return new FragmentSpInfraUpdateBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_infra_update is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_sp_itgk__details_0".equals(tag)) {
          // 59 slots, the largest request in this class, and index 58 is the highest one read. Not
          // every slot is used; slot 2, for example, never reaches the constructor. Slot 0 is cast
          // to NestedScrollView, and scrollView is the field cleared after construction.
          Object[] boundViews = FragmentSpItgkDetailsBinding.mapBindings(view, 59, FragmentSpItgkDetailsBinding.sViewsWithIds);
          // Arguments are grouped by view type to fit the constructor, so the slot numbers jump
          // around. The TextInputEditText group alone takes slots 36, 12, 39 and nine more. When
          // editing, keep each cast with its slot, because two casts of the same type can be
          // swapped with no compile error and the views would then be attached to the wrong
          // fields.
          FragmentSpItgkDetailsBinding binding = new FragmentSpItgkDetailsBinding(view,
              (MaterialButton) boundViews[58],
              (TextInputEditText) boundViews[36], (TextInputEditText) boundViews[12],
              (TextInputEditText) boundViews[39], (TextInputEditText) boundViews[14],
              (TextInputEditText) boundViews[16], (TextInputEditText) boundViews[33],
              (TextInputEditText) boundViews[42], (TextInputEditText) boundViews[20],
              (TextInputEditText) boundViews[10], (TextInputEditText) boundViews[3],
              (TextInputEditText) boundViews[7], (TextInputEditText) boundViews[5],
              (ImageView) boundViews[37], (ImageView) boundViews[40], (ImageView) boundViews[34],
              (ImageView) boundViews[43], (AppCompatImageView) boundViews[18],
              (TextInputLayout) boundViews[49], (TextInputLayout) boundViews[47],
              (TextInputLayout) boundViews[22], (TextInputLayout) boundViews[28],
              (TextInputLayout) boundViews[26], (TextInputLayout) boundViews[11],
              (TextInputLayout) boundViews[24], (TextInputLayout) boundViews[30],
              (TextInputLayout) boundViews[51],
              (LinearLayout) boundViews[53], (LinearLayout) boundViews[1],
              (NestedScrollView) boundViews[0],
              (RadioButton) boundViews[56], (RadioButton) boundViews[46], (RadioButton) boundViews[45],
              (RadioGroup) boundViews[55], (RadioGroup) boundViews[44],
              (MaterialAutoCompleteTextView) boundViews[50], (MaterialAutoCompleteTextView) boundViews[48],
              (MaterialAutoCompleteTextView) boundViews[23], (MaterialAutoCompleteTextView) boundViews[29],
              (MaterialAutoCompleteTextView) boundViews[27], (MaterialAutoCompleteTextView) boundViews[25],
              (MaterialAutoCompleteTextView) boundViews[31], (MaterialAutoCompleteTextView) boundViews[52],
              (MaterialTextView) boundViews[8], (MaterialTextView) boundViews[21],
              (MaterialTextView) boundViews[54]);
          binding.mDirtyFlags = -1L;
          // scrollView's plain tag is cleared while the flags hold -1L, the same step that cases 5
          // and 17 take on rvMenu and mainLayout.
          binding.scrollView.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        // Even with 59 slots to map, a tag mismatch costs only the string comparison, because
        // mapBindings runs inside the if. The exception leaves the view and its children
        // untouched.
        throw new IllegalArgumentException("The tag for fragment_sp_itgk__details is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_sp_multiple_docs_upload_0".equals(tag)) {
          return new FragmentSpMultipleDocsUploadBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_multiple_docs_upload is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_sp_ncr_hr_add_0".equals(tag)) {
          return new FragmentSpNcrHrAddBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_ncr_hr_add is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_sp_ncr_infra_update_0".equals(tag)) {
          return new FragmentSpNcrInfraUpdateBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_ncr_infra_update is invalid. Received: " + tag);
      }
      case 134: {
        // Five layouts end in itgk_details or itgk__details: 104, 114, 130 and 134 in this method,
        // plus layout_sp_itgk_details at 215. Only 130 is built step by step; the other four take
        // the single view argument.
        if ("layout/fragment_sp_ncr_itgk_details_0".equals(tag)) {
          return new FragmentSpNcrItgkDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_ncr_itgk_details is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_sp_ncr_summary_0".equals(tag)) {
          return new FragmentSpNcrSummaryBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_ncr_summary is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_sp_permise_details_0".equals(tag)) {
          return new FragmentSpPermiseDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_permise_details is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_sp_permise_update_0".equals(tag)) {
          return new FragmentSpPermiseUpdateBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_permise_update is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_sp_submission_0".equals(tag)) {
          return new FragmentSpSubmissionBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_submission is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_sp_summary_0".equals(tag)) {
          return new FragmentSpSummaryBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_summary is invalid. Received: " + tag);
      }
      case 140: {
        // The spaced letters in the tag, w_c_dquery, become WCDquery in the class name; the
        // literal has to keep the underscores of the resource name.
        if ("layout/fragment_sp_w_c_dquery_form_0".equals(tag)) {
          return new FragmentSpWCDqueryFormBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_w_c_dquery_form is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_sp_wcd_details_0".equals(tag)) {
          return new FragmentSpWcdDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_wcd_details is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_sp_wcd_present_learner_details_0".equals(tag)) {
          return new FragmentSpWcdPresentLearnerDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_wcd_present_learner_details is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_sp_wcd_upload_image_0".equals(tag)) {
          return new FragmentSpWcdUploadImageBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_sp_wcd_upload_image is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_visit_branding_i_t_g_k_visibility_0".equals(tag)) {
          return new FragmentVisitBrandingITGKVisibilityBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_visit_branding_i_t_g_k_visibility is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_visit_i_t_g_k_interaction_0".equals(tag)) {
          return new FragmentVisitITGKInteractionBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_visit_i_t_g_k_interaction is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_visit_learner_interaction_0".equals(tag)) {
          return new FragmentVisitLearnerInteractionBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_visit_learner_interaction is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_visit_upload_interaction_photos_0".equals(tag)) {
          return new FragmentVisitUploadInteractionPhotosBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_visit_upload_interaction_photos is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/layout_activate_learner_view_0".equals(tag)) {
          // Eleven slots. The constructor receives slots 3 through 10; slots 1 and 2 are unused,
          // and slot 0 is never passed to the constructor. The only thing done with slot 0 is the
          // cast to RelativeLayout after the -1L write.
          Object[] boundViews = LayoutActivateLearnerViewBinding.mapBindings(view, 11, LayoutActivateLearnerViewBinding.sViewsWithIds);
          LayoutActivateLearnerViewBinding binding = new LayoutActivateLearnerViewBinding(view,
              (MaterialButton) boundViews[10], (MaterialTextView) boundViews[5], (MaterialTextView) boundViews[8],
              (MaterialTextView) boundViews[6], (MaterialTextView) boundViews[4], (MaterialTextView) boundViews[3],
              (MaterialTextView) boundViews[7], (MaterialTextView) boundViews[9]);
          // No constructor field is used for slot 0, so the line after this one clears its tag
          // through the array with a RelativeLayout cast. If that slot held another view type, the
          // cast would throw ClassCastException there. The binding object would already exist by
          // then, but setRootTag would not yet have run.
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) boundViews[0]).setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_activate_learner_view is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/layout_app_update_dialog_0".equals(tag)) {
          // Five slots, and only slot 4, a MaterialButton, goes to the constructor. Slot 0 is cast
          // to ConstraintLayout only to clear its tag a few lines down, and slots 1 to 3 are
          // filled but not used.
          Object[] boundViews = LayoutAppUpdateDialogBinding.mapBindings(view, 5, LayoutAppUpdateDialogBinding.sViewsWithIds);
          LayoutAppUpdateDialogBinding binding = new LayoutAppUpdateDialogBinding(view, (MaterialButton) boundViews[4]);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) boundViews[0]).setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_app_update_dialog is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/layout_bottom_sheet_list_0".equals(tag)) {
          // Five slots, and all five, 0 to 4, are passed. Slot 0 is a CardView and slot 3 is an
          // MKLoader from the mkloader library, so that library's class must stay on the classpath
          // for this case to load.
          Object[] boundViews = LayoutBottomSheetListBinding.mapBindings(view, 5, LayoutBottomSheetListBinding.sViewsWithIds);
          LayoutBottomSheetListBinding binding = new LayoutBottomSheetListBinding(view, (CardView) boundViews[0],
              (AppCompatImageView) boundViews[2], (MKLoader) boundViews[3], (RelativeLayout) boundViews[1],
              (AppCompatTextView) boundViews[4]);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_list is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Fourth block: numbers 151 to 200, for which (number − 1) / 50 = 3. Numbers 201 to 224 never
   * come here, because getDataBinder builds them in its own switch.
   */
  public static ViewDataBinding internalGetViewDataBinding3(int internalId, View view, Object tag) {
    switch(internalId) {
      case 151: {
        if ("layout/layout_chapter_list_0".equals(tag)) {
          return new LayoutChapterListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_chapter_list is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/layout_common_dialog_0".equals(tag)) {
          return new LayoutCommonDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_common_dialog is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/layout_common_visits_bottomsheet_dialog_0".equals(tag)) {
          return new LayoutCommonVisitsBottomsheetDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_common_visits_bottomsheet_dialog is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/layout_consent_dialog_0".equals(tag)) {
          return new LayoutConsentDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_consent_dialog is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/layout_ebook_images_0".equals(tag)) {
          return new LayoutEbookImagesBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_ebook_images is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/layout_events_list_0".equals(tag)) {
          return new LayoutEventsListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_events_list is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/layout_homepage_cell_0".equals(tag)) {
          // layout_homepage_cell (157) and layout_homepage_grid (158) sit next to each other in
          // the table and the switch. Because each value appears once in LAYOUT_IDS, a case label
          // can be reached through one R.layout id only.
          return new LayoutHomepageCellBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_homepage_cell is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/layout_homepage_grid_0".equals(tag)) {
          return new LayoutHomepageGridBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_homepage_grid is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/layout_hr_update_details_dialog_0".equals(tag)) {
          return new LayoutHrUpdateDetailsDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_hr_update_details_dialog is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/layout_itgk_account_details_view_0".equals(tag)) {
          // Ten slots. Slot 0 is passed as a CardView and slots 2 to 9 as TextInputEditText; slot
          // 1 is unused. The eight edit fields are passed in the order 2, 4, 5, 3, 9, 6, 7, 8, so
          // their parameter positions, not their slot numbers, decide which binding field each one
          // becomes.
          Object[] boundViews = LayoutItgkAccountDetailsViewBinding.mapBindings(view, 10, LayoutItgkAccountDetailsViewBinding.sViewsWithIds);
          LayoutItgkAccountDetailsViewBinding binding = new LayoutItgkAccountDetailsViewBinding(view,
              (CardView) boundViews[0], (TextInputEditText) boundViews[2], (TextInputEditText) boundViews[4],
              (TextInputEditText) boundViews[5], (TextInputEditText) boundViews[3], (TextInputEditText) boundViews[9],
              (TextInputEditText) boundViews[6], (TextInputEditText) boundViews[7], (TextInputEditText) boundViews[8]);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_itgk_account_details_view is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/layout_itgk_address_change_0".equals(tag)) {
          return new LayoutItgkAddressChangeBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_address_change is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/layout_itgk_admission_student_list_0".equals(tag)) {
          return new LayoutItgkAdmissionStudentListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_admission_student_list is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/layout_itgk_block_panalty_list_0".equals(tag)) {
          return new LayoutItgkBlockPanaltyListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_block_panalty_list is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/layout_itgk_block_penalty_payment_gst_receipt_0".equals(tag)) {
          return new LayoutItgkBlockPenaltyPaymentGstReceiptBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_block_penalty_payment_gst_receipt is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/layout_itgk_cd_admission_details_0".equals(tag)) {
          return new LayoutItgkCdAdmissionDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_cd_admission_details is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/layout_itgk_cd_block_unblock_cell_0".equals(tag)) {
          return new LayoutItgkCdBlockUnblockCellBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_cd_block_unblock_cell is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/layout_itgk_cd_computer_resource_cell_0".equals(tag)) {
          return new LayoutItgkCdComputerResourceCellBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_cd_computer_resource_cell is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/layout_itgk_cd_coordinator_list_0".equals(tag)) {
          return new LayoutItgkCdCoordinatorListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_cd_coordinator_list is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/layout_itgk_cd_counselor_list_0".equals(tag)) {
          return new LayoutItgkCdCounselorListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_cd_counselor_list is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/layout_itgk_cd_email_mobile_cell_0".equals(tag)) {
          return new LayoutItgkCdEmailMobileCellBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_cd_email_mobile_cell is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/layout_itgk_cd_faculty_list_0".equals(tag)) {
          return new LayoutItgkCdFacultyListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_cd_faculty_list is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/layout_itgk_cd_name_update_cell_0".equals(tag)) {
          return new LayoutItgkCdNameUpdateCellBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_cd_name_update_cell is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/layout_itgk_cd_registered_course_cell_0".equals(tag)) {
          return new LayoutItgkCdRegisteredCourseCellBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_cd_registered_course_cell is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/layout_itgk_cd_results_0".equals(tag)) {
          return new LayoutItgkCdResultsBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_cd_results is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/layout_itgk_center_list_0".equals(tag)) {
          return new LayoutItgkCenterListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_center_list is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/layout_itgk_correction_before_final_exam_student_list_0".equals(tag)) {
          return new LayoutItgkCorrectionBeforeFinalExamStudentListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_correction_before_final_exam_student_list is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/layout_itgk_correction_duplicate_receipt_0".equals(tag)) {
          return new LayoutItgkCorrectionDuplicateReceiptBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_correction_duplicate_receipt is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/layout_itgk_eoi_payment_transaction_report_0".equals(tag)) {
          return new LayoutItgkEoiPaymentTransactionReportBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_eoi_payment_transaction_report is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/layout_itgk_learner_enrollment_0".equals(tag)) {
          return new LayoutItgkLearnerEnrollmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_learner_enrollment is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/layout_itgk_learner_fee_receipt_0".equals(tag)) {
          return new LayoutItgkLearnerFeeReceiptBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_learner_fee_receipt is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/layout_itgk_livr_single_view_0".equals(tag)) {
          return new LayoutItgkLivrSingleViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_livr_single_view is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/layout_itgk_lnr_addmission_summary_view_0".equals(tag)) {
          return new LayoutItgkLnrAddmissionSummaryViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_lnr_addmission_summary_view is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/layout_itgk_machine_list_0".equals(tag)) {
          return new LayoutItgkMachineListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_machine_list is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/layout_itgk_name_address_receipt_0".equals(tag)) {
          return new LayoutItgkNameAddressReceiptBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_name_address_receipt is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/layout_itgk_ownership_receipt_0".equals(tag)) {
          return new LayoutItgkOwnershipReceiptBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_ownership_receipt is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/layout_itgk_rating_by_dpo_0".equals(tag)) {
          return new LayoutItgkRatingByDpoBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_rating_by_dpo is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/layout_itgk_rating_by_learners_0".equals(tag)) {
          return new LayoutItgkRatingByLearnersBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_rating_by_learners is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/layout_itgk_re_exam_fee_receipt_0".equals(tag)) {
          return new LayoutItgkReExamFeeReceiptBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_re_exam_fee_receipt is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/layout_itgk_received_notification_0".equals(tag)) {
          return new LayoutItgkReceivedNotificationBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_received_notification is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/layout_itgk_student_list_correction_0".equals(tag)) {
          return new LayoutItgkStudentListCorrectionBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_student_list_correction is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/layout_itgk_summer_list_0".equals(tag)) {
          return new LayoutItgkSummerListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_summer_list is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/layout_itgk_transaction_view_0".equals(tag)) {
          return new LayoutItgkTransactionViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_transaction_view is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/layout_itgk_visit_list_0".equals(tag)) {
          return new LayoutItgkVisitListBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_visit_list is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/layout_itgk_wcd_reporting_0".equals(tag)) {
          return new LayoutItgkWcdReportingBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_itgk_wcd_reporting is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/layout_lnr_correction_applicaiton_0".equals(tag)) {
          return new LayoutLnrCorrectionApplicaitonBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_lnr_correction_applicaiton is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/layout_lnr_correction_before_final_exam_details_0".equals(tag)) {
          return new LayoutLnrCorrectionBeforeFinalExamDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_lnr_correction_before_final_exam_details is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/layout_lnr_correction_duplicate_invoice_0".equals(tag)) {
          return new LayoutLnrCorrectionDuplicateInvoiceBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_lnr_correction_duplicate_invoice is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/layout_lnr_correction_history_0".equals(tag)) {
          // Four slots. Slots 3 and 2 are passed in that order, slot 1 is unused, and slot 0 is
          // cleared after construction through a RelativeLayout cast, as in case 148.
          Object[] boundViews = LayoutLnrCorrectionHistoryBinding.mapBindings(view, 4, LayoutLnrCorrectionHistoryBinding.sViewsWithIds);
          LayoutLnrCorrectionHistoryBinding binding = new LayoutLnrCorrectionHistoryBinding(view,
              (TextInputEditText) boundViews[3], (TextInputEditText) boundViews[2]);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) boundViews[0]).setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_lnr_correction_history is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/layout_lnr_final_exam_marks_details_0".equals(tag)) {
          // 27 slots. The twelve even slots from 4 to 26 are passed as TextInputEditText, and the
          // eleven odd slots from 5 to 25 as TextInputLayout, so every slot from 4 to 26 is used.
          // Slots 1 to 3 are not used, and slot 0 is only cleared after construction.
          Object[] boundViews = LayoutLnrFinalExamMarksDetailsBinding.mapBindings(view, 27, LayoutLnrFinalExamMarksDetailsBinding.sViewsWithIds);
          LayoutLnrFinalExamMarksDetailsBinding binding = new LayoutLnrFinalExamMarksDetailsBinding(view,
              (TextInputEditText) boundViews[26], (TextInputEditText) boundViews[6],
              (TextInputEditText) boundViews[18], (TextInputEditText) boundViews[8],
              (TextInputEditText) boundViews[4], (TextInputEditText) boundViews[22],
              (TextInputEditText) boundViews[20], (TextInputEditText) boundViews[14],
              (TextInputEditText) boundViews[24], (TextInputEditText) boundViews[16],
              (TextInputEditText) boundViews[12], (TextInputEditText) boundViews[10],
              (TextInputLayout) boundViews[25], (TextInputLayout) boundViews[5],
              (TextInputLayout) boundViews[17], (TextInputLayout) boundViews[7],
              (TextInputLayout) boundViews[21], (TextInputLayout) boundViews[19],
              (TextInputLayout) boundViews[13], (TextInputLayout) boundViews[23],
              (TextInputLayout) boundViews[15], (TextInputLayout) boundViews[11],
              (TextInputLayout) boundViews[9]);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) boundViews[0]).setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_lnr_final_exam_marks_details is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/layout_lnr_final_exam_marks_details_second_0".equals(tag)) {
          // The second marks layout follows the pattern of case 199 at a smaller size: 15 slots,
          // even slots 4 to 14 as TextInputEditText, odd slots 3 to 13 as TextInputLayout, and
          // slots 1 and 2 unused. The two tags differ only by the "_second" part, and equals on
          // the whole string keeps the two cases apart.
          Object[] boundViews = LayoutLnrFinalExamMarksDetailsSecondBinding.mapBindings(view, 15, LayoutLnrFinalExamMarksDetailsSecondBinding.sViewsWithIds);
          LayoutLnrFinalExamMarksDetailsSecondBinding binding = new LayoutLnrFinalExamMarksDetailsSecondBinding(view,
              (TextInputEditText) boundViews[14], (TextInputEditText) boundViews[4],
              (TextInputEditText) boundViews[8], (TextInputEditText) boundViews[6],
              (TextInputEditText) boundViews[12], (TextInputEditText) boundViews[10],
              (TextInputLayout) boundViews[13], (TextInputLayout) boundViews[3],
              (TextInputLayout) boundViews[7], (TextInputLayout) boundViews[5],
              (TextInputLayout) boundViews[11], (TextInputLayout) boundViews[9]);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) boundViews[0]).setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_lnr_final_exam_marks_details_second is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Returns a new list on each call, holding one new mapper from
   * androidx.databinding.library.baseAdapters. No code in this class reads that list or calls that
   * mapper.
   */
  @Override
  public final List collectDependencies() {
    // Capacity 1 matches the single add that follows, so the list's backing array is sized once
    // and never grows.
    ArrayList list = new ArrayList<>(1);
    // The mapper added here is the data binding library's own implementation class in the
    // baseAdapters package. It is created anew on each call, so callers never share the list or
    // its element.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  /**
   * Entry point for layouts with one root view. The component argument is not read anywhere in
   * this method. The result depends only on layoutId and the view's plain tag: a new binding, a
   * RuntimeException for a missing tag, an IllegalArgumentException from the case for a wrong tag,
   * or null for an id missing from LAYOUT_IDS.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. So the R.layout id of a layout
    // outside this table, or any unrelated int, comes back as 0.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // The test is > 0 rather than != 0. Every stored value is between 1 and 224, so the two agree
    // here, and the view's tag is read only for layouts this class can build.
    if(localizedLayoutId > 0) {
      // The plain tag is read once here. The same object is passed to the selected method and
      // compared there with one literal.
      final Object tag = view.getTag();
      // A null tag is reported here with a RuntimeException. Without this test the chosen case
      // would still reject it, since a literal's equals(null) is false. The caller would then see
      // an IllegalArgumentException ending in "Received: null" instead of this message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each lookup method covers a block of 50 layouts
      int blockIndex = (localizedLayoutId - 1) / 50;
      // Worked: a view whose layout id maps to 17 gives (17 − 1) / 50 = 0 and is built by case 17
      // of internalGetViewDataBinding0.
      if (blockIndex == 0) {
        // Passes the tag read above instead of reading it again, so the null check and the equals
        // test in the case look at the same object.
        return internalGetViewDataBinding0(localizedLayoutId, view, tag);
      }
      // Numbers 51 to 100 arrive here: 51 gives 50 / 50 = 1, and 100 gives 99 / 50 = 1.
      if (blockIndex == 1) {
        return internalGetViewDataBinding1(localizedLayoutId, view, tag);
      }
      // Numbers 101 to 150 arrive here; for case 130, (130 − 1) / 50 = 2.
      if (blockIndex == 2) {
        return internalGetViewDataBinding2(localizedLayoutId, view, tag);
      }
      // Numbers 151 to 200 arrive here; for case 199, (199 − 1) / 50 = 3.
      if (blockIndex == 3) {
        return internalGetViewDataBinding3(localizedLayoutId, view, tag);
      }
      // By the arithmetic, block 4 would cover 201 to 250, but only 201 to 224 are stored.
      // LAYOUT_IDS yields no number outside 1 to 224, so no larger block index can come up and no
      // further branch is needed.
      if (blockIndex == 4) {
        // Same case rules as the four methods, written inline: an exact tag match returns a
        // binding, any other tag throws IllegalArgumentException, and no case ends in break.
        switch(localizedLayoutId) {
          case 201: {
            if ("layout/layout_lnr_re_exam_application_0".equals(tag)) {
              // Layouts 201 to 224 are constructed directly inside getDataBinder. So an exception
              // from one of these constructors shows getDataBinder as its direct caller, with no
              // internalGetViewDataBinding frame in between as there is for layouts 1 to 200.
              return new LayoutLnrReExamApplicationBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_lnr_re_exam_application is invalid. Received: " + tag);
          }
          case 202: {
            if ("layout/layout_lnr_re_exam_payment_0".equals(tag)) {
              return new LayoutLnrReExamPaymentBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_lnr_re_exam_payment is invalid. Received: " + tag);
          }
          case 203: {
            if ("layout/layout_lnr_rejected_application_0".equals(tag)) {
              return new LayoutLnrRejectedApplicationBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_lnr_rejected_application is invalid. Received: " + tag);
          }
          case 204: {
            // Worked mismatch: a view inflated from layout_news_list carries
            // "layout/layout_news_list_0". If a caller passes R.layout.layout_news with that view,
            // the lookup gives 204 and (204 − 1) / 50 = 4. Then this case compares, fails, and
            // throws "The tag for layout_news is invalid. Received: layout/layout_news_list_0".
            if ("layout/layout_news_0".equals(tag)) {
              return new LayoutNewsBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_news is invalid. Received: " + tag);
          }
          case 205: {
            if ("layout/layout_news_list_0".equals(tag)) {
              return new LayoutNewsListBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_news_list is invalid. Received: " + tag);
          }
          case 206: {
            if ("layout/layout_otp_verify_0".equals(tag)) {
              return new LayoutOtpVerifyBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_otp_verify is invalid. Received: " + tag);
          }
          case 207: {
            if ("layout/layout_progress_footer_0".equals(tag)) {
              return new LayoutProgressFooterBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_progress_footer is invalid. Received: " + tag);
          }
          case 208: {
            if ("layout/layout_sp_admission_summary_0".equals(tag)) {
              return new LayoutSpAdmissionSummaryBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_sp_admission_summary is invalid. Received: " + tag);
          }
          case 209: {
            if ("layout/layout_sp_all_visit_list_0".equals(tag)) {
              return new LayoutSpAllVisitListBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_sp_all_visit_list is invalid. Received: " + tag);
          }
          case 210: {
            if ("layout/layout_sp_area_update_0".equals(tag)) {
              return new LayoutSpAreaUpdateBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_sp_area_update is invalid. Received: " + tag);
          }
          case 211: {
            if ("layout/layout_sp_biometric_select_0".equals(tag)) {
              return new LayoutSpBiometricSelectBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_sp_biometric_select is invalid. Received: " + tag);
          }
          case 212: {
            if ("layout/layout_sp_details_dialog_0".equals(tag)) {
              return new LayoutSpDetailsDialogBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_sp_details_dialog is invalid. Received: " + tag);
          }
          case 213: {
            if ("layout/layout_sp_hr_details_0".equals(tag)) {
              return new LayoutSpHrDetailsBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_sp_hr_details is invalid. Received: " + tag);
          }
          case 214: {
            if ("layout/layout_sp_infra_details_0".equals(tag)) {
              return new LayoutSpInfraDetailsBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_sp_infra_details is invalid. Received: " + tag);
          }
          case 215: {
            if ("layout/layout_sp_itgk_details_0".equals(tag)) {
              return new LayoutSpItgkDetailsBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_sp_itgk_details is invalid. Received: " + tag);
          }
          case 216: {
            if ("layout/layout_sp_itgk_employee_details_0".equals(tag)) {
              // Fourteen slots, and every one, 0 to 13, goes to the constructor, grouped by type:
              // four Buttons, the CardView from slot 0, an AppCompatImageView, a LinearLayout and
              // seven TextViews.
              Object[] boundViews = LayoutSpItgkEmployeeDetailsBinding.mapBindings(view, 14, LayoutSpItgkEmployeeDetailsBinding.sViewsWithIds);
              LayoutSpItgkEmployeeDetailsBinding binding = new LayoutSpItgkEmployeeDetailsBinding(view,
                  (Button) boundViews[12], (Button) boundViews[11], (Button) boundViews[13], (Button) boundViews[3],
                  (CardView) boundViews[0], (AppCompatImageView) boundViews[1], (LinearLayout) boundViews[10],
                  (TextView) boundViews[8], (TextView) boundViews[4], (TextView) boundViews[6],
                  (TextView) boundViews[7], (TextView) boundViews[5], (TextView) boundViews[2],
                  (TextView) boundViews[9]);
              binding.mDirtyFlags = -1L;
              binding.cardView.setTag(null);
              // Like cases 219–221, this stores the binding on the view under the dataBinding key
              // instead of calling setRootTag(view) as the other step-by-step cases do.
              // View.setTag(int, Object) keeps keyed tags apart from the plain tag, so
              // view.getTag() in getDataBinder still returns only the plain tag and is not affected
              // by this call.
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_sp_itgk_employee_details is invalid. Received: " + tag);
          }
          case 217: {
            if ("layout/layout_sp_list_0".equals(tag)) {
              return new LayoutSpListBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_sp_list is invalid. Received: " + tag);
          }
          case 218: {
            if ("layout/layout_sp_lnr_addmission_summary_view_0".equals(tag)) {
              return new LayoutSpLnrAddmissionSummaryViewBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_sp_lnr_addmission_summary_view is invalid. Received: " + tag);
          }
          case 219: {
            if ("layout/layout_sp_lnr_present_details_0".equals(tag)) {
              // Six slots, all passed: slot 0 as a CardView, slot 5 as a CheckBox, and slots 4
              // down to 1 as TextViews in falling order.
              Object[] boundViews = LayoutSpLnrPresentDetailsBinding.mapBindings(view, 6, LayoutSpLnrPresentDetailsBinding.sViewsWithIds);
              LayoutSpLnrPresentDetailsBinding binding = new LayoutSpLnrPresentDetailsBinding(view,
                  (CardView) boundViews[0], (CheckBox) boundViews[5], (TextView) boundViews[4],
                  (TextView) boundViews[3], (TextView) boundViews[2], (TextView) boundViews[1]);
              binding.mDirtyFlags = -1L;
              binding.cardView.setTag(null);
              // As in case 216, the binding is stored under the dataBinding key rather than
              // through setRootTag(view), so the plain tag that getDataBinder reads stays separate.
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_sp_lnr_present_details is invalid. Received: " + tag);
          }
          case 220: {
            if ("layout/layout_sub_menu_view_0".equals(tag)) {
              // Three slots; the constructor takes slot 1 as an ImageView, then slot 0 as a
              // LinearLayout, then slot 2 as a TextView.
              Object[] boundViews = LayoutSubMenuViewBinding.mapBindings(view, 3, LayoutSubMenuViewBinding.sViewsWithIds);
              LayoutSubMenuViewBinding binding = new LayoutSubMenuViewBinding(view, (ImageView) boundViews[1],
                  (LinearLayout) boundViews[0], (TextView) boundViews[2]);
              binding.mDirtyFlags = -1L;
              binding.mainLayout.setTag(null);
              // Stored under the dataBinding key, as in cases 216 and 219, rather than through
              // setRootTag(view).
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_sub_menu_view is invalid. Received: " + tag);
          }
          case 221: {
            if ("layout/layout_two_textview_0".equals(tag)) {
              // Three slots, passed in rising order 0 to 2: a LinearLayout and two
              // MaterialTextViews.
              Object[] boundViews = LayoutTwoTextviewBinding.mapBindings(view, 3, LayoutTwoTextviewBinding.sViewsWithIds);
              LayoutTwoTextviewBinding binding = new LayoutTwoTextviewBinding(view, (LinearLayout) boundViews[0],
                  (MaterialTextView) boundViews[1], (MaterialTextView) boundViews[2]);
              binding.mDirtyFlags = -1L;
              binding.mainLayout.setTag(null);
              // Stored under the dataBinding key, as in cases 216, 219 and 220, rather than
              // through setRootTag(view).
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_two_textview is invalid. Received: " + tag);
          }
          case 222: {
            if ("layout/layout_video_list_0".equals(tag)) {
              return new LayoutVideoListBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_video_list is invalid. Received: " + tag);
          }
          case 223: {
            if ("layout/layout_wcd_otp_dialog_0".equals(tag)) {
              return new LayoutWcdOtpDialogBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout_wcd_otp_dialog is invalid. Received: " + tag);
          }
          case 224: {
            if ("layout/layout_wcd_reporting_image_dialog_0".equals(tag)) {
              return new LayoutWcdReportingImageDialogBinding2(view);
            }
            throw new IllegalArgumentException("The tag for layout_wcd_reporting_image_dialog is invalid. Received: " + tag);
          }
        }
      }
    }
    // Only an R.layout id that is missing from LAYOUT_IDS reaches this line. Every stored number
    // from 1 to 224 has a case, and each case either returns or throws, so a wrong tag never falls
    // through to null.
    return null;
  }

  /**
   * Overload for layouts with several root views. After the tag check, every input that does not
   * throw gets null, so this mapper builds no binding from a view array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Three conditions, tested in order: a non-empty array, a layout that is in LAYOUT_IDS, and a
    // first view with no plain tag. The length test comes first, so views[0] is never read from an
    // empty array. Only views[0] is looked at; whatever the other elements hold has no effect.
    if (views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Reached for every input that passes the check above; nothing after the check creates an
    // object, so callers get null for any layout id.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to an R.layout id. It returns 0 for null and for any
   * string that is not a key in sKeys, and returns the stored id otherwise.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning early on null skips the map. A HashMap accepts a null key and would simply find no
    // entry, so this saves a lookup rather than preventing an exception.
    if (tag == null) {
      return 0;
    }
    // Keys must match exactly, "layout/" prefix and "_0" suffix included. "activity_lnr_login"
    // alone, or "layout/activity_lnr_login_1", finds nothing and returns 0.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    if (tmpVal == null) {
      return 0;
    }
    // Unboxing turns the Integer into the int id here. The null test above is what keeps a missing
    // key from throwing NullPointerException at this point.
    return tmpVal;
  }

  /**
   * Only the library's "_all" id (0) is named: the app binds no variables through BR.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Any id other than 0, including negative ones, gives null.
    return localId == 0 ? "_all" : null;
  }

  /** The root tag of each layout in LAYOUT_IDS, mapped to its R.layout id, for getLayoutId. */
  private static class InnerLayoutIdLookup {
    /**
     * Kept in a nested class, so the JVM builds this map the first time sKeys is read, from
     * getLayoutId, and not when DataBinderMapperImpl itself is loaded. HashMap(224) starts with
     * 256 buckets and, at the default load factor of 0.75, resizes after 192 entries. Filling all
     * 224 keys therefore resizes it once while the class loads, and later lookups are not
     * affected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(224);

    static {
      // Each key is the same literal that the matching case compares against, and each value is
      // the R.layout id put into LAYOUT_IDS. So getLayoutId followed by a LAYOUT_IDS lookup leads
      // back to the case. Worked: "layout/fragment_sp_hr_0" gives R.layout.fragment_sp_hr, which
      // gives 127, and (127 − 1) / 50 = 2 selects internalGetViewDataBinding2.
      sKeys.put("layout/activity__itgk_payu_common_0", com.prinenor.R.layout.activity__itgk_payu_common);
      sKeys.put("layout/activity_add_biometric_0", com.prinenor.R.layout.activity_add_biometric);
      sKeys.put("layout/activity_add_members_0", com.prinenor.R.layout.activity_add_members);
      sKeys.put("layout/activity_addmission_summary_0", com.prinenor.R.layout.activity_addmission_summary);
      sKeys.put("layout/activity_ao_dashboard_0", com.prinenor.R.layout.activity_ao_dashboard);
      sKeys.put("layout/activity_assessment_browser_0", com.prinenor.R.layout.activity_assessment_browser);
      sKeys.put("layout/activity_assessment_instruction_0", com.prinenor.R.layout.activity_assessment_instruction);
      sKeys.put("layout/activity_common_list_0", com.prinenor.R.layout.activity_common_list);
      sKeys.put("layout/activity_cp_login_0", com.prinenor.R.layout.activity_cp_login);
      sKeys.put("layout/activity_cplogin_with_otp_0", com.prinenor.R.layout.activity_cplogin_with_otp);
      sKeys.put("layout/activity_dpo_dashboard_0", com.prinenor.R.layout.activity_dpo_dashboard);
      sKeys.put("layout/activity_dpo_visit_confirm_0", com.prinenor.R.layout.activity_dpo_visit_confirm);
      sKeys.put("layout/activity_face_enrollment_0", com.prinenor.R.layout.activity_face_enrollment);
      sKeys.put("layout/activity_find_itgk_0", com.prinenor.R.layout.activity_find_itgk);
      sKeys.put("layout/activity_find_sp_0", com.prinenor.R.layout.activity_find_sp);
      sKeys.put("layout/activity_image_capture_0", com.prinenor.R.layout.activity_image_capture);
      sKeys.put("layout/activity_itgk_activate_learner_0", com.prinenor.R.layout.activity_itgk_activate_learner);
      sKeys.put("layout/activity_itgk_add_center_location_0", com.prinenor.R.layout.activity_itgk_add_center_location);
      sKeys.put("layout/activity_itgk_add_mantra_0", com.prinenor.R.layout.activity_itgk_add_mantra);
      sKeys.put("layout/activity_itgk_add_summer_activity_0", com.prinenor.R.layout.activity_itgk_add_summer_activity);
      sKeys.put("layout/activity_itgk_address_change_details_0", com.prinenor.R.layout.activity_itgk_address_change_details);
      sKeys.put("layout/activity_itgk_apply_eoi_0", com.prinenor.R.layout.activity_itgk_apply_eoi);
      sKeys.put("layout/activity_itgk_block_penalty_payment_gst_receipt_0", com.prinenor.R.layout.activity_itgk_block_penalty_payment_gst_receipt);
      sKeys.put("layout/activity_itgk_center_dashboard_0", com.prinenor.R.layout.activity_itgk_center_dashboard);
      sKeys.put("layout/activity_itgk_confirm_visit_liveness_0", com.prinenor.R.layout.activity_itgk_confirm_visit_liveness);
      sKeys.put("layout/activity_itgk_confirm_visit_tatvik_0", com.prinenor.R.layout.activity_itgk_confirm_visit_tatvik);
      sKeys.put("layout/activity_itgk_dashboard_0", com.prinenor.R.layout.activity_itgk_dashboard);
      sKeys.put("layout/activity_itgk_eoi_payment_0", com.prinenor.R.layout.activity_itgk_eoi_payment);
      sKeys.put("layout/activity_itgk_learner_attendance_0", com.prinenor.R.layout.activity_itgk_learner_attendance);
      sKeys.put("layout/activity_itgk_learner_attendance_mantra_0", com.prinenor.R.layout.activity_itgk_learner_attendance_mantra);
      sKeys.put("layout/activity_itgk_learner_correction_before_final_exam_details_0", com.prinenor.R.layout.activity_itgk_learner_correction_before_final_exam_details);
      sKeys.put("layout/activity_itgk_learner_dashboard_0", com.prinenor.R.layout.activity_itgk_learner_dashboard);
      sKeys.put("layout/activity_itgk_learner_fee_receipt_0", com.prinenor.R.layout.activity_itgk_learner_fee_receipt);
      sKeys.put("layout/activity_itgk_livr_activity_0", com.prinenor.R.layout.activity_itgk_livr_activity);
      sKeys.put("layout/activity_itgk_lnr_mark_attendence_0", com.prinenor.R.layout.activity_itgk_lnr_mark_attendence);
      sKeys.put("layout/activity_itgk_lnr_reporting_by_liveness_0", com.prinenor.R.layout.activity_itgk_lnr_reporting_by_liveness);
      sKeys.put("layout/activity_itgk_name_change_details_0", com.prinenor.R.layout.activity_itgk_name_change_details);
      sKeys.put("layout/activity_itgk_online_admission_0", com.prinenor.R.layout.activity_itgk_online_admission);
      sKeys.put("layout/activity_itgk_ownership_change_payment_0", com.prinenor.R.layout.activity_itgk_ownership_change_payment);
      sKeys.put("layout/activity_itgk_rating_by_learners_0", com.prinenor.R.layout.activity_itgk_rating_by_learners);
      sKeys.put("layout/activity_itgk_re_exam_fee_receipt_0", com.prinenor.R.layout.activity_itgk_re_exam_fee_receipt);
      sKeys.put("layout/activity_itgk_tatvik_learner_enrollment_0", com.prinenor.R.layout.activity_itgk_tatvik_learner_enrollment);
      sKeys.put("layout/activity_itgkanalytic_report_0", com.prinenor.R.layout.activity_itgkanalytic_report);
      sKeys.put("layout/activity_itgkfacial_visit_confirm_0", com.prinenor.R.layout.activity_itgkfacial_visit_confirm);
      sKeys.put("layout/activity_itgkgoogle_map_0", com.prinenor.R.layout.activity_itgkgoogle_map);
      sKeys.put("layout/activity_itgklnrreporting_by_image_0", com.prinenor.R.layout.activity_itgklnrreporting_by_image);
      sKeys.put("layout/activity_itgktransaction_0", com.prinenor.R.layout.activity_itgktransaction);
      sKeys.put("layout/activity_itgkwcd_applicant_reporting_0", com.prinenor.R.layout.activity_itgkwcd_applicant_reporting);
      sKeys.put("layout/activity_learner_audio_play_0", com.prinenor.R.layout.activity_learner_audio_play);
      sKeys.put("layout/activity_learner_dashboard_0", com.prinenor.R.layout.activity_learner_dashboard);
      sKeys.put("layout/activity_lnr_apply_correction_and_duplicate_0", com.prinenor.R.layout.activity_lnr_apply_correction_and_duplicate);
      sKeys.put("layout/activity_lnr_assessment_0", com.prinenor.R.layout.activity_lnr_assessment);
      sKeys.put("layout/activity_lnr_correction_application_payment_0", com.prinenor.R.layout.activity_lnr_correction_application_payment);
      sKeys.put("layout/activity_lnr_login_0", com.prinenor.R.layout.activity_lnr_login);
      sKeys.put("layout/activity_lnr_print_correction_duplicate_0", com.prinenor.R.layout.activity_lnr_print_correction_duplicate);
      sKeys.put("layout/activity_lnr_profile_0", com.prinenor.R.layout.activity_lnr_profile);
      sKeys.put("layout/activity_lnr_profile_new_0", com.prinenor.R.layout.activity_lnr_profile_new);
      sKeys.put("layout/activity_lnr_rate_to_itgk_0", com.prinenor.R.layout.activity_lnr_rate_to_itgk);
      sKeys.put("layout/activity_lnr_re_exam_activity_0", com.prinenor.R.layout.activity_lnr_re_exam_activity);
      sKeys.put("layout/activity_lnr_roadsafety_dashboard_0", com.prinenor.R.layout.activity_lnr_roadsafety_dashboard);
      sKeys.put("layout/activity_lnr_update_correction_and_duplicate_0", com.prinenor.R.layout.activity_lnr_update_correction_and_duplicate);
      sKeys.put("layout/activity_lnr_video_0", com.prinenor.R.layout.activity_lnr_video);
      sKeys.put("layout/activity_location_get_0", com.prinenor.R.layout.activity_location_get);
      sKeys.put("layout/activity_notification_log_0", com.prinenor.R.layout.activity_notification_log);
      sKeys.put("layout/activity_payu_payment_0", com.prinenor.R.layout.activity_payu_payment);
      sKeys.put("layout/activity_rm_dashboard_0", com.prinenor.R.layout.activity_rm_dashboard);
      sKeys.put("layout/activity_sp_address_change_0", com.prinenor.R.layout.activity_sp_address_change);
      sKeys.put("layout/activity_sp_all_visits_0", com.prinenor.R.layout.activity_sp_all_visits);
      sKeys.put("layout/activity_sp_close_visit_process_0", com.prinenor.R.layout.activity_sp_close_visit_process);
      sKeys.put("layout/activity_sp_create_visit_0", com.prinenor.R.layout.activity_sp_create_visit);
      sKeys.put("layout/activity_sp_feedback_form_process_0", com.prinenor.R.layout.activity_sp_feedback_form_process);
      sKeys.put("layout/activity_sp_home_0", com.prinenor.R.layout.activity_sp_home);
      sKeys.put("layout/activity_sp_image_viewer_0", com.prinenor.R.layout.activity_sp_image_viewer);
      sKeys.put("layout/activity_sp_ncrvisit_process_0", com.prinenor.R.layout.activity_sp_ncrvisit_process);
      sKeys.put("layout/activity_sp_ratting_feedback_0", com.prinenor.R.layout.activity_sp_ratting_feedback);
      sKeys.put("layout/activity_sp_visits_dashboard_0", com.prinenor.R.layout.activity_sp_visits_dashboard);
      sKeys.put("layout/activity_sp_wcdfeedback_process_0", com.prinenor.R.layout.activity_sp_wcdfeedback_process);
      sKeys.put("layout/activity_spwcd_schemes_0", com.prinenor.R.layout.activity_spwcd_schemes);
      sKeys.put("layout/activity_upload_docs_0", com.prinenor.R.layout.activity_upload_docs);
      sKeys.put("layout/activity_view_employee_0", com.prinenor.R.layout.activity_view_employee);
      sKeys.put("layout/bottom_sheet_dialog_payment_selection_0", com.prinenor.R.layout.bottom_sheet_dialog_payment_selection);
      sKeys.put("layout/bottom_sheet_learner_enrollment_0", com.prinenor.R.layout.bottom_sheet_learner_enrollment);
      sKeys.put("layout/common_list_bottom_sheet_0", com.prinenor.R.layout.common_list_bottom_sheet);
      sKeys.put("layout/dialog_attendence_status_0", com.prinenor.R.layout.dialog_attendence_status);
      sKeys.put("layout/dialog_attention_lnr_reporting_submit_0", com.prinenor.R.layout.dialog_attention_lnr_reporting_submit);
      sKeys.put("layout/dialog_need_help_0", com.prinenor.R.layout.dialog_need_help);
      sKeys.put("layout/dialog_sign_face_reg_lnr_itgk_0", com.prinenor.R.layout.dialog_sign_face_reg_lnr_itgk);
      sKeys.put("layout/dialog_sp_add_area_0", com.prinenor.R.layout.dialog_sp_add_area);
      sKeys.put("layout/dialoge_learner_approve_attendence_view_0", com.prinenor.R.layout.dialoge_learner_approve_attendence_view);
      sKeys.put("layout/fragment_home_0", com.prinenor.R.layout.fragment_home);
      sKeys.put("layout/fragment_i_t_g_k_feedback_business_0", com.prinenor.R.layout.fragment_i_t_g_k_feedback_business);
      sKeys.put("layout/fragment_i_t_g_k_feedback_center_visit_0", com.prinenor.R.layout.fragment_i_t_g_k_feedback_center_visit);
      sKeys.put("layout/fragment_i_t_g_k_feedback_certificate_0", com.prinenor.R.layout.fragment_i_t_g_k_feedback_certificate);
      sKeys.put("layout/fragment_i_t_g_k_feedback_general_0", com.prinenor.R.layout.fragment_i_t_g_k_feedback_general);
      sKeys.put("layout/fragment_i_t_g_k_feedback_meeting_ratiing_0", com.prinenor.R.layout.fragment_i_t_g_k_feedback_meeting_ratiing);
      sKeys.put("layout/fragment_i_t_g_k_feedback_rkcl_service_0", com.prinenor.R.layout.fragment_i_t_g_k_feedback_rkcl_service);
      sKeys.put("layout/fragment_i_t_g_k_feedback_technical_0", com.prinenor.R.layout.fragment_i_t_g_k_feedback_technical);
      sKeys.put("layout/fragment_itgk_cd_address_name_log_0", com.prinenor.R.layout.fragment_itgk_cd_address_name_log);
      sKeys.put("layout/fragment_itgk_cd_admission_details_0", com.prinenor.R.layout.fragment_itgk_cd_admission_details);
      sKeys.put("layout/fragment_itgk_cd_admission_in_renewal_cycle_0", com.prinenor.R.layout.fragment_itgk_cd_admission_in_renewal_cycle);
      sKeys.put("layout/fragment_itgk_cd_bank_details_0", com.prinenor.R.layout.fragment_itgk_cd_bank_details);
      sKeys.put("layout/fragment_itgk_cd_block_unblock_status_0", com.prinenor.R.layout.fragment_itgk_cd_block_unblock_status);
      sKeys.put("layout/fragment_itgk_cd_hr_details_0", com.prinenor.R.layout.fragment_itgk_cd_hr_details);
      sKeys.put("layout/fragment_itgk_cd_itgk_details_0", com.prinenor.R.layout.fragment_itgk_cd_itgk_details);
      sKeys.put("layout/fragment_itgk_cd_location_details_0", com.prinenor.R.layout.fragment_itgk_cd_location_details);
      sKeys.put("layout/fragment_itgk_cd_premises_details_0", com.prinenor.R.layout.fragment_itgk_cd_premises_details);
      sKeys.put("layout/fragment_itgk_cd_results_details_0", com.prinenor.R.layout.fragment_itgk_cd_results_details);
      sKeys.put("layout/fragment_itgk_cd_sp_details_0", com.prinenor.R.layout.fragment_itgk_cd_sp_details);
      sKeys.put("layout/fragment_lnr_correction_before_final_exam_details_0", com.prinenor.R.layout.fragment_lnr_correction_before_final_exam_details);
      sKeys.put("layout/fragment_lnr_correction_duplicate_certificate_details_0", com.prinenor.R.layout.fragment_lnr_correction_duplicate_certificate_details);
      sKeys.put("layout/fragment_lnr_correction_history_details_0", com.prinenor.R.layout.fragment_lnr_correction_history_details);
      sKeys.put("layout/fragment_lnr_final_exam_marks_details_0", com.prinenor.R.layout.fragment_lnr_final_exam_marks_details);
      sKeys.put("layout/fragment_lnr_internal_assessment_score_details_0", com.prinenor.R.layout.fragment_lnr_internal_assessment_score_details);
      sKeys.put("layout/fragment_lnr_itgk_details_0", com.prinenor.R.layout.fragment_lnr_itgk_details);
      sKeys.put("layout/fragment_lnr_payment_details_0", com.prinenor.R.layout.fragment_lnr_payment_details);
      sKeys.put("layout/fragment_lnr_personal_details_0", com.prinenor.R.layout.fragment_lnr_personal_details);
      sKeys.put("layout/fragment_lnr_sp_details_0", com.prinenor.R.layout.fragment_lnr_sp_details);
      sKeys.put("layout/fragment_sp__n_c_r__center__visit_0", com.prinenor.R.layout.fragment_sp__n_c_r__center__visit);
      sKeys.put("layout/fragment_sp_address_add_infra_0", com.prinenor.R.layout.fragment_sp_address_add_infra);
      sKeys.put("layout/fragment_sp_address_i_t_g_k_0", com.prinenor.R.layout.fragment_sp_address_i_t_g_k);
      sKeys.put("layout/fragment_sp_address_submission_0", com.prinenor.R.layout.fragment_sp_address_submission);
      sKeys.put("layout/fragment_sp_area_update_0", com.prinenor.R.layout.fragment_sp_area_update);
      sKeys.put("layout/fragment_sp_close_visit_docs_upload_0", com.prinenor.R.layout.fragment_sp_close_visit_docs_upload);
      sKeys.put("layout/fragment_sp_close_visit_reason_0", com.prinenor.R.layout.fragment_sp_close_visit_reason);
      sKeys.put("layout/fragment_sp_common_tabs_0", com.prinenor.R.layout.fragment_sp_common_tabs);
      sKeys.put("layout/fragment_sp_docs_upload_0", com.prinenor.R.layout.fragment_sp_docs_upload);
      sKeys.put("layout/fragment_sp_hr_0", com.prinenor.R.layout.fragment_sp_hr);
      sKeys.put("layout/fragment_sp_infra_details_0", com.prinenor.R.layout.fragment_sp_infra_details);
      sKeys.put("layout/fragment_sp_infra_update_0", com.prinenor.R.layout.fragment_sp_infra_update);
      sKeys.put("layout/fragment_sp_itgk__details_0", com.prinenor.R.layout.fragment_sp_itgk__details);
      sKeys.put("layout/fragment_sp_multiple_docs_upload_0", com.prinenor.R.layout.fragment_sp_multiple_docs_upload);
      sKeys.put("layout/fragment_sp_ncr_hr_add_0", com.prinenor.R.layout.fragment_sp_ncr_hr_add);
      sKeys.put("layout/fragment_sp_ncr_infra_update_0", com.prinenor.R.layout.fragment_sp_ncr_infra_update);
      sKeys.put("layout/fragment_sp_ncr_itgk_details_0", com.prinenor.R.layout.fragment_sp_ncr_itgk_details);
      sKeys.put("layout/fragment_sp_ncr_summary_0", com.prinenor.R.layout.fragment_sp_ncr_summary);
      sKeys.put("layout/fragment_sp_permise_details_0", com.prinenor.R.layout.fragment_sp_permise_details);
      sKeys.put("layout/fragment_sp_permise_update_0", com.prinenor.R.layout.fragment_sp_permise_update);
      sKeys.put("layout/fragment_sp_submission_0", com.prinenor.R.layout.fragment_sp_submission);
      sKeys.put("layout/fragment_sp_summary_0", com.prinenor.R.layout.fragment_sp_summary);
      sKeys.put("layout/fragment_sp_w_c_dquery_form_0", com.prinenor.R.layout.fragment_sp_w_c_dquery_form);
      sKeys.put("layout/fragment_sp_wcd_details_0", com.prinenor.R.layout.fragment_sp_wcd_details);
      sKeys.put("layout/fragment_sp_wcd_present_learner_details_0", com.prinenor.R.layout.fragment_sp_wcd_present_learner_details);
      sKeys.put("layout/fragment_sp_wcd_upload_image_0", com.prinenor.R.layout.fragment_sp_wcd_upload_image);
      sKeys.put("layout/fragment_visit_branding_i_t_g_k_visibility_0", com.prinenor.R.layout.fragment_visit_branding_i_t_g_k_visibility);
      sKeys.put("layout/fragment_visit_i_t_g_k_interaction_0", com.prinenor.R.layout.fragment_visit_i_t_g_k_interaction);
      sKeys.put("layout/fragment_visit_learner_interaction_0", com.prinenor.R.layout.fragment_visit_learner_interaction);
      sKeys.put("layout/fragment_visit_upload_interaction_photos_0", com.prinenor.R.layout.fragment_visit_upload_interaction_photos);
      sKeys.put("layout/layout_activate_learner_view_0", com.prinenor.R.layout.layout_activate_learner_view);
      sKeys.put("layout/layout_app_update_dialog_0", com.prinenor.R.layout.layout_app_update_dialog);
      sKeys.put("layout/layout_bottom_sheet_list_0", com.prinenor.R.layout.layout_bottom_sheet_list);
      sKeys.put("layout/layout_chapter_list_0", com.prinenor.R.layout.layout_chapter_list);
      sKeys.put("layout/layout_common_dialog_0", com.prinenor.R.layout.layout_common_dialog);
      sKeys.put("layout/layout_common_visits_bottomsheet_dialog_0", com.prinenor.R.layout.layout_common_visits_bottomsheet_dialog);
      sKeys.put("layout/layout_consent_dialog_0", com.prinenor.R.layout.layout_consent_dialog);
      sKeys.put("layout/layout_ebook_images_0", com.prinenor.R.layout.layout_ebook_images);
      sKeys.put("layout/layout_events_list_0", com.prinenor.R.layout.layout_events_list);
      sKeys.put("layout/layout_homepage_cell_0", com.prinenor.R.layout.layout_homepage_cell);
      sKeys.put("layout/layout_homepage_grid_0", com.prinenor.R.layout.layout_homepage_grid);
      sKeys.put("layout/layout_hr_update_details_dialog_0", com.prinenor.R.layout.layout_hr_update_details_dialog);
      sKeys.put("layout/layout_itgk_account_details_view_0", com.prinenor.R.layout.layout_itgk_account_details_view);
      sKeys.put("layout/layout_itgk_address_change_0", com.prinenor.R.layout.layout_itgk_address_change);
      sKeys.put("layout/layout_itgk_admission_student_list_0", com.prinenor.R.layout.layout_itgk_admission_student_list);
      sKeys.put("layout/layout_itgk_block_panalty_list_0", com.prinenor.R.layout.layout_itgk_block_panalty_list);
      sKeys.put("layout/layout_itgk_block_penalty_payment_gst_receipt_0", com.prinenor.R.layout.layout_itgk_block_penalty_payment_gst_receipt);
      sKeys.put("layout/layout_itgk_cd_admission_details_0", com.prinenor.R.layout.layout_itgk_cd_admission_details);
      sKeys.put("layout/layout_itgk_cd_block_unblock_cell_0", com.prinenor.R.layout.layout_itgk_cd_block_unblock_cell);
      sKeys.put("layout/layout_itgk_cd_computer_resource_cell_0", com.prinenor.R.layout.layout_itgk_cd_computer_resource_cell);
      sKeys.put("layout/layout_itgk_cd_coordinator_list_0", com.prinenor.R.layout.layout_itgk_cd_coordinator_list);
      sKeys.put("layout/layout_itgk_cd_counselor_list_0", com.prinenor.R.layout.layout_itgk_cd_counselor_list);
      sKeys.put("layout/layout_itgk_cd_email_mobile_cell_0", com.prinenor.R.layout.layout_itgk_cd_email_mobile_cell);
      sKeys.put("layout/layout_itgk_cd_faculty_list_0", com.prinenor.R.layout.layout_itgk_cd_faculty_list);
      sKeys.put("layout/layout_itgk_cd_name_update_cell_0", com.prinenor.R.layout.layout_itgk_cd_name_update_cell);
      sKeys.put("layout/layout_itgk_cd_registered_course_cell_0", com.prinenor.R.layout.layout_itgk_cd_registered_course_cell);
      sKeys.put("layout/layout_itgk_cd_results_0", com.prinenor.R.layout.layout_itgk_cd_results);
      sKeys.put("layout/layout_itgk_center_list_0", com.prinenor.R.layout.layout_itgk_center_list);
      sKeys.put("layout/layout_itgk_correction_before_final_exam_student_list_0", com.prinenor.R.layout.layout_itgk_correction_before_final_exam_student_list);
      sKeys.put("layout/layout_itgk_correction_duplicate_receipt_0", com.prinenor.R.layout.layout_itgk_correction_duplicate_receipt);
      sKeys.put("layout/layout_itgk_eoi_payment_transaction_report_0", com.prinenor.R.layout.layout_itgk_eoi_payment_transaction_report);
      sKeys.put("layout/layout_itgk_learner_enrollment_0", com.prinenor.R.layout.layout_itgk_learner_enrollment);
      sKeys.put("layout/layout_itgk_learner_fee_receipt_0", com.prinenor.R.layout.layout_itgk_learner_fee_receipt);
      sKeys.put("layout/layout_itgk_livr_single_view_0", com.prinenor.R.layout.layout_itgk_livr_single_view);
      sKeys.put("layout/layout_itgk_lnr_addmission_summary_view_0", com.prinenor.R.layout.layout_itgk_lnr_addmission_summary_view);
      sKeys.put("layout/layout_itgk_machine_list_0", com.prinenor.R.layout.layout_itgk_machine_list);
      sKeys.put("layout/layout_itgk_name_address_receipt_0", com.prinenor.R.layout.layout_itgk_name_address_receipt);
      sKeys.put("layout/layout_itgk_ownership_receipt_0", com.prinenor.R.layout.layout_itgk_ownership_receipt);
      sKeys.put("layout/layout_itgk_rating_by_dpo_0", com.prinenor.R.layout.layout_itgk_rating_by_dpo);
      sKeys.put("layout/layout_itgk_rating_by_learners_0", com.prinenor.R.layout.layout_itgk_rating_by_learners);
      sKeys.put("layout/layout_itgk_re_exam_fee_receipt_0", com.prinenor.R.layout.layout_itgk_re_exam_fee_receipt);
      sKeys.put("layout/layout_itgk_received_notification_0", com.prinenor.R.layout.layout_itgk_received_notification);
      sKeys.put("layout/layout_itgk_student_list_correction_0", com.prinenor.R.layout.layout_itgk_student_list_correction);
      sKeys.put("layout/layout_itgk_summer_list_0", com.prinenor.R.layout.layout_itgk_summer_list);
      sKeys.put("layout/layout_itgk_transaction_view_0", com.prinenor.R.layout.layout_itgk_transaction_view);
      sKeys.put("layout/layout_itgk_visit_list_0", com.prinenor.R.layout.layout_itgk_visit_list);
      sKeys.put("layout/layout_itgk_wcd_reporting_0", com.prinenor.R.layout.layout_itgk_wcd_reporting);
      sKeys.put("layout/layout_lnr_correction_applicaiton_0", com.prinenor.R.layout.layout_lnr_correction_applicaiton);
      sKeys.put("layout/layout_lnr_correction_before_final_exam_details_0", com.prinenor.R.layout.layout_lnr_correction_before_final_exam_details);
      sKeys.put("layout/layout_lnr_correction_duplicate_invoice_0", com.prinenor.R.layout.layout_lnr_correction_duplicate_invoice);
      sKeys.put("layout/layout_lnr_correction_history_0", com.prinenor.R.layout.layout_lnr_correction_history);
      sKeys.put("layout/layout_lnr_final_exam_marks_details_0", com.prinenor.R.layout.layout_lnr_final_exam_marks_details);
      sKeys.put("layout/layout_lnr_final_exam_marks_details_second_0", com.prinenor.R.layout.layout_lnr_final_exam_marks_details_second);
      sKeys.put("layout/layout_lnr_re_exam_application_0", com.prinenor.R.layout.layout_lnr_re_exam_application);
      sKeys.put("layout/layout_lnr_re_exam_payment_0", com.prinenor.R.layout.layout_lnr_re_exam_payment);
      sKeys.put("layout/layout_lnr_rejected_application_0", com.prinenor.R.layout.layout_lnr_rejected_application);
      sKeys.put("layout/layout_news_0", com.prinenor.R.layout.layout_news);
      sKeys.put("layout/layout_news_list_0", com.prinenor.R.layout.layout_news_list);
      sKeys.put("layout/layout_otp_verify_0", com.prinenor.R.layout.layout_otp_verify);
      sKeys.put("layout/layout_progress_footer_0", com.prinenor.R.layout.layout_progress_footer);
      sKeys.put("layout/layout_sp_admission_summary_0", com.prinenor.R.layout.layout_sp_admission_summary);
      sKeys.put("layout/layout_sp_all_visit_list_0", com.prinenor.R.layout.layout_sp_all_visit_list);
      sKeys.put("layout/layout_sp_area_update_0", com.prinenor.R.layout.layout_sp_area_update);
      sKeys.put("layout/layout_sp_biometric_select_0", com.prinenor.R.layout.layout_sp_biometric_select);
      sKeys.put("layout/layout_sp_details_dialog_0", com.prinenor.R.layout.layout_sp_details_dialog);
      sKeys.put("layout/layout_sp_hr_details_0", com.prinenor.R.layout.layout_sp_hr_details);
      sKeys.put("layout/layout_sp_infra_details_0", com.prinenor.R.layout.layout_sp_infra_details);
      sKeys.put("layout/layout_sp_itgk_details_0", com.prinenor.R.layout.layout_sp_itgk_details);
      sKeys.put("layout/layout_sp_itgk_employee_details_0", com.prinenor.R.layout.layout_sp_itgk_employee_details);
      sKeys.put("layout/layout_sp_list_0", com.prinenor.R.layout.layout_sp_list);
      sKeys.put("layout/layout_sp_lnr_addmission_summary_view_0", com.prinenor.R.layout.layout_sp_lnr_addmission_summary_view);
      sKeys.put("layout/layout_sp_lnr_present_details_0", com.prinenor.R.layout.layout_sp_lnr_present_details);
      sKeys.put("layout/layout_sub_menu_view_0", com.prinenor.R.layout.layout_sub_menu_view);
      sKeys.put("layout/layout_two_textview_0", com.prinenor.R.layout.layout_two_textview);
      sKeys.put("layout/layout_video_list_0", com.prinenor.R.layout.layout_video_list);
      sKeys.put("layout/layout_wcd_otp_dialog_0", com.prinenor.R.layout.layout_wcd_otp_dialog);
      // Last of the keys, matching value 224 in LAYOUT_IDS. A new layout needs a line here as
      // well. Without it, getLayoutId returns 0 for its tag even though getDataBinder can build
      // its binding.
      sKeys.put("layout/layout_wcd_reporting_image_dialog_0", com.prinenor.R.layout.layout_wcd_reporting_image_dialog);
    }
  }
}
