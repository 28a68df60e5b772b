// Stand-in for PickiT (com.github.HBiSoft:PickiT, served by no registry): turns a picked Uri into the
// path of a file the app can read. A file: Uri is answered with its own path; any other Uri (a
// content provider's) is copied into the app's cache, with the start / progress / complete
// callbacks on the main thread, and the copy's path is answered. deleteTemporaryFile removes the
// copies.
package com.hbisoft.pickit;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PickiT {
    private final Context context;
    private final PickiTCallbacks listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PickiT(Context context, PickiTCallbacks listener, Activity activity) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void getPath(Uri uri, int apiLevel) {
        if (uri == null) {
            listener.PickiTonCompleteListener(null, false, false, false, "No file was picked");
            return;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            File file = new File(uri.getPath());
            boolean ok = file.isFile();
            listener.PickiTonCompleteListener(ok ? file.getAbsolutePath() : null, false, false, ok, ok ? "" : "File not found");
            return;
        }
        listener.PickiTonUriReturned();
        listener.PickiTonStartListener();
        new Thread(() -> copy(uri), "pickit-copy").start();
    }

    private void copy(Uri uri) {
        File out = new File(folder(), name(uri));
        long size = size(uri);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new java.io.IOException("Cannot open " + uri);
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            int shown = -1;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
                done += n;
                int percent = size > 0 ? (int) Math.min(100, done * 100 / size) : 0;
                if (percent != shown) {
                    shown = percent;
                    int p = percent;
                    main.post(() -> listener.PickiTonProgressUpdate(p));
                }
            }
            main.post(() -> listener.PickiTonProgressUpdate(100));
            main.post(() -> listener.PickiTonCompleteListener(out.getAbsolutePath(), false, true, true, ""));
        } catch (Exception e) {
            out.delete();
            main.post(() -> listener.PickiTonCompleteListener(null, false, true, false, e.getMessage()));
        }
    }

    public void deleteTemporaryFile(Context context) {
        File[] copies = folder().listFiles();
        if (copies != null) {
            for (File f : copies) f.delete();
        }
    }

    private File folder() {
        File dir = new File(context.getCacheDir(), "Temp");
        dir.mkdirs();
        return dir;
    }

    private String name(Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0).replaceAll("[/\\\\]", "_");
        } catch (Exception ignored) {
            // the provider gives no name: the Uri's last segment names the copy
        }
        String last = uri.getLastPathSegment();
        return last == null || last.isEmpty() ? "picked_file" : last.replaceAll("[/\\\\:]", "_");
    }

    private long size(Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) return c.getLong(0);
        } catch (Exception ignored) {
            // unknown size: progress stays 0 until the copy ends
        }
        return -1;
    }
}
