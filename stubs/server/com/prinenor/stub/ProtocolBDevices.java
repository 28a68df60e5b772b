// Stand-in for the remote back end (part of stubs/server): protocol B's channel-partner fingerprint
// operations (allFunctions.php, dispatched by ProtocolB): the centre's biometric machines and their
// registration, its courses and batches, learner fingerprint enrolment (the batch's stored templates
// come back for the app to refuse a duplicate finger) and attendance by bio-pin and finger. Answered
// from the same tables as protocol A (biometricDevices, centres, courses, batches, learners,
// learnerPins, learnerTemplates, learnerAttendance); the centre is the request's code, as protocol B
// has no session.
package com.prinenor.stub;

import static com.prinenor.stub.ProtocolB.fail;
import static com.prinenor.stub.ProtocolB.json;
import static com.prinenor.stub.ProtocolB.ok;
import static com.prinenor.stub.ProtocolB.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ProtocolBDevices {
    private ProtocolBDevices() {
    }

    /** A numeric field as a number (Gson reads it into an Integer), or nothing when it is not one. */
    private static void number(JsonObject to, String key, String value) {
        if (value.matches("\\d{1,9}")) to.addProperty(key, Integer.parseInt(value));
    }

    /** CHECK_BIO_METRIC_DEVICE_REGISTRATION {itgk_code}: the machines registered to the centre. */
    static Reply devices(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : r.store().rows("biometricDevices", d -> Store.matches(d.get("BioMatric_ITGK_Code"), r.str("itgk_code")))) {
            JsonObject o = new JsonObject();
            number(o, "BioMatric_Register_Code", s(d, "BioMatric_Register_Code").isEmpty() ? s(d, "id") : s(d, "BioMatric_Register_Code"));
            for (String k : new String[]{"BioMatric_SerailNo", "BioMatric_Make", "BioMatric_Model", "BioMatric_Local_IP", "BioMatric_Status"}) {
                o.addProperty(k, s(d, k));
            }
            number(o, "BioMatric_Flag", s(d, "BioMatric_Flag"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No bio-metric machine registered"));
        return json(ok("data", out));
    }

    /** REGISTRATION_BIO_METRIC_MACHINE {BioMatric_ITGK_Code, _SerailNo, _Make, _Model, ...}: one centre a serial. */
    static Reply registerDevice(Req r) {
        String serial = r.str("BioMatric_SerailNo");
        if (serial.isEmpty() || r.str("BioMatric_ITGK_Code").isEmpty()) return json(fail("Please connect the bio-metric machine"));
        if (r.store().find("biometricDevices", "BioMatric_SerailNo", serial) != null) {
            return json(fail("This bio-metric machine is already registered"));
        }
        JsonObject row = new JsonObject();
        for (String k : new String[]{"BioMatric_ITGK_Code", "BioMatric_SerailNo", "BioMatric_Make", "BioMatric_Model", "BioMatric_Width",
                "BioMatric_Height", "BioMatric_Local_MAC", "BioMatric_Local_IP", "BioMatric_Reason", "BioMatric_Flag"}) {
            row.addProperty(k, r.str(k));
        }
        row.addProperty("BioMatric_Status", "1");
        r.store().insert("biometricDevices", row, null);
        row.addProperty("BioMatric_Register_Code", row.get("id").getAsString());
        JsonObject o = ok();
        o.addProperty("error_msg", "Bio-metric machine registered successfully");
        return json(o);
    }

    /** FILL_COURSE_APP {Course_ITGK_Code}: the courses the centre runs (its Courses in centres). */
    static Reply courses(Req r) {
        JsonObject c = r.store().find("centres", "User_LoginId", r.str("Course_ITGK_Code"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : r.store().rows("courses", k -> c != null && Store.matches(c.get("Courses"), s(k, "Course_Code")))) {
            JsonObject o = new JsonObject();
            number(o, "Course_Code", s(k, "Course_Code"));
            o.addProperty("Course_Name", s(k, "Course_Name"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No course found"));
        return json(ok("data", out));
    }

    /** FILL_BATCH_APP / FILL_BATCH_ATT_APP / FILL_BATCH_APP_BIO_ATT {Course_ITGK_Code, Course_Code}: the course's batches. */
    static Reply batches(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : r.store().where("batches", r, "Course_Code")) {
            JsonObject o = new JsonObject();
            number(o, "Batch_Code", s(b, "Batch_Code"));
            o.addProperty("Batch_Name", s(b, "Batch_Name"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No batch found"));
        return json(ok("data", out));
    }

    private static boolean enrolled(Req r, String learnerCode) {
        return r.store().find("learnerTemplates", "Admission_LearnerCode", learnerCode) != null;
    }

    /** LEARNER_LIST_ATTENDENCE_ENROLLMENT {ITGK_Code, Course_Code, Batch_Code}: the batch's learners whose finger is not enrolled yet. */
    static Reply enrolmentLearners(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : r.store().rows("learners", l -> Store.matches(l.get("Admission_ITGK_Code"), r.str("ITGK_Code"))
                && Store.matches(l.get("Admission_Course"), r.str("Course_Code")) && Store.matches(l.get("Admission_Batch"), r.str("Batch_Code"))
                && !enrolled(r, s(l, "Admission_LearnerCode")))) {
            JsonObject o = new JsonObject();
            number(o, "Admission_Code", s(l, "Admission_Code"));
            for (String k : new String[]{"Admission_LearnerCode", "Admission_Name", "Admission_Fname", "Admission_DOB", "Admission_ITGK_Code", "Admission_Photo", "Admission_Mobile"}) {
                o.addProperty(k, s(l, k));
            }
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("Learner List Attendance not Found"));
        return json(ok("data", out));
    }

    /** LEARNER_FINGER_MATCH {BioMatric_ITGK_Code, _Admission_Course, _Admission_Batch}: the templates enrolled in the batch. */
    static Reply enrolledTemplates(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : r.store().where("learnerTemplates", r, "BioMatric_ITGK_Code=ITGK_Code",
                "BioMatric_Admission_Course=Course_Code", "BioMatric_Admission_Batch=Batch_Code")) {
            JsonObject o = new JsonObject();
            o.addProperty("BioMatric_ISO_Template", s(t, "BioMatric_ISO_Template"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No finger enrolled in this batch"));
        return json(ok("data", out));
    }

    /** LEARNER_ATTENDENCE_ENROLLMENT {ITGK_Code, Course_Code, Batch_Code, Admission_LearnerCode, ..., BioMatric_ISO_Template}: one template a learner. */
    static Reply enrol(Req r) {
        if (r.str("BioMatric_ISO_Template").isEmpty()) return json(fail("Please capture the finger"));
        JsonObject o = ok();
        if (enrolled(r, r.str("Admission_LearnerCode"))) {
            o.addProperty("data", "Already Anroll");
        } else {
            r.store().submit("learnerTemplates", r, null);
            o.addProperty("data", "Enroll Success");
        }
        return json(o);
    }

    /** The centre's learner with this attendance pin (learnerPins), or null. */
    private static JsonObject learnerOfPin(Req r, String centre, String pin) {
        JsonObject p = r.store().find("learnerPins", "BioPin", pin);
        JsonObject l = p == null ? null : r.store().find("learners", "Admission_LearnerCode", s(p, "Admission_LearnerCode"));
        return l != null && Store.matches(l.get("Admission_ITGK_Code"), centre) ? l : null;
    }

    /**
     * LEARNER_GET_MARK_ATTENDENCE {ITGK_Code, BioMatric_Admission_BioPIN}: the centre's learner with that pin and the
     * template enrolled for it; no data when the pin is not one of the centre's enrolled learners.
     */
    static Reply learnerByPin(Req r) {
        String pin = r.str("BioMatric_Admission_BioPIN");
        JsonObject l = learnerOfPin(r, r.str("ITGK_Code"), pin);
        JsonObject t = l == null ? null : r.store().find("learnerTemplates", "Admission_LearnerCode", s(l, "Admission_LearnerCode"));
        if (t == null) {
            JsonObject none = ok();
            none.addProperty("msg", "Invalid Bio-Pin");
            return json(none);
        }
        JsonObject o = new JsonObject();
        number(o, "BioMatric_Code", s(t, "id"));
        number(o, "BioMatric_Admission_BioPIN", pin);
        o.addProperty("BioMatric_ITGK_Code", s(l, "Admission_ITGK_Code"));
        o.addProperty("BioMatric_Admission_Code", s(l, "Admission_Code"));
        o.addProperty("BioMatric_Admission_LCode", s(l, "Admission_LearnerCode"));
        o.addProperty("BioMatric_Admission_Name", s(l, "Admission_Name"));
        o.addProperty("BioMatric_Admission_Fname", s(l, "Admission_Fname"));
        o.addProperty("BioMatric_Admission_Photo", s(l, "Admission_Photo"));
        o.addProperty("BioMatric_Admission_DOB", s(l, "Admission_DOB"));
        number(o, "BioMatric_Admission_Course", s(l, "Admission_Course"));
        number(o, "BioMatric_Admission_Batch", s(l, "Admission_Batch"));
        number(o, "BioMatric_Quality", s(t, "BioMatric_Quality"));
        number(o, "BioMatric_NFIQ", s(t, "BioMatric_NFIQ"));
        o.addProperty("BioMatric_ISO_Template", s(t, "BioMatric_ISO_Template"));
        o.addProperty("timestamp", s(t, "_created"));
        o.addProperty("Course_Name", s(l, "Course_Name"));
        o.addProperty("Batch_Name", s(l, "Batch_Name"));
        List<JsonObject> one = new ArrayList<>();
        one.add(o);
        return json(ok("data", one));
    }

    /** LEARNER_MARK_ATTENDENCE {Attendance_ITGK_Code, Attendance_Admission_Code, _Quality, _NFIQ}: today's attendance, once. */
    static Reply markAttendance(Req r) {
        JsonObject l = r.store().find("learners", "Admission_LearnerCode", r.str("Attendance_Admission_Code"));
        if (l == null || !Store.matches(l.get("Admission_ITGK_Code"), r.str("Attendance_ITGK_Code"))) return json(fail("Invalid learner"));
        if (!ItgkLearners.markAttendance(r, l, "fingerprint")) return json(fail("Attendance already marked for today"));
        JsonObject o = ok();
        o.addProperty("data", "Success");
        return json(o);
    }
}
