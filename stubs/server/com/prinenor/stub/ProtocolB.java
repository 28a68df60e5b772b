// Stand-in for the remote back end (part of stubs/server): protocol B, the one "allFunctions.php" of the
// newdashboard screens (RKCLEndPointInterface). The body's "FunctionName" picks the operation; values are
// plain and so is the reply (Gson reads it into responsemodels/*). Answered from the same seed tables as
// protocol A (districts, centres, learners, batches, news, pushNotifications, employees, visits,
// itgkRatingsByDpo, quizQuestions) plus roadSafetyContents.
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class ProtocolB {
    private ProtocolB() {
    }

    static Reply dispatch(Req r) {
        switch (r.str("FunctionName")) {
            case "GET_ALL_NOTIFICATION": return notifications(r);
            case "READ_NOTIFICATION": return readNotification(r);
            case "GetRKCLNEWS": return news(r);
            case "GetDistrictList": return districts(r);
            case "GetALLITGKDISTRICTLSWISE": return centresOfDistrict(r);
            case "RateDpoToITGK": return rateItgk(r);
            case "GetRatingByDPO": return ratingsOfItgk(r);
            case "Channel_Partner_Login_NEW": return login(r);
            case "GetLearnerCourseBatchAssessment": return learnerCourseBatch(r);
            case "GetLearnerStatus_Roadsafety": return roadSafetyStatus(r);
            case "GetLearnerContent_Roadsafety": return roadSafetyContent(r);
            case "CheckStartLearnerStatus_Roadsafety": return roadSafetyStart(r);
            case "ForceSkipContentRoadSafety": return roadSafetySkip(r);
            case "Question_List_Roadsafety": return roadSafetyQuestions(r);
            case "Confirm_Visit_by_UserCode": return templates(r, r.str("User_Code"), user("User_Code", r.str("User_Code"), r));
            case "Confirm_Visit_by_LoginId": return templates(r, r.str("User_LoginId"), user("User_LoginId", r.str("User_LoginId"), r));
            case "Confirm_Visit": return confirmVisit(r);
            case "VISIT_LIST": return spVisits(r);
            case "CHECK_BIO_METRIC_DEVICE_REGISTRATION": return ProtocolBDevices.devices(r);
            case "REGISTRATION_BIO_METRIC_MACHINE": return ProtocolBDevices.registerDevice(r);
            case "FILL_COURSE_APP": return ProtocolBDevices.courses(r);
            case "FILL_BATCH_APP": return ProtocolBDevices.batches(r);
            case "FILL_BATCH_ATT_APP": return ProtocolBDevices.batches(r);
            case "FILL_BATCH_APP_BIO_ATT": return ProtocolBDevices.batches(r);
            case "LEARNER_LIST_ATTENDENCE_ENROLLMENT": return ProtocolBDevices.enrolmentLearners(r);
            case "LEARNER_FINGER_MATCH": return ProtocolBDevices.enrolledTemplates(r);
            case "LEARNER_ATTENDENCE_ENROLLMENT": return ProtocolBDevices.enrol(r);
            case "LEARNER_GET_MARK_ATTENDENCE": return ProtocolBDevices.learnerByPin(r);
            case "LEARNER_MARK_ATTENDENCE": return ProtocolBDevices.markAttendance(r);
            case "ITGK_VISIT_LIST": return ProtocolBPartner.visits(r);
            case "GetITGKRatingHistoryByLearner": return ProtocolBPartner.ratingsByLearners(r);
            case "GET_LEARNER_DETAIL": return ProtocolBLearner.details(r);
            case "CaptureLearnerDetails": return ProtocolBLearner.capture(r);
            case "GetContentChapterList": return ProtocolBLearner.chapters(r);
            case "GetContentTopicList": return ProtocolBLearner.topics(r);
            case "GetContentSubTopicList": return ProtocolBLearner.subTopics(r);
            case "TrackContent": return ProtocolBLearner.track(r);
            case "GetEbookChapterImageList": return ProtocolBLearner.ebookPages(r);
            case "GetExamInstruction": return ProtocolBLearner.instruction(r);
            case "GetAssessmentList": return ProtocolBLearner.assessments(r);
            case "Rate_Learner_To_ITGK": return ProtocolBLearner.rate(r);
            case "ITGK_List": return ProtocolBProvider.centres(r);
            case "ITGK_Details_For_schedule": return ProtocolBProvider.centreDetails(r);
            case "Set_Visit": return ProtocolBProvider.setVisit(r);
            case "Visit_Pupose_Function": return ProtocolBProvider.purposes(r);
            case "Center_Code_Function": return ProtocolBProvider.centresWithOpenVisits(r);
            case "ITGK_Details_Function": return ProtocolBProvider.openVisits(r);
            case "Visit_Close_Reason": return ProtocolBProvider.closeReasons(r);
            case "Load_Visitor": return ProtocolBProvider.visitors(r);
            case "Close_Visit_Function": return ProtocolBProvider.closeVisit(r);
            case "GetCenterList": return ProtocolBPublic.centres(r);
            case "GetCourseList": return ProtocolBPublic.courses(r);
            case "GetTehsilList": return ProtocolBPublic.tehsils(r);
            case "GetMunicipalityList": return ProtocolBPublic.municipalities(r);
            case "GetWardList": return ProtocolBPublic.wards(r);
            case "GetPanchayatSamitiList": return ProtocolBPublic.panchayatSamitis(r);
            case "GetGramPanchayatList": return ProtocolBPublic.gramPanchayats(r);
            case "GetVillageList": return ProtocolBPublic.villages(r);
            case "GetSPList": return ProtocolBPublic.serviceProviders(r);
            case "Get_News": return ProtocolBPublic.news(r);
            case "NearestCenter": return ProtocolBPublic.nearestCentres(r);
            case "GET_ANDROID_VERSION": return ProtocolBPublic.appVersion(r);
            default: return json(fail("Unknown FunctionName: " + r.str("FunctionName")));
        }
    }

    // ---- answers ----

    static Reply json(JsonObject o) {
        return Reply.html(o.toString());
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("error_msg", msg);
        return o;
    }

    static JsonObject ok(String key, List<JsonObject> rows) {
        JsonObject o = ok();
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        o.add(key, a);
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static JsonObject user(String field, String value, Req r) {
        return value.isEmpty() ? null : r.store().find("cpUsers", field, value);
    }

    // ---- notifications (P8) and notices (P7) ----

    /** GET_ALL_NOTIFICATION {user_id | Admission_LearnerCode}: the push notifications sent to that centre (a learner: to its centre). */
    static Reply notifications(Req r) {
        String to = r.str("user_id");
        String reader = to;
        if (to.isEmpty()) {
            JsonObject l = r.store().find("learners", "Admission_LearnerCode", r.str("Admission_LearnerCode"));
            if (l == null) return json(fail("No record found"));
            to = s(l, "Admission_ITGK_Code");
            reader = s(l, "Admission_LearnerCode");
        }
        String who = reader;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : r.store().where("pushNotifications", r)) {
            if (!Store.matches(n.get("_to"), to)) continue;
            boolean read = !r.store().rows("notificationReads", x -> s(x, "N_id").equals(s(n, "Id")) && s(x, "reader").equals(who)).isEmpty();
            JsonObject o = new JsonObject();
            o.addProperty("N_id", s(n, "Id"));
            o.addProperty("Ntittle", b64(s(n, "Title")));
            o.addProperty("Ntype", "1");
            o.addProperty("Nuserid", who);
            o.addProperty("Nmessage", b64(s(n, "Body")));
            o.addProperty("Nstatus", read ? "2" : "1");
            o.addProperty("Ntimestamp", s(n, "Sended_Date"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No record found"));
        return json(ok("notifcations", out));
    }

    /** READ_NOTIFICATION {notification_id}: marks it read for everyone who can see it. */
    static Reply readNotification(Req r) {
        JsonObject n = r.store().find("pushNotifications", "Id", r.str("notification_id"));
        if (n == null) return json(fail("No record found"));
        for (JsonElement to : n.getAsJsonArray("_to")) {
            JsonObject row = new JsonObject();
            row.addProperty("N_id", s(n, "Id"));
            row.addProperty("reader", to.getAsString());
            r.store().insert("notificationReads", row, null);
        }
        for (JsonObject l : r.store().rows("learners", l -> Store.matches(n.get("_to"), s(l, "Admission_ITGK_Code")))) {
            JsonObject row = new JsonObject();
            row.addProperty("N_id", s(n, "Id"));
            row.addProperty("reader", s(l, "Admission_LearnerCode"));
            r.store().insert("notificationReads", row, null);
        }
        JsonObject o = ok();
        o.addProperty("error_msg", "Notification read");
        return json(o);
    }

    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** GetRKCLNEWS: the published news, newest first, each with its notice file. */
    static Reply news(Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = r.store().rows("news", n -> s(n, "Status").equals("1"));
        rows.sort((a, b) -> s(b, "Timestamp").compareTo(s(a, "Timestamp")));
        for (JsonObject n : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("Tittle", s(n, "news"));
            o.addProperty("Photo", s(n, "value").isEmpty() ? "notice_" + s(n, "id") + ".pdf" : s(n, "value"));
            out.add(o);
        }
        return json(ok("data", out));
    }

    /** GetCenterList {CourseCode, DistrictCode, TehsilCode, AreaType, MunicipalityCode, WardCode, ...}: every filled field narrows. */
    static Reply centres(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store().where("centres", r, "CourseCode=Courses", "DistrictCode=District_Code", "TehsilCode=Tehsil_Code",
                "AreaType", "MunicipalityCode=Municipality_Code", "WardCode=Ward_Code", "SamitiCode=Block_Code", "GramCode=GP_Code", "VillageCode=Village_Code")) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"Organization_Name", "User_EmailId", "User_MobileNo", "Organization_User", "District_Name", "Tehsil_Name", "User_LoginId", "Organization_Address"}) {
                o.addProperty(k, s(c, k));
            }
            o.addProperty("Org_latitude", s(c, "latitude"));
            o.addProperty("Org_longitude", s(c, "longitude"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No ITGK found"));
        return json(ok("Center", out));
    }

    // ---- DPO (D5, D6) ----

    static Reply districts(Req r) {
        return json(ok("District", r.store().rows("districts")));
    }

    /** GetALLITGKDISTRICTLSWISE {DistrictCode}: the centres of that district. */
    static Reply centresOfDistrict(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store().where("centres", r, "DistrictCode=District_Code")) {
            JsonObject o = new JsonObject();
            o.addProperty("ITGK Code", s(c, "User_LoginId"));
            o.addProperty("ITGK Name", s(c, "Organization_Name"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No ITGK found in this district"));
        return json(ok("ITGK", out));
    }

    /** RateDpoToITGK {rating, feedback_message, User_LoginId, itgk_code, platform}: stored; shows in GetRatingByDPO. */
    static Reply rateItgk(Req r) {
        if (r.str("itgk_code").isEmpty() || r.str("rating").isEmpty()) return json(fail("Please select ITGK and rating"));
        JsonObject row = new JsonObject();
        row.addProperty("itgk_code", r.str("itgk_code"));
        row.addProperty("DPO_Code", r.str("User_LoginId"));
        row.addProperty("ITGK_Rating", r.str("rating"));
        row.addProperty("Remark", r.str("feedback_message"));
        row.addProperty("Rate_datetime", now());
        row.addProperty("Platform", r.str("platform"));
        r.store().insert("itgkRatingsByDpo", row, null);
        JsonObject o = ok();
        o.addProperty("error_msg", "Rating submitted successfully");
        return json(o);
    }

    /** GetRatingByDPO {itgk_code}: the ratings DPOs gave that centre, newest first. */
    static Reply ratingsOfItgk(Req r) {
        List<JsonObject> out = r.store().where("itgkRatingsByDpo", r, "itgk_code");
        out.sort((a, b) -> s(b, "Rate_datetime").compareTo(s(a, "Rate_datetime")));
        if (out.isEmpty()) return json(fail("No rating found"));
        return json(ok("itgk_codes", out));
    }

    /** Channel_Partner_Login_NEW {username, password}: checks the seed credentials. */
    static Reply login(Req r) {
        JsonObject u = r.store().find("cpUsers", "User_LoginId", r.str("username"));
        if (u == null || !s(u, "_password").equals(r.str("password"))) return json(fail("Invalid username or password"));
        JsonObject o = ok();
        JsonObject user = u.deepCopy();
        user.remove("_password");
        o.add("user", user);
        o.add("User_Code", u.get("User_Code"));
        return json(o);
    }

    // ---- learner road safety (L5) ----

    static JsonObject learner(Req r) {
        return r.store().find("learners", "Admission_LearnerCode", r.str("Learner_Code"));
    }

    /** GetLearnerCourseBatchAssessment {Learner_Code}: the learner's course and batch. */
    static Reply learnerCourseBatch(Req r) {
        JsonObject l = learner(r);
        if (l == null) return json(fail("Learner not found"));
        JsonObject o = new JsonObject();
        o.addProperty("Learner_Code", s(l, "Admission_LearnerCode"));
        o.addProperty("Admission_ITGK_Code", s(l, "Admission_ITGK_Code"));
        o.addProperty("Admission_Payment_Status", s(l, "Admission_Payment_Status"));
        o.addProperty("Admission_Name", s(l, "Admission_Name"));
        o.addProperty("Admission_Fname", s(l, "Admission_Fname"));
        o.addProperty("Admission_DOB", s(l, "Admission_DOB"));
        o.addProperty("Learner_Batch", s(l, "Admission_Batch"));
        o.addProperty("Learner_Batch_Name", s(l, "Batch_Name"));
        o.addProperty("Learner_Course", s(l, "Admission_Course"));
        o.addProperty("Learner_Course_Name", s(l, "Course_Name"));
        List<JsonObject> one = new ArrayList<>();
        one.add(o);
        return json(ok("LearnerCourseBatch", one));
    }

    private static boolean roadSafetyDone(Req r) {
        return !r.store().rows("roadSafetyDone", x -> s(x, "Learner_Code").equals(r.str("Learner_Code"))).isEmpty();
    }

    /** GetLearnerStatus_Roadsafety: Learner_staus 0 until the learner has skipped the content or started the quiz, then 1. */
    static Reply roadSafetyStatus(Req r) {
        if (learner(r) == null) return json(fail("Learner not found"));
        JsonObject st = new JsonObject();
        st.addProperty("Learner_staus", roadSafetyDone(r) ? 1 : 0);
        st.addProperty("Learner_content_status", roadSafetyDone(r) ? 1 : 0);
        JsonObject o = ok();
        o.add("LearnerContentStatus", st);
        return json(o);
    }

    /** GetLearnerContent_Roadsafety {Learner_Course}: the awareness content of that course. */
    static Reply roadSafetyContent(Req r) {
        List<JsonObject> out = r.store().where("roadSafetyContents", r, "Learner_Course=_course");
        if (out.isEmpty()) return json(fail("No content found"));
        return json(ok("LearnerContentList", out));
    }

    private static void markDone(Req r, String how) {
        if (roadSafetyDone(r)) return;
        JsonObject row = new JsonObject();
        row.addProperty("Learner_Code", r.str("Learner_Code"));
        row.addProperty("how", how);
        r.store().insert("roadSafetyDone", row, null);
    }

    /** CheckStartLearnerStatus_Roadsafety {Learner_Code, Content_Code}: the road-safety quiz to start. */
    static Reply roadSafetyStart(Req r) {
        JsonObject l = learner(r);
        if (l == null) return json(fail("Learner not found"));
        JsonObject content = r.store().find("roadSafetyContents", "Contentcode", r.str("Content_Code"));
        if (content == null) return json(fail("No content found"));
        markDone(r, "quiz");
        JsonObject centre = r.store().find("centres", "User_LoginId", s(l, "Admission_ITGK_Code"));
        JsonObject e = new JsonObject();
        e.addProperty("Exam_id", 4);
        e.addProperty("Exam_startdate", LocalDateTime.now().toLocalDate().toString());
        e.addProperty("Exam_enddate", LocalDateTime.now().toLocalDate().plusDays(30).toString());
        e.addProperty("Exam_chaptercode", 52);
        e.addProperty("Exam_selectedtopic", "0");
        e.addProperty("Exam_noofque", r.store().rows("quizQuestions", q -> s(q, "chapter").equals("52")).size());
        e.addProperty("Exam_name", "Road Safety Quiz");
        e.addProperty("Exam_time_duration", 10);
        e.addProperty("Exam_instid", 1);
        e.addProperty("Exam_status", "Start");
        e.addProperty("Exam_status_Static", "Start");
        e.addProperty("Content_id", Long.parseLong(s(content, "Contentcode")));
        e.addProperty("Admission_ITGK_Code", s(l, "Admission_ITGK_Code"));
        e.addProperty("Admission_District", centre == null ? 0 : Long.parseLong(s(centre, "District_Code")));
        e.addProperty("Admission_RspName", Long.parseLong(s(l, "User_Code").isEmpty() ? "0" : s(l, "User_Code")));
        List<JsonObject> one = new ArrayList<>();
        one.add(e);
        return json(ok("LearnerContentStatus", one));
    }

    /** ForceSkipContentRoadSafety: the learner skips the content; the gate no longer opens. */
    static Reply roadSafetySkip(Req r) {
        if (learner(r) == null) return json(fail("Learner not found"));
        markDone(r, "skip");
        JsonObject st = new JsonObject();
        st.addProperty("Exam_status", "Skipped");
        List<JsonObject> one = new ArrayList<>();
        one.add(st);
        return json(ok("LearnerContentStatus", one));
    }

    /** Question_List_Roadsafety {Exam_id, Exam_chaptercode, Exam_noofque, Learner_Course, Learner_Batch}: the chapter's questions. */
    static Reply roadSafetyQuestions(Req r) {
        List<JsonObject> out = new ArrayList<>();
        int max = r.integer("Exam_noofque", Integer.MAX_VALUE);
        for (JsonObject q : r.store().rows("quizQuestions", q -> s(q, "chapter").equals(r.str("Exam_chaptercode")))) {
            if (out.size() >= max) break;
            JsonObject o = new JsonObject();
            o.addProperty("Exam_id", r.integer("Exam_id", 0));
            o.addProperty("Que_id", Long.parseLong(s(q, "id")));
            o.addProperty("Exam_Course", r.integer("Learner_Course", 0));
            o.addProperty("Exam_Batch", r.integer("Learner_Batch", 0));
            o.addProperty("Exam_time_duration", "10");
            o.addProperty("Exam_name", "Road Safety Quiz");
            o.addProperty("Que_description", s(q, "question"));
            JsonObject options = new JsonObject();
            JsonArray given = q.getAsJsonArray("options");
            for (int i = 0; i < 5; i++) options.addProperty("Option_" + (i + 1), i < given.size() ? given.get(i).getAsString() : "NA");
            JsonObject ol = new JsonObject();
            ol.addProperty("Option_id", Long.parseLong(s(q, "id")));
            ol.addProperty("Que_option_id", Long.parseLong(s(q, "id")));
            ol.add("Options", options);
            JsonArray list = new JsonArray();
            list.add(ol);
            o.add("OptionList", list);
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No question found"));
        return json(ok("LearnerQueList", out));
    }

    // ---- SP visit confirmation (S5) ----

    /** Confirm_Visit_by_UserCode / _by_LoginId: the fingerprint templates of that user's staff (the user's code or login id, as the staff table keeps it). */
    static Reply templates(Req r, String key, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : r.store().rows("employees", e -> !s(e, "Staff_Bio_Code").isEmpty() && !key.isEmpty() && (s(e, "_sp").equals(key)
                || u != null && (s(e, "_sp").equals(s(u, "User_LoginId")) || s(e, "_sp").equals(s(u, "User_Code")) || s(e, "Staff_User").equals(s(u, "User_LoginId")))))) {
            JsonObject t = new JsonObject();
            t.addProperty("BioMatric_ISO_Template", s(e, "Staff_Bio_Code"));
            out.add(t);
        }
        if (out.isEmpty()) return json(fail("No fingerprint registered"));
        return json(ok("data", out));
    }

    /** VISIT_LIST {User_Code}: the visits of that SP (its code or login id), at centres with a numeric code. */
    /** Protocol B counts three visit states: 0 waiting, 1 confirmed (with or without feedback: the table's 1 and 2), 2 closed (the table's 3). */
    static int bStatus(String status) {
        int a = Integer.parseInt(status);
        return a == 3 ? 2 : Math.min(a, 1);
    }

    static Reply spVisits(Req r) {
        JsonObject u = user("User_Code", r.str("User_Code"), r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : r.store().rows("visits", v -> (s(v, "sp_code").equals(r.str("User_Code")) || u != null && s(v, "sp_code").equals(s(u, "User_LoginId")))
                && s(v, "itgk_code").matches("\\d+"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.parseLong(s(v, "id")));
            o.addProperty("itgk_code", Long.parseLong(s(v, "itgk_code")));
            o.addProperty("status", bStatus(s(v, "status")));
            o.addProperty("visit_date", s(v, "visit_date").isEmpty() ? LocalDateTime.now().toLocalDate().toString() : s(v, "visit_date"));
            o.addProperty("close_date", s(v, "confirm_date"));
            o.addProperty("overall_feedback", s(v, "Overall_Feedback"));
            o.addProperty("Tehsil_Name", s(v, "Tehsil"));
            o.addProperty("District_Name", s(v, "District"));
            o.addProperty("Organization_Name", s(v, "Organization_Name"));
            o.addProperty("ITGK_NAME", s(v, "itgk_name"));
            o.addProperty("User_EmailId", s(v, "User_EmailId"));
            o.addProperty("User_MobileNo", s(v, "User_MobileNo"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No visit found"));
        return json(ok("data", out));
    }

    /** Confirm_Visit {id, itgkcode, userId, lat, long}: the waiting visit becomes confirmed. */
    static Reply confirmVisit(Req r) {
        JsonObject v = r.store().find("visits", "id", r.str("id"));
        if (v == null || !s(v, "status").equals("0") || !s(v, "itgk_code").equalsIgnoreCase(r.str("itgkcode"))) {
            return json(fail("Visit not found or already confirmed"));
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", "1");
        changes.addProperty("Visit_Status", "Confirmed");
        changes.addProperty("confirm_date", LocalDateTime.now().toLocalDate().toString());
        changes.addProperty("confirm_lat", r.str("lat"));
        changes.addProperty("confirm_long", r.str("long"));
        r.store().update("visits", "id", r.str("id"), changes);
        JsonObject o = ok();
        o.addProperty("error_msg", "Visit confirmed");
        return json(o);
    }
}
