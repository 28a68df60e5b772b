// Stand-in for the remote back end (part of stubs/server): the service provider's visits to centres
// (ITGKs): the centres each visit type can be made to, creating visits, the lists by purpose and
// status, the feedback forms and their submissions, photos, closing a visit and the closed-visit
// report. One table, "visits" (seed rows plus created ones), holds every visit:
//   purpose "1" general, "2" NCR, "3" WCD, "4" address change;
//   status "0" not confirmed by the centre, "1" confirmed (feedback due), "2" feedback given, "3" closed.
// Visit_Status / Overall_Feedback are the texts the app shows and filters on. The lists' date range
// applies to adddate, the day the visit was scheduled; a seed row gives "_daysAgo" instead, so the
// rows stay inside the app's default one-month range.
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class SpVisits {
    private SpVisits() {
    }

    static final String[] VISIT_STATUS = {"Not Confirmed", "Confirmed", "Feedback Submitted", "Closed"};
    static final String[] OVERALL_FEEDBACK = {"Visit not Confirmed", "Submit Feedback", "Feedback Completed", "Visit Closed"};

    // ---- lookups for creating a visit ----

    /** fillDistrict.php {Region_Code}: the districts (the seed has no regions). */
    static Reply districts(Req r) {
        return Reply.list(r.store().rows("districts"));
    }

    /** A centre as SpITGKList shows it: {itgk_code, itgk_info{...}}. */
    static JsonObject itgk(JsonObject c, String code) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"Organization_Name", "District_Name", "Tehsil_Name", "Organization_Address", "User_MobileNo", "User_EmailId", "Ao_Org_Ack"}) {
            info.addProperty(k, str(c, k));
        }
        JsonObject o = new JsonObject();
        o.addProperty("itgk_code", code);
        o.add("itgk_info", info);
        return o;
    }

    /** fillITGKList.php {list_for, District}: the centres (of the district, when one is given). */
    static Reply itgks(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store().where("centres", r, "District=District_Code")) out.add(itgk(c, str(c, "User_LoginId")));
        return Reply.list(out);
    }

    /** fillNCRITGKList.php {District}: the applicant organisations (AO) awaiting an NCR visit. */
    static Reply ncrItgks(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store().where("ncrApplicants", r, "District=District_Code")) out.add(itgk(c, str(c, "itgk_code")));
        return Reply.list(out);
    }

    /** fillWCDITGKList.php: the centres that run WCD batches. */
    static Reply wcdItgks(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : r.store().rows("wcdItgks")) {
            JsonObject c = r.store().find("centres", "User_LoginId", str(w, "itgk_code"));
            if (c != null) out.add(itgk(c, str(w, "itgk_code")));
        }
        return Reply.list(out);
    }

    // ---- creating and listing visits ----

    static Reply createGeneral(Req r) {
        return create(r, "1");
    }

    static Reply createNcr(Req r) {
        return create(r, "2");
    }

    static Reply createWcd(Req r) {
        return create(r, "3");
    }

    static Reply createAddressChange(Req r) {
        return create(r, "4");
    }

    /** create*Visit.php {Itgk_Code, visit_date (yyyy-MM-dd), Mobile_Number, Email_address}. */
    static Reply create(Req r, String purpose) {
        String code = r.str("Itgk_Code");
        String date = r.str("visit_date");
        if (code.isEmpty() || date.isEmpty()) return Reply.fail(400, "Please select the ITGK and the visit date");
        JsonObject centre = purpose.equals("2") ? r.store().find("ncrApplicants", "itgk_code", code) : r.store().find("centres", "User_LoginId", code);
        if (centre == null) return Reply.fail(400, "Invalid ITGK Code");
        for (JsonObject v : visits(r)) {
            if (str(v, "purpose").equals(purpose) && str(v, "itgk_code").equals(code) && str(v, "visit_date").equals(date) && !str(v, "status").equals("3")) {
                return Reply.fail(400, "A visit to this ITGK is already scheduled on " + date);
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("purpose", purpose);
        v.addProperty("sp_code", r.userField("User_LoginId"));
        v.addProperty("sp_name", r.userField("Organization_Name"));
        v.addProperty("itgk_code", code);
        v.addProperty("itgk_name", str(centre, "Organization_Name"));
        v.addProperty("Organization_Name", str(centre, "Organization_Name"));
        v.addProperty("District", str(centre, "District_Name"));
        v.addProperty("Tehsil", str(centre, "Tehsil_Name"));
        v.addProperty("visit_date", date);
        v.addProperty("adddate", LocalDate.now().toString());
        v.addProperty("User_EmailId", r.str("Email_address"));
        v.addProperty("User_MobileNo", r.str("Mobile_Number"));
        JsonObject change = r.store().find("addressChanges", "itgk_code", code);
        if (purpose.equals("4") && change != null) v.addProperty("fld_ref_no", str(change, "fld_ref_no"));
        setStatus(v, 0);
        r.store().insert("visits", v, r.session);
        return Reply.done("Visit created successfully");
    }

    static void setStatus(JsonObject v, int status) {
        v.addProperty("status", String.valueOf(status));
        v.addProperty("Visit_Status", VISIT_STATUS[status]);
        v.addProperty("Overall_Feedback", OVERALL_FEEDBACK[status]);
    }

    /** The live visits (deleted ones left out), each with its date and photo link filled in. */
    static List<JsonObject> visits(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : r.store().rows("visits")) {
            if (v.has("_deleted")) continue;
            if (!v.has("adddate") && v.has("_daysAgo")) {
                LocalDate added = LocalDate.now().minusDays(v.get("_daysAgo").getAsLong());
                v.addProperty("adddate", added.toString());
                if (!v.has("visit_date")) v.addProperty("visit_date", added.plusDays(1).toString());
            }
            List<JsonObject> photos = images(r, str(v, "id"), false);
            v.addProperty("Visit_Photos", photos.isEmpty() ? "" : "View Photos");
            v.addProperty("imagedata", photos.stream().anyMatch(i -> str(i, "kind").equals("premises")) ? "1" : "0");
            out.add(v);
        }
        return out;
    }

    static JsonObject visit(Req r, String id) {
        for (JsonObject v : visits(r)) if (str(v, "id").equals(id)) return v;
        return null;
    }

    static Reply generalVisits(Req r) {
        return list(r, "1", true);
    }

    static Reply addressChangeVisits(Req r) {
        return list(r, "4", true);
    }

    /** NCR visits of the SP's district, every SP's: the app filters them by status itself. */
    static Reply ncrVisits(Req r) {
        return list(r, "2", false);
    }

    static Reply wcdVisits(Req r) {
        return list(r, "3", false);
    }

    /**
     * listOf*VisitPurpose.php {dateFrom, dateTo (yyyy-MM-dd), statuscodetype, ...}: the SP's visits of
     * the purpose; general and address-change lists by status and by the day they were scheduled, the
     * others open (not closed) ones of any status.
     */
    static Reply list(Req r, String purpose, boolean byStatus) {
        String me = r.userField("User_LoginId");
        String district = r.userField("Organization_District_Name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : visits(r)) {
            if (!str(v, "purpose").equals(purpose)) continue;
            if (purpose.equals("2") ? !str(v, "District").equalsIgnoreCase(district) : !str(v, "sp_code").equals(me)) continue;
            if (byStatus ? !str(v, "status").equals(r.str("statuscodetype")) || !inRange(r, str(v, "adddate")) : str(v, "status").equals("3")) continue;
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject v) -> str(v, "visit_date")).reversed());
        return Reply.list(out);
    }

    static boolean inRange(Req r, String date) {
        return (r.str("dateFrom").isEmpty() || date.compareTo(r.str("dateFrom")) >= 0)
                && (r.str("dateTo").isEmpty() || date.compareTo(r.str("dateTo")) <= 0);
    }

    /** getCloseVisitReport.php: the visits this SP closed, latest first. */
    static Reply closedVisits(Req r) {
        String me = r.userField("User_LoginId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : visits(r)) {
            if (str(v, "status").equals("3") && str(v, "sp_code").equals(me)) out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject v) -> str(v, "close_date")).reversed());
        return Reply.list(out);
    }

    /** DeleteAddressChangeNewVisit.php {ITGK_request_Code}: drops an address-change visit not yet confirmed. */
    static Reply deleteAddressVisit(Req r) {
        JsonObject v = visit(r, r.str("ITGK_request_Code"));
        if (v == null || !str(v, "purpose").equals("4")) return Reply.fail(400, "Visit not found");
        if (!str(v, "status").equals("0")) return Reply.fail(400, "Only a visit not yet confirmed can be deleted");
        v.addProperty("_deleted", true);
        return Reply.done("Visit deleted successfully");
    }

    // ---- photos ----

    /**
     * The photos stored for a visit: its premises photos (in their parts' order: class, reception,
     * exterior, lab, selfie) and its feedback's, or (close) those of its closing.
     */
    static List<JsonObject> images(Req r, String visitId, boolean close) {
        List<JsonObject> out = r.store().rows("visitImages", i -> str(i, "visit").equals(visitId) && str(i, "kind").equals("close") == close);
        out.sort(Comparator.comparing((JsonObject i) -> !str(i, "kind").equals("premises"))
                .thenComparing(i -> str(i, "comment").replaceAll("\\D", "").length())
                .thenComparing(i -> str(i, "comment")));
        return out;
    }

    static Reply visitImages(Req r) {
        return photos(images(r, r.str("ITGK_request_Code"), false));
    }

    static Reply closeImages(Req r) {
        return photos(images(r, r.str("ITGK_request_Code"), true));
    }

    /** getImagesOf*.php / getCloseVisitImages.php: CommonFeedbackmageBeen, one list of {image, comment}. */
    static Reply photos(List<JsonObject> images) {
        if (images.isEmpty()) return Reply.fail(400, "No images found.");
        JsonArray page = new JsonArray();
        for (JsonObject i : images) {
            JsonObject p = new JsonObject();
            p.addProperty("image", str(i, "image"));
            p.addProperty("comment", str(i, "comment"));
            page.add(p);
        }
        JsonArray data = new JsonArray();
        data.add(page);
        return Reply.ok("Success", data).plain("image");
    }

    /** Keeps each uploaded file of the request as a photo of the visit. */
    static void keepImages(Req r, String visitId, String kind) {
        for (Wire.Part p : r.files.values()) {
            JsonObject i = new JsonObject();
            i.addProperty("visit", visitId);
            i.addProperty("kind", kind);
            i.addProperty("comment", p.name.replace('_', ' '));
            i.addProperty("image", r.store().saveFile(p.filename != null ? p.filename : p.name, p.body));
            r.store().insert("visitImages", i, r.session);
        }
    }

    /** submitGeneralVisitFeedbackimage.php {AOCode, txtvisitid} + the five premises photos. */
    static Reply premisesPhotos(Req r) {
        JsonObject v = visit(r, r.str("txtvisitid"));
        if (v == null) return Reply.fail(400, "Visit not found");
        if (r.files.size() < 5) return Reply.fail(400, "Please upload all five photos");
        keepImages(r, str(v, "id"), "premises");
        return Reply.done("Photos uploaded successfully");
    }

    // ---- feedback forms ----

    /** A centre's (or NCR applicant's) contact details as the forms show them, for one visit. */
    static JsonObject contact(Req r, JsonObject v) {
        JsonObject c = r.store().find("centres", "User_LoginId", str(v, "itgk_code"));
        if (c == null) c = r.store().find("ncrApplicants", "itgk_code", str(v, "itgk_code"));
        if (c == null) c = new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("txtvisitid", str(v, "id"));
        o.addProperty("itgkcode", str(v, "itgk_code"));
        o.addProperty("itgkname", str(c, "Organization_Name"));
        o.addProperty("address", str(c, "Organization_Address"));
        o.addProperty("district", str(c, "District_Name"));
        o.addProperty("tehsil", str(c, "Tehsil_Name"));
        o.addProperty("areatype", str(c, "AreaType"));
        o.addProperty("pincode", str(c, "Pincode"));
        o.addProperty("itgkmobile", str(c, "User_MobileNo"));
        o.addProperty("itgkemail", str(c, "User_EmailId"));
        o.addProperty("spcode", str(v, "sp_code"));
        o.addProperty("spname", str(v, "sp_name"));
        o.addProperty("Visit_Description", str(v, "Visit_Description"));
        return o;
    }

    /** generalVisitFeedback.php / ncrVisitFeedback.php {ITGK_request_Code}: SpITGKFeedbackFormBean. */
    static Reply feedbackForm(Req r) {
        JsonObject v = visit(r, r.str("ITGK_request_Code"));
        if (v == null) return Reply.fail(400, "Visit not found");
        if (!str(v, "status").equals("1")) return Reply.fail(400, "The centre has not confirmed this visit yet");
        JsonObject form = r.store().object("visitForm").getAsJsonObject().deepCopy();
        JsonObject profile = r.store().find("itgkProfiles", "itgk_code", str(v, "itgk_code"));
        if (profile != null) {
            for (Map.Entry<String, JsonElement> e : profile.entrySet()) if (!e.getKey().equals("itgk_code")) form.add(e.getKey(), e.getValue());
        }
        form.add("ITGK_Contact_Details", contact(r, v));
        return Reply.ok("Success", form);
    }

    /** AddressChangeVisitFeedback.php {ITGK_request_Code, ITGK_request_refid}: SpAddressITGKdetailsBean. */
    static Reply addressForm(Req r) {
        JsonObject v = visit(r, r.str("ITGK_request_Code"));
        if (v == null || !str(v, "purpose").equals("4")) return Reply.fail(400, "Visit not found");
        if (!str(v, "status").equals("1")) return Reply.fail(400, "The centre has not confirmed this visit yet");
        JsonObject change = r.store().find("addressChanges", "fld_ref_no", r.str("ITGK_request_refid"));
        if (change == null) change = r.store().find("addressChanges", "itgk_code", str(v, "itgk_code"));
        JsonObject details = change == null ? new JsonObject() : change.deepCopy();
        details.addProperty("txtvisitid", str(v, "id"));
        details.addProperty("itgkcode", str(v, "itgk_code"));
        details.addProperty("itgkname", str(v, "itgk_name"));
        details.addProperty("spname", str(v, "sp_name"));
        JsonObject data = new JsonObject();
        data.add("ITGK_Contact_Details", details);
        data.add("ITGK_Area_Criteria", r.store().object("visitForm").getAsJsonObject().get("ITGK_Area_Criteria"));
        return Reply.ok("Success", data);
    }

    /** wcdVisitFeedback.php {itgk_code, ITGK_request_Code}: SpWCDFeedbackBean, the centre and its WCD batches. */
    static Reply wcdForm(Req r) {
        JsonObject v = visit(r, r.str("ITGK_request_Code"));
        if (v == null || !str(v, "purpose").equals("3")) return Reply.fail(400, "Visit not found");
        if (!str(v, "status").equals("1")) return Reply.fail(400, "The centre has not confirmed this visit yet");
        JsonObject wcd = r.store().find("wcdItgks", "itgk_code", str(v, "itgk_code"));
        JsonObject item = new JsonObject();
        item.add("ITGK_Contact_Details", contact(r, v));
        item.add("course_batch_list", wcd != null ? wcd.get("course_batch_list") : new JsonArray());
        JsonArray data = new JsonArray();
        data.add(item);
        return Reply.ok("Success", data);
    }

    /** wcdLoadLearners.php {ITGK_Code, Course_Code, Batch_Code}: the batch's learners (SpLearnerDetailsBeans). */
    static Reply wcdLearners(Req r) {
        return Reply.list(r.store().where("learners", r, "ITGK_Code=Admission_ITGK_Code", "Course_Code=Admission_Course", "Batch_Code=Admission_Batch"));
    }

    /** wcdQualification.php: the faculty qualifications. */
    static Reply qualifications(Req r) {
        return Reply.list(r.store().rows("staffQualifications"));
    }

    /** getReasonListForCloseVisit.php. */
    static Reply closeReasons(Req r) {
        return Reply.list(r.store().rows("visitCloseReasons"));
    }

    // ---- submissions ----

    static Reply submitGeneral(Req r) {
        return submitFeedback(r, r.str("txtvisitid"), "1");
    }

    static Reply submitNcr(Req r) {
        return submitFeedback(r, r.str("txtvisitid"), "2");
    }

    static Reply submitAddressChange(Req r) {
        return submitFeedback(r, r.str("txtvisitid"), "4");
    }

    static Reply submitWcd(Req r) {
        return submitFeedback(r, r.str("WCDFeedback_VisitCode"), "3");
    }

    /** A feedback form sent for a confirmed visit: stored with its photos; the visit's feedback is then given. */
    static Reply submitFeedback(Req r, String visitId, String purpose) {
        JsonObject v = visit(r, visitId);
        if (v == null || !str(v, "purpose").equals(purpose)) return Reply.fail(400, "Visit not found");
        if (!str(v, "status").equals("1")) return Reply.fail(400, "Feedback can be given only for a confirmed visit");
        JsonObject extra = new JsonObject();
        extra.addProperty("visit", visitId);
        extra.addProperty("Feedback_Date", LocalDate.now().toString());
        JsonObject feedback = r.store().submit("visitFeedback", r, extra);
        keepImages(r, visitId, "feedback");
        setStatus(v, 2);
        v.addProperty("feedbackdata", str(feedback, "id"));
        return Reply.done("Feedback submitted successfully");
    }

    /** getGeneralVisitFeedbackData.php / getAddressVisitFeedbackData.php {ITGK_request_Code}: the stored feedback. */
    static Reply feedbackData(Req r) {
        List<JsonObject> out = r.store().rows("visitFeedback", f -> str(f, "visit").equals(r.str("ITGK_request_Code")));
        if (out.isEmpty()) return Reply.fail(400, "No feedback found for this visit");
        return Reply.list(out);
    }

    /** submitVisitCloseGeneral.php {txtvisitid, VisitClose_Code, close_remarks, latitude, longitude} + photos. */
    static Reply closeVisit(Req r) {
        JsonObject v = visit(r, r.str("txtvisitid"));
        if (v == null) return Reply.fail(400, "Visit not found");
        if (!str(v, "status").equals("0")) return Reply.fail(400, "Only a visit not yet confirmed can be closed");
        JsonObject reason = r.store().find("visitCloseReasons", "VisitClose_Code", r.str("VisitClose_Code"));
        if (reason == null) return Reply.fail(400, "Please select the reason");
        keepImages(r, str(v, "id"), "close");
        setStatus(v, 3);
        v.addProperty("close_reason", str(reason, "VisitClose_Reason"));
        v.addProperty("close_remarks", r.str("close_remarks"));
        v.addProperty("close_date", LocalDate.now().toString());
        v.addProperty("confirm_date", LocalDate.now().toString());
        v.addProperty("close_Lat", r.str("latitude"));
        v.addProperty("close_Long", r.str("longitude"));
        v.addProperty("visit_close_by", r.userField("UserProfile_FirstName"));
        return Reply.done("Visit closed successfully");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}
