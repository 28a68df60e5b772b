/*
 * Declares the Retrofit endpoints the app calls. Each returns a Call whose response body is
 * converted to ResponseBean by the converter on the Retrofit instance that creates this interface.
 * No method fixes a path: the caller passes the full or relative endpoint as the @Url argument, so
 * routing lives at the call sites. Requests take one of three shapes: a multipart form POST with
 * one part named "token", a multipart POST whose parts come from a caller-built map, or a GET or
 * POST with no body. Most methods also take a per-call header map, and nothing is sent until the
 * returned Call is executed or enqueued.
 */
package com.prinenor.retrofit;

import com.prinenor.beans.ResponseBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Retrofit.create turns this interface into a proxy that parses each method's annotations once and
 * then builds a new request on every invocation. Methods are looked up by their reflected Method,
 * so two methods may share a name if their parameter lists differ, as the two spFillCourse
 * declarations do; the number of arguments the caller passes selects the request shape. A returned
 * Call runs only once; to repeat a request, clone it or call the method again.
 */
public interface APIInterface {

    /**
     * Pattern for most methods below. A null endUrl makes Retrofit throw while the request is
     * built. A relative endUrl is resolved against the base URL: a value like a/b is joined to the
     * base URL's last directory, a value like /a/b replaces its whole path, and a value with a
     * scheme ignores the base URL. Each header map entry becomes a request header, and the token
     * body is sent as a form-data part named "token" with the body's own media type.
     */
    @Multipart
    @POST
    Call<ResponseBean> withJsonObj(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> loginCP(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    /**
     * Passing a token selects this multipart POST. The two-argument call resolves to the GET
     * overload further down, which sends no body, so anything the server needs must then be
     * carried in endUrl or the headers.
     */
    @Multipart
    @POST
    Call<ResponseBean> spFillCourse(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Retrofit does not pass a "Content-Type" header map entry through as an ordinary header. It
     * parses the value and overrides the body's media type with it, which here would replace the
     * multipart form type and its boundary, and the server could then no longer split the parts. A
     * malformed value makes request building throw.
     */
    @Multipart
    @POST
    Call<ResponseBean> spFillITGKList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkNameAddressChangeList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * On Android, enqueue delivers its callback on the main thread by default. execute blocks the
     * calling thread, so it must not be called on the main thread.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkNameAddressChangeInitiateTransaction(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Retrofit forbids a request body on GET, so this method takes no part at all. Any parameter
     * the server needs must be encoded into endUrl by the caller, for example as a query string.
     */
    @GET
    Call<ResponseBean> itgkOwnershipChangeGetDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkOwnershipChangeInitiateTransaction(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> spFillAddressCommon(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * A reply with a non-2xx status still reaches onResponse. In that case body() is null and the
     * payload is in errorBody(), so callers must check isSuccessful before reading the
     * ResponseBean.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkNameAddressChangePaymentSuccess(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * An empty header map adds no headers and is not an error. A null map itself makes Retrofit
     * throw, as does a null key or a null value inside it.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkAddressNameChangeReceiptList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkNameAddressChangeDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkAddressNameChangeReceiptDownload(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkOwnershipChangePaymentReceiptList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Executing or enqueueing a Call that has already run throws IllegalStateException. clone()
     * gives a fresh Call with the same endUrl, headers and token body, which is how a retry should
     * be done.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkOwnershipChangePayment(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkOwnershipChangePaymentReceiptDownload(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * A token body of zero length is still sent as a "token" part with empty content. Only a null
     * token drops the part.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkPermissionLetterDownload(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkRegistrationBioMetricMachine(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @POST
    Call<ResponseBean> itgkCheckBioMetricDeviceRegistration(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkGetCourseListITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    /**
     * Same return type as itgkGetCourseListITGK just above, but this method posts a token part,
     * whereas that one sends an empty POST. Swapping one for the other at a call site changes the
     * request shape the server receives.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkGetCourseList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkGetBatchListITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkGetBatchList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Keys that differ only in case, such as "X" and "x", are distinct map entries, so both are
     * added and the request carries two header lines with the same case-insensitive name.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkGetAttendanceBatches(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkGetLearnerCorrectionBeforeFinalExam(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Call.cancel() aborts the request if it is in flight. An enqueued callback then receives
     * onFailure with an IOException instead of onResponse.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkLearnerMarkAttendance(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkLearnerGetMarkAttendance(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkLearnerGetMarkAttendanceRecord(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Network errors, and failures to convert the reply into ResponseBean, both reach onFailure,
     * not onResponse. A callback that handles only onResponse silently loses those cases.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkLearnerFingerMatch(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkLearnerListCorrectionBeforeFinalExam(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkLearnerDetailsCorrectionBeforeFinalExam(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Each map entry becomes one form-data part named by its key, with Content-Transfer-Encoding:
     * binary. No fixed "token" part is added, so every field the server needs must be in the map.
     * A null map, key or value makes Retrofit throw. Parts are written in the map's iteration
     * order: a LinkedHashMap keeps insertion order, a HashMap does not.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkSubmitCorrectionBeforeFinalExam(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @PartMap Map<String, RequestBody> map
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkLearnerAttendanceEnrollment(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkLearnerListAttendanceEnrollment(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrCorrectionDuplicateInvoice(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * A bodiless POST like itgkCheckBioMetricDeviceRegistration, so request context can come only
     * from endUrl and the headers.
     */
    @POST
    Call<ResponseBean> lnrGetExamEvents(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    /**
     * OkHttp rejects header values that contain line breaks or other characters it does not allow.
     * When such a value is in the map, request building throws IllegalArgumentException before
     * anything is sent.
     */
    @Multipart
    @POST
    Call<ResponseBean> sendOTP(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkAddCenterLocation(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkLearnerAdmissionPaymentSuccessRazorPay(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Call.request() returns the built OkHttp request without sending it. It shows the resolved
     * URL, and it raises the same errors a bad endUrl or header map would raise at execution.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkGetBatchListFromITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @POST
    Call<ResponseBean> itgkGetCoursesForAdmission(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkGetCourseListFromITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    /**
     * The token part holds whatever the caller serialised into it. Nothing in this interface
     * inspects or validates its content.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkGetIntakeForAdmission(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @GET
    Call<ResponseBean> itgkGetQualificationsForAdmission(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @GET
    Call<ResponseBean> itgkGetSkillsForAdmission(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkGetTypesOfLearnersForAdmission(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkGetBatchesForAdmission(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Part-map request. For a file field, the caller can put a RequestBody with a binary media
     * type into the map, but Retrofit writes only the key as the form-data name and adds no
     * filename attribute.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkApplyAdmission(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @PartMap Map<String, RequestBody> map
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkInitiatePaymentForAdmission(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkLearnerAdmissionPaymentSuccess(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * The same RequestBody can be passed to several calls only if it can be written more than
     * once. Bodies created from a string or a byte array can.
     */
    @Multipart
    @POST
    Call<ResponseBean> lnrGetReExamPaymentList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrInitiateReExamPayment(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * OkHttp gives each multipart body a fresh random boundary, so two sends of the same token
     * differ byte for byte. Comparisons should be made on the parts, not on the raw body.
     */
    @Multipart
    @POST
    Call<ResponseBean> lnrSaveReExamData(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrReExamPayment(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrReExamPaymentRazorPay(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Bodiless GET; see itgkOwnershipChangeGetDetails for how parameters must travel.
     */
    @GET
    Call<ResponseBean> itgkReExamReceiptEvents(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkReExamReceiptLearnerList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkReExamReceiptDownload(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @GET
    Call<ResponseBean> itgkPermissionLetterEvents(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkSPFeedback(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );


    /**
     * GET without a body, taking only endUrl and headers, like the other lookup GETs such as
     * spFillCountry and spFillDesignation.
     */
    @GET
    Call<ResponseBean> spGetVisitPurpose(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkVisitList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkConfirmVisit(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkConfirmVisitIsoTemplate(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @GET
    Call<ResponseBean> spFillCountry(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    /**
     * The common* lookups from here on take no header map: the token part, or nothing at all, is
     * the only input besides endUrl.
     */
    @Multipart
    @POST
    Call<ResponseBean> commonGetWard(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> commonGetVillage(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> commonGetMunicipility(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> commonGetNews(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrInitiatePaymentCorrection(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrCorrectionPaymentList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrCorrectionPaymentSuccess(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrCorrectionPaymentSuccessRazorPay(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Takes only endUrl, so Retrofit sends a zero-length POST with no per-call headers. The same
     * endUrl always yields the same request from this interface.
     */
    @POST
    Call<ResponseBean> commonGetDistricts(
            @Url String endUrl
    );

    @GET
    Call<ResponseBean> spFillDesignation(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> commonGetCourses(
            @Url String endUrl
    );

    @GET
    Call<ResponseBean> spFillMunicipalType(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );


    @Multipart
    @POST
    Call<ResponseBean> commonGetTehsil(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    /**
     * Two-argument overload of spFillCourse. It sends a bodyless GET, unlike the multipart
     * overload above that takes a token.
     */
    @GET
    Call<ResponseBean> spFillCourse(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @Multipart
    @POST
    Call<ResponseBean> commonGetCenter(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> commonGetNearestCenter(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    /**
     * GET with endUrl as its only input. No headers can be added per call and no body is sent.
     */
    @GET
    Call<ResponseBean> commonGetApplicationVersion(
            @Url String endUrl
    );

    @Multipart
    @POST
    Call<ResponseBean> commonGetGramPanchayat(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> commonGetPanchayatSamiti(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    @GET
    Call<ResponseBean> commonGetBanners(
            @Url String endUrl
    );

    @Multipart
    @POST
    Call<ResponseBean> commonGetSP(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    /**
     * Has the same signature as lnrLoginVerifyOTP below. Nothing in this interface links the two
     * calls; each is an independent request.
     */
    @Multipart
    @POST
    Call<ResponseBean> lnrLoginGetOTP(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrLoginVerifyOTP(
            @Url String endUrl,
            @Part("token") RequestBody token
    );

    /**
     * The dashboard GETs here and the ...ITGK variants further down return the same ResponseBean
     * type. The GETs identify their data only through endUrl and headers, while the ITGK variants
     * also post a token part.
     */
    @GET
    Call<ResponseBean> getLNRDashboardPersonalDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @GET
    Call<ResponseBean> getLNRDashboardCorrectionBeforeFinalExamDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @GET
    Call<ResponseBean> getLNRDashboardITGKDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @GET
    Call<ResponseBean> getLNRDashboardSPDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @GET
    Call<ResponseBean> getLNRDashboardAssessmentScoreDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header

    );
    @GET
    Call<ResponseBean> getLNRDashboardCorrectionHistoryDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );
    @GET
    Call<ResponseBean> getLNRDashboardFinalExamMarksDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @GET
    Call<ResponseBean> getLNRDashboardCorrectionDuplicateCerDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @GET
    Call<ResponseBean> getLNRDashboardPaymentDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrRateToITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrCheckBiometricAttendance(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Multipart counterpart of getLNRDashboardPersonalDetails: same endUrl and header handling,
     * plus a token part, sent as a POST.
     */
    @Multipart
    @POST
    Call<ResponseBean> getLNRDashboardPersonalDetailsITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> getLNRDashboardITGKDetailsITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> getLNRDashboardSPDetailsITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> getLNRDashboardAssessmentScoreDetailsITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );
    @Multipart
    @POST
    Call<ResponseBean> getLNRDashboardCorrectionHistoryDetailsITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );
    @Multipart
    @POST
    Call<ResponseBean> getLNRDashboardFinalExamMarksDetailsITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );
    @Multipart
    @POST
    Call<ResponseBean> getLNRDashboardCorrectionBeforeFinalExamDetailsITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );
    @Multipart
    @POST
    Call<ResponseBean> getLNRDashboardCorrectionDuplicateCerDetailsITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> getLNRDashboardPaymentDetailsITGK(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrNewsList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrAssessmentList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrAssessmentInstruction(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrAssessmentStatus(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrCourseBatchAssessment(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Bodiless POST; only endUrl and headers reach the server.
     */
    @POST
    Call<ResponseBean> lnrRejectedApplications(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrShowApplyingLearner(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Part names come straight from the map keys. A misspelled key is sent as a differently named
     * field, because Retrofit does not check the keys against anything.
     */
    @Multipart
    @POST
    Call<ResponseBean> lnrUpdateApplication(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @PartMap Map<String, RequestBody> map
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrCorrectionApplication(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @PartMap Map<String, RequestBody> map
    );

    @Multipart
    @POST
    Call<ResponseBean> spListOfGeneralVisitPurpose(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkGetActiveEOIPayEvent(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkEOIDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> getActiveEvent(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkEOIPaymentTransactionReportList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkEOIPaymentTransactionReportDownload(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkFillEOIName(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * A GET carrying no body, in contrast to the multipart EOI calls around it.
     */
    @GET
    Call<ResponseBean> itgkGetEOIDropDownList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkApplyEOI(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkEOIPaymentInitiate(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkEOIPaymentSuccess(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrEBookImages(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrEventsList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> spGetGeneralVisitFeedback(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> spGetGeneralVisitFeedbackData(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> commonGetApplicationMenu(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCorrectionBeforeFinalExamStudentsList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCorrectionBeforeFinalExamStudentsInitiatePayment(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCorrectionBeforeFinalExamStudentsSuccessPayment(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCorrectionStudentList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCorrectionTransactionDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCorrectionDuplicateInvoiceList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCorrectionDuplicateInvoiceDownload(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCorrectionDuplicateInvoiceBeforeFinalExamList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCorrectionDuplicateInvoiceBeforeFinalExamDownload(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCorrectionPaymentSuccess(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCorrectionPaymentSuccessRazorPay(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkCourseFeePaymentStudentList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrPodcastList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrVideoList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Bodiless POST, whereas lnrContentTopicList and lnrContentSubTopicList below each post a
     * token part.
     */
    @POST
    Call<ResponseBean> lnrContentChapterList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrContentTopicList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrContentSubTopicList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrCheckRoadSafety(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrCheckRoadSafetyCheckPerDay(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> lnrCheckRoadSafetyResult(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkGetRatingByLearners(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Part-map request. The map's entries are the only parts sent.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkAddSummerActivity(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @PartMap Map<String, RequestBody> map
    );

    /**
     * Single-token counterpart of itgkAddSummerActivity above, which sends caller-built parts
     * instead.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkSummerActivityList(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkGetSentNotificationLog(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkGetReceivedNotificationLog(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkGetUserReceivedNotificationLog(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkGetRatingByDPO(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
    );

    /**
     * Of the itgkCD methods, only this one and itgkCDAdmissionRenewalCycler are GETs, and only
     * itgkCDAdmissionDetails posts a token part. All the others send an empty POST with endUrl and
     * headers alone.
     */
    @GET
    Call<ResponseBean> itgkCDResult(
            @Url String endUrl,
            @HeaderMap Map<String, String> header

    );

    @POST
    Call<ResponseBean> itgkCDItgkDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkCDSpDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    /**
     * The only itgkCD method that takes a token part. Callers must supply a non-null token or the
     * empty multipart body fails to build.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkCDAdmissionDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header,
            @Part("token") RequestBody token
            );

    @POST
    Call<ResponseBean> itgkCDPremisesDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkCDBankDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkCDComputerResourceDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkCDLocationDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkCDHRDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkCDRegisteredCourseDetails(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @GET
    Call<ResponseBean> itgkCDAdmissionRenewalCycler(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkCDEmailMobileUpdateLog(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkCDAddressNameChangeLog(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    @POST
    Call<ResponseBean> itgkCDBlockUnblockStatus(
            @Url String endUrl,
            @HeaderMap Map<String, String> header
    );

    //Block/Penalty Payment ITGK

    @GET
    Call<ResponseBean> itgkBlockPenaltyPaymentList(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers
    );

    /**
     * The header map parameter here is named headers, but Retrofit binds it exactly like the
     * header parameter in earlier methods.
     */
    @Multipart
    @POST
    Call<ResponseBean> itgkBlockPenaltyPaymentInitiate(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkBlockPenaltyPaymentSuccess(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkBlockPenaltyPaymentGSTInvoiceList(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkBlockPenaltyPaymentGSTInvoiceDownload(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkAdmissionFeeReceiptBatch(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers,
            @Part("token") RequestBody token
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkAdmissionFeeReceiptSummary(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers,
            @Part("token") RequestBody token
    );

    /**
     * Bodiless POST within a group whose other receipt calls post a token part.
     */
    @POST
    Call<ResponseBean> itgkAdmissionFeeReceiptCourse(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers
    );

    @Multipart
    @POST
    Call<ResponseBean> itgkAdmissionFeeReceiptDownload(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers,
            @Part("token") RequestBody token
    );

    /**
     * Part-map request. A RequestBody built from a byte array keeps its whole payload in memory
     * until the Call completes, because Retrofit and OkHttp write the body only when the request
     * is sent.
     */
    @Multipart
    @POST
    Call<ResponseBean> wcdReportingByFace(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers,
            @PartMap Map<String, RequestBody> map
    );



    /**
     * Takes the same endUrl and headers as rspEmployeeAddMultipart below, but the body is fixed to
     * a single "token" part.
     */
    @Multipart
    @POST
    Call<ResponseBean> rspEmployeeAdd(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers,
            @Part("token") RequestBody token
    );

    /**
     * Sends only the parts in the map. It has no "token" part unless the map contains a key named
     * token.
     */
    @Multipart
    @POST
    Call<ResponseBean> rspEmployeeAddMultipart(
            @Url String endUrl,
            @HeaderMap Map<String, String> headers,
            @PartMap Map<String, RequestBody> headerMultipartRequestMap
    );
}
