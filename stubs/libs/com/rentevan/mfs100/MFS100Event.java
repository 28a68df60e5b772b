// Stand-in for the MFS100Event callback interface of Mantra's MFS100 SDK (vendor AAR that no
// registry serves): the members the app implements. The stand-in reader is attached before any
// screen opens: MFS100.SetApplicationContext reports it attached; it is never detached.
package com.rentevan.mfs100;

public interface MFS100Event {
    void OnDeviceAttached(int vid, int pid, boolean hasPermission);

    void OnDeviceDetached();

    void OnHostCheckFailed(String err);
}
