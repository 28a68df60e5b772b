/*
 * Gives CenterDetailsFragment the results layout, the results request and ITGKCDResults as the
 * bean its onSuccess parses and lists.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDResults;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

/** Centre-dashboard tab: its learners' exam results. */
public class CenterLearnersFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_results_details;
    }

    @Override
    void request(LiveDataBus bus) {
        bus.itgkCDResult(true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        // Other answers yield null, which the base treats as not for this tab.
        if (apiType == ApiType.ITGK_CD_RESULT) {
            return ITGKCDResults.class;
        }
        return null;
    }
}
