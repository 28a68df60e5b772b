/*
 * Builds the staff step: one read-only row per recorded staff member, labelled by designation,
 * then four fields for the coordinator and faculty the visitor met.
 */
package com.prinenor.fragments.sp.common;

import com.prinenor.beans.sp.SpITGKHRDetailBean;

import java.util.List;

/** A feedback step: the centre's staff as recorded, and the coordinator and faculty the visitor met. */
public class ItgkSummaryFragment extends StepFormFragment {

    final List<SpITGKHRDetailBean> staff;

    public ItgkSummaryFragment(List<SpITGKHRDetailBean> staff) {
        this.staff = staff;
    }

    @Override
    protected String title() {
        return "Staff";
    }

    @Override
    protected void build() {
        // A null list shows no staff rows, but the four questions are still added.
        if (staff != null) {
            for (SpITGKHRDetailBean member : staff) {
                // Name, qualification and mobile are joined with commas; a null part prints as
                // "null".
                info(member.getDesignationName(), member.getStaffName() + ", " + member.getStaffQualificationName() + ", " + member.getStaffMobile());
            }
        }
        field("Coordinator_Name", "Coordinator's name", null, false);
        field("Coordinator_Mobile", "Coordinator's mobile", null, true);
        field("Faculty_NAme_Name", "Faculty's name", null, false);
        field("Faculty_Qualification", "Faculty's qualification", null, false);
    }
}
