/*
 * Hooks the bank-details call into CenterDetailsFragment: the layout, a request sent once per
 * created view, and ITGKCDBankDetails as the bean whose data becomes rows.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDBankDetails;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

/** Centre-dashboard tab: the centre's bank and PAN details. */
public class CenterPaymentsFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_bank_details;
    }

    @Override
    void request(LiveDataBus bus) {
        bus.itgkCDBankDetails(true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        // Null for other ApiTypes makes the base's onSuccess return early.
        if (apiType == ApiType.ITGK_CD_BANK_DETAILS) {
            return ITGKCDBankDetails.class;
        }
        return null;
    }
}
