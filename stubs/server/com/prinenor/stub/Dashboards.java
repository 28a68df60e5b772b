// Stand-in for the remote back end (part of stubs/server): what the channel-partner dashboards ask
// for when they open (visit purposes, the centre's biometric machines, its geo-location status,
// whether its SP feedback is still due).
package com.prinenor.stub;

import com.google.gson.JsonObject;

final class Dashboards {
    private Dashboards() {
    }

    /** getVisitPurpose.php: the visit types (their codes are the menus' visit sub-menu ids). */
    static Reply visitPurposes(Req r) {
        return Reply.list(r.store().rows("visitPurposes"));
    }

    /** checkBiometricDeviceRegistration.php: the machines registered for the logged-in centre. */
    static Reply biometricDevices(Req r) {
        String centre = r.userField("User_LoginId");
        return Reply.list(r.store().rows("biometricDevices", d -> Store.matches(d.get("BioMatric_ITGK_Code"), centre)));
    }

    /** centerGeoLocationStatus.php: "1" once the centre's location is stored (centreGeoLocations), else "0". */
    static Reply geoLocationStatus(Req r) {
        String centre = r.userField("User_LoginId");
        boolean set = !r.store().rows("centreGeoLocations", g -> Store.matches(g.get("ITGK_Code"), centre)).isEmpty();
        JsonObject status = new JsonObject();
        status.addProperty("status", set ? "1" : "0");
        return Reply.ok("Success", status);
    }

    /** itgkSPFeedbackCheckIfExist.php: 200 while the centre has not given its SP feedback (spFeedback). */
    static Reply spFeedbackDue(Req r) {
        if (r.store().mine("spFeedback", r).isEmpty()) return Reply.done("Please fill the feedback form for your Service Provider");
        return Reply.fail(400, "SP feedback already submitted");
    }
}
