// Stand-in for the remote back end (part of stubs/server): protocol B's answers for the other version's
// public tabs (home version check, find ITGK's cascade and centre search, nearest centres, service
// providers, news), from the seed tables protocol A's public screens use (appVersion, courses, districts,
// tehsils, municipalities, wards, panchayatSamitis, gramPanchayats, villages, centres, serviceProviders,
// news). Dispatched from ProtocolB on the body's FunctionName.
package com.prinenor.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ProtocolBPublic {
    private ProtocolBPublic() {
    }

    /** The rows of a table whose field equals the request's value (all rows when the value is blank). */
    private static Reply list(Req r, String key, String table, String pair) {
        return ProtocolB.json(ProtocolB.ok(key, r.store().where(table, r, pair)));
    }

    static Reply courses(Req r) {
        return ProtocolB.json(ProtocolB.ok("Course", r.store().rows("courses")));
    }

    /** GetTehsilList {District}. */
    static Reply tehsils(Req r) {
        return list(r, "Tehsil", "tehsils", "District=District_Code");
    }

    /** GetMunicipalityList {District}. */
    static Reply municipalities(Req r) {
        return list(r, "Municipality", "municipalities", "District=District_Code");
    }

    /** GetWardList {Municipality}: by the municipality's code. */
    static Reply wards(Req r) {
        return list(r, "Ward", "wards", "Municipality=Municipality_Code");
    }

    /** GetPanchayatSamitiList {District}. */
    static Reply panchayatSamitis(Req r) {
        return list(r, "Panchayat", "panchayatSamitis", "District=District_Code");
    }

    /** GetGramPanchayatList {Block}. */
    static Reply gramPanchayats(Req r) {
        return list(r, "Gram", "gramPanchayats", "Block=Block_Code");
    }

    /** GetVillageList {Gram}. */
    static Reply villages(Req r) {
        return list(r, "Village", "villages", "Gram=GP_Code");
    }

    /**
     * GetCenterList as the find-ITGK tab sends it: the municipality comes by its Raj code, and "0" stands
     * for no ward, gram panchayat or village (any); then ProtocolB's centre search.
     */
    static Reply centres(Req r) {
        JsonObject fields = r.fields.deepCopy();
        for (String k : new String[]{"WardCode", "SamitiCode", "GramCode", "VillageCode"}) {
            if (r.str(k).equals("0")) fields.remove(k);
        }
        JsonObject m = r.store().find("municipalities", "Municipality_Raj_Code", r.str("MunicipalityCode"));
        if (m != null) fields.addProperty("MunicipalityCode", ProtocolB.s(m, "Municipality_Code"));
        return ProtocolB.centres(new Req(r.backend, r.route, r.method, fields, r.files, r.session, r.user));
    }

    /** GetSPList {DistrictCode}: the service providers of that district. */
    static Reply serviceProviders(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sp : r.store().where("serviceProviders", r, "DistrictCode=District_Code")) {
            JsonObject o = new JsonObject();
            o.addProperty("Organization_Name", ProtocolB.s(sp, "Organization_Name"));
            o.addProperty("contactperson", ProtocolB.s(sp, "Rsptarget_contactperson"));
            o.addProperty("Contactperson_mobile", ProtocolB.s(sp, "Contactperson_mobile"));
            o.addProperty("Contactperson_email", ProtocolB.s(sp, "Contactperson_email"));
            out.add(o);
        }
        if (out.isEmpty()) return ProtocolB.json(ProtocolB.fail("No service provider found"));
        return ProtocolB.json(ProtocolB.ok("SP", out));
    }

    /** Get_News: the published news (the screen sorts them). */
    static Reply news(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : r.store().rows("news", n -> ProtocolB.s(n, "Status").equals("1"))) {
            JsonObject o = new JsonObject();
            o.addProperty("news", ProtocolB.s(n, "news"));
            o.addProperty("timestamp", ProtocolB.s(n, "Timestamp"));
            out.add(o);
        }
        return ProtocolB.json(ProtocolB.ok("News", out));
    }

    /** NearestCenter {latitude, longitude}: the centres within Common.NEAREST_KM, nearest first. */
    static Reply nearestCentres(Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.str("latitude"));
            lng = Double.parseDouble(r.str("longitude"));
        } catch (NumberFormatException e) {
            return ProtocolB.json(ProtocolB.fail("Location not found"));
        }
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> near = r.store().rows("centres", c -> Common.km(lat, lng, c) <= Common.NEAREST_KM);
        near.sort(Comparator.comparingDouble(c -> Common.km(lat, lng, c)));
        for (JsonObject c : near) {
            JsonObject o = new JsonObject();
            o.addProperty("Name", ProtocolB.s(c, "Organization_Name"));
            o.addProperty("Address", ProtocolB.s(c, "Organization_Address"));
            o.addProperty("Latitude", ProtocolB.s(c, "latitude"));
            o.addProperty("Longitude", ProtocolB.s(c, "longitude"));
            out.add(o);
        }
        return ProtocolB.json(ProtocolB.ok("Center", out));
    }

    /** GET_ANDROID_VERSION: the version code of the app on the store (seed "appVersion"). */
    static Reply appVersion(Req r) {
        JsonObject o = ProtocolB.ok();
        o.addProperty("Current_Version_Code", ProtocolB.s(r.store().object("appVersion").getAsJsonObject(), "current_version_code"));
        return ProtocolB.json(o);
    }
}
