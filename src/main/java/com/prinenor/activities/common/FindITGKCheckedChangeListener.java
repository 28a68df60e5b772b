/*
 * Resets the area pickers whenever the urban/rural choice changes, then starts the chosen branch's
 * list requests through liveDataBus. The district picker's item listener clears this group, and
 * that lands here with no radio checked. A district change therefore wipes every area pick and
 * hides both branches until a type is picked again.
 */
package com.prinenor.activities.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.prinenor.R;
import com.prinenor.utils.AppUtils;

/**
 * FindITGKActivity's urban/rural choice (variant 0, searchByGroup): shows the pickers of that area
 * type, clears the other's picks and asks for the first list of the chosen branch for the picked
 * district (municipalities for urban, panchayat samitis for rural).
 */
public class FindITGKCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final FindITGKActivity host;
    final int variant;

    public FindITGKCheckedChangeListener(FindITGKActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FindITGKActivity a = host;
        boolean urban = checkedId == R.id.urbanRadio;
        boolean rural = checkedId == R.id.ruralRadio;
        // All five area codes and their inputs are cleared for either choice, so a pick from the
        // other branch never survives a switch.
        a.municipalityCode = a.wardCode = a.panchayatSamitiCode = a.gramPanchayatCode = a.villageCode = "";
        a.binding.municipalityInput.setText("", false);
        a.binding.wardInput.setText("", false);
        a.binding.panchayatSamitiInput.setText("", false);
        a.binding.gramPanchayatInput.setText("", false);
        a.binding.villageInput.setText("", false);
        a.binding.municipalityLayout.setVisibility(urban ? View.VISIBLE : View.GONE);
        a.binding.wardLayout.setVisibility(urban ? View.VISIBLE : View.GONE);
        a.binding.panchayatSamitiLayout.setVisibility(rural ? View.VISIBLE : View.GONE);
        a.binding.gramPanchayatLayout.setVisibility(rural ? View.VISIBLE : View.GONE);
        a.binding.villageLayout.setVisibility(rural ? View.VISIBLE : View.GONE);
        // A cleared group reports -1, which matches neither radio, so the pickers stay hidden and
        // no list is asked for.
        if (!urban && !rural) {
            return;
        }
        // Without a district the branch's pickers are still shown, but they stay empty until a
        // type is chosen again after picking a district.
        if (TextUtils.isEmpty(a.districtCode)) {
            AppUtils.showMessage(a, "Please select district first.");
        } else if (urban) {
            a.liveDataBus.commonGetMunicipilityList(a.districtCode, true);
        } else {
            a.liveDataBus.commonGetPanchayatSamitiList(a.districtCode, true);
        }
    }
}
