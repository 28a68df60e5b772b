// Stand-in for the remote back end (part of stubs/server): protocol B's channel-partner lists
// (allFunctions.php, dispatched by ProtocolB): the visits waiting for a centre, the centre's courses and
// batches, and the ratings its learners gave it. Answered from the same tables as protocol A (visits,
// centres, courses, batches, learners, itgkRatingsByLearners), so a visit confirmed or a rating given
// on either side shows here; the centre is the request's login id, as protocol B has no session.
package com.prinenor.stub;

import static com.prinenor.stub.ProtocolB.fail;
import static com.prinenor.stub.ProtocolB.json;
import static com.prinenor.stub.ProtocolB.ok;
import static com.prinenor.stub.ProtocolB.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ProtocolBPartner {
    private ProtocolBPartner() {
    }

    /** A numeric field as a number (Gson reads it into an Integer), or nothing when it is not one. */
    private static void number(JsonObject to, String key, String value) {
        if (value.matches("\\d{1,9}")) to.addProperty(key, Integer.parseInt(value));
    }

    /** ITGK_VISIT_LIST {User_LoginId}: the visits to that centre, in protocol B's states. */
    static Reply visits(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : SpVisits.visits(r)) {
            if (!s(v, "itgk_code").equals(r.str("User_LoginId"))) continue;
            JsonObject o = new JsonObject();
            number(o, "id", s(v, "id"));
            number(o, "itgk_code", s(v, "itgk_code"));
            o.addProperty("status", ProtocolB.bStatus(s(v, "status")));
            o.addProperty("visit_date", s(v, "visit_date"));
            o.addProperty("close_date", s(v, "close_date"));
            o.addProperty("spid", s(v, "sp_code"));
            o.addProperty("overall_feedback", s(v, "Overall_Feedback"));
            o.addProperty("Organization_Name", s(v, "sp_name"));
            o.addProperty("ITGK_NAME", s(v, "itgk_name"));
            o.addProperty("District_Name", s(v, "District"));
            o.addProperty("Tehsil_Name", s(v, "Tehsil"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No visit found"));
        return json(ok("data", out));
    }

    /** GetITGKRatingHistoryByLearner {User_LoginId, course_code, batch_code}: the batch's learners' ratings of the centre. */
    static Reply ratingsByLearners(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rating : r.store().rows("itgkRatingsByLearners", x -> Store.matches(x.get("itgk_code"), r.str("User_LoginId")))) {
            JsonObject learner = r.store().find("learners", "Admission_LearnerCode", s(rating, "learner_code"));
            if (learner == null || !Store.matches(learner.get("Admission_Course"), r.str("course_code"))
                    || !Store.matches(learner.get("Admission_Batch"), r.str("batch_code"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Learner_Code", s(learner, "Admission_LearnerCode"));
            o.addProperty("Learner_Name", s(learner, "Admission_Name"));
            o.addProperty("Course_Name", s(learner, "Course_Name"));
            o.addProperty("Batch_Name", s(learner, "Batch_Name"));
            number(o, "ITGK_Rating", s(rating, "rating"));
            o.addProperty("Remark", s(rating, "feedback_meesage"));
            o.addProperty("Rate_datetime", s(rating, "_created"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No rating found"));
        return json(ok("itgk_codes", out));
    }
}
