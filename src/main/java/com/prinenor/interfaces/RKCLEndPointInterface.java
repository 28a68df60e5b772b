/*
 * Declares the Retrofit service for the app's server calls: each method is an HTTP POST to the
 * relative path allFunctions.php, resolved against whatever base URL the Retrofit instance is
 * built with. Because every method targets that one path, requests differ on the wire only in
 * their body and, for two methods, in a declared Content-Type header. The body is either a
 * free-form Map<String, Object> filled by the caller or a typed request object, and the converter
 * configured on Retrofit serializes it. Each method returns an unexecuted Call that runs only
 * through execute() or enqueue(), and the reply is parsed into the Call's type parameter.
 */
package com.prinenor.interfaces;

import com.prinenor.newdashboard.responsebean.ChapterContentResponse;
import com.prinenor.newdashboard.responsebean.ChapterTopicResponse;
import com.prinenor.newdashboard.responsebean.VideoContentResponse;
import com.prinenor.requestmodels.BannerRequest;
import com.prinenor.requestmodels.CenterDetailsSetVisit;
import com.prinenor.requestmodels.ChannelPartnerLoginRequest;
import com.prinenor.requestmodels.CourseListRequest;
import com.prinenor.requestmodels.GetAllCenterRequest;
import com.prinenor.requestmodels.GetServiceProviderRequest;
import com.prinenor.requestmodels.GramPanchayatRequest;
import com.prinenor.requestmodels.MunicipalityRequest;
import com.prinenor.requestmodels.NewsAndEventsRequest;
import com.prinenor.requestmodels.SearchDistrictRequest;
import com.prinenor.requestmodels.SearchNearestLocationRequest;
import com.prinenor.requestmodels.SetVisitResponse;
import com.prinenor.requestmodels.TehsilRequest;
import com.prinenor.requestmodels.VillageRequest;
import com.prinenor.requestmodels.WardRequest;
import com.prinenor.responsemodels.AddBioMetricMachineResponse;
import com.prinenor.responsemodels.AddCenterLocationResponse;
import com.prinenor.responsemodels.AllReExamsResponse;
import com.prinenor.responsemodels.AndroidUserDataResponse;
import com.prinenor.responsemodels.AppVersionResponse;
import com.prinenor.responsemodels.BannerResponse;
import com.prinenor.responsemodels.BioMetricDeviceRegResponse;
import com.prinenor.responsemodels.CaptureLearnerDetailResponse;
import com.prinenor.responsemodels.CenterListSetVisit;
import com.prinenor.responsemodels.CenterVisitListResponse;
import com.prinenor.responsemodels.ChannelPartnerLoginResponse;
import com.prinenor.responsemodels.CheckLearnerSPMRMCourseResponse;
import com.prinenor.responsemodels.CloseVisitResponse;
import com.prinenor.responsemodels.ConfirmVisitResponse;
import com.prinenor.responsemodels.CourseListResponse;
import com.prinenor.responsemodels.DPORatingResponse;
import com.prinenor.responsemodels.ExamEventResponse;
import com.prinenor.responsemodels.GetAllAssessmentListResponse;
import com.prinenor.responsemodels.GetAllCenterResponse;
import com.prinenor.responsemodels.GetAllITGKRatingByDPOResponse;
import com.prinenor.responsemodels.GetAllITGKRatingByLearnersResponse;
import com.prinenor.responsemodels.GetAssessmentInstructionsResponse;
import com.prinenor.responsemodels.GetAssessmentStatusResponse;
import com.prinenor.responsemodels.GetLearnerCourseBatchResponse;
import com.prinenor.responsemodels.GetServiceProviderResponse;
import com.prinenor.responsemodels.GramPanchayatResponse;
import com.prinenor.responsemodels.ITGKBioMetricTemplateResponse;
import com.prinenor.responsemodels.ITGKDistrictWiseResponse;
import com.prinenor.responsemodels.ITGKVisitList;
import com.prinenor.responsemodels.LearnerAttendanceListResponse;
import com.prinenor.responsemodels.LearnerBatchResponse;
import com.prinenor.responsemodels.LearnerCourseResponse;
import com.prinenor.responsemodels.LearnerDeatilsResponse;
import com.prinenor.responsemodels.LearnerEnrollmentResponse;
import com.prinenor.responsemodels.LearnerISOTempleResponse;
import com.prinenor.responsemodels.LearnerMarkAttendancResponse;
import com.prinenor.responsemodels.LearnerMarkAttendanceResponse;
import com.prinenor.responsemodels.LearnerTOITGKResponse;
import com.prinenor.responsemodels.LearnerTocBookResponse;
import com.prinenor.responsemodels.LoadVisitorResponse;
import com.prinenor.responsemodels.MunicipalityResponse;
import com.prinenor.responsemodels.NewsAndEventsResponse;
import com.prinenor.responsemodels.NewsHomeResponse;
import com.prinenor.responsemodels.NotificationResponse;
import com.prinenor.responsemodels.PanchayatSamitiResponse;
import com.prinenor.responsemodels.RoadSafetyContentAttemptFirstResponse;
import com.prinenor.responsemodels.RoadSafetyContentCheckResponse;
import com.prinenor.responsemodels.RoadSafetyContentResponse;
import com.prinenor.responsemodels.RoadSafetyContentSkipResponse;
import com.prinenor.responsemodels.RoadSafetyQuestionListResponse;
import com.prinenor.responsemodels.SPBioMetricTemplateResponse;
import com.prinenor.responsemodels.SearchDistrictResponse;
import com.prinenor.responsemodels.SearchNearestLocationResponse;
import com.prinenor.responsemodels.TehsilResponse;
import com.prinenor.responsemodels.TrackContentResponse;
import com.prinenor.responsemodels.VillageResponse;
import com.prinenor.responsemodels.VisitCloseReason;
import com.prinenor.responsemodels.VisitITGKListResponse;
import com.prinenor.responsemodels.VisitListResponse;
import com.prinenor.responsemodels.VisitPurposeResponse;
import com.prinenor.responsemodels.WardResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RKCLEndPointInterface {

    /**
     * Nothing checks a map body's keys or value types before it is sent, so a misspelled key goes
     * out as written and the Object values are serialized however the converter handles their
     * runtime types.
     */
    @POST("allFunctions.php")
    Call<AllReExamsResponse> getAllReExamEvent(@Body Map<String, Object> loginRequestmodel);

    /**
     * This differs from getAllReExamEvent only in the map the caller builds and in parsing the
     * reply as ExamEventResponse instead of AllReExamsResponse.
     */
    @POST("allFunctions.php")
    Call<ExamEventResponse> getExamEvent(@Body Map<String, Object> loginRequestmodel);

    @POST("allFunctions.php")
    Call<CaptureLearnerDetailResponse> captureLearnersDetails(@Body Map<String, Object> loginRequestmodel);


    @POST("allFunctions.php")
    Call<LearnerDeatilsResponse> getLearnerDetails(@Body Map<String, Object> loginRequestmodel);


    @Headers({"Content-Type:text/html; charset=UTF-8"})
    @POST("allFunctions.php")
    Call<NewsAndEventsResponse> getAllNewsAndEvents(@Body NewsAndEventsRequest newsAndEventsRequest);

    /**
     * This returns the raw OkHttp ResponseBody rather than a parsed model, so the caller must read
     * the content and close it itself; the Content-Type override works as it does in
     * getAllNewsAndEvents.
     */
    @Headers({"Content-Type:text/html; charset=UTF-8"})
    @POST("allFunctions.php")
    Call<ResponseBody> learnerCodeVerification(@Body Map<String, Object> loginRequestModel);

    /**
     * It has the same raw ResponseBody return as learnerCodeVerification but no header override,
     * so the converter's own content type is sent.
     */
    @POST("allFunctions.php")
    Call<ResponseBody> learnerOTPVerification(@Body Map<String, Object> loginRequestModel);

    /**
     * Its reply type, LearnerAttendanceListResponse, also declares the Datum passed as the second
     * argument of BottomSheetToActivityCommunicator.callBack.
     */
    @POST("allFunctions.php")
    Call<LearnerAttendanceListResponse> getLearnerAttendanceList(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<CheckLearnerSPMRMCourseResponse> checkLearnerSPMRMCourseRequest(@Body Map<String, Object> loginRequestModel);

    /**
     * The reply is a raw ResponseBody: nothing is parsed, and the body must be closed after
     * reading so the connection is released.
     */
    @POST("allFunctions.php")
    Call<ResponseBody> readNotification(@Body Map<String, Object> notificationRequest);


    @POST("allFunctions.php")
    Call<SPBioMetricTemplateResponse> getSPBioMetricTemplateRequest(@Body Map<String, Object> loginRequest);

    @POST("allFunctions.php")
    Call<LearnerISOTempleResponse> getAllLearnerISOTampletList(@Body Map<String, Object> loginRequestModel);

    /**
     * This parses into a class from the newdashboard responsebean package, as
     * getTopicContentResponse and getVideoContent do, rather than from responsemodels.
     */
    @POST("allFunctions.php")
    Call<ChapterContentResponse> getChapterContentResponse(@Body Map<String, Object> loginRequestmodel);


    @POST("allFunctions.php")
    Call<AndroidUserDataResponse> insertAndroidUserData(@Body Map<String, Object> loginRequestmodel);


    @POST("allFunctions.php")
    Call<ChapterTopicResponse> getTopicContentResponse(@Body Map<String, Object> loginRequestmodel);

    @POST("allFunctions.php")
    Call<DPORatingResponse> dpoRatingRequest(@Body Map<String, Object> loginRequestmodel);

    /**
     * This parses into LearnerMarkAttendanceResponse, a different class from the
     * LearnerMarkAttendancResponse returned by markAttendance; swapping the two changes which
     * reply fields get bound.
     */
    @POST("allFunctions.php")
    Call<LearnerMarkAttendanceResponse> requestForLearnerAttendanceData(@Body Map<String, Object> loginRequestmodel);

    @POST("allFunctions.php")
    Call<LearnerEnrollmentResponse> requestForlearnerEnrollment(@Body Map<String, Object> loginRequestmodel);

    @POST("allFunctions.php")
    Call<LearnerTocBookResponse> getChapterWiseEBook(@Body Map<String, Object> loginRequestmodel);


    /**
     * Unlike getAllNewsAndEvents, this news call takes a map body, sets no header override and
     * parses into NewsHomeResponse.
     */
    @POST("allFunctions.php")
    Call<NewsHomeResponse> getAllNewsRequest(@Body Map<String, Object> loginRequestmodel);


    /**
     * It takes a typed BannerRequest instead of a map, so the request's fields are fixed by that
     * class and checked at compile time.
     */
    @POST("allFunctions.php")
    Call<BannerResponse> getAllBanners(@Body BannerRequest bannerRequest);


    @POST("allFunctions.php")
    Call<CourseListResponse> getCourseList(@Body CourseListRequest courseListRequest);

    @POST("allFunctions.php")
    Call<VideoContentResponse> getVideoContent(@Body Map<String, Object> loginRequestmodel);

    /**
     * Reads and writes alike go through POST to the same path, so nothing in this interface marks
     * which calls change server state.
     */
    @POST("allFunctions.php")
    Call<TrackContentResponse> setTrackContent(@Body Map<String, Object> loginRequestmodel);


    /**
     * Each of the three assessment calls (list, instructions, status) takes its own map and
     * returns an independent Call, so any ordering between them is left to the caller.
     */
    @POST("allFunctions.php")
    Call<GetAllAssessmentListResponse> getAllAssessmentList(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<GetAssessmentInstructionsResponse> getAssessmentInstruction(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<GetAssessmentStatusResponse> getAssessmentStatus(@Body Map<String, Object> loginRequestModel);


    /*-------------------------------------------ITGK ROAD SAFTY------------------------------------------*/
    @POST("allFunctions.php")
    Call<RoadSafetyContentResponse> roadSafetyContentRequest(@Body Map<String, Object> loginRequestModel);

    /**
     * The road safety calls (content, first attempt, skip, check, question list) share one path
     * and map bodies, so each differs only in the keys placed in the map and in its reply type.
     */
    @POST("allFunctions.php")
    Call<RoadSafetyContentAttemptFirstResponse> roadSafetyContentAttemptRequest(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<RoadSafetyContentSkipResponse> roadSafetyContentSkipRequest(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<RoadSafetyContentCheckResponse> roadSafetyContentCheckRequest(@Body Map<String, Object> loginRequestModel);


    @POST("allFunctions.php")
    Call<RoadSafetyQuestionListResponse> roadSafetyQuestionListRequest(@Body Map<String, Object> loginRequestModel);


    /*-------------------------------------------Center Visit------------------------------------------*/

    @POST("allFunctions.php")
    Call<ITGKVisitList> getITGKVisitListRequest(@Body Map<String, Object> loginRequestModel);

    /**
     * getITGKVisitListRequest and getAllVisitITGKRequest parse into different classes,
     * ITGKVisitList and VisitITGKListResponse, so each class must match the shape of the reply it
     * receives.
     */
    @POST("allFunctions.php")
    Call<VisitITGKListResponse> getAllVisitITGKRequest(@Body Map<String, Object> loginRequestModel);


    @POST("allFunctions.php")
    Call<VisitListResponse> getAllVisitListRequest(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<LoadVisitorResponse> loadVisitorRequest(@Body Map<String, Object> loginRequestModel);


    @POST("allFunctions.php")
    Call<VisitPurposeResponse> getAllVisitPurposeRequest(@Body Map<String, Object> loginRequestModel);


    @POST("allFunctions.php")
    Call<CenterVisitListResponse> getAllCenterVisitListRequest(@Body Map<String, Object> loginRequestModel);

    /**
     * closeVisitRequest and closeVisitReasonRequest take the same map type; the reply class,
     * CloseVisitResponse or VisitCloseReason, decides how the body is read.
     */
    @POST("allFunctions.php")
    Call<CloseVisitResponse> closeVisitRequest(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<VisitCloseReason> closeVisitReasonRequest(@Body Map<String, Object> loginRequestModel);

    /**
     * The two rating lists take identical map types but parse into separate classes,
     * GetAllITGKRatingByDPOResponse and GetAllITGKRatingByLearnersResponse.
     */
    @POST("allFunctions.php")
    Call<GetAllITGKRatingByDPOResponse> getAllRatingByDPORequest(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<GetAllITGKRatingByLearnersResponse> getAllRatingByITGKLearnersRequest(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<ConfirmVisitResponse> confirmVisitBySPRequest(@Body Map<String, Object> loginRequestModel);


    /*-------------------------------------------ITGK District Wise------------------------------------------*/

    @POST("allFunctions.php")
    Call<ITGKDistrictWiseResponse> getAllITGKDistrictWise(@Body Map<String, Object> loginRequestModel);


    /*--------------------------------------------------------------------Login--------------------------------------------------------------------*/
    @POST("allFunctions.php")
    Call<ChannelPartnerLoginResponse> channelPartnerLogin(@Body ChannelPartnerLoginRequest ChannelPartnerLoginRequest);

    /**
     * It takes a typed SearchDistrictRequest body, like channelPartnerLogin just above, whereas
     * most methods here take maps.
     */
    @POST("allFunctions.php")
    Call<SearchDistrictResponse> searchDistrictRequest(@Body SearchDistrictRequest searchDistrictRequest);


    @POST("allFunctions.php")
    Call<AddBioMetricMachineResponse> addBioMetricDevice(@Body Map<String, Object> loginRequestModel);


    @POST("allFunctions.php")
    Call<NotificationResponse> getAllNotification(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<GetAllCenterResponse> getAllCenter(@Body GetAllCenterRequest getAllCenterRequest);

    @POST("allFunctions.php")
    Call<CenterListSetVisit> centerListSetVisit(@Body Map<String, Object> loginRequestModel);

    /**
     * The reply class CenterDetailsSetVisit, like SetVisitResponse for setVisit, comes from the
     * requestmodels package but is used here only as a parsed reply.
     */
    @POST("allFunctions.php")
    Call<CenterDetailsSetVisit> centerDetailsSetVisit(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<SetVisitResponse> setVisit(@Body Map<String, Object> loginRequestModel);

    /**
     * Its reply type, BioMetricDeviceRegResponse, declares the nested Datum that both bottom sheet
     * communicator interfaces take in callBack.
     */
    @POST("allFunctions.php")
    Call<BioMetricDeviceRegResponse> checkBioMetricDeviceRegistration(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<ITGKBioMetricTemplateResponse> getITGKBioMetricTemplateRequest(@Body Map<String, Object> loginRequestModel);


    /**
     * As with every method here, nothing runs until the returned Call is executed or enqueued, and
     * a Retrofit Call can run only once, so a retry needs clone().
     */
    @POST("allFunctions.php")
    Call<AppVersionResponse> getApplicationVersion(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<AddCenterLocationResponse> addCenterLocation(@Body Map<String, Object> loginRequestModel);



    @POST("allFunctions.php")
    Call<LearnerMarkAttendancResponse> markAttendance(@Body Map<String, Object> loginRequestModel);
    /**
     * getAllBatchITGKWise and getAllCourseITGKWise take identically typed map bodies, so only the
     * map contents and the reply class, LearnerBatchResponse or LearnerCourseResponse, tell them
     * apart.
     */
    @POST("allFunctions.php")
    Call<LearnerBatchResponse> getAllBatchITGKWise(@Body Map<String, Object> loginRequestModel);
    @POST("allFunctions.php")
    Call<LearnerCourseResponse> getAllCourseITGKWise(@Body Map<String, Object> loginRequestModel);

    @POST("allFunctions.php")
    Call<LearnerTOITGKResponse> rateLearnerToITGK(@Body Map<String, Object> loginRequestModel);

    /**
     * It takes a typed SearchNearestLocationRequest; nothing here adds location data, so whatever
     * the request needs must already be set on that object.
     */
    @POST("allFunctions.php")
    Call<SearchNearestLocationResponse> searchNearestRequest(@Body SearchNearestLocationRequest searchNearestLocationRequest);

    @POST("allFunctions.php")
    Call<GetServiceProviderResponse> getAllServiceProvider(@Body GetServiceProviderRequest getServiceProviderRequest);


    @POST("allFunctions.php")
    Call<GetLearnerCourseBatchResponse> getCourseBatchByLcode(@Body Map<String, Object> loginRequestModel);

    /**
     * The tehsil, panchayat samiti, municipality, ward, gram panchayat and village lists each take
     * a typed request class, so renaming a field in one of those classes changes the body the
     * converter writes.
     */
    @POST("allFunctions.php")
    Call<TehsilResponse> getTehsilList(@Body TehsilRequest searchTehsilRequest);

    /**
     * This shares MunicipalityRequest with getMunicipalityList below, so the two calls differ on
     * the wire only in the values the caller sets, and their replies parse as
     * PanchayatSamitiResponse instead of MunicipalityResponse.
     */
    @POST("allFunctions.php")
    Call<PanchayatSamitiResponse> getPanchayatSamitiList(@Body MunicipalityRequest municipalityRequest);

    @POST("allFunctions.php")
    Call<MunicipalityResponse> getMunicipalityList(@Body MunicipalityRequest municipalityRequest);

    @POST("allFunctions.php")
    Call<WardResponse> getWardList(@Body WardRequest wardRequest);

    @POST("allFunctions.php")
    Call<GramPanchayatResponse> getGramPanchayatList(@Body GramPanchayatRequest panchayatRequest);

    @POST("allFunctions.php")
    Call<VillageResponse> getVillageList(@Body VillageRequest VillageRequest);


}
