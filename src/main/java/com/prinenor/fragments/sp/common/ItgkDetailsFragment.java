/*
 * Builds the premises step from the first recorded premises entry, when there is one: read-only
 * ownership and seating rows, area fields filled from the record, then five yes/no checks.
 */
package com.prinenor.fragments.sp.common;

import com.prinenor.beans.sp.SpITGKPremisesDetailBean;

import java.util.List;

/** A feedback step: the centre's premises as recorded, and as the visitor finds them. */
public class ItgkDetailsFragment extends StepFormFragment {

    final SpITGKPremisesDetailBean premises;

    public ItgkDetailsFragment(List<SpITGKPremisesDetailBean> premises) {
        // Only the first entry is kept; a null or empty list leaves premises null, and build then
        // skips the recorded rows.
        this.premises = premises == null || premises.isEmpty() ? null : premises.get(0);
    }

    @Override
    protected String title() {
        return "Premises";
    }

    @Override
    protected void build() {
        if (premises != null) {
            info("Ownership", premises.getPremisesOwnership());
            info("Seating capacity", premises.getPremisesSeatingcapacity());
        }
        // The third argument carries the recorded area, or null when there is no record;
        // Common_Area has no recorded value, so it always gets null.
        field("Theory_Area", "Theory area (sq ft)", premises == null ? null : premises.getPremises_Theory_area(), true);
        field("LAB_Area", "Lab area (sq ft)", premises == null ? null : premises.getPremises_Lab_area(), true);
        field("Common_Area", "Common area (sq ft)", null, true);
        field("Total_Area", "Total area (sq ft)", premises == null ? null : premises.getPremisesTotalArea(), true);
        yesNo("Area_Sepeate_Yes_No", "Are the theory and lab areas separate?");
        yesNo("Furniture_Yes_No", "Furniture");
        yesNo("Electrict_Yes_No", "Electricity");
        yesNo("Water_Yes_No", "Drinking water");
        yesNo("Toilet_Yes_No", "Toilet");
    }
}
