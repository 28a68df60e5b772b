/*
 * Downloads the PDF on one background thread into a fixed cache file, then on the main thread
 * draws every page as a screen-wide bitmap, stacked in pdfPages. A failed download, a failed
 * render or a file with no pages hides the spinner and shows the not-available message instead.
 * The back image finishes the activity.
 */
package com.prinenor.newdashboard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinenor.R;
import com.prinenor.retrofit.APIClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the notice PDF whose address NotificationsFragmentDash passes under "PDF_KEY": the file is
 * fetched into the cache and each page is drawn with PdfRenderer, one image under the other.
 */
public class PdfViewActivity extends AppCompatActivity {

    public static final String PDF_KEY = "PDF_KEY";

    private LinearLayout pdfPages;
    private ProgressBar progressBar;
    private TextView txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        pdfPages = findViewById(R.id.pdfPages);
        progressBar = findViewById(R.id.progressBar);
        txtMessage = findViewById(R.id.txtMessage);
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());

        final String url = getIntent().getStringExtra(PDF_KEY);
        // The name is fixed, so each opening overwrites the previous notice's copy and the cache
        // holds at most one of these files.
        final File file = new File(getCacheDir(), "notice.pdf");
        final Handler main = new Handler(Looper.getMainLooper());
        // A single task runs on this executor; shutdown() right after lets it finish the queued
        // download and then end its thread.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            boolean loaded = false;
            // The response and both streams are closed by try-with-resources even when the copy
            // throws, which leaves loaded false.
            try (Response response = APIClient.getHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-success status or a missing body leaves loaded false, so the message is
                // shown.
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    loaded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied into a final local because the posted lambda cannot capture loaded, which is
            // reassigned.
            final boolean ok = loaded;
            main.post(() -> {
                // Skips touching the views when the user has already left while the download ran.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Short-circuit: showPages runs only after a successful download.
                if (!ok || !showPages(file)) {
                    txtMessage.setText(R.string.pdf_not_available);
                    txtMessage.setVisibility(View.VISIBLE);
                }
            });
        });
        executor.shutdown();
    }

    private boolean showPages(File file) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio at screen width. For example, a
                    // 612x792 page on a 1080 px screen gives 1080*792/612 = 1397 by integer
                    // division. The Math.max calls avoid a division by zero and a zero-height
                    // bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                    // The page is drawn onto a white fill, so transparent areas show as white
                    // instead of the bitmap's initial transparent pixels.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pdfPages.addView(image);
                }
            }
            // A document with no pages counts as a failure, so the caller shows the message.
            return renderer.getPageCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
