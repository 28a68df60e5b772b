/*
 * Builds the first WCD step from the contact bean passed to the constructor: five read-only rows
 * for the visit and the centre, then two yes/no questions whose keys carry the WCDFeedback_
 * prefix.
 */
package com.prinenor.fragments.sp;

import com.prinenor.beans.sp.SpITGKContactDetailsBean;
import com.prinenor.fragments.sp.common.StepFormFragment;

/** The WCD feedback's first step: the centre, and whether its WCD batch runs as it should. */
public class WcdDetailsFragment extends StepFormFragment {

    final SpITGKContactDetailsBean contact;

    public WcdDetailsFragment(SpITGKContactDetailsBean contact) {
        this.contact = contact;
    }

    @Override
    protected String title() {
        return "WCD Visit";
    }

    @Override
    protected void build() {
        info("Visit Code", contact.getTxtvisitid());
        info("ITGK Code", contact.getItgkcode());
        info("ITGK Name", contact.getItgkname());
        info("Address", contact.getAddress());
        info("Mobile", contact.getItgkmobile());
        yesNo("WCDFeedback_BatchRunning", "Is the WCD batch running?");
        yesNo("WCDFeedback_Infrastructure", "Is the infrastructure adequate?");
    }
}
