/*
 * Sends two calls into one CenterDetailsFragment layout; both answers are appended to the same
 * detailsLayout as onSuccess handles them, so the order on screen follows the order the answers
 * are handled.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDComputerResourceDetails;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDPremisesDetails;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

/** Centre-dashboard tab: the centre's premises and computer resources. */
public class CenterReportsFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_premises_details;
    }

    @Override
    void request(LiveDataBus bus) {
        bus.itgkCDPremisesDetails(true);
        bus.itgkCDComputerResourceDetails(true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        if (apiType == ApiType.ITGK_CD_PREMISES_DETAILS) {
            return ITGKCDPremisesDetails.class;
        }
        // No record found shows only if neither answer adds rows: an empty answer hides it once
        // the other answer has added any.
        if (apiType == ApiType.ITGK_CD_COMPUTER_RESOURCE_DETAILS) {
            return ITGKCDComputerResourceDetails.class;
        }
        return null;
    }
}
