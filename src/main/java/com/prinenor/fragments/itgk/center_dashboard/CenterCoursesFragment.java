/*
 * Plugs the registered-courses call into CenterDetailsFragment, which inflates this layout, sends
 * the request once per created view and lists the decoded answer.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import com.prinenor.R;
import com.prinenor.beans.itgk.center_dashboard.ITGKCDRegisteredCourseDetails;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.LiveDataBus;

/** Centre-dashboard tab: the courses the centre is registered for. */
public class CenterCoursesFragment extends CenterDetailsFragment {

    @Override
    int layout() {
        return R.layout.fragment_itgk_cd_registered_course_details;
    }

    @Override
    void request(LiveDataBus bus) {
        bus.itgkCDRegisteredCourseDetails(true);
    }

    @Override
    Class<?> beanFor(ApiType apiType) {
        // Only this call's answer maps to a bean; every other ApiType returns null and is skipped
        // by onSuccess.
        if (apiType == ApiType.ITGK_CD_REGISTERED_COURSE_DETAILS) {
            return ITGKCDRegisteredCourseDetails.class;
        }
        return null;
    }
}
