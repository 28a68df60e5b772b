/*
 * Gives callers one place to look up the URL of each server script as a static String. When the
 * class initializes, it makes five separate RKCLController.getInstance() calls to fetch five
 * prefixes, and every field after them joins the SUB_URL prefix with one script file name. Each
 * joined string is computed once and then shared by every reader while the class stays loaded, so
 * nothing here reads the controller again. None of the fields is a constant expression, so callers
 * must pass them as run-time values, for example as a full request URL. They cannot be used as
 * annotation attribute values or switch case labels, because both require constant expressions.
 */
package com.prinenor.retrofit;

import com.prinenor.utils.RKCLController;

/**
 * Holds every endpoint as a full URL string, fixed when this class is first initialized. None of
 * these fields is a compile-time constant, because each depends on a method call. Other classes
 * therefore read them at run time rather than having the text inlined. The first such read runs
 * all the initializers below, including the RKCLController.getInstance() calls.
 */
public class UrlHelper {


  /**
   * Static initializers run in textual order, so BASE_URL and SUB_URL must stay above every field
   * that uses them. Using SUB_URL by simple name before its declaration is an illegal forward
   * reference and will not compile. Writing it as UrlHelper.SUB_URL would compile but would read
   * null at that point. Each RKCLController.getInstance() result is read only once, when the class initializes, so later
   * changes to what it returns never reach these fields. If any of these calls throws,
   * initialization fails with ExceptionInInitializerError, and every later use of UrlHelper fails
   * with NoClassDefFoundError.
   */
  public static final String BASE_URL = RKCLController.getInstance().getBASE_URL();
  /**
   * Every field from COMMON_COURSE_LIST onward is SUB_URL followed directly by a file name, with
   * no separator added, so any slash between the two must already end SUB_URL. With a prefix P
   * that ends in a slash, COMMON_COURSE_LIST is P + "getCourseList.php". Without that slash, the
   * file name would be glued onto P's last path segment. If getBASE_URL_SUB() returned null, Java
   * string concatenation would turn it into the text "null", giving "nullgetCourseList.php" rather
   * than an exception.
   */
  public static final String SUB_URL = RKCLController.getInstance().getBASE_URL_SUB();

  // Assessment Base URL
  public static final String ASSESSMENT_BASE_URL = RKCLController.getInstance().getASSESSMENT_BASE_URL();
  /**
   * No endpoint in this class is built on ROAD_SAFETY_BASE_URL, ASSESSMENT_BASE_URL, BASE_URL or
   * LMS_CONTENT_BASE_URL; each of these four holds only the raw string its getter returned. Even
   * LNR_ROAD_SAFETY_STATUS and its two neighbours start from SUB_URL, so changing
   * ROAD_SAFETY_BASE_URL does not move them.
   */
  public static final String ROAD_SAFETY_BASE_URL = RKCLController.getInstance().getROAD_SAFETY_BASE_URL();

  // LMS-CONTENT-BASE-URL
  public static final String LMS_CONTENT_BASE_URL = RKCLController.getInstance().getLMS_CONTENT_BASE_URL();

  //Common EndPoint
  public static final String COMMON_COURSE_LIST = SUB_URL+ "getCourseList.php";
  /**
   * Each concatenation runs once, during class initialization, so reading a field many times does
   * no further string work. No literal in this class carries a query string, so any request
   * parameters have to be supplied by whoever issues the call.
   */
  public static final String COMMON_DISTRICT_LIST = SUB_URL+ "getDistrictList.php";
  /**
   * COMMON_DISTRICT_LIST and COMMON_DISTRICT_LIST_JOB differ only in their file names. They are
   * two separate server paths, so moving a caller from one to the other changes which script
   * answers.
   */
  public static final String COMMON_DISTRICT_LIST_JOB = SUB_URL+ "getDistrictListJob.php";
  public static final String COMMON_TEHSIL_LIST = SUB_URL+ "getTehsilList.php";
  public static final String COMMON_MUNICIPILITY_LIST = SUB_URL+ "getMunicipalityList.php";
  public static final String COMMON_WARD_LIST = SUB_URL+ "getWardList.php";
  public static final String COMMON_PANCHAYAT_SAMITI_BLOCK_LIST = SUB_URL+ "getPanchayatSamitiList.php";
  public static final String COMMON_GRAM_PANCHAYAT_LIST = SUB_URL+ "getGramPanchayatList.php";
  public static final String COMMON_VILLAGE_LIST = SUB_URL+ "getVillageList.php";
  public static final String COMMON_CENTER_LIST = SUB_URL+ "getCentreList.php";
  public static final String COMMON_SP_LIST = SUB_URL+ "getSPList.php";
  public static final String COMMON_NEWS = SUB_URL+ "getNews.php";
  /**
   * COMMON_NEAREST_CENTER and COMMON_CENTER_LIST share nothing but the SUB_URL prefix. Moving one
   * endpoint to another host means either changing SUB_URL, which moves all of them, or replacing
   * that single field's expression.
   */
  public static final String COMMON_NEAREST_CENTER = SUB_URL+ "getNearestCenter.php";
  public static final String COMMON_GET_BANNERS = SUB_URL+ "getBanners.php";

