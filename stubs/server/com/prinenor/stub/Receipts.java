// Stand-in for the remote back end (part of stubs/server): the centre's name and address change
// requests and their fee, EOIs (apply, fee), the receipts, invoices and letters of every fee the
// centre or its learners paid (each download renders the document as a PDF, see Pdf), and the
// centre's passbook. Every list is the session centre's rows of the seed and of what was stored
// since the start; paid transactions of the payments table (see Payments) show in the receipt
// lists and the passbook.
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Receipts {
    private Receipts() {
    }

    static String centre(Req r) {
        return r.userField("User_LoginId");
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A JSON object of key/value pairs; a value may be a String or a JsonElement. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) o.add((String) kv[i], (JsonElement) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }

    /** yyyy-MM-dd or dd-MM-yyyy (as the screens send dates), else null. */
    static LocalDate date(String text) {
        String t = text.trim();
        try {
            if (t.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(t.substring(0, 10));
            if (t.matches("\\d{2}-\\d{2}-\\d{4}")) return LocalDate.parse(t, DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    static boolean within(String day, LocalDate from, LocalDate to) {
        LocalDate d = date(day);
        return d != null && !d.isBefore(from) && !d.isAfter(to);
    }

    /** The period of a receipt list ({startdate, enddate}); null when it is not a valid one. */
    static LocalDate[] period(Req r) {
        LocalDate from = date(r.str("startdate", "start_date"));
        LocalDate to = date(r.str("enddate", "end_date"));
        return from == null || to == null || from.isAfter(to) ? null : new LocalDate[]{from, to};
    }

    static Reply badPeriod() {
        return Reply.fail(400, "Please select a valid start and end date");
    }

    /**
     * The centre's paid fees of one kind: the seed table's rows, then its transactions of that
     * purpose paid through the app (ref = what was paid for).
     */
    static List<JsonObject> paid(Req r, String table, String purpose) {
        List<JsonObject> out = new ArrayList<>(r.store().mine(table, r));
        for (JsonObject t : r.store().mine("payments", r)) {
            if (Store.matches(t.get("purpose"), purpose) && Store.matches(t.get("status"), "paid")) {
                out.add(obj("ref", s(t, "ref"), "transaction_id", s(t, "transactionId_rkcl"), "amount", s(t, "amount"), "payment_date", s(t, "date")));
            }
        }
        return out;
    }

    /** A document made now from the lines, kept as a file; the reply's data is its URL. */
    static Reply document(Req r, String file, String title, String... lines) {
        List<String> all = new ArrayList<>();
        all.add("Centre : " + centre(r) + " - " + r.userField("Organization_Name"));
        all.addAll(Arrays.asList(lines));
        all.add("Issued on : " + LocalDate.now());
        String url = r.store().saveFile(file.replaceAll("[^A-Za-z0-9_-]", "_") + ".pdf", Pdf.document(title, all));
        return Reply.text("Success", url);
    }

    // ---- name and address change requests (C20, C21) ----

    /** Process_Type of a payfor / command ("Name Change" or the address's "Location Change"). */
    static String type(String payFor) {
        return payFor.toLowerCase(Locale.ROOT).startsWith("name") ? "name" : "address";
    }

    static List<JsonObject> requests(Req r, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : r.store().mine("nameAddressRequests", r)) if (Store.matches(q.get("Process_Type"), type)) out.add(q);
        return out;
    }

    /** showAddressUpdateRequestITGK.php {totalrow, pagecode (an offset), flag}: the centre's requests of that type. */
    static Reply requestList(Req r) {
        List<JsonObject> all = requests(r, r.str("flag"));
        int size = r.integer("totalrow", 20);
        int from = Math.max(0, r.integer("pagecode", 0));
        return Reply.list(from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size)));
    }

    /** viewAddressNameDetailsITGK.php {Code, Command}: the request's old and new details. */
    static Reply requestDetails(Req r) {
        for (JsonObject q : r.store().mine("nameAddressRequests", r)) {
            if (Store.matches(q.get("fld_ref_no"), r.str("Code"))) return Reply.ok("Success", Payments.one(q));
        }
        return Reply.fail(400, "No request found");
    }

    /** nameAddressfees.php {payfor, amounts}: opens the fee transaction of the centre's unpaid request of that type. */
    static Reply requestFee(Req r) {
        List<JsonObject> all = requests(r, type(r.str("payfor")));
        if (all.isEmpty()) return Reply.fail(400, "No " + r.str("payfor") + " request found");
        JsonObject q = null;
        for (JsonObject x : all) if (Store.matches(x.get("payment_status"), "0") && q == null) q = x;
        JsonObject row = obj("payfor", r.str("payfor"), "refid", s(q != null ? q : all.get(0), "fld_ref_no"),
                "orgname", s(all.get(0), "Organization_Name"), "orgnameold", s(all.get(0), "Organization_Name_old"),
                "address", s(all.get(0), "Organization_Address"), "addressold", s(all.get(0), "Organization_Address_old"));
        if (q == null) {
            row.addProperty("amount", s(all.get(0), "fld_amount"));
            row.addProperty("paymentstatus", "Paid");
            row.add("txnid", obj("message", "Payment already received for this request"));
            row.getAsJsonObject("txnid").addProperty("error", true);
        } else {
            JsonObject t = Payments.open(r, "nameAddress", s(q, "fld_ref_no"), s(q, "fld_amount"), "payu");
            row.addProperty("amount", s(q, "fld_amount"));
            row.addProperty("paymentstatus", "Unpaid");
            JsonObject txn = obj("message", "Transaction initiated", "txnsid", s(t, "txnid"), "rkcltxnsid", s(t, "transactionId_rkcl"));
            txn.addProperty("error", false);
            txn.addProperty("status", 200);
            row.add("txnid", txn);
        }
        return Reply.ok("Success", Payments.one(row)).plain("txnid");
    }

    /** nameAddressFeePaymentSuccess.php {ITGK_Code, transactionId_rkcl, payu_data}: the request is paid when PayU says so. */
    static Reply requestPaid(Req r) {
        JsonObject t = Payments.confirm(r, r.str("transactionId_rkcl"), r.str("payu_data"), "", "");
        if (t == null) return Payments.notPaid();
        for (JsonObject q : r.store().mine("nameAddressRequests", r)) {
            if (Store.matches(q.get("fld_ref_no"), s(t, "ref"))) {
                q.addProperty("payment_status", "1");
                q.addProperty("fld_status", "Fee paid");
                q.addProperty("transaction_id", s(t, "transactionId_rkcl"));
                q.addProperty("payment_date", s(t, "date"));
            }
        }
        return Payments.paid(t);
    }

    /** getListOfAddress_nameChangeRequest.php {flag}: the centre's paid requests of that type. */
    static Reply requestReceipts(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : requests(r, r.str("flag"))) {
            if (Store.matches(q.get("payment_status"), "1")) {
                out.add(obj("fld_ref_no", s(q, "fld_ref_no"), "Organization_Name", s(q, "Organization_Name"), "transaction_id", s(q, "transaction_id"),
                        "amount", s(q, "fld_amount"), "payment_date", s(q, "payment_date")));
            }
        }
        return Reply.list(out);
    }

    /** getDownloadAddress_NameChangeRequestRecipt.php {fld_ref_no}: the paid request's GST invoice. */
    static Reply requestReceipt(Req r) {
        for (JsonObject q : r.store().mine("nameAddressRequests", r)) {
            if (Store.matches(q.get("fld_ref_no"), r.str("fld_ref_no")) && Store.matches(q.get("payment_status"), "1")) {
                return document(r, "invoice_" + s(q, "fld_ref_no"), ("name".equals(s(q, "Process_Type")) ? "Name" : "Address") + " change GST invoice",
                        "Reference No : " + s(q, "fld_ref_no"), "Organization : " + s(q, "Organization_Name"),
                        "Amount : Rs. " + s(q, "fld_amount"), "Transaction Id : " + s(q, "transaction_id"), "Paid on : " + s(q, "payment_date"));
            }
        }
        return Reply.fail(400, "No receipt found for this request");
    }

    // ---- EOI (C22, C23) ----

    static JsonObject eoi(Req r, String code) {
        return r.store().find("eois", "EOI_Code", code);
    }

    static JsonObject application(Req r, String eoiCode) {
        for (JsonObject a : r.store().mine("eoiApplications", r)) if (Store.matches(a.get("EOI_Code"), eoiCode)) return a;
        return null;
    }

    /** getAllEoiList.php: the open EOIs. */
    static Reply eoiList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : r.store().rows("eois")) out.add(obj("EOI_Code", s(e, "EOI_Code"), "EOI_Name", s(e, "EOI_Name")));
        return Reply.list(out);
    }

    /** getEoiDetails.php {Eoi_Code}. */
    static Reply eoiDetails(Req r) {
        JsonObject e = eoi(r, r.str("Eoi_Code"));
        return e == null ? Reply.fail(400, "No EOI found") : Reply.ok("Success", Payments.one(e)).plain("EOI_TNC");
    }

    /** ApplyEoi.php {Eoi_Code, Course_Code, Course_Name}: stores the centre's application (its fee is paid later). */
    static Reply applyEoi(Req r) {
        JsonObject e = eoi(r, r.str("Eoi_Code"));
        if (e == null) return Reply.fail(400, "No EOI found");
        if (application(r, s(e, "EOI_Code")) != null) return Reply.fail(400, "You have already applied for this EOI");
        r.store().submit("eoiApplications", r, obj("EOI_Code", s(e, "EOI_Code"), "Course_Code", s(e, "EOI_Course"), "Course_Name", s(e, "Course_Name"), "payment_status", "0"));
        return Reply.value("Success", "Applied for " + s(e, "EOI_Name") + " successfully").allPlain();
    }

    static List<JsonObject> unpaidApplications(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.store().mine("eoiApplications", r)) if (Store.matches(a.get("payment_status"), "0")) out.add(a);
        return out;
    }

    /** fillEoiCourse.php: the courses of the centre's EOIs whose fee is due. */
    static Reply eoiCourses(Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject a : unpaidApplications(r)) {
            if (seen.contains(s(a, "Course_Name"))) continue;
            seen.add(s(a, "Course_Name"));
            out.add(obj("Courseitgk_Course", s(a, "Course_Name"), "Courseitgk_EOI", s(a, "EOI_Code")));
        }
        return Reply.list(out);
    }

    /** fillEoiCourseCodeOrPayment.php {ddlCourse}: the centre's EOIs of that course whose fee is due. */
    static Reply eoiNames(Req r) {
        JsonArray courses = new JsonArray();
        JsonArray eois = new JsonArray();
        for (JsonObject a : unpaidApplications(r)) {
            if (!Store.matches(a.get("Course_Name"), r.str("ddlCourse")) && !Store.matches(a.get("Course_Code"), r.str("ddlCourse"))) continue;
            if (courses.size() == 0) courses.add(obj("Course_Code", s(a, "Course_Code"), "Course_Name", s(a, "Course_Name")));
            eois.add(obj("EOI_Code", s(a, "EOI_Code"), "EOI_Name", s(eoi(r, s(a, "EOI_Code")), "EOI_Name")));
        }
        return Reply.ok("Success", obj("course", courses, "eoi", eois));
    }

    /** getActiveEoiPayEvent.php {ddlCourse, ddlEvent}: the course's open EOI fee events. */
    static Reply eoiPayEvents(Req r) {
        return Reply.list(r.store().where("eoiPayEvents", r, "ddlCourse=Course_Name"));
    }

    /** courseEoiPayment.php {ddlCourse, ddlEoi, paymode}: opens the EOI fee transaction (processing fee + course fee). */
    static Reply eoiFee(Req r) {
        JsonObject a = application(r, r.str("ddlEoi"));
        if (a == null) return Reply.fail(400, "Please apply for the EOI first");
        if (Store.matches(a.get("payment_status"), "1")) return Reply.fail(400, "The EOI fee is already paid");
        JsonObject e = eoi(r, s(a, "EOI_Code"));
        String amount = String.valueOf(Integer.parseInt(s(e, "EOI_ProcessingFee")) + Integer.parseInt(s(e, "EOI_CourseFee")));
        JsonObject t = Payments.open(r, "eoi", s(a, "EOI_Code"), amount, "payu");
        return Reply.ok("Success", Payments.one(obj("amount", amount, "CFees", s(e, "EOI_CourseFee"), "PFees", s(e, "EOI_ProcessingFee"),
                "EOIName", s(e, "EOI_Name"), "Ecode", s(e, "EOI_Code"), "productinfo", "EOI Fee Payment",
                "rkcltxnsid", s(t, "transactionId_rkcl"), "txnid", s(t, "txnid")))).allPlain();
    }

    /** eoiPaymentSuccess.php {ITGK_Code, transactionId_rkcl, payu_data}: the EOI fee is paid when PayU says so. */
    static Reply eoiPaid(Req r) {
        JsonObject t = Payments.confirm(r, r.str("transactionId_rkcl"), r.str("payu_data"), "", "");
        if (t == null) return Payments.notPaid();
        JsonObject a = application(r, s(t, "ref"));
        a.addProperty("payment_status", "1");
        a.addProperty("transaction_id", s(t, "transactionId_rkcl"));
        a.addProperty("amount", s(t, "amount"));
        a.addProperty("payment_date", s(t, "date"));
        return Payments.paid(t);
    }

    /** getListEOIPaymentTransactionReport.php {startdate, enddate}: the centre's paid EOI fees of the period. */
    static Reply eoiReport(Req r) {
        LocalDate[] p = period(r);
        if (p == null) return badPeriod();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.store().mine("eoiApplications", r)) {
            if (!Store.matches(a.get("payment_status"), "1") || !within(s(a, "payment_date"), p[0], p[1])) continue;
            out.add(obj("eid", s(a, "EOI_Code"), "cid", s(a, "Course_Code"), "EOI_Name", s(eoi(r, s(a, "EOI_Code")), "EOI_Name"),
                    "Course_Name", s(a, "Course_Name"), "transaction_id", s(a, "transaction_id"), "amount", s(a, "amount"), "payment_date", s(a, "payment_date")));
        }
        return Reply.list(out);
    }

    /** getDownloadEOIPaymentTransaction.php {eid, cid}. */
    static Reply eoiReceipt(Req r) {
        JsonObject a = application(r, r.str("eid"));
        if (a == null || !Store.matches(a.get("payment_status"), "1")) return Reply.fail(400, "No payment found for this EOI");
        return document(r, "eoi_" + s(a, "EOI_Code"), "EOI fee payment receipt", "EOI : " + s(eoi(r, s(a, "EOI_Code")), "EOI_Name"),
                "Course : " + s(a, "Course_Name"), "Amount : Rs. " + s(a, "amount"), "Transaction Id : " + s(a, "transaction_id"), "Paid on : " + s(a, "payment_date"));
    }

    // ---- admission fee receipts (C24) ----

    static List<JsonObject> learners(Req r) {
        return r.store().rows("learners", l -> Store.matches(l.get("Admission_ITGK_Code"), centre(r)));
    }

    /** getAdmissionSummaryCourse.php: the centre's courses. */
    static Reply admissionCourses(Req r) {
        JsonObject c = r.store().find("centres", "User_LoginId", centre(r));
        return Reply.list(r.store().rows("courses", course -> c != null && Store.matches(c.get("Courses"), s(course, "Course_Code"))));
    }

    /** getAdmissionSummaryBatch.php {Course_Code}: the batches the centre's learners of that course are in. */
    static Reply admissionBatches(Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject l : learners(r)) {
            if (!Store.matches(l.get("Admission_Course"), r.str("Course_Code")) || seen.contains(s(l, "Admission_Batch"))) continue;
            seen.add(s(l, "Admission_Batch"));
            out.add(obj("Batch_Code", s(l, "Admission_Batch"), "Batch_Name", s(l, "Batch_Name")));
        }
        return Reply.list(out);
    }

    /** getPrintReceiptSummary.php {Course_Code, Batch_Code}: the learners of the batch whose admission fee is paid. */
    static Reply admissionReceipts(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : learners(r)) {
            if (Store.matches(l.get("Admission_Course"), r.str("Course_Code")) && Store.matches(l.get("Admission_Batch"), r.str("Batch_Code"))
                    && Store.matches(l.get("Admission_Payment_Status"), "1")) {
                out.add(obj("Admission_Code", s(l, "Admission_Code"), "Admission_LearnerCode", s(l, "Admission_LearnerCode"), "Admission_Name", s(l, "Admission_Name")));
            }
        }
        return Reply.list(out);
    }

    /** getDownloadReceipt.php {Admission_Code}: the admission fee receipt; data (in the JWT) is its URL. */
    static Reply admissionReceipt(Req r) {
        for (JsonObject l : learners(r)) {
            if (Store.matches(l.get("Admission_Code"), r.str("Admission_Code")) && Store.matches(l.get("Admission_Payment_Status"), "1")) {
                Reply file = document(r, "admission_" + s(l, "Admission_LearnerCode"), "Admission fee receipt", "Learner : " + s(l, "Admission_Name")
                        + " (" + s(l, "Admission_LearnerCode") + ")", "Course : " + s(l, "Course_Name") + ", " + s(l, "Batch_Name"), "Fee : Rs. " + s(l, "Admission_Fee"));
                return Reply.value("Success", file.text).allPlain();
            }
        }
        return Reply.fail(400, "No paid admission found");
    }

    // ---- correction/duplicate invoices (C25, C26) ----

    static JsonObject learner(Req r, String code) {
        for (JsonObject l : learners(r)) if (Store.matches(l.get("Admission_LearnerCode"), code)) return l;
        return null;
    }

    /** getListCorrectionDuplicateInvoice.php {startdate, enddate}: the centre's learners' paid applications of the period. */
    static Reply correctionInvoices(Req r) {
        LocalDate[] p = period(r);
        if (p == null) return badPeriod();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.store().rows("correctionApplications")) {
            JsonObject l = learner(r, s(a, "learner_code"));
            if (l == null || !Store.matches(a.get("payment_status"), "1") || !within(s(a, "payment_date"), p[0], p[1])) continue;
            out.add(obj("cid", s(a, "correction_code"), "coursecode", s(l, "Admission_Course"), "learner_code", s(a, "learner_code"),
                    "learner_name", s(a, "learner_name"), "application_for", s(a, "application_for"), "transaction_id", s(a, "transaction_id"),
                    "amount", s(a, "fee"), "payment_date", s(a, "payment_date")));
        }
        return Reply.list(out);
    }

    static final String INVOICE = "Correction/Duplicate certificate invoice";

    /** The lines of a paid correction/duplicate application's invoice (the centre's and the learner's). */
    static String[] invoiceLines(JsonObject a) {
        return new String[]{"Learner : " + s(a, "learner_name") + " (" + s(a, "learner_code") + ")", "Applied for : " + s(a, "application_for"),
                "Amount : Rs. " + s(a, "fee"), "Transaction Id : " + s(a, "transaction_id"), "Paid on : " + s(a, "payment_date")};
    }

    /** getDownloadCorrectionDuplicateInvoice.php {cid, coursecode}. */
    static Reply correctionInvoice(Req r) {
        for (JsonObject a : r.store().rows("correctionApplications")) {
            if (Store.matches(a.get("correction_code"), r.str("cid")) && Store.matches(a.get("payment_status"), "1") && learner(r, s(a, "learner_code")) != null) {
                return document(r, "invoice_" + s(a, "correction_code"), INVOICE, invoiceLines(a));
            }
        }
        return Reply.fail(400, "No invoice found");
    }

    /** One paid fee of a receipt list (the kind's rows, see paid) with its id under idKey. */
    static List<JsonObject> paidInPeriod(Req r, String table, String purpose, String idKey, LocalDate[] p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : paid(r, table, purpose)) {
            if (!within(s(x, "payment_date"), p[0], p[1])) continue;
            JsonObject o = x.deepCopy();
            if (!o.has(idKey)) o.addProperty(idKey, s(x, "ref"));
            out.add(o);
        }
        return out;
    }

    static JsonObject paidOne(Req r, String table, String purpose, String idKey, String id) {
        for (JsonObject x : paid(r, table, purpose)) if (Store.matches(x.get(idKey), id) || Store.matches(x.get("ref"), id)) return x;
        return null;
    }

    /** getListCorrectionDuplicateInvoiceBeforeFinalExam.php {startdate, enddate}. */
    static Reply beforeExamInvoices(Req r) {
        LocalDate[] p = period(r);
        return p == null ? badPeriod() : Reply.list(paidInPeriod(r, "correctionBeforeExamInvoices", "correctionBeforeExam", "cid", p));
    }

    /** getDownloadCorrectionDuplicateInvoiceBeforeFinalExam.php {cid, coursecode}. */
    static Reply beforeExamInvoice(Req r) {
        JsonObject x = paidOne(r, "correctionBeforeExamInvoices", "correctionBeforeExam", "cid", r.str("cid"));
        return x == null ? Reply.fail(400, "No invoice found") : document(r, "invoice_" + r.str("cid"), "Correction before final exam invoice",
                "Learner : " + s(x, "learner_name") + " (" + s(x, "learner_code") + ")", "Amount : Rs. " + s(x, "amount"),
                "Transaction Id : " + s(x, "transaction_id"), "Paid on : " + s(x, "payment_date"));
    }

    // ---- block penalty, ownership change (C27, C28) ----

    /** getListBlockPenaltyPaymentGSTInvoiceReceipt.php {startdate, enddate}. */
    static Reply penaltyInvoices(Req r) {
        LocalDate[] p = period(r);
        return p == null ? badPeriod() : Reply.list(paidInPeriod(r, "blockPenaltyInvoices", "blockPenalty", "cid", p));
    }

    /** getDownloadRecpBlockPenalty.php {cid}. */
    static Reply penaltyInvoice(Req r) {
        JsonObject x = paidOne(r, "blockPenaltyInvoices", "blockPenalty", "cid", r.str("cid"));
        return x == null ? Reply.fail(400, "No invoice found") : document(r, "penalty_" + r.str("cid"), "Block penalty payment GST invoice",
                "Course : " + s(x, "Course_Name"), "Amount : Rs. " + s(x, "amount"), "Transaction Id : " + s(x, "transaction_id"), "Paid on : " + s(x, "payment_date"));
    }

    /** getListOwnershipChangePaymentRecipt.php {startdate, enddate}. */
    static Reply ownershipReceipts(Req r) {
        LocalDate[] p = period(r);
        if (p == null) return badPeriod();
        List<JsonObject> out = paidInPeriod(r, "ownershipChangePayments", "ownershipChange", "centercode", p);
        for (JsonObject o : out) o.addProperty("centercode", centre(r));
        return Reply.list(out);
    }

    /** getDownloadOwnershipChangePaymentRecipt.php {centercode}: the centre's latest ownership change fee. */
    static Reply ownershipReceipt(Req r) {
        List<JsonObject> all = paid(r, "ownershipChangePayments", "ownershipChange");
        if (!Store.matches(new com.google.gson.JsonPrimitive(centre(r)), r.str("centercode")) || all.isEmpty()) return Reply.fail(400, "No receipt found");
        JsonObject x = all.get(all.size() - 1);
        return document(r, "ownership_" + centre(r), "Ownership change payment GST invoice", "Amount : Rs. " + s(x, "amount"),
                "Transaction Id : " + s(x, "transaction_id"), "Paid on : " + s(x, "payment_date"));
    }

    // ---- re-exam receipts, permission letters (C31, C32) ----

    /** getExamEventReExamReceipt.php: the re-exam events. */
    static Reply reExamEvents(Req r) {
        return Reply.list(r.store().rows("reExamEvents"));
    }

    /** getLearnerListReExamReceipt.php {examevent}: the centre's learners who paid that event's re-exam fee. */
    static Reply reExamLearners(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.store().rows("reExamApplications")) {
            if (Store.matches(a.get("exameventid"), r.str("examevent")) && Store.matches(a.get("payment_status"), "1") && learner(r, s(a, "learnercode")) != null) {
                out.add(obj("Admission_LearnerCode", s(a, "learnercode"), "Admission_Name", s(a, "learnername"), "examdata_code", s(a, "examdata_code"), "fee", s(a, "fee")));
            }
        }
        return Reply.list(out);
    }

    /** getDownloadReExamReceipt.php {eid}: the re-exam fee receipt of one application. */
    static Reply reExamReceipt(Req r) {
        for (JsonObject a : r.store().rows("reExamApplications")) {
            if (Store.matches(a.get("examdata_code"), r.str("eid")) && Store.matches(a.get("payment_status"), "1") && learner(r, s(a, "learnercode")) != null) {
                JsonObject e = r.store().find("reExamEvents", "Event_ID", s(a, "exameventid"));
                return document(r, "reexam_" + s(a, "examdata_code"), "Re-exam fee receipt", "Learner : " + s(a, "learnername") + " (" + s(a, "learnercode") + ")",
                        "Event : " + (e == null ? s(a, "exameventid") : s(e, "Event_Name")), "Fee : Rs. " + s(a, "fee"));
            }
        }
        return Reply.fail(400, "No receipt found");
    }

    /** getListExamEvent.php: the exam events a permission letter is issued for. */
    static Reply examEvents(Req r) {
        return Reply.list(r.store().rows("examEvents"));
    }

    /** getDownloadPermissionLetter.php {ddlEvent}: the centre's permission to hold the event's exam. */
    static Reply permissionLetter(Req r) {
        JsonObject e = r.store().find("examEvents", "Event_ID", r.str("ddlEvent"));
        if (e == null) return Reply.fail(400, "Please select a valid event");
        return document(r, "permission_" + s(e, "Event_ID"), "Exam permission letter", "Event : " + s(e, "Event_Name"),
                "The centre is permitted to present its " + learners(r).size() + " learners for this exam.");
    }

    // ---- passbook (C33) ----

    /** getDateDataFY.php: the years, months and financial years the passbook filters offer. */
    static Reply yearsAndMonths(Req r) {
        int year = LocalDate.now().getYear();
        JsonArray years = new JsonArray();
        JsonArray months = new JsonArray();
        JsonArray fys = new JsonArray();
        for (int y = year - 2; y <= year; y++) years.add(String.valueOf(y));
        for (Month m : Month.values()) months.add(m.getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        for (int y = year - 2; y <= year; y++) fys.add(y + "-" + (y + 1));
        return Reply.ok("Success", obj("year_combo", years, "month_combo", months, "financial_year_combo", fys)).allPlain();
    }

    /**
     * getITGKPassbook.php {report_type, start_date, end_date, month, year, financial_year, pagecode
     * (a page index), totalrow}: the centre's transactions of the period (0 dates, 1 month, 2 the
     * last six months, 3 a financial year "20252026"), newest first.
     */
    static Reply passbook(Req r) {
        LocalDate from;
        LocalDate to;
        switch (r.str("report_type")) {
            case "1": {
                Month m = month(r.str("month"));
                if (m == null || !r.str("year").matches("\\d{4}")) return Reply.fail(400, "Select Valid Year Month");
                from = LocalDate.of(Integer.parseInt(r.str("year")), m, 1);
                to = from.plusMonths(1).minusDays(1);
                break;
            }
            case "2":
                to = LocalDate.now();
                from = to.minusMonths(6);
                break;
            case "3": {
                String fy = r.str("financial_year");
                if (!fy.matches("\\d{8}")) return Reply.fail(400, "Select Valid financial year");
                from = LocalDate.of(Integer.parseInt(fy.substring(0, 4)), 4, 1);
                to = LocalDate.of(Integer.parseInt(fy.substring(4)), 3, 31);
                break;
            }
            default: {
                LocalDate[] p = period(r);
                if (p == null) return Reply.fail(400, "Select Valid Date");
                from = p[0];
                to = p[1];
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : r.store().mine("passbook", r)) if (within(s(t, "transaction_date"), from, to)) rows.add(t);
        for (JsonObject t : r.store().mine("payments", r)) {
            if (Store.matches(t.get("status"), "paid") && within(s(t, "date"), from, to)) {
                rows.add(obj("itgk_code", centre(r), "transaction_id", s(t, "transactionId_rkcl"), "type", "Debit", "product_info", s(t, "purpose"),
                        "transaction_amount", s(t, "amount"), "transaction_date", s(t, "date"), "pay_date", s(t, "date"), "remarks", "Paid through " + s(t, "gateway")));
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> s(t, "transaction_date")).reversed());
        JsonObject bank = r.store().mine("bankAccounts", r).stream().findFirst().orElse(new JsonObject());
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        return Reply.ok(rows.isEmpty() ? "No record found" : "Success", obj("bank_details", bank, "start_date", from.format(shown), "end_date", to.format(shown),
                "transaction_details", array(Store.page(rows, r.integer("pagecode", 0), r.integer("totalrow", 20)))));
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static Month month(String text) {
        for (Month m : Month.values()) {
            if (m.getDisplayName(TextStyle.FULL, Locale.ENGLISH).equalsIgnoreCase(text) || String.valueOf(m.getValue()).equals(text.replaceFirst("^0", ""))) return m;
        }
        return null;
    }
}
