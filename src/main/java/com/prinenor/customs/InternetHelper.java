package com.prinenor.customs;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * This device's network addresses, as the biometric-machine registration sends them
 * (BioMatric_Local_MAC, BioMatric_Local_IP).
 */
public final class InternetHelper {

    private InternetHelper() {
    }

    /** The hardware address of the named interface as "AA:BB:..", or "" when it has none. */
    public static String getMACAddress(String interfaceName) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (interfaceName != null && !intf.getName().equalsIgnoreCase(interfaceName)) continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                for (byte b : mac) {
                    if (buf.length() > 0) buf.append(':');
                    buf.append(String.format("%02X", b));
                }
                return buf.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The first non-loopback address (IPv4 when useIPv4, else IPv6 without its zone), or "". */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) continue;
                    String sAddr = addr.getHostAddress();
                    boolean isIPv4 = sAddr.indexOf(':') < 0;
                    if (useIPv4 && isIPv4) return sAddr;
                    if (!useIPv4 && !isIPv4) {
                        int zone = sAddr.indexOf('%');
                        return zone < 0 ? sAddr.toUpperCase() : sAddr.substring(0, zone).toUpperCase();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
