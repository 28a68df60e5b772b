// Stand-in for the DeviceInfo of Tatvik's TMF20 fingerprint SDK (vendor AAR that no registry
// serves): the reader's identity, or the error when none is attached.
package org.tatvik.fp;

public class DeviceInfo {
    private final int errorCode;
    private final String make;
    private final String model;
    private final String serialNumber;

    DeviceInfo(int errorCode, String make, String model, String serialNumber) {
        this.errorCode = errorCode;
        this.make = make;
        this.model = model;
        this.serialNumber = serialNumber;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return TMF20ErrorCodes.text(errorCode);
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
