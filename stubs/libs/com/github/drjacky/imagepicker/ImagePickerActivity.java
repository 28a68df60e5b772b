// Stand-in for the picker screen of Drjacky's ImagePicker library (no camera or gallery here): it
// answers at once with the image file named by the system property prinenor.picker.file (set by a
// test or the start), as the library answers with the picked, cropped file; without one it answers
// cancelled, as when the user backs out of the picker.
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("prinenor.picker.file", "");
        File file = new File(path);
        if (!path.isEmpty() && file.isFile()) {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
