/*
 * Plugs the location call into CenterDetailsFragment, which inflates this layout, sends the
 * request when the view is created and lists the ITGKCDLocationDetails fields.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDLocationDetails;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

/** Centre-dashboard tab: the centre's location. */
public class CenterSettingsFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_location_details;
    }

    @Override
    void request(LiveDataBus bus) {
        bus.itgkCDLocationDetails(true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        // Returning null for other ApiTypes keeps answers meant for other tabs off this one.
        if (apiType == ApiType.ITGK_CD_LOCATION_DETAILS) {
            return ITGKCDLocationDetails.class;
        }
        return null;
    }
}
