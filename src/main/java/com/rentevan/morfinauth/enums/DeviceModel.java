/*
 * Enum of three device models, each holding its name string; valueFor finds a model by that exact
 * string through a map filled once in the static block, and returns null for any other name.
 */
package com.rentevan.morfinauth.enums;

import java.util.HashMap;
import java.util.Map;

public enum DeviceModel {
    MFS500("MFS500"),
    MELO31("MELO31"),
    MARC10("MARC10");

    private static final Map<String, DeviceModel> map = new HashMap<String, DeviceModel>();
    static {
        for(DeviceModel dModel:values()) {
            map.put(dModel.getDeviceName(),dModel);
        }
    }

    public static DeviceModel valueFor(String deviceName){
        return map.get(deviceName);
    }

    private String deviceModel;

    private DeviceModel(final String deviceModel) {
        this.deviceModel=deviceModel;
    }

    public String getDeviceName(){
        return deviceModel;
    }

}
