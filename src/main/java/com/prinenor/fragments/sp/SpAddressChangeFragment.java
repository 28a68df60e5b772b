/*
 * Builds the first address-change step from the centre details passed to the constructor:
 * read-only rows, then a yes/no question and a remarks field. The details must be set before build
 * runs, since build reads them without a null check.
 */
package com.prinenor.fragments.sp;

import com.prinenor.beans.sp.SpAddressITGKdetailsBean;
import com.prinenor.fragments.sp.common.StepFormFragment;

/** The address-change form's first step: the centre's old and new address, and whether it is at the new one. */
public class SpAddressChangeFragment extends StepFormFragment {

    final SpAddressITGKdetailsBean.DataNum details;

    public SpAddressChangeFragment(SpAddressITGKdetailsBean.DataNum details) {
        this.details = details;
    }

    @Override
    protected String title() {
        return "Address Change";
    }

    @Override
    protected void build() {
        SpAddressITGKdetailsBean.ITGKContactDetails c = details.getiTGKContactDetails();
        info("ITGK Code", c.getItgkcode());
        info("ITGK Name", c.getItgkname());
        // Each address row joins address, area type and tehsil into one line; a null part prints
        // as "null" through string concatenation.
        info("Old address", c.getAddressOld() + " (" + c.getAreatypeOld() + ", " + c.getTehsilNameOld() + ")");
        info("New address", c.getAddress() + " (" + c.getAreatype() + ", " + c.getTehsil() + ")");
        info("District", c.getDistrict());
        yesNo("Whether_at_Address", "Is the centre at the new address?");
        field("Address_Remarks", "Remarks on the new address", null, false);
        // The remarks field is added first and then marked optional under the same key it was
        // added with.
        optional("Address_Remarks");
    }
}
