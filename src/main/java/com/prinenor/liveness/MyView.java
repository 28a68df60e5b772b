package com.prinenor.liveness;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.prinenor.R;
import com.prinenor.activities.ImageCaptureActivity;

/**
 * The face-liveness step of a session (extra "sessionId", from createLivenessSession): the face is
 * taken with the app's camera screen, and the session id comes back under "SessionId" with
 * RESULT_OK (the photo's URI under "data"); the back end then reads the session's result. Without
 * a session or a photo the step ends with RESULT_CANCELED.
 */
public class MyView extends AppCompatActivity {

    public String sessionId;

    public final ActivityResultLauncher<Intent> faceLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    setResult(RESULT_OK, new Intent().putExtra("SessionId", sessionId)
                            .putExtra("data", result.getData().getStringExtra("data")));
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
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
}
