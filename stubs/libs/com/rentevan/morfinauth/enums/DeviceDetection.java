// Stand-in for the DeviceDetection enum of the MorfinAuth SDK (vendor AAR that no registry serves).
package com.rentevan.morfinauth.enums;

public enum DeviceDetection {
    CONNECTED, DISCONNECTED
}
