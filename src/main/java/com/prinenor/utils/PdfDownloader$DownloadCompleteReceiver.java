package com.prinenor.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class PdfDownloader$DownloadCompleteReceiver extends BroadcastReceiver {

        /**
         * This must be set before the download completes. It names the file in the public
         * Downloads directory.
         */
        public String fileName;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Dismissal runs on every broadcast, before the action is checked.
            aws.sdk.kotlin.runtime.auth.credentials.internal.sts.serde.f.a_4.dismiss();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // -1 is the default when the broadcast carries no download id.
                if (downloadId != -1) {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                    // The authority, package name plus ".provider", must match a provider declared
                    // for this package.
                    Uri fileUri = FileProvider.d(context, file, context.getApplicationContext().getPackageName() + ".provider");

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
    }