  //Learner EndPoint
  public static final String LNR_GET_OTP = SUB_URL+ "getLearnerOtp.php";
  /**
   * LNR_GET_OTP and LNR_SEND_OTP name two different scripts. This class imposes no order between
   * them, so any get-then-send sequence is decided by the callers.
   */
  public static final String LNR_SEND_OTP = SUB_URL+ "sendLearnerOtp.php";
  public static final String LNR_DETAILS = SUB_URL+ "getLearnerDetail.php";
  public static final String LNR_RATE_TO_ITGK = SUB_URL+ "rateLearnerToITGK.php";
  public static final String LNR_COURSE_BATCH_ASSESSMENT = SUB_URL+ "getLearnerCourseAssessment.php";
  public static final String LNR_CONTENT_CHAPTER_LIST = SUB_URL+ "getContentChapterList.php";
  public static final String LNR_EBOOK_IMAGES = SUB_URL+ "getEbookChapterImageList.php";
  public static final String LNR_CONTENT_TOPIC_LIST = SUB_URL+ "getContentTopicList.php";
  public static final String LNR_CONTENT_SUB_TOPIC_LIST = SUB_URL+ "getContentSubTopicList.php";
  public static final String LNR_ASSESSMENT_LIST = SUB_URL+ "getAssessmentExamList.php";
  public static final String LNR_ASSESSMENT_STATUS = SUB_URL+ "getAssessmentStatus.php";
  public static final String LNR_ASSESSMENT_INSTRUCTION = SUB_URL+ "getExamInstruction.php";
  public static final String LNR_CORRECTION_APPLICATION = SUB_URL+ "learnerCorrection.php";
  public static final String LNR_REJECTED_APPLICATIONS = SUB_URL+ "learnerRejectedApplications.php";
  public static final String LNR_UPDATE_APPLICATION = SUB_URL+ "learnerCorrectionUpdate.php";
  public static final String LNR_GET_EXAM_EVENTS = SUB_URL+ "getExamEvent.php";
  public static final String LNR_SHOW_APPLYING_LEARNER = SUB_URL+ "showApplyingLearner.php";
  public static final String LNR_SAVE_RE_EXAM_DATA = SUB_URL+ "saveReexamData.php";
  /**
   * The literal, not the constant name, decides the path. Renaming LNR_GET_RE_EXAM_PAYMENT_LIST
   * leaves every request unchanged, while any edit to its file name, including spelling or letter
   * case, sends requests to a different path.
   */
  public static final String LNR_GET_RE_EXAM_PAYMENT_LIST = SUB_URL+ "getRexxamPaymentList.php";
  /**
   * Re-exam payment has three initiate fields, LNR_INITIATE_RE_EXAM_PAYMENT and the two longer
   * names that begin with it. It also has three completion fields, LNR_RE_EXAM_PAYMENT and the two
   * names that extend it. Each of the six names its own script, and nothing in this class ties a
   * given initiate field to a given completion field, so any pairing is chosen elsewhere.
   */
  public static final String LNR_INITIATE_RE_EXAM_PAYMENT = SUB_URL+ "initiatePaymentReExam.php";
  public static final String LNR_INITIATE_RE_EXAM_PAYMENT_RAZORPAY = SUB_URL+ "initiatePaymentReExamRazorPay.php";
  public static final String LNR_INITIATE_RE_EXAM_PAYMENT_RAZORPAY_PAYU = SUB_URL+ "LearnerReExamPaymentWithRazorPayAndPayu.php";
  public static final String LNR_RE_EXAM_PAYMENT = SUB_URL+ "reexamPaymentSuccess.php";
  public static final String LNR_RE_EXAM_PAYMENT_SUCCESS_PAYU = SUB_URL+"LearnerReExamFeePaymentSuccess.php";
  public static final String LNR_RE_EXAM_PAYMENT_RAZOR_PAY = SUB_URL+ "reexamPaymentSuccessRazorPay.php";
  public static final String LNR_CORRECTION_PAYMENT_LIST = SUB_URL+ "getCorrectionPaymentList.php";
  /**
   * Correction fees follow the same pattern, with two initiate fields and two success fields.
   * LNR_RE_EXAM_PAYMENT shows why the literal is what to check before reusing a field: its name
   * has no SUCCESS, yet it points at reexamPaymentSuccess.php.
   */
  public static final String LNR_INITIATE_PAYMENT_CORRECTION = SUB_URL+ "initiatePaymentCorrection.php";
  public static final String LNR_INITIATE_PAYMENT_CORRECTION_RAZOR_PAY = SUB_URL+ "initiatePaymentCorrectionRazorPay.php";
  public static final String LNR_CORRECTION_PAYMENT_SUCCESS = SUB_URL+ "correctionPaymentSuccess.php";
  public static final String LNR_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY = SUB_URL+ "correctionPaymentSuccessRazorPay.php";
  public static final String LNR_CORRECTION_DUPLICATE_INVOICE = SUB_URL+"getCorrectionDuplicateInvoide.php";
  public static final String LNR_NEWS_LIST = SUB_URL+"getAllNewsList.php";
  public static final String LNR_EVENTS_LIST = SUB_URL+"getAllEventRecordsList.php";
  public static final String LNR_PODCAST_LIST = SUB_URL+"getAllPodcastList.php";
  public static final String LNR_VIDEO_LIST = SUB_URL+"getAllVideoList.php";





  //Channel Partner
  public static final String CP_LOGIN_URL = SUB_URL + "login_updated.php";



  /**
   * Centre location is handled by several unrelated scripts: this field,
   * ITGK_ADD_CENTER_LOCATION_ADDRESS, and further down CENTER_LOCATION_BY_DPO and
   * CENTRE_GEO_LOCATION_STATUS. Editing one leaves the others untouched.
   */
  public static final String ITGK_ADD_CENTER_LOCATION = SUB_URL + "addCentreLocation.php";

  // centerGeoLocation
 public static final String ITGK_ADD_CENTER_LOCATION_ADDRESS = SUB_URL + "centerGeoLocation.php";

