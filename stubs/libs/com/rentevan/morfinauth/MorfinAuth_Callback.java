// Stand-in for the MorfinAuth_Callback interface of the MorfinAuth SDK (vendor AAR that no
// registry serves): the callbacks the app implements.
package com.rentevan.morfinauth;

import com.rentevan.morfinauth.enums.DeviceDetection;

public interface MorfinAuth_Callback {
    void OnDeviceDetection(String deviceName, DeviceDetection detection);

    void OnPreview(int errorCode, int quality, byte[] image);

    void OnFingerPosition(int errorCode, int position);

    void OnComplete(int errorCode, int quality, int nfiq);
}
