// Stand-in for the remote back end (part of stubs/server): the centre's own tools — its geo-location,
// the ratings it got (from DPOs and from its learners), its feedback on its service provider, the
// visits waiting for its confirmation and their confirmation (fingerprint, face liveness or photos,
// with the position), its summer activities, its push-notification log, WCD applicant reporting
// (mobile OTP, then a photo) and the centre-dashboard details.
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class ItgkTools {
    private ItgkTools() {
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static String centre(Req r) {
        return r.userField("User_LoginId");
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Rows from offset "pagecode", "totalrow" of them; an empty first page is "Data not found !". */
    static Reply page(Req r, List<JsonObject> rows) {
        int from = Math.max(0, r.integer("pagecode", 0));
        int size = Math.max(1, r.integer("totalrow", 20));
        if (from == 0 && rows.isEmpty()) return Reply.fail(400, "Data not found !");
        return Reply.list(from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    // ---- geo-location ----

    /** centerGeoLocation.php {latitude, longitude, address}: stores (or moves) the centre's position. */
    static Reply geoLocation(Req r) {
        String lat = r.str("latitude"), lng = r.str("longitude");
        try {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
            if (Math.abs(la) > 90 || Math.abs(lo) > 180) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            return Reply.fail(400, "Please select correct location");
        }
        JsonObject row = new JsonObject();
        row.addProperty("ITGK_Code", centre(r));
        row.addProperty("latitude", lat);
        row.addProperty("longitude", lng);
        row.addProperty("address", r.str("address"));
        if (r.store().update("centreGeoLocations", "ITGK_Code", centre(r), row) == 0) r.store().insert("centreGeoLocations", row, r.session);
        r.store().update("centres", "User_LoginId", centre(r), row.deepCopy());
        return Reply.ok("Center location added successfully", row);
    }

    // ---- ratings ----

    /** getRatingByDPO.php {itgk_code}: {ItgkCodes: the DPOs' ratings of the centre}. */
    static Reply ratingsByDpo(Req r) {
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        for (JsonObject row : r.store().rows("itgkRatingsByDpo", x -> Store.matches(x.get("itgk_code"), r.str("itgk_code")))) rows.add(row);
        data.add("ItgkCodes", rows);
        return Reply.ok(rows.size() == 0 ? "No record found" : "Success", data);
    }

    /** getITGKRatingHistoryByLearner.php {User_LoginId, course_code, batch_code}: the batch's learners' ratings of the centre. */
    static Reply ratingsByLearners(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject rating : r.store().rows("itgkRatingsByLearners", x -> Store.matches(x.get("itgk_code"), r.str("User_LoginId")))) {
            JsonObject learner = r.store().find("learners", "Admission_LearnerCode", str(rating, "learner_code"));
            if (learner == null || !Store.matches(learner.get("Admission_Course"), r.str("course_code"))
                    || !Store.matches(learner.get("Admission_Batch"), r.str("batch_code"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Learner_Name", str(learner, "Admission_Name"));
            row.addProperty("Learner_Code", str(learner, "Admission_LearnerCode"));
            row.addProperty("Course_Name", str(learner, "Course_Name"));
            row.addProperty("Batch_Name", str(learner, "Batch_Name"));
            row.addProperty("ITGK_Rating", str(rating, "rating"));
            row.addProperty("Remark", str(rating, "feedback_meesage"));
            row.addProperty("Rate_datetime", str(rating, "_created"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("ItgkCodes", rows);
        return Reply.ok(rows.size() == 0 ? "No record found" : "Success", data);
    }

    // ---- feedback on the service provider ----

    /** itgkSPFeedback.php: stores the centre's feedback (one a centre: the dashboard stops asking for it). */
    static Reply spFeedback(Req r) {
        if (r.str("SP_Code").isEmpty()) return Reply.fail(400, "Please select service provider");
        if (!r.store().mine("spFeedback", r).isEmpty()) return Reply.fail(400, "SP feedback already submitted");
        r.store().submit("spFeedback", r, null);
        return Reply.done("Feedback submitted successfully");
    }

    // ---- visits waiting for the centre's confirmation ----

    /**
     * listoConfirmVisitTGKList.php {list_for, ITGK_Code}: the not yet confirmed visits of that purpose
     * at the centre (ITGK_Code, or the logged-in centre's own when blank).
     */
    static Reply visitsToConfirm(Req r) {
        String code = r.str("ITGK_Code").isEmpty() && "7".equals(r.userField("User_UserRoll")) ? centre(r) : r.str("ITGK_Code");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : SpVisits.visits(r)) {
            if (str(v, "purpose").equals(r.str("list_for")) && str(v, "status").equals("0")
                    && (code.isEmpty() || str(v, "itgk_code").equalsIgnoreCase(code))) out.add(v);
        }
        return Reply.list(out);
    }

    /** confirmVisitByUserCode.php {User_Code}: the fingerprint templates of that user's staff. */
    static Reply staffTemplates(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : r.store().rows("employees", e -> str(e, "_sp").equals(r.str("User_Code")) && !str(e, "Staff_Bio_Code").isEmpty())) {
            JsonObject t = new JsonObject();
            t.addProperty("Staff_Code", str(e, "Staff_Code"));
            t.addProperty("BioMatric_ISO_Template", str(e, "Staff_Bio_Code"));
            out.add(t);
        }
        return Reply.list(out);
    }

    /** Confirms a waiting visit; "how" is the verification field it sets ("" for none). */
    static JsonObject confirm(Req r, String visitCode, String how) {
        JsonObject v = SpVisits.visit(r, visitCode);
        if (v == null || !str(v, "status").equals("0")) return null;
        SpVisits.setStatus(v, 1);
        v.addProperty("confirm_by_itgk", str(v, "itgk_code"));
        v.addProperty("confirm_date", LocalDate.now().toString());
        v.addProperty("confirm_visiter_id", r.userField("User_LoginId"));
        v.addProperty("close_Lat", r.str("lat"));
        v.addProperty("close_Long", r.str("long"));
        if (!how.isEmpty()) v.addProperty(how, "1");
        return v;
    }

    /** ItgkNcrVisitConfirmBio.php {visit_code, ITGK_Staff_Code, Visiter_Staff_Code, lat, long, ...}: confirmed by both fingers. */
    static Reply confirmByFingerprint(Req r) {
        if (r.str("ITGK_Staff_Code").isEmpty() || r.str("Visiter_Staff_Code").isEmpty()) return Reply.fail(400, "FingerPrint not verified");
        return confirm(r, r.str("visit_code"), "fingerprintverification") == null
                ? Reply.fail(400, "Visit not found or already confirmed") : Reply.done("Visit confirmed successfully");
    }

    /** ItgkNcrVisitConfirmCollectionBased.php {visit_code, ...} + the two photos (itgkempimg, rspempimg). */
    static Reply confirmByPhotos(Req r) {
        if (!r.files.containsKey("itgkempimg") || !r.files.containsKey("rspempimg")) return Reply.fail(400, "Please capture both images");
        JsonObject v = confirm(r, r.str("visit_code"), "aadharverification");
        if (v == null) return Reply.fail(400, "Visit not found or already confirmed");
        r.store().submit("visitConfirmPhotos", r, null);
        return Reply.done("Visit confirmed successfully");
    }

    /** confirmVisit.php {itgkcode, userId, id, lat, long}: confirmed after the Tatvik fingerprint match. */
    static Reply confirmByTatvik(Req r) {
        if (r.str("lat").isEmpty() || r.str("long").isEmpty()) return Reply.fail(400, "Please Enable Location Service Before Confirm Visit.");
        JsonObject v = confirm(r, r.str("id"), "fingerprintverification");
        return v == null ? Reply.fail(400, "Visit not found or already confirmed") : Reply.ok("Visit Confirm Successfully Completed", v);
    }

    /**
     * checkFaceLivenessAndUserVerify.php {SessionId, visit_code, ...}: confirmed after the face liveness check of a session
     * createLivenessSession.php gave this user (each session is read once), when its face is one of the visiting SP's staff.
     */
    static Reply confirmByLiveness(Req r) throws java.io.IOException {
        String refused = ItgkLearners.useSession(r);
        if (refused != null) return Reply.fail(400, refused);
        JsonObject visit = SpVisits.visit(r, r.str("visit_code"));
        if (visit == null) return Reply.fail(400, "Visit not found or already confirmed");
        byte[] face = r.store().file(ItgkLearners.faceFile(r));
        boolean visitor = false;
        for (JsonObject e : r.store().rows("employees", x -> Store.matches(x.get("_sp"), str(visit, "sp_code")))) {
            if (!visitor) visitor = ItgkLearners.sameFace(str(e, "Staff_Photo"), face);
        }
        if (!visitor) return Reply.fail(400, "Face not matched with the visitor's photo");
        return confirm(r, r.str("visit_code"), "aadharverification") == null
                ? Reply.fail(400, "Visit not found or already confirmed") : Reply.done("Visit confirmed successfully");
    }

    // ---- summer activities ----

    /** getListOfSummerActivity.php {totalrow, pagecode}: the centre's activities, newest first. */
    static Reply summerActivities(Req r) {
        List<JsonObject> rows = r.store().rows("summerActivities", a -> Store.matches(a.get("_itgk"), centre(r)));
        java.util.Collections.reverse(rows);
        return page(r, rows);
    }

    /** CreateSummerActivity.php {txtActName, txtaddress, txtactdate} + ActivityImg1..4. */
    static Reply addSummerActivity(Req r) {
        if (r.str("txtActName").isEmpty() || r.str("txtaddress").isEmpty() || r.str("txtactdate").isEmpty()) {
            return Reply.fail(400, "Please fill all the fields");
        }
        JsonObject row = new JsonObject();
        row.addProperty("_itgk", centre(r));
        row.addProperty("ActivityName", r.str("txtActName"));
        row.addProperty("ActivityAddress", r.str("txtaddress"));
        row.addProperty("ActivityDate", r.str("txtactdate"));
        for (int i = 1; i <= 4; i++) {
            Wire.Part p = r.files.get("ActivityImg" + i);
            if (p == null) return Reply.fail(400, "Please upload all four images");
            row.addProperty("activity_image" + i, r.store().saveFile(p.filename != null ? p.filename : p.name, p.body));
        }
        r.store().insert("summerActivities", row, r.session);
        return Reply.done("Summer activity added successfully");
    }

    // ---- push-notification log ----

    /** getListOfReceivedPushNotifications.php {totalrow, pagecode}: the notifications sent to the centre. */
    static Reply receivedNotifications(Req r) {
        return page(r, r.store().rows("pushNotifications", n -> Store.matches(n.get("_to"), centre(r))));
    }

    /** getListOfSendedPushNotifications.php {totalrow, pagecode}: the notifications the centre sent. */
    static Reply sentNotifications(Req r) {
        return page(r, r.store().rows("pushNotifications", n -> Store.matches(n.get("_from"), centre(r))));
    }

    /** getListOfUserSendedPushNotifications.php {id, totalrow, pagecode}: the users one sent notification went to. */
    static Reply notificationRecipients(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : r.store().rows("pushNotifications", n -> Store.matches(n.get("Id"), r.str("id")) && Store.matches(n.get("_from"), centre(r)))) {
            for (com.google.gson.JsonElement to : n.getAsJsonArray("_to")) {
                JsonObject learner = r.store().find("learners", "Admission_LearnerCode", to.getAsString());
                JsonObject row = n.deepCopy();
                row.addProperty("Sended_to", learner != null ? str(learner, "Admission_Name") + " (" + to.getAsString() + ")" : to.getAsString());
                rows.add(row);
            }
        }
        return page(r, rows);
    }

    // ---- WCD applicant reporting ----

    /** listofWcdApplicantReporting.php {Course_Code, Batch_Code, totalrow, pagecode}: the batch's WCD applicants at the centre. */
    static Reply wcdApplicants(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : r.store().rows("wcdApplicants", a -> Store.matches(a.get("_itgk"), centre(r))
                && Store.matches(a.get("_course"), r.str("Course_Code")) && Store.matches(a.get("_batch"), r.str("Batch_Code")))) {
            JsonObject row = a.deepCopy();
            boolean reported = r.store().find("wcdReports", "learnercode", str(a, "Oasis_Admission_LearnerCode")) != null;
            row.addProperty("IsReported", reported ? "1" : "0");
            row.addProperty("IsSelected", "0");
            row.addProperty("Oasis_Admission_ReportedStatus", reported ? "Reported" : "Not Reported");
            rows.add(row);
        }
        return page(r, rows);
    }

    static JsonObject applicantByMobile(Req r) {
        return r.store().find("wcdApplicants", "Oasis_Admission_Mobile", r.str("Mobile_number"));
    }

    /** sendMobileVerificationOtpForWcd.php {Mobile_number}: an OTP to the applicant's mobile. */
    static Reply wcdSendOtp(Req r) {
        if (applicantByMobile(r) == null) return Reply.fail(400, "Mobile number not registered");
        r.store().issueOtp("wcd:" + r.str("Mobile_number"));
        return Reply.done("OTP sent to the mobile number " + r.str("Mobile_number"));
    }

    /** MobileVerificationProcessWcd.php {Mobile_number, Mobile_otp}. */
    static Reply wcdVerifyOtp(Req r) {
        if (!r.store().checkOtp("wcd:" + r.str("Mobile_number"), r.str("Mobile_otp"))) return Reply.fail(400, "Invalid OTP");
        r.store().insert("wcdVerifiedMobiles", new JsonObject(), "wcd:" + r.str("Mobile_number"));
        return Reply.done("Mobile number verified successfully");
    }

    /** WcdApplicantReportingbyface.php {learnercode, coursecode, batch, ...} + capimage: reports an applicant whose mobile was verified. */
    static Reply wcdReport(Req r) {
        JsonObject a = r.store().find("wcdApplicants", "Oasis_Admission_LearnerCode", r.str("learnercode"));
        if (a == null) return Reply.fail(400, "Applicant not found");
        if (r.store().rows("wcdVerifiedMobiles", v -> Store.matches(v.get("_owner"), "wcd:" + str(a, "Oasis_Admission_Mobile"))).isEmpty()) {
            return Reply.fail(400, "Please verify the mobile number first");
        }
        if (!r.files.containsKey("capimage")) return Reply.fail(400, "Please choose image");
        if (r.store().find("wcdReports", "learnercode", r.str("learnercode")) != null) return Reply.fail(400, "This applicant has already been reported.");
        r.store().submit("wcdReports", r, null);
        return Reply.done("Applicant " + str(a, "Oasis_Admission_Name") + " reported successfully");
    }

    // ---- centre dashboard (no body: the session says which centre) ----

    static JsonObject cd(Req r, String part) {
        JsonObject d = r.store().find("centreDashboard", "ITGK_Code", centre(r));
        return d != null && d.has(part) ? d.get(part).getAsJsonObject() : null;
    }

    static Reply cdObject(Req r, JsonObject data) {
        return data == null ? Reply.fail(400, "No record found") : Reply.ok("Success", data);
    }

    static Reply cdList(Req r, String part) {
        JsonObject d = r.store().find("centreDashboard", "ITGK_Code", centre(r));
        List<JsonObject> rows = new ArrayList<>();
        if (d != null && d.has(part)) for (com.google.gson.JsonElement e : d.getAsJsonArray(part)) rows.add(e.getAsJsonObject());
        return rows.isEmpty() ? Reply.fail(400, "No record found") : Reply.list(rows);
    }

    static Reply cdItgk(Req r) {
        JsonObject c = r.store().find("centres", "User_LoginId", centre(r));
        if (c == null) return Reply.fail(400, "No record found");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"User_LoginId", "Organization_Name", "Organization_Address", "User_MobileNo", "User_EmailId"}) o.addProperty(k, str(c, k));
        JsonObject extra = cd(r, "itgk");
        o.addProperty("Center_Renewal_Date", str(extra, "Center_Renewal_Date"));
        return Reply.ok("Success", o);
    }

    /** The centre's service provider: the first of its district's, with how many centres it serves. */
    static Reply cdSp(Req r) {
        JsonObject c = r.store().find("centres", "User_LoginId", centre(r));
        List<JsonObject> sps = r.store().rows("serviceProviders", s -> c != null && Store.matches(s.get("District_Code"), str(c, "District_Code")));
        if (sps.isEmpty()) return Reply.fail(400, "No record found");
        JsonObject s = sps.get(0);
        JsonObject o = new JsonObject();
        o.addProperty("SP_Code", str(s, "Rsptarget_Code"));
        o.addProperty("SP_Name", str(s, "Organization_Name"));
        o.addProperty("SP_Address", str(s, "Org_formatted_address"));
        o.addProperty("SP_Mobile", str(s, "Contactperson_mobile"));
        o.addProperty("SP_Email", str(s, "Contactperson_email"));
        o.addProperty("NoOfCenters", String.valueOf(r.store().rows("centres", x -> Store.matches(x.get("District_Code"), str(s, "District_Code"))).size()));
        return Reply.ok("Success", o);
    }

    static Reply cdLocation(Req r) {
        JsonObject c = r.store().find("centres", "User_LoginId", centre(r));
        if (c == null) return Reply.fail(400, "No record found");
        JsonObject o = new JsonObject();
        o.addProperty("State_Name", "Rajasthan");
        o.addProperty("District_Name", str(c, "District_Name"));
        o.addProperty("Tehsil_Name", str(c, "Tehsil_Name"));
        o.addProperty("Area_Type", str(c, "AreaType"));
        JsonObject m = r.store().find("municipalities", "Municipality_Code", str(c, "Municipality_Code"));
        o.addProperty("Municipality_Name", str(m, "Municipality_Name"));
        JsonObject w = r.store().find("wards", "Ward_Code", str(c, "Ward_Code"));
        o.addProperty("Ward_Name", str(w, "Ward_Name"));
        JsonObject extra = cd(r, "location");
        o.addProperty("Region_Name", str(extra, "Region_Name"));
        return Reply.ok("Success", o);
    }

    /** The centre's registered courses (its Courses), with their dates from the seed. */
    static Reply cdCourses(Req r) {
        JsonObject c = r.store().find("centres", "User_LoginId", centre(r));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject course : r.store().rows("courses", k -> c != null && Store.matches(c.get("Courses"), str(k, "Course_Code")))) {
            JsonObject o = new JsonObject();
            o.addProperty("Courseitgk_Code", centre(r));
            o.addProperty("Courseitgk_Course", str(course, "Course_Name"));
            JsonObject dates = cd(r, "course" + str(course, "Course_Code"));
            for (String k : new String[]{"EOI_StartDate", "User_CreatedDate", "CourseITGK_UserFinalApprovalDate", "CourseITGK_ExpireDate"}) o.addProperty(k, str(dates, k));
            rows.add(o);
        }
        return rows.isEmpty() ? Reply.fail(400, "No record found") : Reply.list(rows);
    }

    /** The admissions by course and batch: the centre's learners counted. */
    static Reply cdAdmissions(Req r) {
        java.util.Map<String, JsonObject> byBatch = new java.util.LinkedHashMap<>();
        for (JsonObject l : r.store().rows("learners", l -> Store.matches(l.get("Admission_ITGK_Code"), centre(r)))) {
            JsonObject o = byBatch.computeIfAbsent(str(l, "Admission_Batch"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("Course_Name", str(l, "Course_Name"));
                n.addProperty("Batch_Name", str(l, "Batch_Name"));
                n.addProperty("confirmcount", "0");
                return n;
            });
            o.addProperty("confirmcount", String.valueOf(Integer.parseInt(str(o, "confirmcount")) + 1));
        }
        return byBatch.isEmpty() ? Reply.fail(400, "No record found") : Reply.list(new ArrayList<>(byBatch.values()));
    }

    static Reply cdBank(Req r) {
        return cdObject(r, cd(r, "bank"));
    }

    static Reply cdPremises(Req r) {
        return cdList(r, "premises");
    }

    static Reply cdComputers(Req r) {
        return cdList(r, "computers");
    }

    static Reply cdHr(Req r) {
        return cdObject(r, cd(r, "hr"));
    }

    static Reply cdBlockStatus(Req r) {
        return cdObject(r, cd(r, "blockStatus"));
    }

    static Reply cdNameAddressLog(Req r) {
        return cdObject(r, cd(r, "nameAddressLog"));
    }

    static Reply cdEmailMobileLog(Req r) {
        return cdList(r, "emailMobileLog");
    }

    static Reply cdRenewalCycle(Req r) {
        return cdList(r, "renewalCycle");
    }

    static Reply cdResults(Req r) {
        return cdList(r, "results");
    }
}
