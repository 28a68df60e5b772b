// Stand-in for the app's remote back end (the PHP endpoints of retrofit/UrlHelper, see
// ../shared/reference/server.md). A small JDK HttpServer on 127.0.0.1 that speaks the app's wire
// protocol and answers from stubs/server/seed.json and what it stored since it started. Routes
// are keyed by the last path segment of the URL; ROUTES below is the one table of them.
package com.prinenor.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class Backend {

    /** A route handler: one method per endpoint. */
    public interface Route {
        Reply handle(Req req) throws Exception;
    }

    /** The route table: last path segment -> handler; the flag says whether a login session is needed. */
    static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    static final Map<String, Boolean> NEEDS_SESSION = new HashMap<>();

    /** A route anyone may call (the app sends no login with it). */
    static void open(String name, Route route) {
        ROUTES.put(name, route);
        NEEDS_SESSION.put(name, false);
    }

    /** A route that answers the session-expiry message when no valid session JWT comes with it. */
    static void session(String name, Route route) {
        ROUTES.put(name, route);
        NEEDS_SESSION.put(name, true);
    }

    static {
        // app start and public screens
        open("getBanners.php", Common::banners);
        open("allFunctions.php", ProtocolB::dispatch); // protocol B (newdashboard screens)
        open("getAppVersion.php", Common::appVersion);
        open("getAppMaintenance.php", Common::maintenance);
        open("getDistrictList.php", Common::districts);
        open("getDistrictListJob.php", Common::districts);
        open("getTehsilList.php", Common::tehsils);
        open("getMunicipalityList.php", Common::municipalities);
        open("getWardList.php", Common::wards);
        open("getPanchayatSamitiList.php", Common::panchayatSamitis);
        open("getGramPanchayatList.php", Common::gramPanchayats);
        open("getVillageList.php", Common::villages);
        open("getCourseList.php", Common::courses);
        open("getCentreList.php", Common::centres);
        open("getNearestCenter.php", Common::nearestCentres);
        open("getSPList.php", Common::serviceProviders);
        open("getNews.php", Common::news);
        // logins and menus (dashboards send the menu request with and without a login JWT)
        open("login_updated.php", Logins::cpLogin);
        open("getOtpAppLogin.php", Logins::cpOtp);
        open("getLearnerOtp.php", Logins::learnerOtp);
        open("sendLearnerOtp.php", Logins::learnerVerifyOtp);
        open("getAppMenuList.php", Logins::menu);
        // the learner's dashboard and screens; the web pages carry the learner in their query
        session("getLearnerDetail.php", Learners::details);
        session("getLearnerCourseAssessment.php", Learners::courseBatch);
        session("rateLearnerToITGK.php", Learners::rate);
        session("getContentChapterList.php", Learners::chapters);
        session("getContentTopicList.php", Learners::topics);
        session("getContentSubTopicList.php", Learners::subTopics);
        session("getEbookChapterImageList.php", Learners::ebookPages);
        session("getAssessmentExamList.php", Learners::exams);
        session("getAssessmentStatus.php", Learners::examStatus);
        session("getExamInstruction.php", Learners::instruction);
        session("getRoadSafetyStatus.php", Learners::roadSafetyStatus);
        session("getRoadSafetyResult.php", Learners::roadSafetyResult);
        session("getRoadSafetyCheckPerday.php", Learners::roadSafetyPerDay);
        session("getAllVideoList.php", Learners::videos);
        session("getAllPodcastList.php", Learners::podcasts);
        session("getAllNewsList.php", Learners::news);
        session("getAllEventRecordsList.php", Learners::events);
        open("assessment.php", Learners::quiz);
        open("roadsafety.php", Learners::quiz);
        open("content.php", Learners::contentPage);
        open("livr.php", ItgkLearners::livrDocument);
        open("invoice.php", LearnerApplications::invoice);
        // the channel-partner dashboards
        session("getVisitPurpose.php", Dashboards::visitPurposes);
        session("checkBiometricDeviceRegistration.php", Dashboards::biometricDevices);
        session("centerGeoLocationStatus.php", Dashboards::geoLocationStatus);
        session("itgkSPFeedbackCheckIfExist.php", Dashboards::spFeedbackDue);
        // the centre's learner services (biometric machines, enrolment, attendance, reporting)
        session("registrationBiometricMachine.php", ItgkLearners::registerMachine);
        session("channelPartnerCourseList.php", ItgkLearners::courses);
        session("channelPartnerBatchList.php", ItgkLearners::batches);
        session("learnerListAttendanceEnrollment.php", ItgkLearners::enrolmentLearners);
        session("learnerFingerMatch.php", ItgkLearners::enrolledTemplates);
        session("learnerAttendanceEnrollment.php", ItgkLearners::enrol);
        session("getCourseListTransferiLearn.php", ItgkLearners::courses);
        session("getBatchListTransferiLearn.php", ItgkLearners::eventBatches);
        session("getListOfLearnerTransferiLearn.php", ItgkLearners::transferLearners);
        session("LearnerTransferToIlearn.php", ItgkLearners::transferToIlearn);
        session("getCourseListLIVR.php", ItgkLearners::courses);
        session("getBatchListLIVR.php", ItgkLearners::eventBatches);
        session("getLIVRSummaryReport.php", ItgkLearners::livrReport);
        session("getLearnerDetailByPinID.php", ItgkLearners::learnerByPinReply);
        session("itgkCaptureAttendanceByFace.php", ItgkLearners::attendanceByFace);
        session("listofLearnerReporting_updated.php", ItgkLearners::reportingLearner);
        session("LearnerReportingbySimpleProcess.php", ItgkLearners::report);
        session("LearnerReportingbyface_updated.php", ItgkLearners::report);
        session("LearnerReportingModifybySimple.php", ItgkLearners::modifyReport);
        session("LearnerReportingModify_updated.php", ItgkLearners::modifyReport);
        session("createLivenessSession.php", ItgkLearners::createLivenessSession);
        open("livenessFace.php", ItgkLearners::livenessFace); // the liveness service: the face a session's check took
        session("getFaceLivenessSessionResults_updated.php", ItgkLearners::livenessAttendance);
        session("checkFaceLiveness.php", ItgkLearners::checkFaceLiveness);
        session("getImagesS3Link.php", ItgkLearners::imageLink);
        session("LearnerReportingbyfaceLiveness.php", ItgkLearners::reportByLiveness);
        session("LearnerReportingModifyByLiveness.php", ItgkLearners::modifyByLiveness);
        // the service provider's visits
        session("fillDistrict.php", SpVisits::districts);
        session("fillITGKList.php", SpVisits::itgks);
        session("fillNCRITGKList.php", SpVisits::ncrItgks);
        session("fillWCDITGKList.php", SpVisits::wcdItgks);
        session("createGeneralNewVisit.php", SpVisits::createGeneral);
        session("createNCRNewVisit.php", SpVisits::createNcr);
        session("createWCDVisit.php", SpVisits::createWcd);
        session("createAddressChangeNewVisit.php", SpVisits::createAddressChange);
        session("listOfGeneralVisitPurpose.php", SpVisits::generalVisits);
        session("listOfAddressChangeVisitPurpose.php", SpVisits::addressChangeVisits);
        session("listOfNCRVisitPurpose.php", SpVisits::ncrVisits);
        session("listOfWCDVisitPurpose.php", SpVisits::wcdVisits);
        session("getCloseVisitReport.php", SpVisits::closedVisits);
        session("DeleteAddressChangeNewVisit.php", SpVisits::deleteAddressVisit);
        session("getImagesOfGeneralVisit.php", SpVisits::visitImages);
        session("getImagesOfAddressChangeVisit.php", SpVisits::visitImages);
        session("getImagesOfNCRVisit.php", SpVisits::visitImages);
        session("getImagesOfWCDVisit.php", SpVisits::visitImages);
        session("getCloseVisitImages.php", SpVisits::closeImages);
        session("submitGeneralVisitFeedbackimage.php", SpVisits::premisesPhotos);
        session("generalVisitFeedback.php", SpVisits::feedbackForm);
        session("ncrVisitFeedback.php", SpVisits::feedbackForm);
        session("AddressChangeVisitFeedback.php", SpVisits::addressForm);
        session("wcdVisitFeedback.php", SpVisits::wcdForm);
        session("wcdLoadLearners.php", SpVisits::wcdLearners);
        session("wcdQualification.php", SpVisits::qualifications);
        session("getReasonListForCloseVisit.php", SpVisits::closeReasons);
        session("submitGeneralVisitFeedback.php", SpVisits::submitGeneral);
        session("submitNCRVisitFeedback.php", SpVisits::submitNcr);
        session("submitAddressChangeVisitFeedback.php", SpVisits::submitAddressChange);
        session("submitWCDVisitFeedback.php", SpVisits::submitWcd);
        session("getGeneralVisitFeedbackData.php", SpVisits::feedbackData);
        session("getAddressVisitFeedbackData.php", SpVisits::feedbackData);
        session("submitVisitCloseGeneral.php", SpVisits::closeVisit);
        // staff of an SP, DPO or RM, and the SP's admission summary
        session("rspEmployeeList.php", SpStaff::list);
        session("EmployeeEdit.php", SpStaff::edit);
        session("fillDesignation.php", SpStaff::designations);
        session("fillCourse.php", SpStaff::courses);
        session("fillQyalification.php", SpStaff::qualifications);
        session("rspEmployeeAdd.php", SpStaff::add);
        session("rspEmployeeUpdate.php", SpStaff::update);
        session("rspEmployeeStatusUpdate.php", SpStaff::status);
        session("iLearnTransfer.php", SpStaff::iLearn);
        session("ItgkAndRSPFingerMatch.php", SpStaff::fingerprints);
        session("rspEmployeeBioAdd.php", SpStaff::addFingerprint);
        session("rspEmployeeFaceAddCollectionBased.php", SpStaff::addFace);
        session("sendMobileVerificationOtp.php", SpStaff::sendMobileOtp);
        session("MobileVerificationProcess.php", SpStaff::verifyMobile);
        session("sendEmailVerificationMail.php", SpStaff::sendEmailOtp);
        session("EmailVerificationProcess.php", SpStaff::verifyEmail);
        session("getCourseListAdmissionSummary.php", SpStaff::summaryCourses);
        session("getBatchListAdmissionSummary.php", SpStaff::summaryBatches);
        session("getListAdmissionSummaryRSP.php", SpStaff::summary);
        session("getListOfLearnerAdmissionSummaryRsp.php", SpStaff::summaryLearners);
        // the learner's applications and fees
        session("learnerCorrection.php", LearnerApplications::applyCorrection);
        session("getCorrectionPaymentList.php", LearnerApplications::correctionPaymentList);
        session("initiatePaymentCorrection.php", LearnerApplications::initiateCorrectionPayment);
        session("initiatePaymentCorrectionRazorPay.php", LearnerApplications::initiateCorrectionPayment);
        session("correctionPaymentSuccess.php", LearnerApplications::correctionPaymentSuccess);
        session("correctionPaymentSuccessRazorPay.php", LearnerApplications::correctionPaymentSuccess);
        session("getCorrectionDuplicateInvoide.php", LearnerApplications::correctionInvoices);
        session("learnerRejectedApplications.php", LearnerApplications::rejectedApplications);
        session("learnerCorrectionUpdate.php", LearnerApplications::updateApplication);
        session("getExamEvent.php", LearnerApplications::examEvents);
        session("showApplyingLearner.php", LearnerApplications::applyingLearner);
        session("saveReexamData.php", LearnerApplications::saveReExam);
        session("getRexxamPaymentList.php", LearnerApplications::reExamPaymentList);
        session("LearnerReExamPaymentWithRazorPayAndPayu.php", LearnerApplications::initiateReExamPayment);
        session("LearnerReExamFeePaymentSuccess.php", LearnerApplications::reExamPaymentSuccess);
        session("reexamPaymentSuccessRazorPay.php", LearnerApplications::reExamPaymentSuccess);
        // the centre's name/address changes, EOI, receipts and invoices, passbook
        session("showAddressUpdateRequestITGK.php", Receipts::requestList);
        session("viewAddressNameDetailsITGK.php", Receipts::requestDetails);
        session("nameAddressfees.php", Receipts::requestFee);
        session("nameAddressFeePaymentSuccess.php", Receipts::requestPaid);
        session("getListOfAddress_nameChangeRequest.php", Receipts::requestReceipts);
        session("getDownloadAddress_NameChangeRequestRecipt.php", Receipts::requestReceipt);
        session("getAllEoiList.php", Receipts::eoiList);
        session("getEoiDetails.php", Receipts::eoiDetails);
        session("ApplyEoi.php", Receipts::applyEoi);
        session("fillEoiCourse.php", Receipts::eoiCourses);
        session("fillEoiCourseCodeOrPayment.php", Receipts::eoiNames);
        session("getActiveEoiPayEvent.php", Receipts::eoiPayEvents);
        session("courseEoiPayment.php", Receipts::eoiFee);
        session("eoiPaymentSuccess.php", Receipts::eoiPaid);
        session("getListEOIPaymentTransactionReport.php", Receipts::eoiReport);
        session("getDownloadEOIPaymentTransaction.php", Receipts::eoiReceipt);
        session("getAdmissionSummaryCourse.php", Receipts::admissionCourses);
        session("getAdmissionSummaryBatch.php", Receipts::admissionBatches);
        session("getPrintReceiptSummary.php", Receipts::admissionReceipts);
        session("getDownloadReceipt.php", Receipts::admissionReceipt);
        session("getListCorrectionDuplicateInvoice.php", Receipts::correctionInvoices);
        session("getDownloadCorrectionDuplicateInvoice.php", Receipts::correctionInvoice);
        session("getListCorrectionDuplicateInvoiceBeforeFinalExam.php", Receipts::beforeExamInvoices);
        session("getDownloadCorrectionDuplicateInvoiceBeforeFinalExam.php", Receipts::beforeExamInvoice);
        session("getListBlockPenaltyPaymentGSTInvoiceReceipt.php", Receipts::penaltyInvoices);
        session("getDownloadRecpBlockPenalty.php", Receipts::penaltyInvoice);
        session("getListOwnershipChangePaymentRecipt.php", Receipts::ownershipReceipts);
        session("getDownloadOwnershipChangePaymentRecipt.php", Receipts::ownershipReceipt);
        session("getExamEventReExamReceipt.php", Receipts::reExamEvents);
        session("getLearnerListReExamReceipt.php", Receipts::reExamLearners);
        session("getDownloadReExamReceipt.php", Receipts::reExamReceipt);
        session("getListExamEvent.php", Receipts::examEvents);
        session("getDownloadPermissionLetter.php", Receipts::permissionLetter);
        session("getDateDataFY.php", Receipts::yearsAndMonths);
        session("getITGKPassbook.php", Receipts::passbook);
        // the centre's admissions and fees
        session("getCourseAdmission.php", Admissions::courses);
        session("getBatchAdmission.php", Admissions::batches);
        session("getIntakeAdmission.php", Admissions::intake);
        session("getTypeOfLearnerAdmission.php", Admissions::learnerTypes);
        session("fillSkillMaster.php", Admissions::skills);
        session("CreateAdmission.php", Admissions::create);
        session("getListOfLearnerAdmissionSummary.php", Admissions::summary);
        session("showAllLearnersToPayForAdmission.php", Admissions::unpaidLearners);
        session("initiatePaymentForAdmissionITGK.php", Admissions::initiateAdmissionFee);
        session("initiatePaymentForAdmissionITGKRazorPay.php", Admissions::initiateAdmissionFee);
        session("admissionPaymentSuccess.php", Admissions::admissionFeePaid);
        session("admissionPaymentSuccessRazorPay.php", Admissions::admissionFeePaid);
        session("correctionfee.php", Admissions::correctionStudents);
        session("correctionfeetransid.php", Admissions::initiateCorrectionFee);
        session("correctionfeetransidRazorPay.php", Admissions::initiateCorrectionFee);
        session("correctionFeePaymentSuccess.php", Admissions::correctionFeePaid);
        session("correctionFeePaymentSuccessRazorPay.php", Admissions::correctionFeePaid);
        session("getCourseListITGK.php", Admissions::courses);
        session("getBatchListITGK.php", Admissions::eventBatches);
        session("learnerListCorrectionBeforeFinalExam.php", Admissions::correctionLearners);
        session("getLearnerDetailsITGK.php", Admissions::learnerDetails);
        session("updateLearnerCorrectionBeforeFinalExam.php", Admissions::applyCorrection);
        session("getActiveEvent.php", Admissions::activeEvents);
        session("correctionBeforeExamList.php", Admissions::correctionsDue);
        session("correctionBeforeExamFeewithRazorPayAndPayu.php", Admissions::initiateCorrectionBeforeExamFee);
        session("correctionbfrexamFeePaymentSuccess.php", Admissions::correctionBeforeExamFeePaid);
        session("correctionbfrexamFeePaymentSuccessByRazorPay.php", Admissions::correctionBeforeExamFeePaid);
        session("getCourseBlockDetails.php", Admissions::penalties);
        session("BlockPenaltyPaymentWithRazorPayAndPayu.php", Admissions::initiatePenalty);
        session("blockPenaltyPaymentSuccess.php", Admissions::penaltyPaid);
        session("blockPenaltyPaymentSuccessByRazorPay.php", Admissions::penaltyPaid);
        session("ownershipChangefee.php", Admissions::ownershipDetails);
        session("ownershipChangefeeWithRazorPayAndPayu.php", Admissions::initiateOwnershipFee);
        session("ownershipChangeFeePaymentSuccess.php", Admissions::ownershipFeePaid);
        session("ownershipChangeFeePaymentSuccessByRazorPay.php", Admissions::ownershipFeePaid);
        // the centre's own tools: location, ratings, SP feedback, visits to confirm, summer
        // activities, notification log, WCD reporting, centre dashboard
        session("centerGeoLocation.php", ItgkTools::geoLocation);
        session("centerGeoLocationByDpo.php", DpoTools::geoLocation);
        session("SelectItgkRange.php", DpoTools::range);
        session("getRatingByDPO.php", ItgkTools::ratingsByDpo);
        session("getITGKRatingHistoryByLearner.php", ItgkTools::ratingsByLearners);
        session("itgkSPFeedback.php", ItgkTools::spFeedback);
        session("listoConfirmVisitTGKList.php", ItgkTools::visitsToConfirm);
        session("confirmVisitByUserCode.php", ItgkTools::staffTemplates);
        session("ItgkNcrVisitConfirmBio.php", ItgkTools::confirmByFingerprint);
        session("ItgkNcrVisitConfirmCollectionBased.php", ItgkTools::confirmByPhotos);
        session("confirmVisit.php", ItgkTools::confirmByTatvik);
        session("checkFaceLivenessAndUserVerify.php", ItgkTools::confirmByLiveness);
        session("getListOfSummerActivity.php", ItgkTools::summerActivities);
        session("CreateSummerActivity.php", ItgkTools::addSummerActivity);
        session("getListOfReceivedPushNotifications.php", ItgkTools::receivedNotifications);
        session("getListOfSendedPushNotifications.php", ItgkTools::sentNotifications);
        session("getListOfUserSendedPushNotifications.php", ItgkTools::notificationRecipients);
        session("listofWcdApplicantReporting.php", ItgkTools::wcdApplicants);
        session("sendMobileVerificationOtpForWcd.php", ItgkTools::wcdSendOtp);
        session("MobileVerificationProcessWcd.php", ItgkTools::wcdVerifyOtp);
        session("WcdApplicantReportingbyface.php", ItgkTools::wcdReport);
        session("getCenterDashboardITGK.php", ItgkTools::cdItgk);
        session("getCenterDashboardSPdetail.php", ItgkTools::cdSp);
        session("getCenterDashboardBANKdetail.php", ItgkTools::cdBank);
        session("getCenterDashboardLOCATIONdetail.php", ItgkTools::cdLocation);
        session("getCenterDashboardCOURSEdetail.php", ItgkTools::cdCourses);
        session("getCenterDashboardCOMPUTERRESOURCEdetail.php", ItgkTools::cdComputers);
        session("getCenterDashboardPREMISESDETAILSdetail.php", ItgkTools::cdPremises);
        session("getCenterDashboardHRDETAILSdetail.php", ItgkTools::cdHr);
        session("getCenterDashboardBLOCKUNBLOCKDETAILSdetail.php", ItgkTools::cdBlockStatus);
        session("getCenterDashboardADDRESSNAMEdetailsd.php", ItgkTools::cdNameAddressLog);
        session("getCenterDashboardEMAILMOBILEdetail.php", ItgkTools::cdEmailMobileLog);
        session("getCenterDashboardAdmissionDetails.php", ItgkTools::cdAdmissions);
        session("getCenterDashboardAdmissioninRenewalCycle.php", ItgkTools::cdRenewalCycle);
        session("getCenterDashboardResult.php", ItgkTools::cdResults);
    }

    final Wire wire;
    final Store store;
    private HttpServer server;
    private String base;

    Backend(Wire wire, Store store) {
        this.wire = wire;
        this.store = store;
    }

    /** Starts a stand-in on 127.0.0.1 (port 0 = a free one); returns its base URL "http://127.0.0.1:PORT/". */
    public static String start(int port) {
        return create(port).base;
    }

    /** Like {@link #start}, returning the running instance. */
    public static Backend create(int port) {
        Backend b = new Backend(Wire.load(), Store.load());
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stand-in back end: cannot listen on 127.0.0.1:" + port, e);
        }
        b.server.createContext("/", b::serve);
        b.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        b.server.start();
        b.base = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
        return b;
    }

    public String baseUrl() {
        return base;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(url);
        System.out.flush();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] file = store.file(name);
            if (file == null && name.endsWith(".pdf")) {
                // a document the seed names by its URL only: a PDF titled with its name
                file = Pdf.document(name.substring(0, name.length() - 4).replace('_', ' '), java.util.Collections.emptyList());
            }
            if (file != null || name.endsWith(".png") || name.endsWith(".jpg")) {
                send(ex, 200, file != null ? contentType(name) : "image/png", file != null ? file : image(name));
                return;
            }
            Req req = decode(ex, name);
            Reply reply;
            Route route = ROUTES.get(name);
            if (route == null) {
                System.out.println("stand-in back end: no route " + path);
                reply = Reply.fail(404, "no stub route: " + name);
            } else if (NEEDS_SESSION.get(name) && req.user == null) {
                reply = Reply.sessionExpired();
            } else {
                reply = route.handle(req);
            }
            if (reply.pdf != null) {
                send(ex, 200, "application/pdf", reply.pdf);
                return;
            }
            if (reply.html != null) {
                send(ex, 200, "text/html; charset=utf-8", reply.html.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", reply.body(wire, base).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("status", 500);
            o.addProperty("message", "stand-in back end error: " + t);
            o.addProperty("data", "");
            o.addProperty("error", true);
            try {
                send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private Req decode(HttpExchange ex, String name) throws java.io.IOException {
        byte[] body = Wire.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        JsonObject fields = new JsonObject();
        Map<String, Wire.Part> files = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, fields);
        if (type.startsWith("multipart/")) {
            for (Wire.Part p : Wire.multipart(body, type).values()) {
                if (p.filename != null) {
                    files.put(p.name, p);
                } else if (p.name.equals("token")) {
                    wire.token(p.text()).entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
                } else {
                    fields.add(p.name, wire.decryptLeaves(new com.google.gson.JsonPrimitive(p.text())));
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), fields);
        } else if (body.length > 0) {
            wire.token(new String(body, StandardCharsets.UTF_8)).entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
        }
        String session = session(ex.getRequestHeaders().getFirst("Authorization"));
        JsonObject user = null;
        if (session != null && session.startsWith("cp:")) user = store.find("cpUsers", "User_LoginId", session.substring(3));
        if (session != null && session.startsWith("lnr:")) user = store.find("learners", "Admission_LearnerCode", session.substring(4));
        return new Req(this, name, ex.getRequestMethod(), fields, files, user != null ? session : null, user);
    }

    private void form(String text, JsonObject fields) {
        for (String kv : text.split("&")) {
            if (kv.isEmpty()) continue;
            String[] p = kv.split("=", 2);
            fields.add(URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                    wire.decryptLeaves(new com.google.gson.JsonPrimitive(p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "")));
        }
    }

    /** The "sub" of whichever half of "Basic base64(a:b)" (or a Bearer token) is a valid session JWT. */
    String session(String authorization) {
        if (authorization == null) return null;
        String value = authorization.trim();
        String[] candidates;
        if (value.regionMatches(true, 0, "Basic ", 0, 6)) {
            try {
                candidates = new String(Base64.getMimeDecoder().decode(value.substring(6).trim()), StandardCharsets.UTF_8).split(":");
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else {
            candidates = new String[]{value.replaceFirst("(?i)^Bearer\\s+", "")};
        }
        for (String c : candidates) {
            JsonObject claims = wire.verify(c);
            if (claims != null && claims.has("sub")) return claims.get("sub").getAsString();
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /** A plain solid-colour picture, its colour taken from the name, for image URLs in the seed. */
    static byte[] image(String name) throws java.io.IOException {
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
