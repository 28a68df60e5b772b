// Stand-in for the DeviceInfo of Mantra's MFS100 SDK (vendor AAR that no registry serves): what
// MFS100.GetDeviceInfo() reports about the attached reader.
package com.rentevan.mfs100;

public class DeviceInfo {
    private final String serialNo;
    private final String make;
    private final String model;
    private final int width;
    private final int height;

    DeviceInfo(String serialNo, String make, String model, int width, int height) {
        this.serialNo = serialNo;
        this.make = make;
        this.model = model;
        this.width = width;
        this.height = height;
    }

    public String SerialNo() {
        return serialNo;
    }

    public String Make() {
        return make;
    }

    public String Model() {
        return model;
    }

    public int Width() {
        return width;
    }

    public int Height() {
        return height;
    }
}
