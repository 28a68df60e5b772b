/*
 * Shows a title and HTML details in a dialog with Close and, when isPhoto is set, View Photos.
 * Both buttons dismiss the dialog. onDismiss then reports to dismissListener whether View Photos
 * was the cause, so the host decides whether to open the photos.
 */
package com.prinenor.dialog.sp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.prinenor.databinding.LayoutSpDetailsDialogBinding;

/**
 * A visit's or a feedback's details (HTML text). "View Photos" shows only when the visit has
 * photos; whichever way the dialog closes, dismissListener hears whether that button closed it.
 */
public class VisitDetailsDialog extends DialogFragment {

    public interface OnDismissListener {
        void onDismiss(boolean isView);
    }

    public OnDismissListener dismissListener;
    private final String title;
    private final String details;
    private final boolean isPhoto;
    private boolean isView;

    /**
     * Built this way, as the fragment framework does when it recreates a dialog, title and details
     * are both null, and onCreateView closes the dialog at once.
     */
    public VisitDetailsDialog() {
        this(null, null, false);
    }

    public VisitDetailsDialog(String title, String details, boolean isPhoto) {
        this.title = title;
        this.details = details;
        this.isPhoto = isPhoto;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With neither text there is nothing to show, so the dialog dismisses without inflating.
        // dismissAllowingStateLoss also works after state is saved.
        if (title == null && details == null) {
            dismissAllowingStateLoss();
            return null;
        }
        LayoutSpDetailsDialogBinding binding = LayoutSpDetailsDialogBinding.inflate(inflater, container, false);
        // A missing title falls back to "Details", while the details text is always passed to
        // Html.fromHtml.
        binding.tvTitle.setText(title != null ? title : "Details");
        binding.tvDetails.setText(Html.fromHtml(details));
        // GONE removes the button from the layout when the visit has no photos.
        binding.btnViewPhotos.setVisibility(isPhoto ? View.VISIBLE : View.GONE);
        binding.btnViewPhotos.setOnClickListener(v -> {
            // isView is set before dismiss so that onDismiss, which dismiss triggers, reports
            // true. Close, back or a tap outside leave it false.
            isView = true;
            dismiss();
        });
        binding.btnClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional and is called after the framework's own dismissal handling.
        if (dismissListener != null) {
            dismissListener.onDismiss(isView);
        }
    }
}
