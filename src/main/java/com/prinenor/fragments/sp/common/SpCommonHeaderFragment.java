/*
 * Builds a form step that lists each criterion's name with its area and computer requirements,
 * then asks two required yes/no questions whose answers StepFormFragment hands on encrypted under
 * their keys.
 */
package com.prinenor.fragments.sp.common;

import com.prinenor.beans.sp.SpITGKAreaCriteriumBean;

import java.util.List;

/** A feedback step: the area and computer criteria a centre must meet, and whether this one does. */
public class SpCommonHeaderFragment extends StepFormFragment {

    final List<SpITGKAreaCriteriumBean> criteria;

    public SpCommonHeaderFragment(List<SpITGKAreaCriteriumBean> criteria) {
        this.criteria = criteria;
    }

    @Override
    protected String title() {
        return "Area Criteria";
    }

    @Override
    protected void build() {
        // A null list shows no criteria lines, but both questions are still asked.
        if (criteria != null) {
            for (SpITGKAreaCriteriumBean c : criteria) {
                info(c.getNcrName(), c.getNcrAreaCriteria() + "; " + c.getNcrComputerCriteria());
            }
        }
        yesNo("Area_As_Per_Criteria", "Does the area meet the criteria?");
        yesNo("Computers_As_Per_Criteria", "Do the computers meet the criteria?");
    }
}
