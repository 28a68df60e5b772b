// Stand-in for the remote back end (part of stubs/server): the learner's applications and fees
// (correction / duplicate certificate applications, their payment and invoices, rejected
// applications and their update, re-exam events, applications and payment). Every list is the
// session learner's rows of the seed and of what was submitted since the start.
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Serves a learner's correction and duplicate-certificate applications, rejected applications and
 * re-exam applications, reading and writing tables in the request's store and mostly filtering
 * rows by the session learner's code from learner(r). Applications are saved with payment_status
 * "0" and appear in the unpaid lists. Payment is a two-step sequence: an initiate handler opens a
 * transaction through Payments.open, tagging it "correction" or "reExam" with the application code
 * as its ref. The matching success handler confirms it, and only a transaction with the same tag
 * sets its application to "1". Paid correction rows then feed the date-range invoice list and the
 * invoice PDF, which is built each time it is requested.
 */
final class LearnerApplications {
    private LearnerApplications() {
    }

    static String learner(Req r) {
        return r.userField("Admission_LearnerCode");
    }

    /** learnerCorrection.php: a correction / duplicate certificate application with its documents. */
    static Reply applyCorrection(Req r) {
        String type = r.str("ddlApplication");
        String fee = Payments.fee(r, type);
        if (fee.isEmpty()) return Reply.fail(400, "Please select a valid application type");
        for (JsonObject a : r.store().rows("correctionApplications", a -> Store.matches(a.get("learner_code"), learner(r)))) {
            if (Store.matches(a.get("application_for"), type) && Store.matches(a.get("payment_status"), "0")) {
                return Reply.fail(400, "An application of this type is already pending for payment");
            }
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("correction_code", "C" + (r.store().rows("correctionApplications").size() + 5001));
        extra.addProperty("application_for", type);
        extra.addProperty("learner_code", learner(r));
        extra.addProperty("learner_name", r.str("txtLCorrectName").isEmpty() ? r.userField("Admission_Name") : r.str("txtLCorrectName"));
        extra.addProperty("father_name", r.str("txtFCorrectName").isEmpty() ? r.userField("Admission_Fname") : r.str("txtFCorrectName"));
        extra.addProperty("dob", r.str("txtDob").isEmpty() ? r.userField("Admission_DOB") : r.str("txtDob"));
        extra.addProperty("email", r.str("txtEmail"));
        extra.addProperty("mobile", r.userField("Admission_Mobile"));
        extra.addProperty("marks", "");
        extra.addProperty("fee", fee);
        extra.addProperty("payment_status", "0");
        JsonObject row = r.store().submit("correctionApplications", r, extra);
        JsonObject d = new JsonObject();
        d.addProperty("correction_code", row.get("correction_code").getAsString());
        return Reply.ok("Application submitted successfully, please pay the fee", d);
    }

    /** getCorrectionPaymentList.php: the learner's unpaid applications of the chosen type. */
    static Reply correctionPaymentList(Req r) {
        String type = r.str("application_name");
        return Reply.list(r.store().rows("correctionApplications", a -> Store.matches(a.get("learner_code"), learner(r))
                && (type.isEmpty() || Store.matches(a.get("application_for"), type))
                && Store.matches(a.get("payment_status"), "0")));
    }

    static JsonObject unpaidApplication(Req r, String code) {
        List<JsonObject> rows = r.store().rows("correctionApplications", a -> Store.matches(a.get("learner_code"), learner(r))
                && Store.matches(a.get("correction_code"), code) && Store.matches(a.get("payment_status"), "0"));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** initiatePaymentCorrection(RazorPay).php: opens the fee's transaction (LNRInitiateReExamPaymentBean). */
    static Reply initiateCorrectionPayment(Req r) {
        JsonObject a = unpaidApplication(r, r.str("correction_code"));
        if (a == null) return Reply.fail(400, "No pending application found for payment");
        String gateway = r.route.contains("RazorPay") ? "Razorpay" : "payu";
        JsonObject t = Payments.open(r, "correction", a.get("correction_code").getAsString(), a.get("fee").getAsString(), gateway);
        JsonObject d = new JsonObject();
        d.addProperty("amount", t.get("amount").getAsString());
        d.addProperty("course", r.userField("Admission_Course"));
        d.addProperty("batch", r.userField("Admission_Batch"));
        d.addProperty("Pay_Tran_ProdInfo", a.get("application_for").getAsString());
        d.addProperty("transactionId", t.get("txnid").getAsString());
        d.addProperty("transactionId_rkcl", t.get("transactionId_rkcl").getAsString());
        d.add("data_razorpay", Payments.razorpayOrder(r, t, a.get("application_for").getAsString()));
        return Reply.ok("Transaction initiated", d).plain("image");
    }

    /** correctionPaymentSuccess.php (PayU) and correctionPaymentSuccessRazorPay.php. */
    static Reply correctionPaymentSuccess(Req r) {
        JsonObject t = Payments.confirm(r, r.str("transactionId_rkcl"), r.str("payu_data"),
                r.str("razorpay_payment_id"), r.str("razorpay_order_id"));
        if (t == null || !"correction".equals(t.get("purpose").getAsString())) return Payments.notPaid();
        JsonObject changes = new JsonObject();
        changes.addProperty("payment_status", "1");
        changes.addProperty("transaction_id", t.get("transactionId_rkcl").getAsString());
        changes.addProperty("payment_date", t.get("date").getAsString());
        changes.addProperty("gateway", t.get("gateway").getAsString());
        r.store().update("correctionApplications", "correction_code", t.get("ref").getAsString(), changes);
        return Payments.paid(t);
    }

    /** getCorrectionDuplicateInvoide.php: the paid applications between start_date and end_date (yyyy-MM-dd). */
    static Reply correctionInvoices(Req r) {
        String from = r.str("start_date");
        String to = r.str("end_date");
        if (from.isEmpty() || to.isEmpty() || from.compareTo(to) > 0) return Reply.fail(400, "Please select a valid date range");
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonObject a : r.store().rows("correctionApplications", a -> Store.matches(a.get("learner_code"), learner(r))
                && Store.matches(a.get("payment_status"), "1"))) {
            String date = a.get("payment_date").getAsString();
            if (date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            JsonObject i = new JsonObject();
            i.addProperty("admissionCode", learner(r));
            i.addProperty("transactionID", a.get("transaction_id").getAsString());
            i.addProperty("admissionName", a.get("learner_name").getAsString());
            i.addProperty("transactionDate", date);
            i.addProperty("paymentType", a.get("application_for").getAsString());
            i.addProperty("paymentAccountName", a.get("gateway").getAsString());
            i.addProperty("result_path", "{base}web/invoice.php?cid=" + a.get("correction_code").getAsString());
            i.addProperty("cid", a.get("correction_code").getAsString());
            list.add(i);
            total += Integer.parseInt(a.get("fee").getAsString());
        }
        if (list.size() == 0) return Reply.fail(400, "No invoice found for the selected dates");
        JsonObject d = new JsonObject();
        d.add("dataList", list);
        d.addProperty("totalAmount", String.valueOf(total));
        return Reply.ok("Success", d);
    }

    /** web/invoice.php?cid=: the invoice of a paid application, made now from it. */
    static Reply invoice(Req r) {
        for (JsonObject a : r.store().rows("correctionApplications", a -> Store.matches(a.get("correction_code"), r.str("cid"))
                && Store.matches(a.get("payment_status"), "1"))) {
            List<String> lines = new java.util.ArrayList<>(java.util.Arrays.asList(Receipts.invoiceLines(a)));
            lines.add("Issued on : " + java.time.LocalDate.now());
            return Reply.pdf(Pdf.document(Receipts.INVOICE, lines));
        }
        return Reply.fail(404, "No invoice found");
    }

    /** learnerRejectedApplications.php: the learner's applications the office rejected and that wait for an update. */
    static Reply rejectedApplications(Req r) {
        return Reply.list(r.store().rows("rejectedApplications", a -> Store.matches(a.get("lcode"), learner(r))
                && Store.matches(a.get("application_status"), "Rejected")));
    }

    /** learnerCorrectionUpdate.php: the new name and photo of a rejected application; it goes back for processing. */
    static Reply updateApplication(Req r) {
        String cid = r.str("cid");
        List<JsonObject> rows = r.store().rows("rejectedApplications", a -> Store.matches(a.get("lcode"), learner(r))
                && Store.matches(a.get("cid"), cid));
        if (rows.isEmpty()) return Reply.fail(400, "Application not found");
        if (r.str("cfname").isEmpty()) return Reply.fail(400, "Please enter the name");
        Wire.Part photo = r.files.get("filePhoto");
        if (photo == null) return Reply.fail(400, "Please upload the photo");
        JsonObject changes = new JsonObject();
        changes.addProperty("cfname", r.str("cfname"));
        changes.addProperty("cfaname", r.str("cfaname"));
        changes.addProperty("photo", r.store().saveFile(photo.filename, photo.body));
        changes.addProperty("application_status", "Resubmitted");
        changes.addProperty("remarks", "Updated by the learner");
        r.store().update("rejectedApplications", "cid", cid, changes);
        JsonObject d = new JsonObject();
        d.addProperty("cid", cid);
        return Reply.ok("Application updated successfully", d);
    }

    /** getExamEvent.php: the re-exam events open now. */
    static Reply examEvents(Req r) {
        return Reply.list(r.store().rows("reExamEvents", e -> Store.matches(e.get("_open"), "1")));
    }

    static JsonObject event(Req r, String id) {
        return r.store().find("reExamEvents", "Event_ID", id);
    }

    static JsonObject reExamApplication(Req r, String eventId) {
        List<JsonObject> rows = r.store().rows("reExamApplications", a -> Store.matches(a.get("learnercode"), learner(r))
                && Store.matches(a.get("exameventid"), eventId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** showApplyingLearner.php: the learner as an applicant of the event (applied or not, paid or not). */
    static Reply applyingLearner(Req r) {
        String eventId = r.str("Event_ID");
        JsonObject e = event(r, eventId);
        if (e == null) return Reply.fail(400, "Please select a valid exam event");
        JsonObject a = reExamApplication(r, eventId);
        JsonObject row = new JsonObject();
        row.addProperty("exameventid", eventId);
        for (String k : new String[]{"Admission_LearnerCode", "Admission_Code", "Admission_Name", "Admission_Fname",
                "Admission_Batch", "Admission_Payment_Status", "Admission_DOB", "Admission_Course"}) {
            row.addProperty(k, r.userField(k));
        }
        row.addProperty("coursename", r.userField("Course_Name"));
        row.addProperty("batchResponse", r.userField("Batch_Name"));
        row.addProperty("AlreadyAppliedForReExam", a == null ? "No" : "Yes");
        row.addProperty("paymentstatus", a == null ? "Not Applied" : "1".equals(a.get("payment_status").getAsString()) ? "Paid" : "Pending");
        return Reply.list(java.util.Collections.singletonList(row));
    }

    /** saveReexamData.php: the learner applies for the event's re-exam. */
    static Reply saveReExam(Req r) {
        String eventId = r.str("Event_ID");
        if (event(r, eventId) == null) return Reply.fail(400, "Please select a valid exam event");
        if (reExamApplication(r, eventId) != null) return Reply.fail(400, "You have already applied for this exam event");
        JsonObject row = new JsonObject();
        row.addProperty("examdata_code", "E" + (r.store().rows("reExamApplications").size() + 7001));
        row.addProperty("exameventid", eventId);
        row.addProperty("learnercode", learner(r));
        row.addProperty("learnername", r.userField("Admission_Name"));
        row.addProperty("fathername", r.userField("Admission_Fname"));
        row.addProperty("dob", r.userField("Admission_DOB"));
        row.addProperty("Batch_Name", r.userField("Batch_Name"));
        row.addProperty("fee", Payments.fee(r, "reExam"));
        row.addProperty("payment_status", "0");
        r.store().insert("reExamApplications", row, r.session);
        JsonObject d = new JsonObject();
        d.addProperty("examdata_code", row.get("examdata_code").getAsString());
        return Reply.ok("Re-exam application saved successfully", d);
    }

    /** getRexxamPaymentList.php: the learner's unpaid re-exam applications of the event. */
    static Reply reExamPaymentList(Req r) {
        String eventId = r.str("Event_ID");
        return Reply.list(r.store().rows("reExamApplications", a -> Store.matches(a.get("learnercode"), learner(r))
                && Store.matches(a.get("exameventid"), eventId) && Store.matches(a.get("payment_status"), "0")));
    }

    /** LearnerReExamPaymentWithRazorPayAndPayu.php: opens the re-exam fee's transaction for the chosen gateway. */
    static Reply initiateReExamPayment(Req r) {
        List<JsonObject> rows = r.store().rows("reExamApplications", a -> Store.matches(a.get("learnercode"), learner(r))
                && Store.matches(a.get("examdata_code"), r.str("code")) && Store.matches(a.get("payment_status"), "0"));
        if (rows.isEmpty()) return Reply.fail(400, "No pending re-exam application found for payment");
        JsonObject a = rows.get(0);
        String gateway = r.str("gateway");
        JsonObject t = Payments.open(r, "reExam", a.get("examdata_code").getAsString(), a.get("fee").getAsString(), gateway);
        if (gateway.equalsIgnoreCase("payu")) {
            JsonObject d = new JsonObject();
            d.addProperty("productinfo", "Re-Exam Fee");
            d.addProperty("amount", t.get("amount").getAsString());
            d.addProperty("txnid", t.get("txnid").getAsString());
            d.addProperty("usermobile", r.userField("Admission_Mobile"));
            d.addProperty("useremail", r.userField("Admission_Email"));
            d.addProperty("rkcltxnsid", t.get("transactionId_rkcl").getAsString());
            return Reply.ok("Transaction initiated", Payments.one(d));
        }
        JsonObject o = Payments.razorpayOrder(r, t, "Re-Exam Fee");
        o.addProperty("usermobile", r.userField("Admission_Mobile"));
        o.addProperty("useremail", r.userField("Admission_Email"));
        return Reply.ok("Transaction initiated", o).plain("image");
    }

    /** LearnerReExamFeePaymentSuccess.php (PayU) and reexamPaymentSuccessRazorPay.php. */
    static Reply reExamPaymentSuccess(Req r) {
        JsonObject t = Payments.confirm(r, r.str("transactionId_rkcl"), r.str("payu_data"),
                r.str("razorpay_payment_id"), r.str("razorpay_order_id"));
        if (t == null || !"reExam".equals(t.get("purpose").getAsString())) return Payments.notPaid();
        JsonObject changes = new JsonObject();
        changes.addProperty("payment_status", "1");
        changes.addProperty("transaction_id", t.get("transactionId_rkcl").getAsString());
        r.store().update("reExamApplications", "examdata_code", t.get("ref").getAsString(), changes);
        return Payments.paid(t);
    }
}
