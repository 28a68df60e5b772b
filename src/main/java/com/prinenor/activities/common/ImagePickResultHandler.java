/*
 * Forwards the image chosen in UpdateMembersActivity's picker to its handleImage, which puts it in
 * the chosen photo slot; any other outcome is ignored.
 */
package com.prinenor.activities.common;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** UpdateMembersActivity's image-picker answer: the picked image goes to the chosen photo slot. */
public class ImagePickResultHandler implements ActivityResultCallback<ActivityResult> {

    final UpdateMembersActivity host;

    public ImagePickResultHandler(UpdateMembersActivity host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled picker, a missing result Intent or an Intent without a URI all skip the
        // call, so handleImage only ever receives a non-null URI.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            host.handleImage(result.getData().getData());
        }
    }
}