  public static final String ITGK_GET_RATING_BY_DPO = SUB_URL + "getRatingByDPO.php";
  public static final String ITGK_GET_COURSE_LIST = SUB_URL + "channelPartnerCourseList.php";
  /**
   * ITGK_GET_BATCH_LIST holds exactly the same text as CHANNEL_PARTNER_BATCH_LIST further down,
   * because both append channelPartnerBatchList.php to SUB_URL. They are independent fields, so
   * editing one literal would split the callers of the two names onto different paths.
   */
  public static final String ITGK_GET_BATCH_LIST = SUB_URL + "channelPartnerBatchList.php";
  public static final String ITGK_GET_RATING_BY_LEARNER = SUB_URL + "getITGKRatingHistoryByLearner.php";
  public static final String ITGK_LEARNER_LIST_ATTENDANCE_ENROLLMENT = SUB_URL + "learnerListAttendanceEnrollment.php";
  public static final String ITGK_CHECK_BIO_METRIC_DEVICE_REGISTRATION = SUB_URL + "checkBiometricDeviceRegistration.php";
  public static final String ITGK_LEARNER_FINGER_MATCH = SUB_URL + "learnerFingerMatch.php";
  public static final String ITGK_LEARNER_ATTENDANCE_ENROLLMENT = SUB_URL + "learnerAttendanceEnrollment.php";
  public static final String ITGK_REGISTRATION_BIO_METRIC_MACHINE = SUB_URL + "registrationBiometricMachine.php";
  public static final String ITGK_VISIT_LIST = SUB_URL + "itgkVisitDetails.php";
  public static final String ITGK_CONFIRM_VISIT_ISO_TEMPLATE = SUB_URL + "confirmVisitByUserCode.php";
  public static final String ITGK_CONFIRM_VISIT = SUB_URL + "confirmVisit.php";
  public static final String ITGK_GET_ATTENDANCE_BATCHES = SUB_URL+"fillBatchAttendenceApp.php";
  /**
   * This field and ITGK_LEARNER_GET_MARK_ATTENDANCE_RECORD, declared further down, both resolve to
   * SUB_URL + "learnerGetMarkAttendance.php". ITGK_LEARNER_MARK_ATTENDANCE, on the next line, uses
   * a different script.
   */
  public static final String ITGK_LEARNER_GET_MARK_ATTENDANCE = SUB_URL + "learnerGetMarkAttendance.php";
  public static final String ITGK_LEARNER_MARK_ATTENDANCE = SUB_URL + "learnerMarkAttendance.php";
  /**
   * Each ITGK_CD_ field names its own script. The file names mix upper and lower case, as in
   * getCenterDashboardBANKdetail.php, and that case reaches the server exactly as written, because
   * the literal is appended unchanged.
   */
  public static final String ITGK_CD_ITGK_DETAILS = SUB_URL + "getCenterDashboardITGK.php";
  public static final String ITGK_CD_SP_DETAILS = SUB_URL + "getCenterDashboardSPdetail.php";
  public static final String ITGK_CD_BANK_DETAILS = SUB_URL + "getCenterDashboardBANKdetail.php";
  public static final String ITGK_CD_LOCATION_DETAILS = SUB_URL + "getCenterDashboardLOCATIONdetail.php";
  public static final String ITGK_CD_REGISTERED_COURSE_DETAILS = SUB_URL + "getCenterDashboardCOURSEdetail.php";
  public static final String ITGK_CD_COMPUTER_RESOURCE_DETAILS = SUB_URL + "getCenterDashboardCOMPUTERRESOURCEdetail.php";
  public static final String ITGK_CD_PREMISES_DETAILS = SUB_URL + "getCenterDashboardPREMISESDETAILSdetail.php";
  public static final String ITGK_CD_HR_DETAILS = SUB_URL + "getCenterDashboardHRDETAILSdetail.php";
  public static final String ITGK_CD_BLOCK_UNBLOCK_STATUS = SUB_URL + "getCenterDashboardBLOCKUNBLOCKDETAILSdetail.php";
  public static final String ITGK_CD_ADDRESS_NAME_CHANGE_LOG = SUB_URL + "getCenterDashboardADDRESSNAMEdetailsd.php";
  public static final String ITGK_CD_EMAIL_MOBILE_UPDATE_LOG = SUB_URL + "getCenterDashboardEMAILMOBILEdetail.php";
  public static final String ITGK_COURSE_FEE_PAYMENT_STUDENT_LIST = SUB_URL + "showAllLearnersToPayForAdmission.php";

