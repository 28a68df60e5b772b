// Stand-in for the remote back end (part of stubs/server): protocol B's learner functions (the
// newdashboard learner screens: dashboard and profile, course content, e-book, assessments and
// their instructions, rating the centre), answered from the seed tables protocol A uses (learners,
// centres, contentChapters / contentTopics / contentSubTopics, assessments, itgkRatingsByLearners).
// Chapters go by their number, their place in the chapter list (the app takes a chapter's code from
// the number its name begins with).
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ProtocolBLearner {
    private ProtocolBLearner() {
    }

    /** GET_LEARNER_DETAIL {LearnerCode}: the learner's record with their centre and its service provider. */
    static Reply details(Req r) {
        JsonObject l = r.store().find("learners", "Admission_LearnerCode", r.str("LearnerCode"));
        if (l == null) return ProtocolB.json(ProtocolB.fail("Learner not found"));
        JsonObject o = ProtocolB.ok();
        o.add("data", Learners.details(r, l));
        return ProtocolB.json(o);
    }

    /** CaptureLearnerDetails {Learner_Code}: notes that the learner opened the app. */
    static Reply capture(Req r) {
        if (ProtocolB.learner(r) == null) return ProtocolB.json(ProtocolB.fail("Learner not found"));
        r.store().submit("learnerVisits", r, null);
        JsonObject o = ProtocolB.ok();
        o.addProperty("error_msg", "Details captured");
        return ProtocolB.json(o);
    }

    /** GetContentChapterList: the chapters, named "N. name" with N their number. */
    static Reply chapters(Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = r.store().rows("contentChapters");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject c = new JsonObject();
            c.addProperty("Chapter_Code", String.valueOf(i + 1));
            c.addProperty("Chapter_Name", (i + 1) + ". " + ProtocolB.s(rows.get(i), "Chapter_Name"));
            out.add(c);
        }
        if (out.isEmpty()) return ProtocolB.json(ProtocolB.fail("No chapter found"));
        return ProtocolB.json(ProtocolB.ok("Chapter", out));
    }

    /** The chapter with that number, else null. */
    private static JsonObject chapter(Req r, String number) {
        List<JsonObject> rows = r.store().rows("contentChapters");
        int n = Learners.parseInt(number, 0);
        return n >= 1 && n <= rows.size() ? rows.get(n - 1) : null;
    }

    /** GetContentTopicList {Chapter_Code}: the chapter's topics. */
    static Reply topics(Req r) {
        JsonObject chapter = chapter(r, r.str("Chapter_Code"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : chapter == null ? new ArrayList<JsonObject>() : r.store().rows("contentTopics", t -> ProtocolB.s(t, "_chapter").equals(ProtocolB.s(chapter, "Chapter_Code")))) {
            JsonObject o = new JsonObject();
            o.addProperty("Topic_Code", ProtocolB.s(t, "Topic_Code"));
            o.addProperty("Topic_Name", ProtocolB.s(t, "Topic_Name"));
            out.add(o);
        }
        if (out.isEmpty()) return ProtocolB.json(ProtocolB.fail("No topic found"));
        return ProtocolB.json(ProtocolB.ok("Topic", out));
    }

    /** GetContentSubTopicList {Topic_Code}: the topic's sub-topics, each with its video file. */
    static Reply subTopics(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : r.store().rows("contentSubTopics", s -> ProtocolB.s(s, "_topic").equals(r.str("Topic_Code")))) {
            JsonObject o = new JsonObject();
            o.addProperty("Topic_Code", ProtocolB.s(s, "Subtopic_Code"));
            o.addProperty("Topic_File", ProtocolB.s(s, "Subtopic_File"));
            out.add(o);
        }
        if (out.isEmpty()) return ProtocolB.json(ProtocolB.fail("No content found"));
        return ProtocolB.json(ProtocolB.ok("SubTopic", out));
    }

    /** TrackContent {Subtopic, ReadTime, TotalTime, Learner_Code, Learner_Course, Learner_Batch}: stores the time watched. */
    static Reply track(Req r) {
        if (ProtocolB.learner(r) == null || !r.has("Subtopic")) return ProtocolB.json(ProtocolB.fail("Learner or content not found"));
        r.store().submit("contentTracks", r, null);
        JsonObject o = ProtocolB.ok();
        o.addProperty("result", "Your progress has been saved");
        return ProtocolB.json(o);
    }

    /** GetEbookChapterImageList {Chapter}: the chapter's page pictures as a folder lists them (".", "..", then by name). */
    static Reply ebookPages(Req r) {
        JsonObject chapter = chapter(r, r.str("Chapter"));
        if (chapter == null) return ProtocolB.json(ProtocolB.fail("No page found"));
        List<String> names = new ArrayList<>();
        for (int page = 1; page <= chapter.get("_ebook_pages").getAsInt(); page++) names.add(page + ".png");
        names.sort(String::compareTo);
        names.add(0, "..");
        names.add(0, ".");
        JsonArray files = new JsonArray();
        names.forEach(files::add);
        JsonObject o = ProtocolB.ok();
        o.add("filenames", files);
        return ProtocolB.json(o);
    }

    /** GetExamInstruction {Learner_Code, Exam_Id, Real_Attempt}: the exam's settings; none when an exam was taken today. */
    static Reply instruction(Req r) {
        JsonObject data = Learners.instruction(r, r.str("Real_Attempt"));
        if (!data.has("Instructions")) return ProtocolB.json(ProtocolB.fail("Per day only one assessment is allowed."));
        JsonObject o = ProtocolB.ok();
        o.add("Instructions", data.get("Instructions"));
        return ProtocolB.json(o);
    }

    /** GetAssessmentList {Learner_Code, Learner_Course}: the course's exams the learner may still attempt (two attempts each), with the next attempt's number. */
    static Reply assessments(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : r.store().where("assessments", r, "Learner_Course=_course")) {
            int done = Learners.attempts(r, r.str("Learner_Code"), ProtocolB.s(e, "Exam_id")).size();
            if (done >= 2) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Exam_Id", ProtocolB.s(e, "Exam_id"));
            o.addProperty("Exam_Name", ProtocolB.s(e, "Exam_name"));
            o.addProperty("Real_Attempt", String.valueOf(done + 1));
            out.add(o);
        }
        if (out.isEmpty()) return ProtocolB.json(ProtocolB.fail("No assessment found"));
        return ProtocolB.json(ProtocolB.ok("Assessment", out));
    }

    /** Rate_Learner_To_ITGK {learner_code, itgk_code, rating, feedback_meesage}: stored with the centre's other ratings. */
    static Reply rate(Req r) {
        JsonObject l = r.store().find("learners", "Admission_LearnerCode", r.str("learner_code"));
        if (l == null || r.str("rating").isEmpty()) return ProtocolB.json(ProtocolB.fail("Please give a rating"));
        JsonObject extra = new JsonObject();
        extra.addProperty("learner_name", ProtocolB.s(l, "Admission_Name"));
        r.store().submit("itgkRatingsByLearners", r, extra);
        JsonObject o = ProtocolB.ok();
        o.addProperty("error_msg", "Thank you for your feedback");
        return ProtocolB.json(o);
    }
}
