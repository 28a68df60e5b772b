// Stand-in for the remote back end (part of stubs/server): the staff of a service provider (and of
// a DPO or RM login): the list, adding and editing a member (with photos and résumé), status and
// iLearn transfer, the fingerprint and face registrations, the mobile/e-mail verification OTPs; and
// the SP's admission summary of its district's centres. Table "employees": one row per member, its
// "_sp" the login that keeps it; Staff_Bio_Code (the fingerprint template) is never sent with it.
package com.prinenor.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SpStaff {
    private SpStaff() {
    }

    static String str(JsonObject o, String key) {
        return SpVisits.str(o, key);
    }

    static List<JsonObject> staff(Req r) {
        String me = r.userField("User_LoginId");
        return r.store().rows("employees", e -> str(e, "_sp").equals(me));
    }

    static JsonObject member(Req r, String code) {
        for (JsonObject e : staff(r)) if (str(e, "Staff_Code").equals(code)) return e;
        return null;
    }

    /** A value that came encrypted twice (the fingerprint screens encrypt some fields again) in plain. */
    static String plain(Req r, String key) {
        return r.backend.wire.decrypt(r.str(key));
    }

    /** rspEmployeeList.php: the login's staff with the labels of their buttons. */
    static Reply list(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : staff(r)) {
            JsonObject o = e.deepCopy();
            o.remove("Staff_Bio_Code");
            boolean active = str(e, "Staff_Status").equalsIgnoreCase("Active");
            JsonObject designation = r.store().find("designations", "Designation_Code", str(e, "Staff_Designation"));
            JsonObject course = r.store().find("courses", "Course_Code", str(e, "Staff_Course"));
            o.addProperty("Designation_Name", str(designation, "Designation_Name"));
            o.addProperty("Course_Name", str(course, "Course_Name"));
            o.addProperty("Status_button", active ? "De-Activate" : "Activate");
            o.addProperty("iLearnAction", active && !e.has("_iLearn") ? "Transfer to iLearn" : "");
            o.addProperty("edit_button", "Edit");
            o.addProperty("Staff_Bio", str(e, "Staff_Bio_Code").isEmpty() ? "No" : "Yes");
            o.addProperty("Staff_Face", str(e, "_face").isEmpty() ? "No" : "Yes");
            out.add(o);
        }
        return Reply.list(out).plain("Staff_Photo", "Staff_Adhaar");
    }

    /** EmployeeEdit.php {Staff_Code}: the member's record as the form fills it. */
    static Reply edit(Req r) {
        JsonObject e = member(r, r.str("Staff_Code"));
        if (e == null) return Reply.fail(400, "Staff not found");
        List<JsonObject> out = new ArrayList<>();
        JsonObject o = e.deepCopy();
        o.remove("Staff_Bio_Code");
        out.add(o);
        return Reply.list(out).plain("Staff_Resume");
    }

    static Reply designations(Req r) {
        return Reply.list(r.store().rows("designations"));
    }

    static Reply courses(Req r) {
        return Reply.list(r.store().rows("courses"));
    }

    static Reply qualifications(Req r) {
        return Reply.list(r.store().rows("staffQualifications"));
    }

    /** The form's fields as a member's record (Emp_* → Staff_*), with the uploaded files. */
    static Map<String, String> record(Req r) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("Staff_Name", r.str("Emp_name"));
        m.put("Staff_Designation", r.str("Emp_designation"));
        m.put("Staff_Course", r.str("Emp_Course_Code"));
        m.put("staff_Gender", r.str("Emp_gender"));
        m.put("Staff_Dob", r.str("Emp_dob"));
        m.put("Staff_Mobile", r.str("Emp_mobile"));
        m.put("Staff_Email_Id", r.str("Emp_email"));
        m.put("Staff_Qualification1", r.str("Emp_qualification"));
        m.put("Staff_Experience", r.str("Emp_experience"));
        m.put("Staff_Qualification2_Certification", r.str("Emp_certificate_details"));
        m.put("Staff_Qualification3_Other", r.str("Emp_other_qualification"));
        String[][] files = {{"Selfie", "Staff_Photo"}, {"AadharCardFront", "Staff_Adhaar"}, {"AadharCardBack", "Staff_Adhaar_Back"}, {"Resume", "Staff_Resume"}};
        for (String[] f : files) {
            Wire.Part p = r.files.get(f[0]);
            if (p != null) m.put(f[1], r.store().saveFile(p.filename != null ? p.filename : p.name, p.body));
        }
        return m;
    }

    static String invalid(Req r, String ownCode) {
        if (r.str("Emp_name").isEmpty() || r.str("Emp_mobile").isEmpty() || r.str("Emp_email").isEmpty()) return "Please fill the name, mobile and email";
        for (JsonObject e : r.store().rows("employees")) {
            if (str(e, "Staff_Mobile").equals(r.str("Emp_mobile")) && !str(e, "Staff_Code").equals(ownCode)) return "This mobile number is already registered";
        }
        return null;
    }

    /** rspEmployeeAdd.php: a new member, active, kept by this login. */
    static Reply add(Req r) {
        String invalid = invalid(r, "");
        if (invalid != null) return Reply.fail(400, invalid);
        if (!r.files.containsKey("Selfie")) return Reply.fail(400, "Please upload the photo");
        JsonObject e = new JsonObject();
        for (Map.Entry<String, String> f : record(r).entrySet()) e.addProperty(f.getKey(), f.getValue());
        e.addProperty("Staff_Code", String.valueOf(7000 + r.store().rows("employees").size() + 1));
        e.addProperty("Staff_User", r.userField("User_LoginId"));
        e.addProperty("Staff_Status", "Active");
        e.addProperty("_sp", r.userField("User_LoginId"));
        r.store().insert("employees", e, r.session);
        return Reply.done("Staff added successfully");
    }

    /** rspEmployeeUpdate.php {Staff_Code, ...}: the member's new details (and files, where sent). */
    static Reply update(Req r) {
        JsonObject e = member(r, r.str("Staff_Code"));
        if (e == null) return Reply.fail(400, "Staff not found");
        String invalid = invalid(r, r.str("Staff_Code"));
        if (invalid != null) return Reply.fail(400, invalid);
        for (Map.Entry<String, String> f : record(r).entrySet()) e.addProperty(f.getKey(), f.getValue());
        return Reply.done("Staff updated successfully");
    }

    /** rspEmployeeStatusUpdate.php {Staff_Code, Staff_Status}: an active member is de-activated, else activated. */
    static Reply status(Req r) {
        JsonObject e = member(r, r.str("Staff_Code"));
        if (e == null) return Reply.fail(400, "Staff not found");
        boolean active = str(e, "Staff_Status").equalsIgnoreCase("Active");
        e.addProperty("Staff_Status", active ? "Inactive" : "Active");
        return Reply.done(active ? "Staff de-activated successfully" : "Staff activated successfully");
    }

    /** iLearnTransfer.php {Staff_Code}: an active member is finalised for iLearn assessment, once. */
    static Reply iLearn(Req r) {
        JsonObject e = member(r, r.str("Staff_Code"));
        if (e == null) return Reply.fail(400, "Staff not found");
        if (!str(e, "Staff_Status").equalsIgnoreCase("Active")) return Reply.fail(400, "Only active staff can be transferred");
        if (e.has("_iLearn")) return Reply.fail(400, "Already transferred to iLearn");
        e.addProperty("_iLearn", true);
        return Reply.done("Staff transferred to iLearn successfully");
    }

    /** ItgkAndRSPFingerMatch.php {BioMatric_ITGKSP_Code}: the fingerprints registered for that login's staff. */
    static Reply fingerprints(Req r) {
        String owner = r.str("BioMatric_ITGKSP_Code");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : r.store().rows("employees", e -> str(e, "_sp").equals(owner) && !str(e, "Staff_Bio_Code").isEmpty())) {
            JsonObject t = new JsonObject();
            t.addProperty("Staff_Code", str(e, "Staff_Code"));
            t.addProperty("BioMatric_ISO_Template", str(e, "Staff_Bio_Code"));
            out.add(t);
        }
        return Reply.list(out);
    }

    /** rspEmployeeBioAdd.php {Staff_Code, Staff_Bio_Code (Base64 ISO template), ...}. */
    static Reply addFingerprint(Req r) {
        JsonObject e = member(r, plain(r, "Staff_Code"));
        if (e == null) return Reply.fail(400, "Staff not found");
        String template = r.str("Staff_Bio_Code").replaceAll("\\s", "");
        if (template.isEmpty()) return Reply.fail(400, "Please capture the fingerprint");
        e.addProperty("Staff_Bio_Code", template);
        return Reply.done("Fingerprint registered successfully");
    }

    /** rspEmployeeFaceAddCollectionBased.php {Staff_Code} + the face photo (empimg). */
    static Reply addFace(Req r) {
        JsonObject e = member(r, r.str("Staff_Code"));
        if (e == null) return Reply.fail(400, "Staff not found");
        Wire.Part face = r.files.get("empimg");
        if (face == null || face.body.length == 0) return Reply.fail(400, "Please capture the face image");
        e.addProperty("_face", r.store().saveFile(face.filename != null ? face.filename : "face.jpg", face.body));
        return Reply.done("Face registered successfully");
    }

    // ---- verifying a member's mobile number and e-mail ----

    static Reply sendMobileOtp(Req r) {
        if (r.str("Mobile_number").length() != 10) return Reply.fail(400, "Invalid mobile number");
        r.store().issueOtp("mobile:" + r.str("Mobile_number"));
        return Reply.value("OTP sent to " + r.str("Mobile_number"), "");
    }

    static Reply verifyMobile(Req r) {
        if (!r.store().checkOtp("mobile:" + r.str("Mobile_number"), r.str("OTP"))) return Reply.fail(400, "Invalid OTP");
        return Reply.done("Mobile number verified");
    }

    static Reply sendEmailOtp(Req r) {
        if (!r.str("Email").contains("@")) return Reply.fail(400, "Invalid email");
        r.store().issueOtp("email:" + r.str("Email").toLowerCase());
        return Reply.value("OTP sent to " + r.str("Email"), "");
    }

    static Reply verifyEmail(Req r) {
        if (!r.store().checkOtp("email:" + r.str("Email").toLowerCase(), r.str("OTP"))) return Reply.fail(400, "Invalid OTP");
        return Reply.done("Email verified");
    }

    // ---- the SP's admission summary ----

    /** The centres a login looks after: a centre itself, or the centres of the login's district. */
    static List<String> centres(Req r) {
        List<String> out = new ArrayList<>();
        if (r.userField("User_UserRoll").equals("7")) {
            out.add(r.userField("User_LoginId"));
            return out;
        }
        for (JsonObject c : r.store().rows("centres", c -> str(c, "District_Code").equals(r.userField("Organization_District")))) {
            out.add(str(c, "User_LoginId"));
        }
        return out;
    }

    /** The admissions of those centres in the course and batch asked for. */
    static List<JsonObject> admissions(Req r) {
        List<String> centres = centres(r);
        return r.store().rows("learners", l -> centres.contains(str(l, "Admission_ITGK_Code"))
                && (r.str("Course_Code").isEmpty() || str(l, "Admission_Course").equals(r.str("Course_Code")))
                && (r.str("Batch_Code").isEmpty() || str(l, "Admission_Batch").equals(r.str("Batch_Code"))));
    }

    static Reply summaryCourses(Req r) {
        return Reply.list(r.store().rows("courses"));
    }

    /** getBatchListAdmissionSummary.php {Course_Code}: the batches the centres have admissions in. */
    static Reply summaryBatches(Req r) {
        Map<String, JsonObject> batches = new LinkedHashMap<>();
        for (JsonObject l : admissions(r)) {
            JsonObject b = new JsonObject();
            b.addProperty("Event_Batch", str(l, "Admission_Batch"));
            b.addProperty("Batch_Name", str(l, "Batch_Name"));
            batches.putIfAbsent(str(l, "Admission_Batch"), b);
        }
        return Reply.list(batches.values());
    }

    /** getListAdmissionSummaryRSP.php {Course_Code, Batch_Code}: per centre, the admissions uploaded and confirmed (paid). */
    static Reply summary(Req r) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject l : admissions(r)) {
            int[] c = counts.computeIfAbsent(str(l, "Admission_ITGK_Code"), k -> new int[2]);
            c[0]++;
            if (str(l, "Admission_Payment_Status").equals("1")) c[1]++;
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, int[]> c : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Center_Code", c.getKey());
            o.addProperty("Code", c.getKey());
            o.addProperty("Uploaded_Admission_Count", String.valueOf(c.getValue()[0]));
            o.addProperty("Confirm_Admission_Count", String.valueOf(c.getValue()[1]));
            out.add(o);
        }
        return Reply.list(out);
    }

    /** getListOfLearnerAdmissionSummaryRsp.php {Course_Code, Batch_Code, Center_Code, mode}: mode "2" = confirmed only. */
    static Reply summaryLearners(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : admissions(r)) {
            if (!str(l, "Admission_ITGK_Code").equals(r.str("Center_Code"))) continue;
            boolean paid = str(l, "Admission_Payment_Status").equals("1");
            if (r.str("mode").equals("2") && !paid) continue;
            JsonObject o = l.deepCopy();
            o.addProperty("Payment_Status", paid ? "Paid" : "Unpaid");
            out.add(o);
        }
        return Reply.list(out);
    }
}
