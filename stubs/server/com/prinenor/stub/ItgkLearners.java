// Stand-in for the remote back end (part of stubs/server): the centre's learner services — its
// biometric machines, its courses and batches, learner fingerprint enrolment (the stored
// templates come back for the app to refuse a duplicate finger), face attendance and learner
// reporting, the learning-platform transfer and the verification report.
package com.prinenor.stub;

import com.google.gson.JsonObject;

import java.util.List;

final class ItgkLearners {
    private ItgkLearners() {
    }

    static String centre(Req r) {
        return r.userField("User_LoginId");
    }

    /** registrationBiometricMachine.php: registers the connected machine to the centre (one centre a serial). */
    static Reply registerMachine(Req r) {
        String serial = r.str("BioMatric_SerailNo");
        if (serial.isEmpty()) return Reply.fail(400, "Please connect the bio-metric machine");
        if (r.store().find("biometricDevices", "BioMatric_SerailNo", serial) != null) {
            return Reply.fail(400, "This bio-metric machine is already registered");
        }
        JsonObject row = new JsonObject();
        row.addProperty("BioMatric_ITGK_Code", centre(r));
        row.addProperty("BioMatric_SerailNo", serial);
        row.addProperty("BioMatric_Make", r.str("BioMatric_Make"));
        row.addProperty("BioMatric_Model", r.str("BioMatric_Model"));
        row.addProperty("BioMatric_Local_IP", r.str("BioMatric_Local_IP"));
        row.addProperty("BioMatric_Status", "1");
        row.addProperty("BioMatric_Flag", r.str("BioMatric_Flag"));
        r.store().insert("biometricDevices", row, r.session);
        row.addProperty("BioMatric_Register_Code", row.get("id").getAsString());
        return Reply.ok("Bio-metric machine registered successfully", row);
    }

    /** channelPartnerCourseList.php: the courses the centre runs (its Courses in centres). */
    static Reply courses(Req r) {
        JsonObject c = r.store().find("centres", "User_LoginId", centre(r));
        return Reply.list(r.store().rows("courses", k -> c != null && Store.matches(c.get("Courses"), k.get("Course_Code").getAsString())));
    }

