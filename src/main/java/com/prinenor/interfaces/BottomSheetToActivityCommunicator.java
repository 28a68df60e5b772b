/*
 * Single-method callback that delivers a BioMetricDeviceRegResponse.Datum and a
 * LearnerAttendanceListResponse.Datum together to whatever implements it.
 */
package com.prinenor.interfaces;

import com.prinenor.responsemodels.BioMetricDeviceRegResponse;
import com.prinenor.responsemodels.LearnerAttendanceListResponse;

/**
 * BottomSheetToActivityCommunicator interface
 */

public interface BottomSheetToActivityCommunicator {
    public void callBack(BioMetricDeviceRegResponse.Datum datum, LearnerAttendanceListResponse.Datum learnerBiometricTemplate);
}
