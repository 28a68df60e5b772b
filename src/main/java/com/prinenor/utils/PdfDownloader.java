package com.prinenor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Downloads a document (the receipts and letters the back end answers with a URL) into the public
 * Downloads folder through DownloadManager, under a progress dialog; when the download completes,
 * DownloadCompleteReceiver offers the PDF to other apps through the share sheet.
 */
public class PdfDownloader {

    /**
     * The progress dialog of the download running now; the receiver dismisses it.
     */
    public static Dialog progressDialog;

    public static void downloadPdf(Activity activity, String url, String fileName) {
        progressDialog = AppUtils.getProgressDialog(activity);
        progressDialog.show();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setMimeType("application/pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        DownloadCompleteReceiver receiver = new DownloadCompleteReceiver();
        receiver.fileName = fileName;
        // The completion broadcast comes from the download provider, another app, so the receiver
        // is exported on the versions that ask.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
        receiver.downloadId = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static class DownloadCompleteReceiver extends BroadcastReceiver {

        /**
         * This must be set before the download completes. It names the file in the public
         * Downloads directory.
         */
        public String fileName;

        /**
         * The id of the download this receiver waits for.
         */
        long downloadId = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Dismissal runs on every broadcast, before the action is checked.
            progressDialog.dismiss();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Only this receiver's own download is handled; a broadcast without an id gives -1.
                if (downloadId != this.downloadId) {
                    return;
                }
                File file = downloadedFile(context, downloadId);
                if (file != null) {
                    // The authority, package name plus ".provider", must match a provider declared
                    // for this package.
                    Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);

                    // Create an Intent for sharing the PDF
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setDataAndType(fileUri, "application/pdf");
                    // Lets the receiving app read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

                    // Check if any application can handle the share intent
                    PackageManager packageManager = context.getPackageManager();
                    if (shareIntent.resolveActivity(packageManager) != null) {
                        context.startActivity(Intent.createChooser(shareIntent, "Share admission fee receipt"));
                    } else {
                        Toast.makeText(context, "No PDF viewer installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                }
                // Reached only for completion broadcasts, so one completion is handled per
                // registration. Unregistering a second time throws.
                context.unregisterReceiver(this); // Unregister the receiver
            }
        }

        private File downloadedFile(Context context, long id) {
            if (id == -1) {
                return null;
            }
            File file = null;
            Cursor cursor = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE))
                    .query(new DownloadManager.Query().setFilterById(id));
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                    file = localUri != null ? new File(Uri.parse(localUri).getPath())
                            : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                }
                cursor.close();
            }
            return file;
        }
    }
}
