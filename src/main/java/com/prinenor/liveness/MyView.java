package com.prinenor.liveness;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.prinenor.R;
import com.prinenor.activities.ImageCaptureActivity;
import com.prinenor.utils.RKCLController;

import org.json.JSONObject;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;

/**
 * The face-liveness step of a session (extra "sessionId", from createLivenessSession): the face is
 * taken with the app's camera screen and handed to the liveness service under the session id
 * (livenessFace.php at the configured base URL); then the session id comes back under "SessionId"
 * with RESULT_OK (the photo's URI under "data"), and the back end reads the session's result, judged
 * on that face. Without a session, a photo or the service taking the face, the step ends with
 * RESULT_CANCELED.
 */
public class MyView extends AppCompatActivity {

    public String sessionId;

    public final ActivityResultLauncher<Intent> faceLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    handOn(result.getData().getStringExtra("data"));
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_view);
        sessionId = getIntent().getStringExtra("sessionId");
        if (TextUtils.isEmpty(sessionId)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        faceLauncher.launch(new Intent(this, ImageCaptureActivity.class));
    }

    /** Sends the photo to the liveness service under the session id, then ends the step. */
    void handOn(String photo) {
        new Thread(() -> {
            boolean taken;
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(photo))) {
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("SessionId", sessionId)
                        .addFormDataPart("face", "face.jpg", RequestBody.create(Okio.buffer(Okio.source(in)).readByteArray(), MediaType.parse("image/jpeg")))
                        .build();
                Request request = new Request.Builder().url(RKCLController.getInstance().getBASE_URL() + "liveness/livenessFace.php").post(body).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    taken = response.isSuccessful() && new JSONObject(response.body().string()).optInt("status") == 200;
                }
            } catch (Exception e) {
                taken = false;
            }
            boolean done = taken;
            runOnUiThread(() -> {
                if (done) {
                    setResult(RESULT_OK, new Intent().putExtra("SessionId", sessionId).putExtra("data", photo));
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
            });
        }).start();
    }
}
