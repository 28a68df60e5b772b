/*
 * Connects the service-provider call to CenterDetailsFragment, which inflates the layout, sends
 * the request from onCreateView and renders the ITGKCDSPDetails answer as rows.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDSPDetails;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

/** Centre-dashboard tab: the centre's service provider. */
public class CenterNoticesFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_sp_details;
    }

    @Override
    void request(LiveDataBus bus) {
        bus.itgkCDSpDetails(true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        // Any other ApiType returns null and its answer is dropped by the base.
        if (apiType == ApiType.ITGK_CD_SP_DETAILS) {
            return ITGKCDSPDetails.class;
        }
        return null;
    }
}
