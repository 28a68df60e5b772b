package com.prinenor.stub;

import com.google.gson.JsonObject;

/** The DPO's location screen: the accuracy range and the centre's position set by the DPO. */
final class DpoTools {

    private DpoTools() {
    }

    /** SelectItgkRange.php {purpose}: the accuracy (metres) a DPO's fix must reach. */
    static Reply range(Req r) {
        JsonObject data = new JsonObject();
        data.addProperty("range", "100");
        data.addProperty("isOnMaintenance", "0");
        return Reply.ok("Success", data);
    }

    /**
     * centerGeoLocationByDpo.php {ITGK_Code, latitude, longitude, accuracy}: stores (or moves) the
     * centre's position in centreGeoLocations, the table the centre's dashboard reads.
     */
    static Reply geoLocation(Req r) {
        String code = r.str("ITGK_Code");
        if (code.isEmpty() || r.store().find("centres", "User_LoginId", code) == null) return Reply.fail(400, "Please select ITGK");
        String lat = r.str("latitude"), lng = r.str("longitude");
        try {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
            if (Math.abs(la) > 90 || Math.abs(lo) > 180) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            return Reply.fail(400, "Please select correct location");
        }
        JsonObject row = new JsonObject();
        row.addProperty("ITGK_Code", code);
        row.addProperty("latitude", lat);
        row.addProperty("longitude", lng);
        row.addProperty("accuracy", r.str("accuracy"));
        row.addProperty("set_by", r.userField("User_LoginId"));
        if (r.store().update("centreGeoLocations", "ITGK_Code", code, row) == 0) r.store().insert("centreGeoLocations", row, r.session);
        return Reply.done("ITGK location updated successfully");
    }
}