  /**
   * Admission payment from the ITGK side has two initiate fields, this one and the next, and two
   * success fields after them. As elsewhere, each is a separate script, and the class leaves the
   * choice of pair to the caller.
   */
  public static final String ITGK_INITIATE_PAYMENT_FOR_ADMISSION = SUB_URL + "initiatePaymentForAdmissionITGK.php";
  public static final String ITGK_INITIATE_PAYMENT_FOR_ADMISSION_RAZOR_PAY = SUB_URL + "initiatePaymentForAdmissionITGKRazorPay.php";
  public static final String ITGK_LEARNER_ADMISSION_PAYMENT_SUCCESS = SUB_URL + "admissionPaymentSuccess.php";
  public static final String ITGK_LEARNER_ADMISSION_PAYMENT_SUCCESS_RAZOR_PAY = SUB_URL + "admissionPaymentSuccessRazorPay.php";
  /**
   * GET_COURSE_LIST_ITGK with GET_BATCH_LIST_ITGK, ITGK_GET_COURSE_LIST with ITGK_GET_BATCH_LIST,
   * and ITGK_GET_COURSE_LIST_FROM_ITGK with ITGK_GET_BATCH_LIST_FROM_ITGK are three distinct
   * course-and-batch pairs with different file names. Similar identifiers here do not mean the
   * endpoints are interchangeable.
   */
  public static final String GET_COURSE_LIST_ITGK = SUB_URL + "getCourseListITGK.php";
  public static final String GET_BATCH_LIST_ITGK = SUB_URL + "getBatchListITGK.php";
  //learnerListCorrectionBeforeFinalExam.php
  public static final String ITGK_LEARNER_LIST_CORRECTION_BEFORE_FINAL_EXAM = SUB_URL + "learnerListCorrectionBeforeFinalExam.php";
  //getLearnerListCorrectionBeforeFinalExam.php
  public static final String ITGK_GET_LEARNER_CORRECTION_BEFORE_FINAL_EXAM = SUB_URL + "getLearnerListCorrectionBeforeFinalExam.php";
  public static final String ITGK_GET_LEARNER_DETAILS_FOR_CORRECTION = SUB_URL + "getLearnerDetailsITGK.php";
  public static final String ITGK_UPDATE_LEARNER_CORRECTION_BEFORE_FINAL_EXAM = SUB_URL + "updateLearnerCorrectionBeforeFinalExam.php";
  public static final String ITGK_CORRECTION_STUDENT_LIST = SUB_URL + "correctionfee.php";
  /**
   * ITGK_CORRECTION_TRANSACTION_ID and the field after it are the two initiate scripts for this
   * correction fee, and the two fields after those are its success scripts. The extra spaces after
   * the equals signs do not change any value.
   */
  public static final String ITGK_CORRECTION_TRANSACTION_ID =   SUB_URL + "correctionfeetransid.php";
  public static final String ITGK_CORRECTION_TRANSACTION_ID_RAZOR_PAY=   SUB_URL + "correctionfeetransidRazorPay.php";
  public static final String ITGK_CORRECTION_PAYMENT_SUCCESS =   SUB_URL + "correctionFeePaymentSuccess.php";
  public static final String ITGK_CORRECTION_PAYMENT_SUCCESS_RAZOR_PAY =   SUB_URL + "correctionFeePaymentSuccessRazorPay.php";
  public static final String ITGK_GET_COURSE_LIST_FROM_ITGK =   SUB_URL + "getCourseListFromITGK.php";
  public static final String ITGK_GET_BATCH_LIST_FROM_ITGK =   SUB_URL + "getBatchListFromITGK.php";
  /**
   * This field has the same value as ITGK_LEARNER_GET_MARK_ATTENDANCE. Pointing one of the two
   * names at another script does not change the other.
   */
  public static final String ITGK_LEARNER_GET_MARK_ATTENDANCE_RECORD = SUB_URL + "learnerGetMarkAttendance.php";
    public static final String ITGK_NAME_ADDRESS_CHANGE_LIST = SUB_URL + "showAddressUpdateRequestITGK.php";
  public static final String ITGK_NAME_ADDRESS_CHANGE_DETAILS = SUB_URL + "viewAddressNameDetailsITGK.php";
  public static final String ITGK_NAME_ADDRESS_CHANGE_INITIATE_TRANSACTION = SUB_URL + "nameAddressfees.php";
  public static final String ITGK_NAME_ADDRESS_CHANGE_PAYMENT_SUCCESS = SUB_URL + "nameAddressFeePaymentSuccess.php";
  /**
   * Ownership change uses four fields: a details script, one initiate script and two success
   * scripts. Each is joined to SUB_URL on its own.
   */
  public static final String ITGK_OWNERSHIP_CHANGE_GET_DETAILS = SUB_URL + "ownershipChangefee.php";
  public static final String ITGK_OWNERSHIP_CHANGE_INITIATE_TRANSACTION = SUB_URL + "ownershipChangefeeWithRazorPayAndPayu.php";
  public static final String ITGK_OWNERSHIP_CHANGE_PAYMENT_SUCCESS = SUB_URL + "ownershipChangeFeePaymentSuccess.php";
  public static final String ITGK_OWNERSHIP_CHANGE_PAYMENT_SUCCESS_RAZOR_PAY = SUB_URL + "ownershipChangeFeePaymentSuccessByRazorPay.php";
  public static final String ITGK_GET_ALL_EOI_LIST = SUB_URL + "getAllEoiList.php";
  public static final String ITGK_EOI_DETAILS = SUB_URL + "getEoiDetails.php";
  /**
   * ApplyEoi.php begins with a capital letter and is appended exactly as written, like every other
   * literal here.
   */
  public static final String ITGK_APPLY_EOI = SUB_URL + "ApplyEoi.php";
  public static final String ITGK_FILL_EOI_COURSES = SUB_URL + "fillEoiCourse.php";
  public static final String ITGK_FILL_EOI_NAME = SUB_URL+ "fillEoiCourseCodeOrPayment.php";
  public static final String ITGK_GET_ACTIVE_EOI_PAY_EVENT = SUB_URL+ "getActiveEoiPayEvent.php";
  public static final String ITGK_EOI_PAYMENT_INITIATE = SUB_URL + "courseEoiPayment.php";
  public static final String ITGK_EOI_PAYMENT_SUCCESS = SUB_URL + "eoiPaymentSuccess.php";
  //ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_LIST
  // ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_INITIATE_PAYMENT
  public static final String ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_LIST =  SUB_URL + "correctionBeforeExamList.php";
  /**
   * Correction before the final exam has a list field, one initiate field and two success fields.
   * The commented-out file names around these lines are plain comments and play no part in any
   * value.
   */
  public static final String ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_INITIATE_PAYMENT =  SUB_URL + "correctionBeforeExamFeewithRazorPayAndPayu.php";
  public static final String ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_SUCCESS_PAYMENT =  SUB_URL + "correctionbfrexamFeePaymentSuccess.php";
  //correctionbfrexamFeePaymentSuccessByRazorPay.php
  public static final String ITGK_CORRECTION_BEFORE_FINAL_EXAM_STUDENTS_SUCCESS_PAYMENT_RAZOR_PAY =  SUB_URL + "correctionbfrexamFeePaymentSuccessByRazorPay.php";
  public static final String GET_ACTIVE_EVENT = SUB_URL + "getActiveEvent.php";
  /**
   * Block penalty payment uses a list field, two initiate fields and two success fields, all built
   * from SUB_URL in the same way.
   */
  public static final String ITGK_BLOCK_PENALTY_PAYMENT_LIST = SUB_URL + "getCourseBlockDetails.php";
  public static final String ITGK_BLOCK_PENALTY_PAYMENT_INITIATE =  SUB_URL + "BlockPenaltyPayment.php";
  public static final String ITGK_BLOCK_PENALTY_PAYMENT_INITIATE_RAZOR_PAY =  SUB_URL + "BlockPenaltyPaymentWithRazorPayAndPayu.php";
  public static final String ITGK_BLOCK_PENALTY_PAYMENT_SUCCESS =  SUB_URL + "blockPenaltyPaymentSuccess.php";
  public static final String ITGK_BLOCK_PENALTY_PAYMENT_SUCCESS_RAZOR_PAY =  SUB_URL + "blockPenaltyPaymentSuccessByRazorPay.php";

  public static final String GET_APPLICATION_CURRENT_VERSION = SUB_URL + "getAppVersion.php";
  public static final String GET_APPLICATION_MENU = SUB_URL + "getAppMenuList.php";


