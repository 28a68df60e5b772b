/*
 * Supplies CenterDetailsFragment with the HR layout, the HR request and ITGKCDHRDetails, so the
 * base fetches the staff data and lists its fields and list items.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDHRDetails;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

/** Centre-dashboard tab: the centre's staff (coordinator, counsellors, faculty). */
public class CenterProfileFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_hr_details;
    }

    @Override
    void request(LiveDataBus bus) {
        bus.itgkCDHRDetails(true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        // Other answers map to null and are ignored.
        if (apiType == ApiType.ITGK_CD_HR_DETAILS) {
            return ITGKCDHRDetails.class;
        }
        return null;
    }
}
