// Stand-in for the remote back end (part of stubs/server): the app start's and the public screens'
// endpoints (banners, version, maintenance, the lookup lists, centres, service providers, news).
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class Common {
    private Common() {
    }

    static Reply banners(Req r) {
        return Reply.list(r.store().rows("banners"));
    }

    static Reply appVersion(Req r) {
        return Reply.ok("Success", r.store().object("appVersion"));
    }

    static Reply maintenance(Req r) {
        JsonArray a = new JsonArray();
        a.add(r.store().object("maintenance"));
        return Reply.ok("Success", a);
    }

    static Reply districts(Req r) {
        return Reply.list(r.store().rows("districts"));
    }

    static Reply tehsils(Req r) {
        return Reply.list(r.store().where("tehsils", r, "district=District_Code"));
    }

    static Reply municipalities(Req r) {
        return Reply.list(r.store().where("municipalities", r, "district=District_Code"));
    }

    static Reply wards(Req r) {
        return Reply.list(r.store().where("wards", r, "Ward_Municipality_Code=Municipality_Code"));
    }

    static Reply panchayatSamitis(Req r) {
        return Reply.list(r.store().where("panchayatSamitis", r, "district=District_Code"));
    }

    static Reply gramPanchayats(Req r) {
        return Reply.list(r.store().where("gramPanchayats", r, "PanchayatCode=Block_Code"));
    }

    static Reply villages(Req r) {
        return Reply.list(r.store().where("villages", r, "gram=GP_Code"));
    }

    static Reply courses(Req r) {
        return Reply.list(r.store().rows("courses"));
    }

    /** FindITGK's search: every field it fills narrows the list; the area name is looked for in the address. */
    static Reply centres(Req r) {
        String area = r.str("txtAreaName").toLowerCase();
        List<JsonObject> rows = r.store().where("centres", r, "CourseCode=Courses", "DistrictCode=District_Code",
                "TehsilCode=Tehsil_Code", "AreaType=AreaType", "MunicipalityCode=Municipality_Code", "WardCode=Ward_Code",
                "SamitiCode=Block_Code", "GramCode=GP_Code", "VillageCode=Village_Code", "txtPincode=Pincode",
                "txtItgkcode=User_LoginId");
        return Reply.list(rows.stream()
                .filter(c -> area.isEmpty() || c.get("Organization_Address").getAsString().toLowerCase().contains(area))
                .collect(Collectors.toList()));
    }

    static final double NEAREST_KM = 25;

    /** Centres within NEAREST_KM of the given point, nearest first. */
    static Reply nearestCentres(Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.str("latitude", "lat"));
            lng = Double.parseDouble(r.str("longitude", "long", "lng"));
        } catch (NumberFormatException e) {
            return Reply.fail(400, "Location not found");
        }
        return Reply.list(r.store().rows("centres", c -> km(lat, lng, c) <= NEAREST_KM).stream()
                .sorted(Comparator.comparingDouble(c -> km(lat, lng, c)))
                .collect(Collectors.toList()));
    }

    static double km(double lat, double lng, JsonObject c) {
        double lat2 = Double.parseDouble(c.get("latitude").getAsString()), lng2 = Double.parseDouble(c.get("longitude").getAsString());
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Reply serviceProviders(Req r) {
        return Reply.list(r.store().where("serviceProviders", r, "district=District_Code"));
    }

    /** 20 a page; "page" is the page index (0 first). */
    static Reply news(Req r) {
        return Reply.list(Store.page(r.store().rows("news"), r.integer("page", 0), 20));
    }
}