  //  SP Panel End Points
  public static final String SP_GET_VISIT_PURPOSE = SUB_URL + "getVisitPurpose.php";
  /**
   * SP_LIST_OF_GENERAL_VISITS, SP_LIST_OF_ADDRESS_VISITS, SP_LIST_OF_WCD_VISITS and
   * SP_LIST_OF_NCR_VISITS each name a separate listing script. The class keeps no grouping beyond
   * their shared name prefix.
   */
  public static final String SP_LIST_OF_GENERAL_VISITS = SUB_URL + "listOfGeneralVisitPurpose.php";
  public static final String LIST_FOR_IMAGES_UPLOAD_GEN = SUB_URL + "listForImageUploadGEN.php";
  public static final String SP_LIST_OF_ADDRESS_VISITS = SUB_URL + "listOfAddressChangeVisitPurpose.php";
  public static final String GET_CLOSE_VISIT_REPORT = SUB_URL + "getCloseVisitReport.php";
  public static final String LIST_TO_CONFIRM_VISIT = SUB_URL + "listoConfirmVisitTGKList.php";
  public static final String SP_LIST_OF_WCD_VISITS = SUB_URL + "listOfWCDVisitPurpose.php";
  public static final String SEARCH_NCR_ITGK = SUB_URL + "searchNCRITGKSP.php";
  public static final String SEARCH_GENERAL_ITGK = SUB_URL + "searchGeneralITGKSP.php";
  public static final String SEARCH_ADDRESS_ITGK = SUB_URL+"searchAddressChangeITGKSP.php";
  public static final String SP_LIST_OF_NCR_VISITS = SUB_URL + "listOfNCRVisitPurpose.php";
  public static final String SP_FILL_ITGK_LIST = SUB_URL + "fillITGKList.php";
  public static final String SP_GENERAL_VISIT_FEEDBACK = SUB_URL + "generalVisitFeedback.php";
  public static final String SP_GENERAL_VISIT_FEEDBACK_DATA = SUB_URL + "getGeneralVisitFeedbackData.php";
  public static final String SP_FILL_COUNTRY = SUB_URL + "fillCountry.php";
  public static final String SP_FILL_STATE = SUB_URL + "fillState.php";
  /**
   * SP_FILL_DIVISION resolves to fillRegion.php, so the identifier and the file name do not match.
   * Requests follow the literal.
   */
  public static final String SP_FILL_DIVISION = SUB_URL + "fillRegion.php";
  public static final String SP_FILL_DISTRICT = SUB_URL + "fillDistrict.php";
  public static final String SP_FILL_TEHSIL = SUB_URL + "fillTehsil.php";
  public static final String SP_FILL_MUNICIPAL_TYPE = SUB_URL + "fillMunicipalType.php";
  public static final String SP_FILL_MUNICIPAL_NAME = SUB_URL + "fillMunicipalName.php";
  public static final String SP_FILL_MUNICIPAL_WARD = SUB_URL + "fillWard.php";
  /**
   * SP_FILL_QUALIFICATION and GET_ITGK_QUALIFICATIONS_FOR_ADMISSION, declared further down, both
   * resolve to SUB_URL + "fillQyalification.php". SP_WCD_QUALIFICATION points at a different
   * script.
   */
  public static final String SP_FILL_QUALIFICATION = SUB_URL + "fillQyalification.php";
  public static final String SP_WCD_QUALIFICATION = SUB_URL + "wcdQualification.php";
  public static final String SP_FILL_PANCHAYAT = SUB_URL + "fillPanchayat.php";

  public static final String SP_FILL_GRAM_PANCHAYAT = SUB_URL + "fillGramPanchayat.php";
  public static final String SP_FILL_VILLAGE = SUB_URL + "fillVillage.php";
  public static final String SP_GET_ALL_COURSE_LIST = SUB_URL + "getAllCourseList.php";
  public static final String GET_REASON_LIST = SUB_URL + "getReasonListForCloseVisit.php";
  /**
   * Feedback text and feedback images are sent to different scripts:
   * submitGeneralVisitFeedback.php for this field and submitGeneralVisitFeedbackimage.php for the
   * next.
   */
  public static final String SP_SUBIT_GENERAL_VISIT_FEEDBACK= SUB_URL + "submitGeneralVisitFeedback.php";
  public static final String SP_SUBIT_GENERAL_VISIT_FEEDBACK_IMAGES= SUB_URL + "submitGeneralVisitFeedbackimage.php";
  public static final String SP_SUBIT_ADDRESS_VISIT_FEEDBACK= SUB_URL + "submitAddressChangeVisitFeedback.php";
  public static final String SP_SUBIT_CLOSE_VISIT= SUB_URL + "submitVisitCloseGeneral.php";
  public static final String SP_SUBIT_WCD_VISIT_FEEDBACK = SUB_URL + "submitWCDVisitFeedback.php";
  public static final String SP_SUBIT_NCR_VISIT_FEEDBACK = SUB_URL + "submitNCRVisitFeedback.php";
  /**
   * ITGK_NCR_VISIT_CONFIRM and ITGK_NCR_VISIT_CONFIRM_BIO, declared further down, name different
   * scripts, so choosing between them picks a different server path.
   */
  public static final String ITGK_NCR_VISIT_CONFIRM = SUB_URL + "ItgkNcrVisitConfirmCollectionBased.php";
  public static final String FILL_DESIGNATION = SUB_URL+"fillDesignation.php";
  public static final String FILL_COURSE = SUB_URL+"fillCourse.php";
  public static final String EMPLOYEE_LIST= SUB_URL+"rspEmployeeList.php";
  public static final String CREATE_GENERAL_VISIT= SUB_URL+"createGeneralNewVisit.php";
  public static final String CREATE_NCR_VISIT= SUB_URL+"createNCRNewVisit.php";
  public static final String CREATE_WCD_VISIT= SUB_URL+"createWCDVisit.php";
  public static final String NCR_ITGK_LIST= SUB_URL+"fillNCRITGKList.php";
  public static final String WCD_ITGK_LIST= SUB_URL+"fillWCDITGKList.php";
  public static final String CREATE_ADDRESS_CHAGE_VISIT= SUB_URL+"createAddressChangeNewVisit.php";
  /**
   * SEND_MOBILE_OTP and VERIFY_MOBILE, like SEND_EMAIL_OTP and VERIFY_EMAIL, are separate scripts.
   * The WCD_REPORTING_SEND_OTP and WCD_REPORTING_VERIFY_OTP fields further down use yet another
   * pair of files.
   */
  public static final String SEND_MOBILE_OTP= SUB_URL+"sendMobileVerificationOtp.php";
  public static final String VERIFY_MOBILE= SUB_URL+"MobileVerificationProcess.php";
  public static final String SEND_EMAIL_OTP= SUB_URL+"sendEmailVerificationMail.php";
  public static final String VERIFY_EMAIL= SUB_URL+"EmailVerificationProcess.php";
  public static final String RSP_ADD_EMPLOYEE= SUB_URL+"rspEmployeeAdd.php";
  public static final String RSP_EMPLOYEE_STATUS_UPDATE= SUB_URL+"rspEmployeeStatusUpdate.php";
  public static final String RSP_EMPLOYEE_I_LEARN_TRANSFER= SUB_URL+"iLearnTransfer.php";
  /**
   * EmployeeEdit is mixed case rather than upper case, but it is a static final field like the
   * rest and is read as UrlHelper.EmployeeEdit.
   */
  public static final String EmployeeEdit= SUB_URL+"EmployeeEdit.php";
  public static final String ADDRESS_CHANGE_FEED= SUB_URL+"AddressChangeVisitFeedback.php";
  public static final String GET_NCR_VISIT_IMAGE = SUB_URL+"getImagesOfNCRVisit.php";
  public static final String GET_WCD_VISIT_IMAGE = SUB_URL+"getImagesOfWCDVisit.php";
  public static final String GET_GENERAL_VISIT_IMAGE = SUB_URL+"getImagesOfGeneralVisit.php";
  public static final String GET_CLOSE_VISIT_IMAGE = SUB_URL+"getCloseVisitImages.php";
  public static final String GET_ADDRESS_VISIT_IMAGE = SUB_URL+"getImagesOfAddressChangeVisit.php";
  public static final String GET_ADDRESS_VISIT_DATA = SUB_URL+"getAddressVisitFeedbackData.php";
  public static final String GET_NCR_FEEDBACK = SUB_URL+"ncrVisitFeedback.php";
  public static final String DELETE_GENERAL_VISIT = SUB_URL+"DeleteGeneralVisitNewVisit.php";
  public static final String DELETE_ADDRESS_VISIT = SUB_URL+"DeleteAddressChangeNewVisit.php";
  public static final String WCD_VISIT_FEEDBACK = SUB_URL+"wcdVisitFeedback.php";
  public static final String WCD_LEARNERS = SUB_URL+"wcdLoadLearners.php";
  /**
   * Employee_ADD_BIO and Employee_ADD_FACE, a few lines below, name different scripts, and
   * EMPLOYEE_UPDATE is separate from both.
   */
  public static final String Employee_ADD_BIO = SUB_URL+"rspEmployeeBioAdd.php";
  public static final String FINGER_BIO_DATA_LIST_SP_ITGK = SUB_URL+"ItgkAndRSPFingerMatch.php";
  public static final String ITGK_NCR_VISIT_CONFIRM_BIO = SUB_URL+"ItgkNcrVisitConfirmBio.php";

