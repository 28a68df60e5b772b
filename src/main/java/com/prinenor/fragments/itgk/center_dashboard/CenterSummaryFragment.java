/*
 * Requests the admissions for the year of the device's default Calendar, read each time the view
 * is created, and lets CenterDetailsFragment list the ITGKCDAdmissionDetails answer.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDAdmissionDetails;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

import java.util.Calendar;

/** Centre-dashboard tab: the admissions of the current year, by course and batch. */
public class CenterSummaryFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_admission_details;
    }

    @Override
    void request(LiveDataBus bus) {
        // The year is sent as its decimal string and follows the device clock; the "1" argument is
        // passed through unchanged.
        bus.itgkCDAdmissionDetails(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), "1", true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        if (apiType == ApiType.ITGK_CD_ADMISSION_DETAILS) {
            return ITGKCDAdmissionDetails.class;
        }
        return null;
    }
}
