package com.prinenor.activities.channel_partner.dpo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

/**
 * Narrows an ITGK-code dropdown's list to the codes that match what is typed; the variant names the
 * screen (0 DpoVisitConfirmActivity, 1 LocationGetActivity, 2 RMVisitConfirmActivity, 3/4/5
 * CreateVisitActivity's general, WCD and NCR lists). Every screen filters the same way.
 */
public class ItgkFilterWatcher implements TextWatcher {

    final ArrayAdapter<String> adapter;
    final int variant;

    public ItgkFilterWatcher(ArrayAdapter<String> adapter, int variant) {
        this.adapter = adapter;
        this.variant = variant;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