  public static final String Employee_ADD_FACE = SUB_URL + "rspEmployeeFaceAddCollectionBased.php";
  public static final String EMPLOYEE_UPDATE = SUB_URL + "rspEmployeeUpdate.php";
/**
 * Same text as ITGK_GET_BATCH_LIST. The two names hold equal strings only while both literals stay
 * unchanged.
 */
public static final String CHANNEL_PARTNER_BATCH_LIST = SUB_URL + "channelPartnerBatchList.php";
  public static final String LISTOFWCD_APPLICANT_REPORTING = SUB_URL + "listofWcdApplicantReporting.php";
  public static final String WCD_REPORTING_SEND_OTP = SUB_URL + "sendMobileVerificationOtpForWcd.php";
  public static final String WCD_REPORTING_VERIFY_OTP = SUB_URL + "MobileVerificationProcessWcd.php";
  public static final String WCD_REPORTING_BY_FACE = SUB_URL + "WcdApplicantReportingbyface.php";

  public static final String LNR_CHECK_BIO_ATTENDANCE = SUB_URL + "checkBioAtt.php";

  /**
   * The three LNR_ROAD_SAFETY_ fields are joined to SUB_URL, not to ROAD_SAFETY_BASE_URL.
   */
  public static final String LNR_ROAD_SAFETY_STATUS = SUB_URL + "getRoadSafetyStatus.php";
  public static final String LNR_ROAD_SAFETY_RESULT = SUB_URL + "getRoadSafetyResult.php";
  public static final String LNR_ROAD_SAFETY_CHECK_PER_DAY = SUB_URL + "getRoadSafetyCheckPerday.php";

