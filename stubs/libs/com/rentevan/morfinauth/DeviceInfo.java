// Stand-in for the DeviceInfo of the MorfinAuth SDK (vendor AAR that no registry serves): the
// sensor size, filled by MorfinAuth.Init.
package com.rentevan.morfinauth;

public class DeviceInfo {
    public String Make;
    public String Model;
    public String SerialNo;
    public int Width;
    public int Height;
}
