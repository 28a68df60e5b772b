// Stand-in for the ImageFormat enum of the MorfinAuth SDK (vendor AAR that no registry serves):
// the format the app asks for.
package com.rentevan.morfinauth.enums;

public enum ImageFormat {
    BMP
}
