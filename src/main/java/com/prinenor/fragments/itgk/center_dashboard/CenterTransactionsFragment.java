/*
 * Sends two log calls and lets CenterDetailsFragment append both decoded answers to one
 * detailsLayout, one after the other in the order onSuccess receives them.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDAddressNameUpdateDetails;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDEmailMobileUpdateDetails;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

/** Centre-dashboard tab: the centre's name/address change requests and its e-mail/mobile updates. */
public class CenterTransactionsFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_address_name_log;
    }

    @Override
    void request(LiveDataBus bus) {
        // Both requests are sent together in this order; nothing here waits for the first answer
        // before sending the second.
        bus.itgkCDAddressNameChangeLog(true);
        bus.itgkCDEmailMobileUpdateLog(true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        if (apiType == ApiType.ITGK_CD_ADDRESS_NAME_CHANGE_LOG) {
            return ITGKCDAddressNameUpdateDetails.class;
        }
        // Each log type maps to its own bean; any other ApiType gets null.
        if (apiType == ApiType.ITGK_CD_EMAIL_MOBILE_UPDATE_LOG) {
            return ITGKCDEmailMobileUpdateDetails.class;
        }
        return null;
    }
}
