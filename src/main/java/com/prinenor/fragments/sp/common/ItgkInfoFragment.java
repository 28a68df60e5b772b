/*
 * Builds the IT-equipment step: one read-only row per recorded device, then count fields and
 * yes/no checks for what the visitor finds.
 */
package com.prinenor.fragments.sp.common;

import com.prinenor.beans.sp.SpITGKITInfraBean;

import java.util.List;

/** A feedback step: the centre's IT equipment as recorded, and as the visitor finds it. */
public class ItgkInfoFragment extends StepFormFragment {

    final List<SpITGKITInfraBean> infra;

    public ItgkInfoFragment(List<SpITGKITInfraBean> infra) {
        this.infra = infra;
    }

    @Override
    protected String title() {
        return "IT Infrastructure";
    }

    @Override
    protected void build() {
        // A null list skips the recorded rows; the questions below are added either way.
        if (infra != null) {
            for (SpITGKITInfraBean device : infra) {
                // The row reads quantity, x, make and model, for example quantity 5, make A and
                // model B give "5 x A B".
                info(device.getDeviceName(), device.getiTPeripheralsQuantity() + " x " + device.getiTPeripheralsMake() + " " + device.getiTPeripheralsModel());
            }
        }
        field("No_of_Desktop", "Desktops", null, true);
        field("No_of_Laptop", "Laptops", null, true);
        field("No_of_N_Computing", "N-Computing", null, true);
        yesNo("Printer_Yes_No", "Printer");
        yesNo("BioMetric_Yes_No", "Biometric device");
        yesNo("Internet_Yes_No", "Internet");
        yesNo("Power_Backup_Yes_No", "Power backup");
        yesNo("WebCAM_Yes_No", "Web camera");
    }
}
