package com.prinenor.utils;

import com.prinenor.beans.itgk.ITGKBioMetricDeviceBean;
import com.prinenor.beans.itgk.ITGKLearnerEnrollmentStudentBean;

/**
 * The machine picked in fragments.itgk.BioMetricDeviceSheet, with the learner the sheet was
 * opened for (null when it was opened without one).
 */
public interface BioMetricSelectListener {
    void onMachineSelected(ITGKBioMetricDeviceBean.DataClass machine, ITGKLearnerEnrollmentStudentBean.DataClass learner);
}
