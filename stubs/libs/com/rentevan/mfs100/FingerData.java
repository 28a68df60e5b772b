// Stand-in for the FingerData of Mantra's MFS100 SDK (vendor AAR that no registry serves): one
// capture, filled by MFS100.AutoCapture/Capture. The template is kept in a field named
// ISOTemplate (callers set it by reflection).
package com.rentevan.mfs100;

public class FingerData {
    private byte[] ISOTemplate;
    private byte[] fingerImage;
    private int quality;
    private int nfiq;
    private int width;
    private int height;
    private int resolution;

    public FingerData() {
    }

    void fill(byte[] template, byte[] image, int quality, int nfiq, int width, int height, int resolution) {
        this.ISOTemplate = template;
        this.fingerImage = image;
        this.quality = quality;
        this.nfiq = nfiq;
        this.width = width;
        this.height = height;
        this.resolution = resolution;
    }

    public byte[] ISOTemplate() {
        return ISOTemplate;
    }

    /** The finger picture as a BMP file. */
    public byte[] FingerImage() {
        return fingerImage;
    }

    public int Quality() {
        return quality;
    }

    public int Nfiq() {
        return nfiq;
    }

    public int Bpp() {
        return 8;
    }

    public int GrayScale() {
        return 256;
    }

    public int InWidth() {
        return width;
    }

    public int InHeight() {
        return height;
    }

    public int InArea() {
        return width * height;
    }

    public int Resolution() {
        return resolution;
    }

    /** No WSQ image is made here. */
    public double WSQCompressRatio() {
        return 0;
    }

    public String WSQInfo() {
        return "";
    }
}
