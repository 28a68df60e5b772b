// Stand-in for the remote back end (part of stubs/server): protocol B's service-provider visit functions
// (newdashboard SPScheduleNewVisitActivity, VisitCloseActivity, SPCloseVisit*Activity), answered from the
// seed tables protocol A uses for SP visits: visits, centres, cpUsers / serviceProviders (the SP and its
// district), employees (visitors and their fingerprint templates), visitPurposes, visitCloseReasons. A
// scheduled visit is stored in "visits" (then shown by VISIT_LIST and protocol A's lists); a closed one
// takes protocol A's closed status.
package com.prinenor.stub;

import static com.prinenor.stub.ProtocolB.fail;
import static com.prinenor.stub.ProtocolB.json;
import static com.prinenor.stub.ProtocolB.ok;
import static com.prinenor.stub.ProtocolB.s;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ProtocolBProvider {
    private ProtocolBProvider() {
    }

    /** The SP a User_Code names: its CP user record, else its service-provider record, else null. */
    private static JsonObject sp(Req r) {
        JsonObject u = ProtocolB.user("User_Code", r.str("User_Code"), r);
        return u != null ? u : r.str("User_Code").isEmpty() ? null : r.store().find("serviceProviders", "Rsptarget_User", r.str("User_Code"));
    }

    /** The key the visits table keeps for the SP: a CP user's login id (as protocol A stores it), else the code. */
    private static String spKey(Req r) {
        JsonObject u = ProtocolB.user("User_Code", r.str("User_Code"), r);
        return u != null ? s(u, "User_LoginId") : r.str("User_Code");
    }

    private static boolean mine(Req r, JsonObject v) {
        return !r.str("User_Code").isEmpty() && (s(v, "sp_code").equals(r.str("User_Code")) || s(v, "sp_code").equals(spKey(r)));
    }

    /** The SP's visits still waiting for the centre (status 0) at centres with a numeric code. */
    private static List<JsonObject> openVisits(Req r, String itgk) {
        return r.store().rows("visits", v -> !v.has("_deleted") && mine(r, v) && s(v, "status").equals("0")
                && s(v, "itgk_code").matches("\\d+") && (itgk == null || s(v, "itgk_code").equals(itgk)));
    }

    // ---- scheduling a visit ----

    /** ITGK_List {User_Code}: the centres of the SP's district (every centre when its district is not known). */
    static Reply centres(Req r) {
        JsonObject sp = sp(r);
        String district = sp == null ? "" : sp.has("Organization_District") ? s(sp, "Organization_District") : s(sp, "District_Code");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store().rows("centres", c -> district.isEmpty() || s(c, "District_Code").equals(district))) {
            JsonObject o = new JsonObject();
            o.addProperty("Courseitgk_ITGK", s(c, "User_LoginId"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No ITGK found"));
        return json(ok("data", out));
    }

    /** ITGK_Details_For_schedule {ITGK_Code}: the centre's contact details and the service provider of its district. */
    static Reply centreDetails(Req r) {
        JsonObject c = r.store().find("centres", "User_LoginId", r.str("ITGK_Code"));
        if (c == null) return json(fail("ITGK not found"));
        JsonObject rsp = r.store().find("serviceProviders", "District_Code", s(c, "District_Code"));
        JsonObject o = new JsonObject();
        o.addProperty("ITGKCODE", s(c, "User_LoginId"));
        o.addProperty("ITGKMOBILE", s(c, "User_MobileNo"));
        o.addProperty("ITGKEMAIL", s(c, "User_EmailId"));
        o.addProperty("ITGK_Name", s(c, "Organization_Name"));
        o.addProperty("District_Code", Integer.parseInt(s(c, "District_Code")));
        o.addProperty("District_Name", s(c, "District_Name"));
        o.addProperty("Tehsil_Code", Integer.parseInt(s(c, "Tehsil_Code")));
        o.addProperty("Tehsil_Name", s(c, "Tehsil_Name"));
        o.addProperty("RSP_Code", s(rsp, "Rsptarget_Code"));
        o.addProperty("RSP_Name", s(rsp, "Organization_Name"));
        List<JsonObject> one = new ArrayList<>();
        one.add(o);
        return json(ok("data", one));
    }

    /** Set_Visit {User_Code, Visit_Date, ITGK_Code, Latitude, Longitude}: a general visit waiting for the centre. */
    static Reply setVisit(Req r) {
        JsonObject sp = sp(r);
        JsonObject c = r.store().find("centres", "User_LoginId", r.str("ITGK_Code"));
        if (r.str("User_Code").isEmpty() || c == null || r.str("Visit_Date").isEmpty()) return json(fail("Please select the ITGK and the visit date"));
        for (JsonObject v : r.store().rows("visits", v -> s(v, "purpose").equals("1") && s(v, "itgk_code").equals(r.str("ITGK_Code")) && s(v, "visit_date").equals(r.str("Visit_Date"))
                && !s(v, "status").equals("3") && !v.has("_deleted"))) {
            return json(fail("A visit to this ITGK is already scheduled on " + s(v, "visit_date")));
        }
        JsonObject v = new JsonObject();
        v.addProperty("purpose", "1");
        v.addProperty("sp_code", spKey(r));
        v.addProperty("sp_name", s(sp, "Organization_Name"));
        v.addProperty("itgk_code", s(c, "User_LoginId"));
        v.addProperty("itgk_name", s(c, "Organization_Name"));
        v.addProperty("Organization_Name", s(c, "Organization_Name"));
        v.addProperty("District", s(c, "District_Name"));
        v.addProperty("Tehsil", s(c, "Tehsil_Name"));
        v.addProperty("User_EmailId", s(c, "User_EmailId"));
        v.addProperty("User_MobileNo", s(c, "User_MobileNo"));
        v.addProperty("visit_date", r.str("Visit_Date"));
        v.addProperty("adddate", LocalDate.now().toString());
        v.addProperty("Latitude", r.str("Latitude"));
        v.addProperty("Longitude", r.str("Longitude"));
        v.addProperty("confirm_date", "");
        SpVisits.setStatus(v, 0);
        r.store().insert("visits", v, r.session);
        JsonObject o = ok();
        o.addProperty("error_msg", "Visit scheduled");
        return json(o);
    }

    // ---- closing a visit ----

    /** Visit_Pupose_Function: the active visit types. */
    static Reply purposes(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.store().rows("visitPurposes", p -> s(p, "Status_Name").equals("Active"))) {
            JsonObject o = new JsonObject();
            o.addProperty("VisitType_Code", s(p, "VisitType_Code"));
            o.addProperty("VisitType_Name", s(p, "VisitType_Name"));
            out.add(o);
        }
        return json(ok("data", out));
    }

    /** Center_Code_Function {User_Code}: the centres where the SP has a visit still waiting. */
    static Reply centresWithOpenVisits(Req r) {
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject v : openVisits(r, null)) codes.add(s(v, "itgk_code"));
        List<JsonObject> out = new ArrayList<>();
        for (String code : codes) {
            JsonObject o = new JsonObject();
            o.addProperty("ITGK_CODE", code);
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No open visit found"));
        return json(ok("data", out));
    }

    /** ITGK_Details_Function {User_Code, ITGK_Code}: the SP's waiting visits at that centre, earliest first. */
    static Reply openVisits(Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> visits = openVisits(r, r.str("ITGK_Code"));
        visits.sort((a, b) -> s(a, "visit_date").compareTo(s(b, "visit_date")));
        for (JsonObject v : visits) {
            JsonObject o = new JsonObject();
            o.addProperty("ITGKCODE", Long.parseLong(s(v, "itgk_code")));
            o.addProperty("VISITDATE", s(v, "visit_date"));
            o.addProperty("STATUS", 0);
            o.addProperty("ITGK_Name", s(v, "itgk_name"));
            o.addProperty("visitid", Long.parseLong(s(v, "id")));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No visit found"));
        return json(ok("data", out));
    }

    /** Visit_Close_Reason: the reasons a visit can be closed for. */
    static Reply closeReasons(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store().rows("visitCloseReasons")) {
            JsonObject o = new JsonObject();
            o.addProperty("VisitClose_Code", Integer.parseInt(s(c, "VisitClose_Code")));
            o.addProperty("VisitClose_Reason", s(c, "VisitClose_Reason"));
            o.addProperty("VisitClose_Status", 1);
            out.add(o);
        }
        return json(ok("data", out));
    }

    /** Load_Visitor {User_Code}: the SP's active staff with a registered fingerprint. */
    static Reply visitors(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : r.store().rows("employees", e -> !s(e, "Staff_Bio_Code").isEmpty() && s(e, "Staff_Status").equals("Active")
                && !r.str("User_Code").isEmpty() && (s(e, "_sp").equals(r.str("User_Code")) || s(e, "_sp").equals(spKey(r))))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(e, "Staff_Code"));
            o.addProperty("fullname", s(e, "Staff_Name"));
            o.addProperty("BioMatric_ISO_Template", s(e, "Staff_Bio_Code"));
            out.add(o);
        }
        if (out.isEmpty()) return json(fail("No visitor found"));
        return json(ok("data", out));
    }

    /** Close_Visit_Function {Reason, Date, Lat, Long, Batch_Code (the visit id), User_Code, userid (the visitor)}: the waiting visit is closed. */
    static Reply closeVisit(Req r) {
        JsonObject v = r.store().find("visits", "id", r.str("Batch_Code"));
        if (v == null || !mine(r, v) || !s(v, "status").equals("0")) return json(fail("Only a waiting visit of yours can be closed"));
        if (r.store().find("visitCloseReasons", "VisitClose_Reason", r.str("Reason")) == null) return json(fail("Please select the reason"));
        JsonObject visitor = r.store().find("employees", "Staff_Code", r.str("userid"));
        JsonObject changes = new JsonObject();
        SpVisits.setStatus(changes, 3);
        changes.addProperty("close_reason", r.str("Reason"));
        changes.addProperty("close_date", r.str("Date"));
        changes.addProperty("confirm_date", r.str("Date"));
        changes.addProperty("close_Lat", r.str("Lat"));
        changes.addProperty("close_Long", r.str("Long"));
        changes.addProperty("visit_close_by", s(visitor, "Staff_Name"));
        r.store().update("visits", "id", r.str("Batch_Code"), changes);
        JsonObject o = ok();
        o.addProperty("data", "Visit closed");
        return json(o);
    }
}
