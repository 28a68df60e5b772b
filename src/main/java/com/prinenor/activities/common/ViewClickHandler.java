package com.prinenor.activities.common;

import android.view.View;

/**
 * UpdateMembersActivity's three photo buttons; the variant is the photo's slot (0 photo, 1 Aadhaar
 * front, 2 Aadhaar back): the picked image goes to that slot.
 */
public class ViewClickHandler implements View.OnClickListener {

    final UpdateMembersActivity host;
    final int variant;

    public ViewClickHandler(UpdateMembersActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View v) {
        host.imageIndex = variant;
        UpdateMembersActivity.showImageSourceDialog(host);
    }
}
