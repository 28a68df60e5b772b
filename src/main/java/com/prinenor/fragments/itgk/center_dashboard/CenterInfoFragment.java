/*
 * Binds the centre-details call to CenterDetailsFragment: the base inflates the layout, calls
 * request when the view is created and lists the ITGKCDITGKDetails answer.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDITGKDetails;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

/** Centre-dashboard tab: the centre's own details. */
public class CenterInfoFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_itgk_details;
    }

    @Override
    void request(LiveDataBus bus) {
        bus.itgkCDItgkDetails(true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        // A null for any other ApiType keeps answers meant for other tabs off this screen.
        if (apiType == ApiType.ITGK_CD_ITGK_DETAILS) {
            return ITGKCDITGKDetails.class;
        }
        return null;
    }
}
