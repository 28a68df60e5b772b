package com.prinenor.activities.common;

import android.view.View;
import android.widget.AdapterView;

/**
 * FindITGKActivity's dropdown picks; the variant names the picker. A pick keeps the picked code in
 * the host's field named for it (courseCode, districtCode, tehsilCode, municipalityCode, wardCode,
 * panchayatSamitiCode, gramPanchayatCode, villageCode, and addressDistrictCode for the district of
 * the address search), clears what depended on the previous pick and asks for the next list of the
 * cascade.
 */
public class FindITGKItemClickListener implements AdapterView.OnItemClickListener {

    final FindITGKActivity host;
    final int variant;

    public FindITGKItemClickListener(FindITGKActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FindITGKActivity a = host;
        switch (variant) {
            case 0: // districtInput
                a.districtCode = a.districtList.get(position).getDistrict_Code();
                a.tehsilCode = "";
                a.binding.tehsilInput.setText("", false);
                a.liveDataBus.commonGetTehsilList(a.districtCode, true);
                // The area type is chosen again for the new district, which asks for that area's lists.
                a.binding.searchByGroup.clearCheck();
                break;
            case 1: // areaDistrictInput
                a.addressDistrictCode = a.districtList.get(position).getDistrict_Code();
                break;
            case 2: // searchTypeInput: 0 PINCODE, 1 ITGK Code, 2 Area Type, 3 Address
                a.selectedIndex = position;
                boolean byArea = position == 2;
                a.binding.searchInputLayout.setVisibility(byArea ? View.GONE : View.VISIBLE);
                a.binding.searchInputLayout.setHint(position == 0 ? "PINCODE" : position == 1 ? "ITGK Code" : "Address");
                a.binding.searchInput.setText("");
                a.binding.searchInput.setInputType(position == 3 ? android.text.InputType.TYPE_CLASS_TEXT : android.text.InputType.TYPE_CLASS_NUMBER);
                a.binding.areaDistrictLayout.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                a.binding.courseLayout.setVisibility(byArea ? View.VISIBLE : View.GONE);
                a.binding.districtLayout.setVisibility(byArea ? View.VISIBLE : View.GONE);
                a.binding.tehsilLayout.setVisibility(byArea ? View.VISIBLE : View.GONE);
                a.binding.searchByGroup.setVisibility(byArea ? View.VISIBLE : View.GONE);
                a.binding.searchByGroup.clearCheck();
                break;
            case 3: // municipalityInput
                a.municipalityCode = a.municipalityList.get(position).getMunicipality_Code();
                a.wardCode = "";
                a.binding.wardInput.setText("", false);
                a.liveDataBus.commonGetWardList(a.municipalityCode, true);
                break;
            case 4: // courseInput
                a.courseCode = a.courseList.get(position).getCourse_Code();
                break;
            case 5: // tehsilInput
                a.tehsilCode = a.tehsilList.get(position).getTehsil_Code();
                break;
            case 6: // gramPanchayatInput
                a.gramPanchayatCode = a.gramPanchayatList.get(position).getGP_Code();
                a.villageCode = "";
                a.binding.villageInput.setText("", false);
                a.liveDataBus.commonGetVillageList(a.gramPanchayatCode, true);
                break;
            case 7: // panchayatSamitiInput
                a.panchayatSamitiCode = a.panchayatList.get(position).getBlock_Code();
                a.gramPanchayatCode = "";
                a.villageCode = "";
                a.binding.gramPanchayatInput.setText("", false);
                a.binding.villageInput.setText("", false);
                a.liveDataBus.commonGetGramPanchayatList(a.panchayatSamitiCode, true);
                break;
            case 8: // villageInput
                a.villageCode = a.villageList.get(position).getVillage_Code();
                break;
            case 9: // wardInput
                a.wardCode = a.wardList.get(position).getWard_Code();
                break;
            default:
                break;
        }
    }
}
