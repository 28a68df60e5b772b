// Stand-in for the remote back end (part of stubs/server): the centre's admissions and fees (issue
// 10) — online admission of a new learner into the "learners" table (so it shows in the admission
// summary, the fee list, enrolment and the learner's own login), the learners' admission fees,
// their correction / duplicate certificate fees, corrections before the final exam and their fees,
// block penalties and the ownership change fee. Every fee goes through Payments (a transaction the
// gateway's answer must confirm); a confirmed one marks what it paid for, so it leaves the lists.
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Admissions {
    private Admissions() {
    }

    static String centre(Req r) {
        return r.userField("User_LoginId");
    }

    static String s(JsonObject o, String key) {
        return Receipts.s(o, key);
    }

    static String fee(Req r, String kind) {
        JsonObject fees = r.store().object("itgkFees").getAsJsonObject();
        return fees.has(kind) ? fees.get(kind).getAsString() : "0";
    }

    /** The centre's learners of a course and batch (blank = any). */
    static List<JsonObject> learners(Req r, String course, String batch) {
        return r.store().rows("learners", l -> Store.matches(l.get("Admission_ITGK_Code"), centre(r))
                && (course.isEmpty() || Store.matches(l.get("Admission_Course"), course))
                && (batch.isEmpty() || Store.matches(l.get("Admission_Batch"), batch)));
    }

    static List<String> codes(String list) {
        List<String> out = new ArrayList<>();
        for (String c : list.split(",")) if (!c.trim().isEmpty()) out.add(c.trim());
        return out;
    }

    /** The Razorpay order of a centre's fee: Payments' order with the centre as payer. */
    static JsonObject centreOrder(Req r, JsonObject t, String description) {
        JsonObject o = Payments.razorpayOrder(r, t, description);
        JsonObject notes = o.getAsJsonObject("notes");
        notes.addProperty("firstname", r.userField("Organization_Name"));
        notes.addProperty("itgkcode", centre(r));
        JsonObject prefill = o.getAsJsonObject("prefill");
        prefill.addProperty("name", r.userField("Organization_Name"));
        prefill.addProperty("email", r.userField("User_EmailId"));
        prefill.addProperty("contact", r.userField("User_MobileNo"));
        return o;
    }

    /** PayU's order of a centre's fee (the *InitiateBean shapes): amount, productinfo, txnid, rkcltxnsid. */
    static JsonObject payuOrder(JsonObject t, String productInfo, String txnKey) {
        return Receipts.obj("amount", s(t, "amount"), "productinfo", productInfo, txnKey, s(t, "txnid"), "rkcltxnsid", s(t, "transactionId_rkcl"));
    }

    /** The gateway's answer to a fee of this purpose (PayU's response or Razorpay's ids), or null. */
    static JsonObject confirm(Req r, String purpose) {
        JsonObject t = Payments.confirm(r, r.str("transactionId_rkcl"), r.str("payu_data"), r.str("razorpay_payment_id"), r.str("razorpay_order_id"));
        return t != null && purpose.equals(s(t, "purpose")) ? t : null;
    }

    // ---- online admission (C12) ----

    /** getCourseAdmission.php: the courses the centre runs. */
    static Reply courses(Req r) {
        return ItgkLearners.courses(r);
    }

    /** getBatchAdmission.php {Course_Code}: the course's batches. */
    static Reply batches(Req r) {
        return Reply.list(r.store().where("batches", r, "Course_Code"));
    }

    /** The seats left in a batch of the centre: its intake (seed admissionIntakes) less the learners admitted. */
    static int seatsLeft(Req r, String course, String batch) {
        for (JsonObject i : r.store().rows("admissionIntakes", i -> Store.matches(i.get("ITGK_Code"), centre(r)) && Store.matches(i.get("Batch_Code"), batch))) {
            return Integer.parseInt(s(i, "Intake")) - learners(r, course, batch).size();
        }
        return 0;
    }

    /** getIntakeAdmission.php {course_code, batch_code}: the seats left, and whether photo/sign are asked for. */
    static Reply intake(Req r) {
        JsonObject i = null;
        for (JsonObject x : r.store().rows("admissionIntakes", x -> Store.matches(x.get("ITGK_Code"), centre(r)) && Store.matches(x.get("Batch_Code"), r.str("batch_code")))) i = x;
        return Reply.ok("Success", Receipts.obj("intake_available", String.valueOf(seatsLeft(r, r.str("course_code"), r.str("batch_code"))),
                "is_show_photosign", i == null ? "1" : s(i, "is_show_photosign"), "is_show_jobconsent", i == null ? "1" : s(i, "is_show_jobconsent")));
    }

    /** getTypeOfLearnerAdmission.php {Course_Code}. */
    static Reply learnerTypes(Req r) {
        return Reply.list(r.store().where("learnerTypes", r, "Course_Code"));
    }

    /** fillSkillMaster.php. */
    static Reply skills(Req r) {
        return Reply.list(r.store().rows("skills"));
    }

    static String name(Req r, String table, String codeKey, String nameKey, String code) {
        JsonObject row = r.store().find(table, codeKey, code);
        return row == null ? code : s(row, nameKey);
    }

    /** CreateAdmission.php: a new learner of the centre, its fee unpaid; data = the message with its learner code. */
    static Reply create(Req r) {
        for (String[] f : new String[][]{{"lname", "Please enter learner name"}, {"parent", "Please enter father/husband name"},
                {"dob", "Please select date of birth"}, {"mobile", "Please enter valid mobile number"}, {"coursecode", "Please select course"},
                {"batchcode", "Please select batch"}}) {
            if (r.str(f[0]).isEmpty()) return Reply.fail(400, f[1]);
        }
        String course = r.str("coursecode");
        String batch = r.str("batchcode");
        if (seatsLeft(r, course, batch) <= 0) return Reply.fail(400, "There is no intake available in this batch");
        if (!r.store().rows("learners", l -> Store.matches(l.get("Admission_Mobile"), r.str("mobile"))
                && Store.matches(l.get("Admission_Batch"), batch)).isEmpty()) {
            return Reply.fail(400, "A learner with this mobile number is already admitted in this batch");
        }
        int n = learners(r, "", "").size() + 1;
        String code;
        do {
            code = "22" + centre(r).substring(1) + String.format("%03d", n++);
        } while (r.store().find("learners", "Admission_LearnerCode", code) != null);
        JsonObject b = r.store().find("batches", "Batch_Code", batch);
        JsonObject l = Receipts.obj("Admission_Code", code.substring(code.length() - 6), "Admission_LearnerCode", code,
                "Admission_ITGK_Code", centre(r), "Admission_Name", r.str("lname"), "Admission_Fname", r.str("parent"),
                "Admission_Gender", r.str("gender"), "Admission_DOB", r.str("dob"), "Admission_Mobile", r.str("mobile"),
                "Admission_Email", r.str("email"), "Admission_Address", r.str("address"), "Admission_PIN", r.str("pincode"),
                "Admission_District", name(r, "districts", "District_Code", "District_Name", r.str("district")),
                "Admission_Tehsil", name(r, "tehsils", "Tehsil_Code", "Tehsil_Name", r.str("tehsil")),
                "Admission_Course", course, "Course_Name", r.str("coursename"), "Admission_Batch", batch, "Batch_Name", r.str("batchname"),
                "Batch_StartDate", b == null ? "" : s(b, "Batch_Start_Date"), "Admission_Medium", r.str("medium_of_study"),
                "Admission_Qualification", name(r, "staffQualifications", "Qualification_Code", "Qualification_Name", r.str("qualification")),
                "Admission_Fee", fee(r, "admission"), "Admission_Payment_Status", "0", "BioMatric_Status", "0",
                "Admission_Photo", r.files.containsKey("PhotoImage") ? r.store().saveFile(r.files.get("PhotoImage").filename, r.files.get("PhotoImage").body) : "",
                "Admission_Sign", r.files.containsKey("SignImage") ? r.store().saveFile(r.files.get("SignImage").filename, r.files.get("SignImage").body) : "",
                "Admission_Document", r.files.containsKey("resume") ? r.store().saveFile(r.files.get("resume").filename, r.files.get("resume").body) : "",
                "Admission_IdProof", r.str("idproof"), "Admission_JobConsent", r.str("jobconsent"), "Admission_JobSkills", r.str("jobskills"),
                "User_Code", r.userField("User_Code"), "User_device_id", "", "Admission_yearid", String.valueOf(LocalDate.now().getYear()));
        r.store().insert("learners", l, r.session);
        return Reply.value("Success", "Admission done successfully. Learner code : " + code);
    }

    // ---- admission summary (C13) ----

    /** getListOfLearnerAdmissionSummary.php {Course_Code, Batch_Code}: the centre's learners admitted there. */
    static Reply summary(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : learners(r, r.str("Course_Code"), r.str("Batch_Code"))) {
            JsonObject o = l.deepCopy();
            o.addProperty("Payment_Status", s(l, "Admission_Payment_Status"));
            out.add(o);
        }
        return Reply.list(out);
    }

    // ---- learners' admission fees (C14) ----

    /** showAllLearnersToPayForAdmission.php {Admission_Course, Admission_Batch}: the learners whose fee is due. */
    static Reply unpaidLearners(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : learners(r, r.str("Admission_Course"), r.str("Admission_Batch"))) {
            if (!Store.matches(l.get("Admission_Payment_Status"), "0")) continue;
            JsonObject o = l.deepCopy();
            o.addProperty("fee", s(l, "Admission_Fee"));
            o.addProperty("isSelected", false);
            out.add(o);
        }
        return Reply.list(out);
    }

    /** initiatePaymentForAdmissionITGK(RazorPay).php: one transaction for the picked learners' fees. */
    static Reply initiateAdmissionFee(Req r) {
        List<String> admissions = codes(r.str("Admission_Code"));
        int total = 0;
        for (String a : admissions) {
            List<JsonObject> l = r.store().rows("learners", x -> Store.matches(x.get("Admission_Code"), a) && Store.matches(x.get("Admission_ITGK_Code"), centre(r))
                    && Store.matches(x.get("Admission_Payment_Status"), "0"));
            if (l.isEmpty()) return Reply.fail(400, "No pending admission fee found for " + a);
            total += Integer.parseInt(s(l.get(0), "Admission_Fee"));
        }
        if (admissions.isEmpty()) return Reply.fail(400, "Please select at least one learner");
        JsonObject t = Payments.open(r, "admission", String.join(",", admissions), String.valueOf(total), r.route.contains("RazorPay") ? "Razorpay" : "payu");
        JsonObject d = Receipts.obj("amount", s(t, "amount"), "course", r.str("Admission_Course"), "batch", r.str("Admission_Batch"),
                "Pay_Tran_ProdInfo", "Admission Fee", "transactionId", s(t, "txnid"), "transactionId_rkcl", s(t, "transactionId_rkcl"),
                "data_razorpay", centreOrder(r, t, "Admission Fee"));
        return Reply.ok("Transaction initiated", d).plain("image");
    }

    /** admissionPaymentSuccess(RazorPay).php: the paid learners' fees are marked paid. */
    static Reply admissionFeePaid(Req r) {
        JsonObject t = confirm(r, "admission");
        if (t == null) return Payments.notPaid();
        for (String a : codes(s(t, "ref"))) {
            r.store().update("learners", "Admission_Code", a, Receipts.obj("Admission_Payment_Status", "1"));
        }
        return Payments.paid(t);
    }

    // ---- learners' correction / duplicate certificate fees (C15) ----

    static List<JsonObject> unpaidCorrections(Req r, String type) {
        List<String> mine = new ArrayList<>();
        for (JsonObject l : learners(r, "", "")) mine.add(s(l, "Admission_LearnerCode"));
        return r.store().rows("correctionApplications", a -> mine.contains(s(a, "learner_code")) && Store.matches(a.get("payment_status"), "0")
                && (type.isEmpty() || Store.matches(a.get("application_for"), type)));
    }

    /** correctionfee.php {application}: the centre's learners' applications of that type whose fee is due. */
    static Reply correctionStudents(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : unpaidCorrections(r, r.str("application"))) {
            out.add(Receipts.obj("cid", s(a, "correction_code"), "lcode", s(a, "learner_code"), "cfname", s(a, "learner_name"),
                    "logfathername", s(a, "father_name"), "dob", s(a, "dob"), "mobile", s(a, "mobile"), "emailid", s(a, "email"),
                    "applicationfor", s(a, "application_for"), "application_type", s(a, "application_for"),
                    "applicationdate", s(a, "_created").isEmpty() ? "" : s(a, "_created").substring(0, 10),
                    "Correction_Fee", s(a, "fee"), "Correction_Payment_Status", "0", "Correction_ITGK_Code", centre(r)));
        }
        for (JsonObject o : out) o.addProperty("isSelected", false);
        return Reply.list(out);
    }

    /** correctionfeetransid(RazorPay).php {codes}: one transaction for the picked applications' fees. */
    static Reply initiateCorrectionFee(Req r) {
        List<String> codes = codes(r.str("codes"));
        List<JsonObject> due = unpaidCorrections(r, "");
        int total = 0;
        for (String c : codes) {
            JsonObject a = null;
            for (JsonObject x : due) if (Store.matches(x.get("correction_code"), c)) a = x;
            if (a == null) return Reply.fail(400, "No pending application found for " + c);
            total += Integer.parseInt(s(a, "fee"));
        }
        if (codes.isEmpty()) return Reply.fail(400, "Please select at least one learner");
        JsonObject t = Payments.open(r, "itgkCorrection", String.join(",", codes), String.valueOf(total), r.route.contains("RazorPay") ? "Razorpay" : "payu");
        JsonObject d = Receipts.obj("amount", s(t, "amount"), "productinfo", r.str("txtapplicationfor"), "transactionId", s(t, "txnid"),
                "transactionId_rkcl", s(t, "transactionId_rkcl"), "ITGKCODE", centre(r), "ITGK_Name", r.userField("Organization_Name"),
                "ITGKEMAIL", r.userField("User_EmailId"), "ITGKMOBILE", r.userField("User_MobileNo"),
                "data_razorpay", centreOrder(r, t, r.str("txtapplicationfor")));
        return Reply.ok("Transaction initiated", d).plain("image");
    }

    /** correctionFeePaymentSuccess(RazorPay).php: the paid applications are marked paid (they then show in the invoices). */
    static Reply correctionFeePaid(Req r) {
        JsonObject t = confirm(r, "itgkCorrection");
        if (t == null) return Payments.notPaid();
        for (String c : codes(s(t, "ref"))) {
            r.store().update("correctionApplications", "correction_code", c, Receipts.obj("payment_status", "1",
                    "transaction_id", s(t, "transactionId_rkcl"), "payment_date", s(t, "date"), "gateway", s(t, "gateway")));
        }
        return Payments.paid(t);
    }

    // ---- correction before the final exam (C16, C17) ----

    /** getBatchListITGK.php {Course_Code}: the course's batches (Event_Batch = the batch code). */
    static Reply eventBatches(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : r.store().where("batches", r, "Course_Code")) {
            out.add(Receipts.obj("Batch_Name", s(b, "Batch_Name"), "Event_Batch", s(b, "Batch_Code")));
        }
        return Reply.list(out);
    }

    /** learnerListCorrectionBeforeFinalExam.php {Course_Code, Event_Batch}: the batch's learners. */
    static Reply correctionLearners(Req r) {
        return Reply.list(learners(r, r.str("Course_Code"), r.str("Event_Batch")));
    }

    static JsonObject learner(Req r, String code) {
        for (JsonObject l : learners(r, "", "")) if (Store.matches(l.get("Admission_LearnerCode"), code)) return l;
        return null;
    }

    /** getLearnerDetailsITGK.php {Admission_LearnerCode}: the learner's details as they stand. */
    static Reply learnerDetails(Req r) {
        JsonObject l = learner(r, r.str("Admission_LearnerCode"));
        if (l == null) return Reply.fail(400, "No learner found");
        JsonObject o = l.deepCopy();
        if (!o.has("Admission_UID")) o.addProperty("Admission_UID", "");
        return Reply.ok("Success", o);
    }

    /**
     * updateLearnerCorrectionBeforeFinalExam.php: the corrected name, father's name, date of birth
     * and UID with the proof document (uploadImage7) and a new photo (uploadImage1, optional); it
     * waits for its fee in correctionBeforeExamList.
     */
    static Reply applyCorrection(Req r) {
        JsonObject l = learner(r, r.str("Admission_LearnerCode"));
        if (l == null) return Reply.fail(400, "No learner found");
        if (!r.files.containsKey("uploadImage7")) return Reply.fail(400, "Please attach the document");
        if (!r.store().rows("correctionsBeforeExam", c -> Store.matches(c.get("Adm_Log_AdmissionLcode"), r.str("Admission_LearnerCode"))
                && Store.matches(c.get("Adm_Log_PayStatus"), "0")).isEmpty()) {
            return Reply.fail(400, "A correction of this learner is already waiting for its fee");
        }
        String[][] fields = {{"Lname", "Admission_Name", "txtlname", "Name"}, {"Fname", "Admission_Fname", "txtfname", "Fname"},
                {"Dob", "Admission_DOB", "dob", "Dob"}, {"Uid", "Admission_UID", "txtACno", "Uid"}};
        JsonObject c = Receipts.obj("Adm_Log_AdmissionCode", s(l, "Admission_Code"), "Adm_Log_AdmissionLcode", s(l, "Admission_LearnerCode"),
                "Adm_Log_ITGK_Code", centre(r), "Adm_Log_Course", s(l, "Admission_Course"), "Adm_Log_Batch", s(l, "Admission_Batch"),
                "Adm_Log_ApplyDate", LocalDate.now().toString(), "Adm_Log_Apply_User", centre(r), "Adm_Log_ApproveStatus", "Pending",
                "Adm_Log_PayStatus", "0", "Adm_Log_Doc_ProofType", r.str("docprooftype"),
                "Adm_Log_Doc_Proof", r.store().saveFile(r.files.get("uploadImage7").filename, r.files.get("uploadImage7").body),
                "Adm_Log_IsUpd_Photo", r.files.containsKey("uploadImage1") ? "1" : "0",
                "Adm_Log_Photo", r.files.containsKey("uploadImage1") ? r.store().saveFile(r.files.get("uploadImage1").filename, r.files.get("uploadImage1").body) : s(l, "Admission_Photo"),
                "Adm_Log_Sign", s(l, "Admission_Sign"), "fee_amount", fee(r, "correctionBeforeExam"));
        for (String[] f : fields) {
            String old = s(l, f[1]);
            String now = r.str(f[2]).isEmpty() ? old : r.str(f[2]);
            c.addProperty("Adm_Log_" + f[0] + "_Old", old);
            c.addProperty("Adm_Log_" + f[0] + "_New", now);
            c.addProperty("Adm_Log_IsUpd_" + f[3], now.equals(old) ? "0" : "1");
        }
        JsonObject row = r.store().insert("correctionsBeforeExam", c, r.session);
        row.addProperty("Adm_Log_Code", s(row, "id"));
        return Reply.value("Correction applied successfully", s(row, "id"));
    }

    /** getActiveEvent.php {Event_Category, Event_Name, Event_Batch}: the open fee events; "0" in a seed row = any. */
    static Reply activeEvents(Req r) {
        return Reply.list(r.store().rows("activeEvents", e -> {
            for (String k : new String[]{"Event_Category", "Event_Name", "Event_Batch"}) {
                String v = s(e, k);
                if (!v.equals("0") && !v.isEmpty() && !v.equalsIgnoreCase(r.str(k))) return false;
            }
            return true;
        }));
    }

    static List<JsonObject> unpaidCorrectionsBeforeExam(Req r, String course, String batch) {
        return r.store().rows("correctionsBeforeExam", c -> Store.matches(c.get("Adm_Log_ITGK_Code"), centre(r))
                && Store.matches(c.get("Adm_Log_PayStatus"), "0")
                && (course.isEmpty() || Store.matches(c.get("Adm_Log_Course"), course))
                && (batch.isEmpty() || Store.matches(c.get("Adm_Log_Batch"), batch)));
    }

    /** correctionBeforeExamList.php {course, batch, pagecode, totalrow}: the corrections whose fee is due, a page of them. */
    static Reply correctionsDue(Req r) {
        int size = Math.max(1, r.integer("totalrow", 100));
        List<JsonObject> rows = Store.page(unpaidCorrectionsBeforeExam(r, r.str("course"), r.str("batch")), r.integer("pagecode", 0), size);
        for (JsonObject o : rows) o.addProperty("isSelected", false);
        return Reply.list(rows);
    }

    /** correctionBeforeExamFeewithRazorPayAndPayu.php {course, batch, gateway, Adm_Log_AdmissionCode}. */
    static Reply initiateCorrectionBeforeExamFee(Req r) {
        List<String> codes = codes(r.str("Adm_Log_AdmissionCode"));
        List<JsonObject> due = unpaidCorrectionsBeforeExam(r, r.str("course"), r.str("batch"));
        int total = 0;
        for (String code : codes) {
            JsonObject c = null;
            for (JsonObject x : due) if (Store.matches(x.get("Adm_Log_AdmissionCode"), code)) c = x;
            if (c == null) return Reply.fail(400, "No pending correction found for " + code);
            total += Integer.parseInt(s(c, "fee_amount"));
        }
        if (codes.isEmpty()) return Reply.fail(400, "Please select at least one learner");
        return initiate(r, "correctionBeforeExam", String.join(",", codes), total, "Correction Before Final Exam Fee", true, "txnid");
    }

    /**
     * Opens the transaction and answers the order of the gateway the request names: PayU's as a
     * list (or an object) of {amount, productinfo, txn id, rkcltxnsid}, Razorpay's as its order.
     */
    static Reply initiate(Req r, String purpose, String ref, int amount, String product, boolean payuList, String txnKey) {
        boolean payu = r.str("gateway").equalsIgnoreCase("payu");
        JsonObject t = Payments.open(r, purpose, ref, String.valueOf(amount), payu ? "payu" : "Razorpay");
        if (!payu) return Reply.ok("Transaction initiated", centreOrder(r, t, product)).plain("image", "amount", "description", "key", "name", "order_id", "theme");
        JsonObject order = payuOrder(t, product, txnKey);
        if (!payuList) return Reply.ok("Transaction initiated", order);
        JsonArray a = new JsonArray();
        a.add(order);
        return Reply.ok("Transaction initiated", a);
    }

    /**
     * correctionbfrexamFeePaymentSuccess(ByRazorPay).php: PayU's answer as the screen builds it
     * (payu_data = {payu_merchant_txn_id, payu_payment_status "1", ...}; transactionId_rkcl = PayU's
     * txnid) or Razorpay's ids; the paid corrections are marked paid.
     */
    static Reply correctionBeforeExamFeePaid(Req r) {
        JsonObject t;
        if (r.has("payu_data")) {
            JsonObject payu;
            try {
                payu = com.google.gson.JsonParser.parseString(r.str("payu_data")).getAsJsonObject();
            } catch (RuntimeException e) {
                return Payments.notPaid();
            }
            t = null;
            for (JsonObject x : r.store().mine("payments", r)) {
                if (Store.matches(x.get("txnid"), r.str("transactionId_rkcl")) || Store.matches(x.get("transactionId_rkcl"), r.str("transactionId_rkcl"))) t = x;
            }
            boolean paid = t != null && "1".equals(s(payu, "payu_payment_status")) && Store.matches(t.get("txnid"), s(payu, "payu_merchant_txn_id"));
            if (!paid) return Payments.notPaid();
            t.addProperty("status", "paid");
            t.addProperty("gateway_payment_id", s(payu, "payu_bank_txn_id"));
        } else {
            t = confirm(r, "correctionBeforeExam");
        }
        if (t == null || !"correctionBeforeExam".equals(s(t, "purpose"))) return Payments.notPaid();
        for (String code : codes(s(t, "ref"))) {
            r.store().update("correctionsBeforeExam", "Adm_Log_AdmissionCode", code, Receipts.obj("Adm_Log_PayStatus", "1",
                    "Adm_Log_RKCL_Trnid", s(t, "transactionId_rkcl"), "Adm_Log_TranRefNo", s(t, "txnid")));
        }
        return Payments.paid(t);
    }

    // ---- block penalty (C18) ----

    static List<JsonObject> unpaidPenalties(Req r) {
        return r.store().rows("blockPenalties", p -> Store.matches(p.get("ITGK_Code"), centre(r)) && Store.matches(p.get("_paid"), "0"));
    }

    /** getCourseBlockDetails.php: the centre's unpaid block penalties. */
    static Reply penalties(Req r) {
        return Reply.list(unpaidPenalties(r));
    }

    /** BlockPenaltyPaymentWithRazorPayAndPayu.php {code, gateway}: the penalty's transaction (its own amount). */
    static Reply initiatePenalty(Req r) {
        for (JsonObject p : unpaidPenalties(r)) {
            if (Store.matches(p.get("id"), r.str("code"))) {
                return initiate(r, "blockPenalty", s(p, "id"), Integer.parseInt(s(p, "Penalty_Amount")), "Block Penalty Payment", true, "txnid");
            }
        }
        return Reply.fail(400, "No unpaid penalty found");
    }

    /** blockPenaltyPaymentSuccess(ByRazorPay).php: the penalty is paid (it then shows in the GST invoices). */
    static Reply penaltyPaid(Req r) {
        JsonObject t = confirm(r, "blockPenalty");
        if (t == null) return Payments.notPaid();
        r.store().update("blockPenalties", "id", s(t, "ref"), Receipts.obj("_paid", "1"));
        return Payments.paid(t);
    }

    // ---- ownership change fee (C19) ----

    static JsonObject pendingOwnershipChange(Req r) {
        List<JsonObject> rows = r.store().rows("ownershipChanges", o -> Store.matches(o.get("itgk_code"), centre(r)) && Store.matches(o.get("_paid"), "0"));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** ownershipChangefee.php: the centre's ownership change whose fee is due. */
    static Reply ownershipDetails(Req r) {
        JsonObject o = pendingOwnershipChange(r);
        return Reply.list(o == null ? new ArrayList<>() : Arrays.asList(o));
    }

    /** ownershipChangefeeWithRazorPayAndPayu.php {gateway}: the fee's transaction. */
    static Reply initiateOwnershipFee(Req r) {
        JsonObject o = pendingOwnershipChange(r);
        if (o == null) return Reply.fail(400, "No ownership change fee is due");
        return initiate(r, "ownershipChange", s(o, "ack"), Integer.parseInt(s(o, "_fee")), "Ownership Change Fee", false, "txnsid");
    }

    /** ownershipChangeFeePaymentSuccess(ByRazorPay).php: the fee is paid (it then shows in the receipts). */
    static Reply ownershipFeePaid(Req r) {
        JsonObject t = confirm(r, "ownershipChange");
        if (t == null) return Payments.notPaid();
        r.store().update("ownershipChanges", "ack", s(t, "ref"), Receipts.obj("_paid", "1"));
        return Payments.paid(t);
    }
}
