// Stand-in for the TMF20ErrorCodes of Tatvik's TMF20 fingerprint SDK (vendor AAR that no registry
// serves): the status codes of DeviceInfo and CaptureResult.
package org.tatvik.fp;

public final class TMF20ErrorCodes {
    public static final int SUCCESS = 0;
    public static final int DEVICE_NOT_FOUND = 1001;
    public static final int CAPTURE_TIMEOUT = 1002;

    private TMF20ErrorCodes() {
    }

    static String text(int code) {
        switch (code) {
            case SUCCESS: return "Success";
            case DEVICE_NOT_FOUND: return "Device not found";
            case CAPTURE_TIMEOUT: return "Capture timeout";
            default: return "Unknown error " + code;
        }
    }
}
