// Stand-in for the TMF20API class of Tatvik's TMF20 fingerprint SDK (vendor AAR that no registry
// serves): the members the app calls. No USB reader is here: the "attached" TMF20 captures the
// fixture finger of stub.fingerprint.FixtureFinger (system property prinenor.finger), and
// matchIsoTemplates really compares two ISO templates (the same finger when 60% of the minutiae
// pair up).
package org.tatvik.fp;

import android.content.Context;

import stub.fingerprint.FixtureFinger;

public class TMF20API {
    static final int MATCH_THRESHOLD = 60;

    private final Context context;

    public TMF20API(Context context) {
        this.context = context;
    }

    public DeviceInfo getDeviceInfo() {
        if (!FixtureFinger.readerAttached()) return new DeviceInfo(TMF20ErrorCodes.DEVICE_NOT_FOUND, "", "", "");
        return new DeviceInfo(TMF20ErrorCodes.SUCCESS, "Tatvik", "TMF20", FixtureFinger.serial("TMF20-7731002"));
    }

    public CaptureResult captureFingerprint(int timeoutMs) {
        if (!FixtureFinger.readerAttached()) return new CaptureResult(TMF20ErrorCodes.DEVICE_NOT_FOUND, null, 0);
        String finger = FixtureFinger.finger();
        if (finger == null) return new CaptureResult(TMF20ErrorCodes.CAPTURE_TIMEOUT, null, 0);
        return new CaptureResult(TMF20ErrorCodes.SUCCESS, FixtureFinger.capture(finger), FixtureFinger.nfiq(finger));
    }

    /** True when both are ISO templates of the same finger. */
    public boolean matchIsoTemplates(byte[] probe, byte[] gallery) {
        return FixtureFinger.score(probe, gallery) >= MATCH_THRESHOLD;
    }
}
