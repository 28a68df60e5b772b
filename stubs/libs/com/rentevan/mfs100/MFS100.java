// Stand-in for the MFS100 class of Mantra's MFS100 fingerprint SDK (vendor AAR that no registry
// serves): the members the app calls. No USB reader is here: the "attached" reader captures the
// fixture finger of stub.fingerprint.FixtureFinger (system property prinenor.finger) and
// MatchISO really compares two ISO templates (score 0..100, callers take 96 and up as the same
// finger). Return codes: 0 = success, negative = error (GetErrorMsg gives its text).
package com.rentevan.mfs100;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import stub.fingerprint.FixtureFinger;

public class MFS100 {
    static final int NO_DEVICE = -1307;
    static final int NOT_INITIALIZED = -1313;
    static final int TIMEOUT = -1319;
    static final int BAD_TEMPLATE = -1325;
    static final int NOT_MATCHED = -1331;
    static final int BAD_BUFFER = -1337;

    private final MFS100Event event;
    private Context context;
    private boolean initialized;
    private byte[] lastTemplate;

    public MFS100(MFS100Event event) {
        this.event = event;
    }

    /** As the SDK does once it watches the USB bus: an attached reader (Mantra's vendor id, an MFS100 that needs no firmware) is reported to the event. */
    public int SetApplicationContext(Context context) {
        this.context = context;
        if (event != null && FixtureFinger.readerAttached()) {
            new Handler(Looper.getMainLooper()).post(() -> event.OnDeviceAttached(11279, 4101, true));
        }
        return 0;
    }

    public int LoadFirmware() {
        return FixtureFinger.readerAttached() ? 0 : NO_DEVICE;
    }

    public int Init() {
        if (!FixtureFinger.readerAttached()) return NO_DEVICE;
        initialized = true;
        return 0;
    }

    public int UnInit() {
        if (!initialized) return NOT_INITIALIZED;
        initialized = false;
        return 0;
    }

    public int Dispose() {
        initialized = false;
        return 0;
    }

    public DeviceInfo GetDeviceInfo() {
        if (!initialized) return null;
        return new DeviceInfo(FixtureFinger.serial("MFS100-2219001"), "MANTRA", "MFS100", FixtureFinger.WIDTH, FixtureFinger.HEIGHT);
    }

    public String GetCertification() {
        return initialized ? "MFS100 stand-in, ISO 19794-2 templates" : "";
    }

    /** Waits for the finger (at most timeout ms: with none placed it times out at once) and fills data. */
    public int AutoCapture(FingerData data, int timeout, boolean detectFinger) {
        if (!initialized) return FixtureFinger.readerAttached() ? NOT_INITIALIZED : NO_DEVICE;
        String finger = FixtureFinger.finger();
        if (finger == null) return TIMEOUT;
        byte[] template = FixtureFinger.capture(finger);
        data.fill(template, FixtureFinger.bmp(template), FixtureFinger.quality(finger), FixtureFinger.nfiq(finger),
                FixtureFinger.WIDTH, FixtureFinger.HEIGHT, FixtureFinger.RESOLUTION);
        lastTemplate = template;
        return 0;
    }

    public int Capture(FingerData data, int timeout, boolean detectFinger) {
        return AutoCapture(data, timeout, detectFinger);
    }

    public int StopAutoCapture() {
        return 0;
    }

    /** Copies the last capture's template into buffer at offset; returns its length. */
    public int GetISOTemplate(int format, byte[] buffer, int offset, byte[] unused) {
        if (lastTemplate == null) return NOT_INITIALIZED;
        if (buffer == null || buffer.length - offset < lastTemplate.length) return BAD_BUFFER;
        System.arraycopy(lastTemplate, 0, buffer, offset, lastTemplate.length);
        return lastTemplate.length;
    }

    /** The match score (0..100) of two ISO templates, or a negative error code. */
    public int MatchISO(byte[] probe, byte[] gallery) {
        int score = FixtureFinger.score(probe, gallery);
        return score < 0 ? BAD_TEMPLATE : score;
    }

    /** Puts the score into score[0]; returns 0 when it reaches 96 (the same finger), else an error code. */
    public int MatchISO(byte[] probe, byte[] gallery, int[] score) {
        int s = MatchISO(probe, gallery);
        if (s < 0) return s;
        if (score != null && score.length > 0) score[0] = s;
        return s >= 96 ? 0 : NOT_MATCHED;
    }

    public String GetErrorMsg(int code) {
        switch (code) {
            case 0: return "Success";
            case NO_DEVICE: return "Device not found";
            case NOT_INITIALIZED: return "Device not initialized";
            case TIMEOUT: return "Capture timeout";
            case BAD_TEMPLATE: return "Invalid template";
            case NOT_MATCHED: return "Finger not matched";
            case BAD_BUFFER: return "Buffer too small";
            default: return "Unknown error " + code;
        }
    }
}
