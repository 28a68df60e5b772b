/*
 * Receives the results of screens started from the SP-feedback steps and chooses its work by the
 * variant number given at construction. For variant 4, a result with RESULT_OK and extras copies
 * every extra into the host DistrictSelectionFragment's payload as text. Any other result code,
 * missing extras or other variant changes nothing.
 */
package com.prinenor.dialog.sp;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.prinenor.fragments.itgk.center_dashboard.DistrictSelectionFragment;

import org.json.JSONException;

/**
 * Results of screens started from the SP-feedback steps; the variant names the host (4
 * DistrictSelectionFragment: the text answers a started screen returns join the step's payload).
 */
public class SpDialogResultHandler implements ActivityResultCallback<ActivityResult> {

    final Object host;
    final int variant;

    /**
     * host must be the type the variant expects, because variant 4 casts it without checking.
     */
    public SpDialogResultHandler(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (variant) {
            case 4: {
                // The cast fails with ClassCastException if variant 4 was paired with any other
                // host.
                DistrictSelectionFragment f = (DistrictSelectionFragment) host;
                // A result with no Intent gives null extras, which skips the copy instead of
                // failing.
                Bundle extras = result.getData() != null ? result.getData().getExtras() : null;
                if (result.getResultCode() == Activity.RESULT_OK && extras != null) {
                    for (String key : extras.keySet()) {
                        try {
                            // String.valueOf turns a null extra into the text "null" and any other
                            // value into its toString form.
                            f.payload.put(key, String.valueOf(extras.get(key)));
                        } catch (JSONException e) {
                            // The catch sits inside the loop, so one key that fails to store does
                            // not stop the remaining keys.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
