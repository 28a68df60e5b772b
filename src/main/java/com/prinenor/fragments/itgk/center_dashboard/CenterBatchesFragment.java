/*
 * Fills in the three hooks of CenterDetailsFragment: which layout to inflate, which single request
 * to send when the view is created, and which bean decodes the matching answer.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDAdmissionRenewalCycle;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

/** Centre-dashboard tab: the admissions of the centre's renewal cycle. */
public class CenterBatchesFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_admission_in_renewal_cycle;
    }

    @Override
    void request(LiveDataBus bus) {
        bus.itgkCDAdmissionRenewalCycler(true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        // Other ApiTypes get null, so the base ignores answers it did not ask for.
        if (apiType == ApiType.ITGK_CD_ADMISSION_RENEWAL_CYCLE) {
            return ITGKCDAdmissionRenewalCycle.class;
        }
        return null;
    }
}
