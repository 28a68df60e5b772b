package com.prinenor.activities.learner.others;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.github.drjacky.imagepicker.ImagePicker;
import com.prinenor.utils.AppUtils;

/**
 * LearnerUpdateApplicationActivity's buttons; the variant names the button (0 btnPhoto: the photo
 * picker, answered through pickImageLauncher, 1 btnSubmit: the new name and photo).
 */
public class UpdateApplicationClickListener implements View.OnClickListener {

    final LearnerUpdateApplicationActivity host;
    final int variant;

    public UpdateApplicationClickListener(LearnerUpdateApplicationActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        LearnerUpdateApplicationActivity a = host;
        switch (variant) {
            case 0:
                ImagePicker.with(a).cropSquare().maxResultSize(200, 200, true)
                        .setOutputFormat(Bitmap.CompressFormat.PNG)
                        .createIntentFromDialog(intent -> {
                            a.pickImageLauncher.launch(intent);
                            return kotlin.Unit.INSTANCE;
                        });
                break;
            case 1: {
                String name = a.binding.etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    AppUtils.showMessage(a, "Please enter name");
                } else if (a.photoUri == null) {
                    AppUtils.showMessage(a, "Please upload photo");
                } else {
                    // The form has one name field, shown from cfname or cfaname: it goes back as both.
                    a.liveDataBus.learnerUpdateApplication(name, name, a.photoUri, a.application, true);
                }
                break;
            }
            default:
                break;
        }
    }
}