  //ITGK Dashboard
  public static final String ITGK_CD_ADMISSION_DETAILS = SUB_URL + "getCenterDashboardAdmissionDetails.php";
  public static final String ITGK_CD_ADMISSION_RENEWAL_CYCLE = SUB_URL + "getCenterDashboardAdmissioninRenewalCycle.php";
  public static final String ITGK_CD_RESULT = SUB_URL + "getCenterDashboardResult.php";
  /**
   * Most learner dashboard entries come in pairs: a base field and a variant ending in _ITGK whose
   * script name carries "forITGK" or "ForITGK". Each pair points at two different files.
   */
  public static final String GET_LNR_DASHBOARD_ITGK_DETAILS = SUB_URL + "getLearnerDashboardITGKDetails.php";
  public static final String GET_LNR_DASHBOARD_ITGK_DETAILS_ITGK = SUB_URL + "getLearnerDashboardITGKDetailsforITGK.php";
  public static final String GET_LNR_DASHBOARD_SP_DETAILS = SUB_URL + "getLearnerDashboardSPDetails.php";
  public static final String GET_LNR_DASHBOARD_SP_DETAILS_ITGK = SUB_URL + "getLearnerDashboardSPDetailsforITGK.php";
  public static final String GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS = SUB_URL + "getLearnerDashboardPaymentDetails.php";
  public static final String GET_LNR_DASHBOARD_PAYMENT_DETAILS_DETAILS_ITGK = SUB_URL + "getLearnerDashboardPaymentDetailsforITGK.php";
  public static final String GET_LNR_DASHBOARD_ASSESSMENT_SCORE_DETAILS = SUB_URL + "getLearnerDashboardAssesmentScoreDetails.php";
  public static final String GET_LNR_DASHBOARD_ASSESSMENT_SCORE_DETAILS_ITGK = SUB_URL + "getLearnerDashboardAssesmentScoreDetailsforITGK.php";
  public static final String GET_LNR_DASHBOARD_CORRECTION_DUPLICATE_CER_DETAILS = SUB_URL + "getLearnerDashboardCorrectionDuplicateCertificateDetails.php";
  public static final String GET_LNR_DASHBOARD_CORRECTION_DUPLICATE_CER_DETAILS_ITGK = SUB_URL + "getLearnerDashboardCorrectionDuplicateCertificateDetailsforITGK.php";
  public static final String GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS = SUB_URL + "getLearnerDashboardFinalExamMarkDetails.php";
  public static final String GET_LNR_DASHBOARD_FINAL_EXAM_MARKS_DETAILS_ITGK = SUB_URL + "getLearnerDashboardFinalExamMarkDetailsforITGK.php";
  public static final String GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS = SUB_URL + "getLearnerDashboardCorrectionHistory.php";
  public static final String GET_LNR_DASHBOARD_CORRECTION_HISTORY_DETAILS_ITGK = SUB_URL + "getLearnerDashboardCorrectionHistoryDetailsforITGK.php";
  public static final String GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS = SUB_URL + "getLearnerDashboardLearnerCorrectionBeforefinalExam.php";
  public static final String GET_LNR_DASHBOARD_CORRECTION_BEFORE_FINAL_EXAM_DETAILS_ITGK = SUB_URL + "getLearnerDashboardLearnerCorrectionBeforefinalExamforITGK.php";
  public static final String GET_LNR_DASHBOARD_PERSONAL_DETAILS = SUB_URL + "getLearnerDashboardPersonalDetails.php";
  public static final String GET_LNR_DASHBOARD_PERSONAL_DETAILS_ITGK = SUB_URL + "getLearnerDashboardPersonalDetailsForITGK.php";
  public static final String GET_ITGK_COURSES_FOR_ADMISSION = SUB_URL + "getCourseAdmission.php";
  public static final String GET_ITGK_BATCHES_FOR_ADMISSION = SUB_URL + "getBatchAdmission.php";
  public static final String GET_ITGK_INTAKE_FOR_ADMISSION = SUB_URL + "getIntakeAdmission.php";
  /**
   * This field and SP_FILL_QUALIFICATION resolve to the same URL, so both names reach one script.
   */
  public static final String GET_ITGK_QUALIFICATIONS_FOR_ADMISSION = SUB_URL + "fillQyalification.php";
  public static final String GET_ITGK_TYPES_OF_LEARNERS_FOR_ADMISSION = SUB_URL + "getTypeOfLearnerAdmission.php";
  public static final String GET_ITGK_SKILLS_FOR_ADMISSION = SUB_URL + "fillSkillMaster.php";
  public static final String ITGK_APPLY_ADMISSION = SUB_URL + "CreateAdmission.php";
  public static final String GET_ITGK_BATCHES_FOR_MODIFY_ADMISSION = SUB_URL + "getBatchModifyAdmission.php";

  /**
   * The receipt section mostly pairs a list field with a download field, such as
   * ITGK_ADMISSION_FEE_RECEIPT_SUMMARY with ITGK_ADMISSION_FEE_RECEIPT_DOWNLOAD. Each member of a
   * pair is its own script.
   */
  public static final String ITGK_ADMISSION_FEE_RECEIPT_COURSE = SUB_URL + "getAdmissionSummaryCourse.php";
  public static final String ITGK_ADMISSION_FEE_RECEIPT_BATCH = SUB_URL + "getAdmissionSummaryBatch.php";
  public static final String ITGK_ADMISSION_FEE_RECEIPT_SUMMARY = SUB_URL + "getPrintReceiptSummary.php";
  public static final String ITGK_ADMISSION_FEE_RECEIPT_DOWNLOAD = SUB_URL + "getDownloadReceipt.php";
  public static final String ITGK_RE_EXAM_RECEIPT_EVENTS = SUB_URL + "getExamEventReExamReceipt.php";
  public static final String ITGK_RE_EXAM_RECEIPT_LEARNER_LIST = SUB_URL + "getLearnerListReExamReceipt.php";
  public static final String ITGK_RE_EXAM_RECEIPT_DOWNLOAD = SUB_URL + "getDownloadReExamReceipt.php";
  public static final String ITGK_BLOCK_PENALTY_PAYMENT_GST_INVOICE_LIST = SUB_URL + "getListBlockPenaltyPaymentGSTInvoiceReceipt.php";
  public static final String ITGK_BLOCK_PENALTY_PAYMENT_GST_INVOICE_DOWNLOAD = SUB_URL + "getDownloadRecpBlockPenalty.php";
  public static final String ITGK_EOI_PAYMENT_TRANSACTION_REPORT_LIST = SUB_URL + "getListEOIPaymentTransactionReport.php";
  public static final String ITGK_EOI_PAYMENT_TRANSACTION_REPORT_DOWNLOAD = SUB_URL + "getDownloadEOIPaymentTransaction.php";
  public static final String ITGK_CORRECTION_DUPLICATE_INVOICE_LIST = SUB_URL + "getListCorrectionDuplicateInvoice.php";
  public static final String ITGK_CORRECTION_DUPLICATE_INVOICE_DOWNLOAD = SUB_URL + "getDownloadCorrectionDuplicateInvoice.php";
  public static final String ITGK_CORRECTION_DUPLICATE_INVOICE_BEFORE_FINAL_EXAM_LIST = SUB_URL + "getListCorrectionDuplicateInvoiceBeforeFinalExam.php";
  public static final String ITGK_CORRECTION_DUPLICATE_INVOICE_BEFORE_FINAL_EXAM_DOWNLOAD = SUB_URL + "getDownloadCorrectionDuplicateInvoiceBeforeFinalExam.php";
  public static final String ITGK_PERMISSION_LETTER_EVENTS = SUB_URL + "getListExamEvent.php";
  public static final String ITGK_PERMISSION_LETTER_DOWNLOAD = SUB_URL + "getDownloadPermissionLetter.php";
  public static final String GET_ITGK_PASSBOOK = SUB_URL + "getITGKPassbook.php";
  public static final String GET_DATE_DATE_FY = SUB_URL + "getDateDataFY.php";
  /**
   * The three LIVR_ fields follow the same course, batch and summary pattern as the other list
   * groups, with their own file names.
   */
  public static final String LIVR_COURSE_LIST = SUB_URL + "getCourseListLIVR.php";
  public static final String LIVR_BATCH_LIST = SUB_URL + "getBatchListLIVR.php";
  public static final String LIVR_SUMMARY_REPORT = SUB_URL + "getLIVRSummaryReport.php";
  public static final String ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_LIST = SUB_URL + "getListOwnershipChangePaymentRecipt.php";
  public static final String ITGK_OWNERSHIP_CHANGE_PAYMENT_RECEIPT_DOWNLOAD = SUB_URL + "getDownloadOwnershipChangePaymentRecipt.php";

