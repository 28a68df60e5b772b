/*
 * Single-method callback that delivers one BioMetricDeviceRegResponse.Datum, without the
 * attendance record that BottomSheetToActivityCommunicator also passes.
 */
package com.prinenor.interfaces;

import com.prinenor.responsemodels.BioMetricDeviceRegResponse;

/**
 * BottomSheetToActivityCommunicatorHome interface
 */

public interface BottomSheetToActivityCommunicatorHome {
    public void callBack(BioMetricDeviceRegResponse.Datum datum);
}
