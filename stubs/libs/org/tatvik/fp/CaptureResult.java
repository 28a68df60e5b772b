// Stand-in for the CaptureResult of Tatvik's TMF20 fingerprint SDK (vendor AAR that no registry
// serves): one capture (an ISO 19794-2 template, the "FMR" bytes) or its error.
package org.tatvik.fp;

public class CaptureResult {
    private final int statusCode;
    private final byte[] fmrBytes;
    private final int nfiq;

    CaptureResult(int statusCode, byte[] fmrBytes, int nfiq) {
        this.statusCode = statusCode;
        this.fmrBytes = fmrBytes;
        this.nfiq = nfiq;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorString() {
        return TMF20ErrorCodes.text(statusCode);
    }

    public byte[] getFmrBytes() {
        return fmrBytes;
    }

    public int getNfiq() {
        return nfiq;
    }
}