  public static final String ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_LIST = SUB_URL + "getListOfAddress_nameChangeRequest.php";
  public static final String ITGK_ADDRESS_NAME_CHANGE_REQUEST_RECEIPT_DOWNLOAD = SUB_URL + "getDownloadAddress_NameChangeRequestRecipt.php";

  public static final String ITGK_ADD_SUMMER_ACTIVITY = SUB_URL + "CreateSummerActivity.php";
  public static final String ITGK_VIEW_SUMMER_ACTIVITY = SUB_URL + "getListOfSummerActivity.php";
  public static final String ITGK_SENT_NOTIFICATION_LOG = SUB_URL + "getListOfSendedPushNotifications.php";
  public static final String ITGK_RECEIVED_NOTIFICATION_LOG = SUB_URL + "getListOfReceivedPushNotifications.php";
  public static final String ITGK_USER_RECEIVED_NOTIFICATION_LOG = SUB_URL + "getListOfUserSendedPushNotifications.php";
  public static final String GET_COURSE_LIST_LNR_TRANSFER = SUB_URL + "getCourseListTransferiLearn.php";

  public static final String GET_APP_MAINTENANCE = SUB_URL + "getAppMaintenance.php";
  public static final String ITGK_SP_FEEDBACK_CHECK = SUB_URL + "itgkSPFeedbackCheckIfExist.php";
  public static final String SELECT_ITGK_RANGE = SUB_URL + "SelectItgkRange.php";

  public static final String GET_BATCH_LIST_LNR_TRANSFER = SUB_URL + "getBatchListTransferiLearn.php";
  public static final String GET_BATCH_LIST_ADMISSON_SUMMARY = SUB_URL + "getBatchListAdmissionSummary.php";

  public static final String CENTER_LOCATION_BY_DPO = SUB_URL +"centerGeoLocationByDpo.php";

  /**
   * Several literals from here on end in _updated.php. The suffix is simply part of the file name
   * and is sent as written.
   */
  public static final String LIST_LEARNER_REPORTING = SUB_URL +"listofLearnerReporting_updated.php";
  public static final String GET_LIST_OF_LNR_TRANSFER_ILEARN = SUB_URL +"getListOfLearnerTransferiLearn.php";
  public static final String GET_LIST_OF_LNR_ADDMISSION_SUMMURY = SUB_URL +"getListOfLearnerAdmissionSummary.php";
  public static final String GET_LIST_OF_LNR_ADDMISSION_SUMMURY_SP = SUB_URL +"getListAdmissionSummaryRSP.php";
  public static final String GET_LIST_OF_LNR_ADDMISSION_SUMMURY_SP_LNR = SUB_URL +"getListOfLearnerAdmissionSummaryRsp.php";

  public static final String LNR_TRANSFER_TO_ILEARN = SUB_URL +"LearnerTransferToIlearn.php";
  public static final String ITGK_SP_FEEDBACK = SUB_URL +"itgkSPFeedback.php";

  public static final String GET_COURSE_LIST_ADMISSION = SUB_URL +"getCourseListAdmissionSummary.php";

  /**
   * Learner reporting has three variants, this one plus the gallery and liveness fields below. The
   * modify fields further down mirror them with three scripts of their own.
   */
  public static final String LEARNER_REPORTING_BY_FACE = SUB_URL+"LearnerReportingbyface_updated.php";
  public static final String LEARNER_REPORTING_BY_FACE_GALLERY = SUB_URL+"LearnerReportingbySimpleProcess.php";
  public static final String LEARNER_REPORTING_BY_FACE_LIVENESS = SUB_URL+"LearnerReportingbyfaceLiveness.php";

  public static final String GET_LERNER_DETAILS_BY_PIN = SUB_URL+"getLearnerDetailByPinID.php";
  /**
   * ITGK_CAPTURE_ATTENDANCE_BY_FACE and ITGK_CAPTURE_ATTENDANCDE_BY_FACE, a few lines below, both
   * resolve to SUB_URL + "itgkCaptureAttendanceByFace.php", so either name reaches the same
   * script.
   */
  public static final String ITGK_CAPTURE_ATTENDANCE_BY_FACE = SUB_URL+"itgkCaptureAttendanceByFace.php";

  public static final String LEARNER_REPORTING_BY_FACE_MODIFY = SUB_URL+"LearnerReportingModify_updated.php";
  public static final String LEARNER_REPORTING_BY_FACE_MODIFY_GALLERY = SUB_URL+"LearnerReportingModifybySimple.php";
  public static final String ITGK_CAPTURE_ATTENDANCDE_BY_FACE = SUB_URL+"itgkCaptureAttendanceByFace.php";
  public static final String LEARNER_REPORTING_BY_FACE_MODIFY_LIVENESS = SUB_URL+"LearnerReportingModifyByLiveness.php";

  /**
   * CREATE_LIVE_SESSION_AWS and GET_RESULT_LIVE_SESSION_AWS name two separate scripts. The class
   * stores no session state, so anything that links a created session to its result is passed by
   * callers.
   */
  public static final String CREATE_LIVE_SESSION_AWS = SUB_URL+"createLivenessSession.php";

  public static final String GET_RESULT_LIVE_SESSION_AWS = SUB_URL+"getFaceLivenessSessionResults_updated.php";

  /**
   * CHECK_FACE_LIVENESS and CHECK_FACE_LIVENESS_VISITS differ only in their file names, each of
   * which names its own script.
   */
  public static final String CHECK_FACE_LIVENESS = SUB_URL+"checkFaceLiveness.php";
  public static final String CHECK_FACE_LIVENESS_VISITS = SUB_URL+"checkFaceLivenessAndUserVerify.php";

  public static final String GET_IMAGE_FROM_LIVENESS = SUB_URL+"getImagesS3Link.php";
  public static final String CENTRE_GEO_LOCATION_STATUS = SUB_URL+"centerGeoLocationStatus.php";
  /**
   * The last field is initialized last. Every field above has already been computed by the time
   * GET_OTP_APP_LOGIN is assigned, and class initialization then completes.
   */
  public static final String GET_OTP_APP_LOGIN = SUB_URL+"getOtpAppLogin.php";
}
