// Stand-in for the remote back end (part of stubs/server): what a logged-in learner reads (details,
// course and batch, content chapters / topics / sub-topics, e-book pages, assessments, road safety,
// videos, podcasts, news, events), the rating of their centre, and the web pages the app opens in a
// WebView (the exam of an assessment or of the road-safety quiz, and a content page).
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class Learners {
    private Learners() {
    }

    /** The road-safety quiz's exam id (the app sends it for every road-safety attempt). */
    static final String ROAD_SAFETY_EXAM = "4";

    // ---- the learner's record ----

    /** getLearnerDetail.php: the session learner's record with their centre and its service provider. */
    static Reply details(Req r) {
        return Reply.ok("Success", details(r, r.user)).plain("Admission_Photo");
    }

    /** A learner's record with their centre and its service provider. */
    static JsonObject details(Req r, JsonObject learner) {
        JsonObject data = learner.deepCopy();
        JsonObject centre = r.store().find("centres", "User_LoginId", learner.get("Admission_ITGK_Code").getAsString());
        if (centre != null) {
            JsonObject c = new JsonObject();
            c.add("User_LoginId", centre.get("User_LoginId"));
            c.add("User_Code", centre.get("Organization_User"));
            c.add("Organization_Name", centre.get("Organization_Name"));
            c.add("Organization_Address", centre.get("Organization_Address"));
            c.add("User_MobileNo", centre.get("User_MobileNo"));
            c.add("User_EmailId", centre.get("User_EmailId"));
            c.add("ITGK_District_Name", centre.get("District_Name"));
            data.add("center", c);
            List<JsonObject> sps = r.store().rows("serviceProviders", s -> Store.matches(s.get("District_Code"), centre.get("District_Code").getAsString()));
            JsonObject spDetails = new JsonObject();
            spDetails.addProperty("status", sps.isEmpty() ? "0" : "1");
            if (!sps.isEmpty()) {
                JsonObject sp = sps.get(0);
                JsonObject d = new JsonObject();
                d.add("Organization_Name", sp.get("Organization_Name"));
                d.add("User_MobileNo", sp.get("User_MobileNo"));
                d.add("User_EmailId", sp.get("User_EmailId"));
                d.add("SP_Address", sp.get("Org_formatted_address"));
                d.add("Org_formatted_address", sp.get("Org_formatted_address"));
                spDetails.add("detail", d);
            }
            data.add("SPDetails", spDetails);
        }
        return data;
    }

    /** getLearnerCourseAssessment.php: the learner's course and batch. */
    static Reply courseBatch(Req r) {
        JsonObject data = new JsonObject();
        for (String k : new String[]{"Admission_LearnerCode", "Admission_Course", "Admission_Batch", "Admission_DOB", "Admission_ITGK_Code",
                "Admission_Payment_Status", "Admission_Fname", "Admission_Name", "Course_Name", "Batch_Name"}) {
            data.addProperty(k, r.userField(k));
        }
        return Reply.ok("Success", data);
    }

    /** rateLearnerToITGK.php: stores the learner's stars and feedback for their centre. */
    static Reply rate(Req r) {
        JsonObject extra = new JsonObject();
        extra.addProperty("learner_name", r.userField("Admission_Name"));
        r.store().submit("itgkRatingsByLearners", r, extra);
        return Reply.value("Success", "Thank you for your feedback. We will improve our service.");
    }

    // ---- course content and e-book ----

    /** getContentChapterList.php: the chapters of the learner's course (no body; the session says who). */
    static Reply chapters(Req r) {
        return Reply.list(r.store().rows("contentChapters", c -> Store.matches(c.get("_course"), r.userField("Admission_Course"))));
    }

    /** getContentTopicList.php {Chapter}. */
    static Reply topics(Req r) {
        if (!r.has("Chapter")) return Reply.fail(400, "Please select chapter");
        return Reply.list(r.store().where("contentTopics", r, "Chapter=_chapter"));
    }

    /** getContentSubTopicList.php {Topic_Code}. */
    static Reply subTopics(Req r) {
        if (!r.has("Topic_Code")) return Reply.fail(400, "Please select topic");
        return Reply.list(r.store().where("contentSubTopics", r, "Topic_Code=_topic"));
    }

    /** getEbookChapterImageList.php {Chapter}: the chapter's page pictures, listed by file name (so "10.png" before "2.png"). */
    static Reply ebookPages(Req r) {
        JsonObject chapter = r.store().find("contentChapters", "Chapter_Code", r.str("Chapter"));
        if (chapter == null) return Reply.fail(400, "Data not found !");
        List<String> names = new ArrayList<>();
        for (int page = 1; page <= chapter.get("_ebook_pages").getAsInt(); page++) names.add(page + ".png");
        names.sort(String::compareTo);
        JsonArray urls = new JsonArray();
        for (String name : names) urls.add("{base}ebook/" + chapter.get("Chapter_Code").getAsString() + "/" + name + "?v=1");
        return Reply.ok("Success", urls).allPlain();
    }

    /** content.php (WebView): the sub-topic's page, its video by the file name the app sends. */
    static Reply contentPage(Req r) {
        String topic = b64(r.str("topic"));
        JsonObject sub = r.store().find("contentSubTopics", "Subtopic_Code", topic);
        if (sub == null) return Reply.html("<html><body><p>Content not found.</p></body></html>");
        return Reply.html("<html><body><h3>" + esc(sub.get("Subtopic_Name").getAsString()) + "</h3>"
                + "<p>Learner " + esc(b64(r.str("lcode"))) + "</p>"
                + "<video controls width=\"100%\" src=\"{base}media/" + esc(b64(r.str("filename"))) + ".mp4\"></video></body></html>");
    }

    // ---- assessments and road safety ----

    /** getAssessmentExamList.php {Learner_Code, Learner_Batch, Learner_Course}: the exams of the course. */
    static Reply exams(Req r) {
        return Reply.list(r.store().where("assessments", r, "Learner_Course=_course"));
    }

    /** getAssessmentStatus.php {Learner_Code, Exam_Id}: each attempt "Completed" once its exam was submitted. */
    static Reply examStatus(Req r) {
        JsonObject status = new JsonObject();
        status.add("Attempt_First", attempt(r, r.str("Exam_Id"), "1"));
        status.add("Attempt_Second", attempt(r, r.str("Exam_Id"), "2"));
        JsonArray data = new JsonArray();
        data.add(status);
        return Reply.ok("Success", data);
    }

    static JsonObject attempt(Req r, String exam, String n) {
        JsonObject a = new JsonObject();
        a.addProperty("RealAttempt", n);
        a.addProperty("Status", attempts(r, learnerCode(r), exam).stream().anyMatch(x -> Store.matches(x.get("RealAttempt"), n)) ? "Completed" : "Pending");
        return a;
    }

    /** getExamInstruction.php {Learner_Code, Exam_Id, realattempt}: the exam's settings; none when an exam was taken today. */
    static Reply instruction(Req r) {
        return Reply.ok("Success", instruction(r, r.str("realattempt")));
    }

    /** The exam's settings as {"Instructions": [one]}, or {} when an exam was taken today. */
    static JsonObject instruction(Req r, String realAttempt) {
        String today = LocalDate.now().toString();
        boolean takenToday = r.store().rows("quizAttempts", a -> Store.matches(a.get("Learner_Code"), learnerCode(r))
                && !Store.matches(a.get("Exam_Id"), ROAD_SAFETY_EXAM) && Store.matches(a.get("date"), today)).size() > 0;
        JsonObject exam = r.store().find("assessments", "Exam_id", r.str("Exam_Id"));
        JsonObject data = new JsonObject();
        if (exam != null && !takenToday) {
            JsonObject i = new JsonObject();
            i.add("Exam_id", exam.get("Exam_id"));
            i.add("Exam_chaptercode", exam.get("_chapter"));
            i.add("Exam_selectedtopic", exam.get("_topic"));
            i.add("Exam_toalque", exam.get("_total"));
            i.addProperty("Real_attempt", realAttempt);
            i.addProperty("url", "{base}web/assessment.php");
            JsonArray list = new JsonArray();
            list.add(i);
            data.add("Instructions", list);
        }
        return data;
    }

    /** getRoadSafetyStatus.php: "1" once the learner passed the road-safety quiz (40% of its marks), else "0". */
    static Reply roadSafetyStatus(Req r) {
        boolean passed = attempts(r, r.str("Learner_Code"), ROAD_SAFETY_EXAM).stream()
                .anyMatch(a -> a.get("marks").getAsInt() * 10 >= a.get("total").getAsInt() * 4);
        return Reply.ok("Success", object("status", passed ? "1" : "0")).allPlain();
    }

    /** getRoadSafetyResult.php: how many road-safety attempts the learner made and the marks of the last. */
    static Reply roadSafetyResult(Req r) {
        List<JsonObject> done = attempts(r, r.str("Learner_Code"), ROAD_SAFETY_EXAM);
        JsonObject data = new JsonObject();
        data.addProperty("totalrow", done.size());
        if (!done.isEmpty()) data.addProperty("marks", done.get(done.size() - 1).get("marks").getAsString());
        return Reply.ok("Success", data).allPlain();
    }

    /** getRoadSafetyCheckPerday.php: "1" while the learner has not taken the road-safety quiz today. */
    static Reply roadSafetyPerDay(Req r) {
        String today = LocalDate.now().toString();
        boolean takenToday = attempts(r, r.str("Learner_Code"), ROAD_SAFETY_EXAM).stream().anyMatch(a -> Store.matches(a.get("date"), today));
        JsonObject data = object("status", takenToday ? "0" : "1");
        data.addProperty("error", false);
        data.addProperty("msg", takenToday ? "Per day only one assessment is allowed." : "");
        return Reply.ok("Success", data).allPlain();
    }

    static List<JsonObject> attempts(Req r, String learner, String exam) {
        return r.store().rows("quizAttempts", a -> Store.matches(a.get("Learner_Code"), learner) && Store.matches(a.get("Exam_Id"), exam));
    }

    /**
     * assessment.php and roadsafety.php (WebView): the exam's questions (by chapter, as many as
     * "total"); the submitted answers are marked and stored as the attempt. The query values come
     * Base64-encoded, as the app builds the URL.
     */
    static Reply quiz(Req r) {
        String learner = b64(r.str("lcode"));
        String exam = b64(r.str("examid"));
        String chapter = b64(r.str("chapter"));
        int total = Math.max(1, parseInt(b64(r.str("total")), 10));
        List<JsonObject> questions = r.store().rows("quizQuestions", q -> Store.matches(q.get("chapter"), chapter));
        if (questions.size() > total) questions = questions.subList(0, total);
        if (learner.isEmpty() || questions.isEmpty()) return Reply.html("<html><body><p>No questions for this exam.</p></body></html>");
        if (!r.has("submit")) {
            StringBuilder page = new StringBuilder("<html><body><h3>" + esc(b64(r.str("name"))) + "</h3><form method=\"post\">");
            for (String k : new String[]{"lcode", "name", "batch", "course", "examid", "chapter", "topic", "total", "realat"}) {
                page.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(r.str(k).replace(' ', '+'))).append("\">");
            }
            for (JsonObject q : questions) {
                page.append("<p>").append(esc(q.get("question").getAsString())).append("</p>");
                JsonArray options = q.getAsJsonArray("options");
                for (int i = 0; i < options.size(); i++) {
                    page.append("<label><input type=\"radio\" name=\"q").append(q.get("id").getAsString()).append("\" value=\"").append(i)
                            .append("\">").append(esc(options.get(i).getAsString())).append("</label><br>");
                }
            }
            return Reply.html(page.append("<input type=\"submit\" name=\"submit\" value=\"Submit\"></form></body></html>").toString());
        }
        String today = LocalDate.now().toString();
        if (attempts(r, learner, exam).stream().anyMatch(a -> Store.matches(a.get("date"), today))) {
            return Reply.html("<html><body><p>Per day only one assessment is allowed.</p></body></html>");
        }
        int marks = 0;
        for (JsonObject q : questions) {
            if (r.str("q" + q.get("id").getAsString()).equals(q.get("answer").getAsString())) marks++;
        }
        JsonObject row = new JsonObject();
        row.addProperty("Learner_Code", learner);
        row.addProperty("Learner_Course", b64(r.str("course")));
        row.addProperty("Learner_Batch", b64(r.str("batch")));
        row.addProperty("Exam_Id", exam);
        row.addProperty("RealAttempt", b64(r.str("realat")));
        row.addProperty("marks", marks);
        row.addProperty("total", questions.size());
        row.addProperty("date", today);
        r.store().insert("quizAttempts", row, "lnr:" + learner);
        return Reply.html("<html><body><h3>Your score: " + marks + " / " + questions.size() + "</h3></body></html>");
    }

    // ---- paged lists: totalrow items from the offset pagecode ----

    static Reply videos(Req r) {
        return page(r, "learnerVideos").plain("videofile", "imagefile");
    }

    static Reply podcasts(Req r) {
        return page(r, "learnerPodcasts").plain("imagefile", "mp3file");
    }

    static Reply news(Req r) {
        return page(r, "news");
    }

    static Reply events(Req r) {
        return page(r, "learnerEvents").plain("event_image");
    }

    static Reply page(Req r, String table) {
        List<JsonObject> rows = r.store().rows(table);
        int from = Math.max(0, r.integer("pagecode", 0));
        int size = Math.max(1, r.integer("totalrow", 20));
        if (from >= rows.size()) return Reply.fail(400, "Data not found !");
        return Reply.list(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    // ---- helpers ----

    static String learnerCode(Req r) {
        String code = r.str("Learner_Code", "LearnerCode", "Admission_LearnerCode");
        return code.isEmpty() ? r.userField("Admission_LearnerCode") : code;
    }

    static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.add(key, new JsonPrimitive(value));
        return o;
    }

    /** A query value as the app sends it: Base64 of the text ('+' read back from a space). */
    static String b64(String value) {
        try {
            return new String(Base64.getMimeDecoder().decode(value.replace(' ', '+')), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