    /** channelPartnerBatchList.php {Course_Code}: the course's batches, each with its count of the centre's learners. */
    static Reply batches(Req r) {
        String centre = centre(r);
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject b : r.store().where("batches", r, "Course_Code")) {
            b = b.deepCopy();
            rows.add(b);
            String code = b.get("Batch_Code").getAsString();
            b.addProperty("Batch_No_of_Learners", String.valueOf(r.store().rows("learners", l ->
                    Store.matches(l.get("Admission_ITGK_Code"), centre) && Store.matches(l.get("Admission_Batch"), code)).size()));
        }
        return Reply.list(rows);
    }

    /** learnerListAttendanceEnrollment.php {Course_Code, Batch_Code}: the batch's learners whose finger is not enrolled yet. */
    static Reply enrolmentLearners(Req r) {
        String centre = centre(r);
        List<JsonObject> rows = r.store().rows("learners", l -> Store.matches(l.get("Admission_ITGK_Code"), centre)
                && Store.matches(l.get("Admission_Course"), r.str("Course_Code"))
                && Store.matches(l.get("Admission_Batch"), r.str("Batch_Code"))
                && r.store().find("learnerTemplates", "Admission_LearnerCode", l.get("Admission_LearnerCode").getAsString()) == null);
        if (rows.isEmpty()) return Reply.fail(400, "Learner List Attendance not Found");
        return Reply.list(rows);
    }

    /** learnerFingerMatch.php {BioMatric_ITGK_Code, _Admission_Course, _Admission_Batch}: the templates enrolled in the batch. */
    static Reply enrolledTemplates(Req r) {
        return Reply.list(r.store().where("learnerTemplates", r, "BioMatric_ITGK_Code=ITGK_Code",
                "BioMatric_Admission_Course=Course_Code", "BioMatric_Admission_Batch=Batch_Code"));
    }

    /** learnerAttendanceEnrollment.php: stores the learner's template (one a learner). */
    static Reply enrol(Req r) {
        if (r.str("BioMatric_ISO_Template").isEmpty()) return Reply.fail(400, "Please capture the finger");
        if (r.store().find("learnerTemplates", "Admission_LearnerCode", r.str("Admission_LearnerCode")) != null) {
            return Reply.fail(400, "Learner already enrolled");
        }
        JsonObject row = r.store().submit("learnerTemplates", r, null);
        row.addProperty("Staff_Code", r.str("Admission_LearnerCode"));
        return Reply.ok("Learner enrolled successfully", row);
    }

    /** The centre's learners of the request's Course_Code and Batch_Code. */
    static List<JsonObject> batchLearners(Req r) {
        String centre = centre(r);
        return r.store().rows("learners", l -> Store.matches(l.get("Admission_ITGK_Code"), centre)
                && Store.matches(l.get("Admission_Course"), r.str("Course_Code"))
                && Store.matches(l.get("Admission_Batch"), r.str("Batch_Code")));
    }

    /** getBatchListTransferiLearn.php / getBatchListLIVR.php {Course_Code}: the course's batches (Event_Batch = code). */
    static Reply eventBatches(Req r) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject b : r.store().where("batches", r, "Course_Code")) {
            JsonObject row = new JsonObject();
            row.addProperty("Batch_Name", b.get("Batch_Name").getAsString());
            row.addProperty("Event_Batch", b.get("Batch_Code").getAsString());
            rows.add(row);
        }
        return Reply.list(rows);
    }

    /** getListOfLearnerTransferiLearn.php {Course_Code, Batch_Code}: the batch's learners, Action "1" once moved to iLearn. */
    static Reply transferLearners(Req r) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject l : batchLearners(r)) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"Admission_LearnerCode", "Admission_Name", "Admission_Fname", "Admission_Mobile", "Admission_ITGK_Code"}) {
                row.add(k, l.get(k));
            }
            row.addProperty("Admission_Date", l.get("Batch_StartDate").getAsString());
            row.addProperty("Payment_Status", "1".equals(l.get("Admission_Payment_Status").getAsString()) ? "Paid" : "Unpaid");
            boolean moved = r.store().find("ilearnTransfers", "Admission_LearnerCode", l.get("Admission_LearnerCode").getAsString()) != null;
            row.addProperty("Action", moved ? "1" : "0");
            rows.add(row);
        }
        if (rows.isEmpty()) return Reply.fail(400, "No learner found");
        return Reply.list(rows);
    }

    /** LearnerTransferToIlearn.php {Admission_LearnerCode}: moves the centre's learner to iLearn, once. */
    static Reply transferToIlearn(Req r) {
        JsonObject l = r.store().find("learners", "Admission_LearnerCode", r.str("Admission_LearnerCode"));
        if (l == null || !Store.matches(l.get("Admission_ITGK_Code"), centre(r))) return Reply.fail(400, "Invalid Learner Code");
        if (r.store().find("ilearnTransfers", "Admission_LearnerCode", r.str("Admission_LearnerCode")) != null) {
            return Reply.fail(400, "Learner already activated in iLearn");
        }
        r.store().submit("ilearnTransfers", r, null);
        return Reply.done("Learner activated in iLearn successfully");
    }

    /** getLIVRSummaryReport.php {Course_Code, Batch_Code}: the batch's learners, each with the link of its verification report. */
    static Reply livrReport(Req r) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject l : batchLearners(r)) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"Admission_LearnerCode", "Admission_Name", "Admission_Fname", "Admission_Code", "Admission_DOB", "Batch_Name"}) {
                row.add(k, l.get(k));
            }
            row.addProperty("PDF_Link", "{base}web/livr.php?learner=" + l.get("Admission_LearnerCode").getAsString());
            rows.add(row);
        }
        return Reply.list(rows);
    }

    /** web/livr.php?learner=: the learner's verification report, made now from the learner's data and reporting. */
    static Reply livrDocument(Req r) {
        JsonObject l = r.store().find("learners", "Admission_LearnerCode", r.str("learner"));
        if (l == null) return Reply.fail(404, "No report found");
        String code = l.get("Admission_LearnerCode").getAsString();
        JsonObject centre = r.store().find("cpUsers", "User_LoginId", l.get("Admission_ITGK_Code").getAsString());
        JsonObject reported = r.store().find("learnerReports", "learnercode", code);
        return Reply.pdf(Pdf.document("Learner Identity Verification Report", java.util.Arrays.asList(
                "Centre : " + l.get("Admission_ITGK_Code").getAsString() + (centre != null ? " - " + centre.get("Organization_Name").getAsString() : ""),
                "Learner : " + l.get("Admission_Name").getAsString() + " (" + code + ")",
                "Father Name : " + l.get("Admission_Fname").getAsString(),
                "DOB : " + l.get("Admission_DOB").getAsString(),
                "Admission Code : " + l.get("Admission_Code").getAsString(),
                "Course : " + l.get("Course_Name").getAsString(),
                "Batch : " + l.get("Batch_Name").getAsString(),
                "Reported : " + (reported != null ? "Yes, " + reported.get("ddltime").getAsString() : "No"),
                "Issued on : " + java.time.LocalDate.now())));
    }

    /** The centre's learner with this 4-digit attendance pin (learnerPins), or null. */
    static JsonObject learnerByPin(Req r) {
        JsonObject pin = r.store().find("learnerPins", "BioPin", r.str("BioPin"));
        if (pin == null) return null;
        JsonObject l = r.store().find("learners", "Admission_LearnerCode", pin.get("Admission_LearnerCode").getAsString());
        return l != null && Store.matches(l.get("Admission_ITGK_Code"), centre(r)) ? l : null;
    }

    /** A learner as the attendance and reporting screens read it (LearnerReportingITGKBean), with its reporting state. */
    static JsonObject reportingRow(Req r, JsonObject l) {
        String code = l.get("Admission_LearnerCode").getAsString();
        JsonObject pin = r.store().find("learnerPins", "Admission_LearnerCode", code);
        JsonObject reported = r.store().find("learnerReports", "learnercode", code);
        JsonObject row = new JsonObject();
        row.addProperty("Admission_LearnerCode", code);
        row.add("Admission_Code", l.get("Admission_Code"));
        row.add("Admission_Name", l.get("Admission_Name"));
        row.add("Admission_Fname", l.get("Admission_Fname"));
        row.add("Admission_Dob", l.get("Admission_DOB"));
        row.add("Admission_Mobile", l.get("Admission_Mobile"));
        row.add("Admission_course", l.get("Admission_Course"));
        row.add("Admission_Course_Name", l.get("Course_Name"));
        row.add("Admission_batch", l.get("Admission_Batch"));
        row.add("Admission_Batch_Name", l.get("Batch_Name"));
        row.addProperty("Admission_Attendance_Enabled", pin != null ? pin.get("Admission_Attendance_Enabled").getAsString() : "0");
        row.addProperty("Admission_Attendance_Flag", "1");
        boolean moved = r.store().find("ilearnTransfers", "Admission_LearnerCode", code) != null;
        row.addProperty("Admission_Reported_Transferred", moved ? "1" : "0");
        row.addProperty("Admission_ReportedStatus", reported != null ? "1" : "0");
        row.addProperty("Admission_ReportedStatusString", reported != null ? "Reported" : "Not Reported");
        row.addProperty("Admission_Reported_time", reported != null ? reported.get("ddltime").getAsString() : "");
        row.addProperty("Admission_Reported_Captured_Image", reported != null && reported.has("capimagephoto") ? reported.get("capimagephoto").getAsString() : l.get("Admission_Photo").getAsString());
        row.addProperty("Admission_Reported_Captured_Sign", reported != null && reported.has("capimagesign") ? reported.get("capimagesign").getAsString() : "");
        row.addProperty("Instruction_Image", "{base}img/reporting_instruction.png");
        row.addProperty("Learner_Reported_FaceId", reported != null ? reported.get("id").getAsString() : "");
        return row;
    }

    /** getLearnerDetailByPinID.php {BioPin}: the centre's learner with that pin. */
    static Reply learnerByPinReply(Req r) {
        JsonObject l = learnerByPin(r);
        if (l == null) return Reply.fail(400, "Invalid learner pin");
        return Reply.list(java.util.Collections.singletonList(reportingRow(r, l)));
    }

    /** The mean colour {r, g, b} of a picture, or null when the bytes are none. */
    static int[] meanColour(byte[] picture) {
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
            if (img == null) return null;
            long[] sum = new long[3];
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    int p = img.getRGB(x, y);
                    sum[0] += (p >> 16) & 0xff;
                    sum[1] += (p >> 8) & 0xff;
                    sum[2] += p & 0xff;
                }
            }
            long n = (long) img.getWidth() * img.getHeight();
            return new int[]{(int) (sum[0] / n), (int) (sum[1] / n), (int) (sum[2] / n)};
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * Whether the photo shows the learner: the face check of this stand-in compares the photo's
     * mean colour with the learner's enrolled photo (a plain picture, see Backend.image).
     */
    static boolean sameFace(JsonObject learner, byte[] photo) throws java.io.IOException {
        return sameFace(learner.get("Admission_Photo").getAsString(), photo);
    }

    /** Whether the photo shows the person of the picture at this URL (the same mean-colour check). */
    static boolean sameFace(String url, byte[] photo) throws java.io.IOException {
        int[] enrolled = meanColour(Backend.image(url.substring(url.lastIndexOf('/') + 1)));
        int[] taken = photo == null ? null : meanColour(photo);
        if (taken == null) return false;
        for (int i = 0; i < 3; i++) if (Math.abs(enrolled[i] - taken[i]) > 3) return false;
        return true;
    }

    /** Marks today's attendance of the learner (learnerAttendance); false when it already was. */
    static boolean markAttendance(Req r, JsonObject learner, String how) {
        String code = learner.get("Admission_LearnerCode").getAsString();
        String today = java.time.LocalDate.now().toString();
        if (!r.store().rows("learnerAttendance", a -> Store.matches(a.get("Admission_LearnerCode"), code) && Store.matches(a.get("date"), today)).isEmpty()) {
            return false;
        }
        JsonObject row = new JsonObject();
        row.addProperty("Admission_LearnerCode", code);
        row.addProperty("date", today);
        row.addProperty("by", how);
        row.addProperty("latitude", r.str("latitude"));
        row.addProperty("longitude", r.str("longitude"));
        r.store().insert("learnerAttendance", row, r.session);
        return true;
    }

    /** itgkCaptureAttendanceByFace.php {BioPin, latitude, longitude} + capturedImage: marks attendance when the photo shows the learner. */
    static Reply attendanceByFace(Req r) throws java.io.IOException {
        JsonObject l = learnerByPin(r);
        if (l == null) return Reply.fail(400, "Invalid learner pin");
        Wire.Part photo = r.files.get("capturedImage");
        if (!sameFace(l, photo == null ? null : photo.body)) return Reply.fail(400, "Face not matched with the learner's photo");
        if (!markAttendance(r, l, "face")) return Reply.fail(400, "Attendance already marked for today");
        return Reply.done("Attendance marked successfully");
    }

    /** listofLearnerReporting_updated.php {Admission_LearnerCode}: the centre's learner with its reporting state. */
    static Reply reportingLearner(Req r) {
        JsonObject l = r.store().find("learners", "Admission_LearnerCode", r.str("Admission_LearnerCode", "learnercode"));
        if (l == null || !Store.matches(l.get("Admission_ITGK_Code"), centre(r))) return Reply.fail(400, "Invalid Learner Code");
        return Reply.list(java.util.Collections.singletonList(reportingRow(r, l)));
    }

    /**
     * LearnerReportingbySimpleProcess.php / LearnerReportingbyface_updated.php: the learner's joining
     * photo (capimagephoto) and sign (capimagesign) with the reporting time; once a learner.
     */
    static Reply report(Req r) {
        JsonObject l = r.store().find("learners", "Admission_LearnerCode", r.str("learnercode"));
        if (l == null || !Store.matches(l.get("Admission_ITGK_Code"), centre(r))) return Reply.fail(400, "Invalid Learner Code");
        if (!r.files.containsKey("capimagephoto") || !r.files.containsKey("capimagesign")) return Reply.fail(400, "Please upload the photo and the sign");
        if (r.str("ddltime").isEmpty()) return Reply.fail(400, "Please select reporting time");
        if (r.store().find("learnerReports", "learnercode", r.str("learnercode")) != null) return Reply.fail(400, "Learner already reported");
        r.store().submit("learnerReports", r, null);
        return Reply.done("Learner reported successfully");
    }

    /** LearnerReportingModifybySimple.php / LearnerReportingModify_updated.php {type}: replaces the sent photo and/or sign and the time. */
    static Reply modifyReport(Req r) {
        String code = r.str("learnercode");
        if (r.store().find("learnerReports", "learnercode", code) == null) return Reply.fail(400, "Learner not reported yet");
        JsonObject changes = new JsonObject();
        changes.addProperty("ddltime", r.str("ddltime"));
        for (Wire.Part p : r.files.values()) changes.addProperty(p.name, r.store().saveFile(p.filename != null ? p.filename : p.name, p.body));
        r.store().update("learnerReports", "learnercode", code, changes);
        return Reply.done("Learner reporting updated successfully");
    }

    // ---- face liveness: the stand-in plays the liveness service too. A session is made by
    // createLivenessSession.php; the app's liveness step hands the face it took to livenessFace.php
    // under the session's id, then hands the id back; the session's result is read once (a session
    // read a second time, never made or with no face is refused) and judged on that face.

    /** createLivenessSession.php {FunctionName}: a new session (Sessionid, ClientRequestToken). */
    static Reply createLivenessSession(Req r) {
        JsonObject row = new JsonObject();
        row.addProperty("Sessionid", java.util.UUID.randomUUID().toString());
        row.addProperty("ClientRequestToken", java.util.UUID.randomUUID().toString());
        row.addProperty("_status", "CREATED");
        r.store().insert("livenessSessions", row, r.session);
        return Reply.list(java.util.Collections.singletonList(row));
    }

    /** Takes the request's session (SessionId): null with the refusal when it is unknown or was read already. */
    static String useSession(Req r) {
        String id = r.str("SessionId");
        JsonObject s = r.store().find("livenessSessions", "Sessionid", id);
        if (s == null || !Store.matches(s.get("_owner"), r.session)) return "Invalid liveness session";
        if (!"CREATED".equals(s.get("_status").getAsString())) return "Liveness session already used";
        if (!s.has("_face")) return "Face liveness check not completed";
        JsonObject used = new JsonObject();
        used.addProperty("_status", "SUCCEEDED");
        r.store().update("livenessSessions", "Sessionid", id, used);
        return null;
    }

    /** getFaceLivenessSessionResults_updated.php {SessionId, BioPin, latitude, longitude}: a live session marks the learner's attendance. */
    static Reply livenessAttendance(Req r) throws java.io.IOException {
        JsonObject l = learnerByPin(r);
        if (l == null) return Reply.fail(400, "Invalid learner pin");
        String refused = useSession(r);
        if (refused != null) return Reply.fail(400, refused);
        if (!sameFace(l, r.store().file(faceFile(r)))) return Reply.fail(400, "Face not matched with the learner's photo");
        if (!markAttendance(r, l, "liveness")) return Reply.fail(400, "Attendance already marked for today");
        return Reply.done("Attendance marked successfully");
    }

    /** The stored file of the session's face (SessionId), as livenessFace.php kept it. */
    static String faceFile(Req r) {
        return r.store().find("livenessSessions", "Sessionid", r.str("SessionId")).get("_face").getAsString();
    }

    /** livenessFace.php {SessionId} + face: the face the liveness check of a session not yet read took. */
    static Reply livenessFace(Req r) {
        String id = r.str("SessionId");
        JsonObject s = r.store().find("livenessSessions", "Sessionid", id);
        if (s == null || !"CREATED".equals(s.get("_status").getAsString())) return Reply.fail(400, "Invalid liveness session");
        Wire.Part face = r.files.get("face");
        if (face == null || face.body.length == 0) return Reply.fail(400, "No face taken");
        String url = r.store().saveFile(face.filename != null ? face.filename : "face.jpg", face.body);
        JsonObject taken = new JsonObject();
        taken.addProperty("_face", url.substring(url.lastIndexOf('/') + 1));
        r.store().update("livenessSessions", "Sessionid", id, taken);
        return Reply.done("Face taken");
    }

    /** checkFaceLiveness.php {SessionId, learnercode}: the session's face image (Bucket, Name, FaceId) when it shows the learner. */
    static Reply checkFaceLiveness(Req r) throws java.io.IOException {
        String id = r.str("SessionId");
        JsonObject l = r.store().find("learners", "Admission_LearnerCode", r.str("learnercode"));
        if (l == null || !Store.matches(l.get("Admission_ITGK_Code"), centre(r))) return Reply.fail(400, "Invalid Learner Code");
        String refused = useSession(r);
        if (refused != null) return Reply.fail(400, refused);
        String face = faceFile(r);
        if (!sameFace(l, r.store().file(face))) return Reply.fail(400, "Face not matched with the learner's photo");
        JsonObject row = new JsonObject();
        row.addProperty("Bucket", "liveness-reference-images");
        row.addProperty("Name", face);
        row.addProperty("FaceId", id);
        return Reply.list(java.util.Collections.singletonList(row));
    }

    /** getImagesS3Link.php {Bucket, Name}: the link of a session's face image. */
    static Reply imageLink(Req r) {
        if (r.str("Bucket").isEmpty() || r.str("Name").isEmpty()) return Reply.fail(400, "Image not found");
        JsonObject row = new JsonObject();
        row.addProperty("Bucket", r.str("Bucket"));
        row.addProperty("Name", r.str("Name"));
        row.addProperty("Image_URL", "{base}img/" + r.str("Name"));
        return Reply.list(java.util.Collections.singletonList(row));
    }

    /** LearnerReportingbyfaceLiveness.php {Bucket, Name, ...} + capimagesign: reports with the session's face. */
    static Reply reportByLiveness(Req r) {
        if (r.str("Bucket").isEmpty() || r.str("Name").isEmpty()) return Reply.fail(400, "Please complete the face liveness check");
        JsonObject l = r.store().find("learners", "Admission_LearnerCode", r.str("learnercode"));
        if (l == null || !Store.matches(l.get("Admission_ITGK_Code"), centre(r))) return Reply.fail(400, "Invalid Learner Code");
        if (!r.files.containsKey("capimagesign")) return Reply.fail(400, "Please upload the sign");
        if (r.store().find("learnerReports", "learnercode", r.str("learnercode")) != null) return Reply.fail(400, "Learner already reported");
        JsonObject photo = new JsonObject();
        photo.addProperty("capimagephoto", "{base}img/" + r.str("Name"));
        r.store().submit("learnerReports", r, photo);
        return Reply.done("Learner reported successfully");
    }

    /** LearnerReportingModifyByLiveness.php {type, Bucket, Name} (+ capimagesign): replaces the face and/or sign. */
    static Reply modifyByLiveness(Req r) {
        String code = r.str("learnercode");
        if (r.store().find("learnerReports", "learnercode", code) == null) return Reply.fail(400, "Learner not reported yet");
        JsonObject changes = new JsonObject();
        changes.addProperty("ddltime", r.str("ddltime"));
        if (!r.str("Name").isEmpty()) changes.addProperty("capimagephoto", "{base}img/" + r.str("Name"));
        for (Wire.Part p : r.files.values()) changes.addProperty(p.name, r.store().saveFile(p.filename != null ? p.filename : p.name, p.body));
        r.store().update("learnerReports", "learnercode", code, changes);
        return Reply.done("Learner reporting updated successfully");
    }
}
