// Stand-in for the TemplateFormat enum of the MorfinAuth SDK (vendor AAR that no registry serves):
// the format the app asks for (ISO/IEC 19794-2 finger minutiae record).
package com.rentevan.morfinauth.enums;

public enum TemplateFormat {
    FMR_V2011
}
