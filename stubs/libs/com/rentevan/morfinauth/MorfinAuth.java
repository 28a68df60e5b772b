// Stand-in for the MorfinAuth class of Mantra's MorfinAuth SDK (MFS500 reader; vendor AAR that no
// registry serves): the members the app calls, plus GetConnectedDevices/Init for the app's
// start-up task. No USB reader is here: the "attached" MFS500 captures the fixture finger of
// stub.fingerprint.FixtureFinger (system property prinenor.finger). Capture runs on its own
// thread and reports through OnComplete; MatchTemplate really compares two ISO templates (score
// 0..100, callers take 96 and up as the same finger). Return codes: 0 = success, negative = error.
package com.rentevan.morfinauth;

import android.content.Context;

import com.rentevan.morfinauth.enums.DeviceModel;
import com.rentevan.morfinauth.enums.ImageFormat;
import com.rentevan.morfinauth.enums.TemplateFormat;

import java.util.List;

import stub.fingerprint.FixtureFinger;

public class MorfinAuth {
    static final int NO_DEVICE = -2001;
    static final int NOT_INITIALIZED = -2002;
    static final int TIMEOUT = -2003;
    static final int NO_CAPTURE = -2004;
    static final int BAD_TEMPLATE = -2005;
    static final int BAD_BUFFER = -2006;
    static final int BUSY = -2007;

    private final Context context;
    private final MorfinAuth_Callback callback;
    private boolean initialized;
    private volatile boolean capturing;
    private byte[] lastTemplate;

    public MorfinAuth(Context context, MorfinAuth_Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Adds the names of the attached readers to devices; returns 0. */
    public int GetConnectedDevices(List<String> devices) {
        if (FixtureFinger.readerAttached()) devices.add(DeviceModel.MFS500.getDeviceName());
        return 0;
    }

    /** Opens the reader and fills info; reports it as connected. */
    public int Init(DeviceModel model, DeviceInfo info) {
        if (!FixtureFinger.readerAttached() || model != DeviceModel.MFS500) return NO_DEVICE;
        initialized = true;
        if (info != null) {
            info.Make = "MANTRA";
            info.Model = model.getDeviceName();
            info.SerialNo = FixtureFinger.serial("MFS500-3310001");
            info.Width = FixtureFinger.WIDTH;
            info.Height = FixtureFinger.HEIGHT;
        }
        callback.OnDeviceDetection(model.getDeviceName(), com.rentevan.morfinauth.enums.DeviceDetection.CONNECTED);
        return 0;
    }

    /** Starts a capture; OnComplete(errorCode, quality, nfiq) follows from another thread. */
    public int Capture(String xmlParams, int timeoutMs) {
        if (!FixtureFinger.readerAttached()) return NO_DEVICE;
        if (capturing) return BUSY;
        capturing = true;
        new Thread(() -> {
            String finger = FixtureFinger.finger();
            capturing = false;
            if (finger == null) {
                callback.OnComplete(TIMEOUT, 0, 0);
                return;
            }
            lastTemplate = FixtureFinger.capture(finger);
            callback.OnComplete(0, FixtureFinger.quality(finger), FixtureFinger.nfiq(finger));
        }, "MorfinAuth-capture").start();
        return 0;
    }

    /** Copies the last capture's template into template; its length goes to length[0]. */
    public int GetTemplate(byte[] template, int[] length, TemplateFormat format) {
        if (lastTemplate == null) return NO_CAPTURE;
        if (template == null || template.length < lastTemplate.length) return BAD_BUFFER;
        System.arraycopy(lastTemplate, 0, template, 0, lastTemplate.length);
        length[0] = lastTemplate.length;
        return 0;
    }

    /** Copies the last capture's picture (BMP) into image; its size goes to length[0]. */
    public int GetImage(byte[] image, int[] length, int compression, ImageFormat format) {
        if (lastTemplate == null) return NO_CAPTURE;
        byte[] bmp = FixtureFinger.bmp(lastTemplate);
        if (image == null || image.length < bmp.length) return BAD_BUFFER;
        System.arraycopy(bmp, 0, image, 0, bmp.length);
        length[0] = bmp.length;
        return 0;
    }

    /** Puts the match score (0..100) of two ISO templates into score[0]; returns 0 or an error code. */
    public int MatchTemplate(byte[] probe, byte[] gallery, int[] score, TemplateFormat format) {
        int s = FixtureFinger.score(probe, gallery);
        if (s < 0) return BAD_TEMPLATE;
        score[0] = s;
        return 0;
    }

    public int Uninit() {
        if (!initialized) return NOT_INITIALIZED;
        initialized = false;
        return 0;
    }

    public int Dispose() {
        initialized = false;
        return 0;
    }

    public String GetErrorMessage(int code) {
        switch (code) {
            case 0: return "Success";
            case NO_DEVICE: return "Device not connected";
            case NOT_INITIALIZED: return "Device not initialized";
            case TIMEOUT: return "Capture timeout";
            case NO_CAPTURE: return "No capture yet";
            case BAD_TEMPLATE: return "Invalid template";
            case BAD_BUFFER: return "Buffer too small";
            case BUSY: return "Capture already running";
            default: return "Unknown error " + code;
        }
    }
}
