package com.prinenor.fragments.sp;

import com.prinenor.fragments.sp.common.StepFormFragment;

/** The address-change form's equipment at the new address and its four photos ("0" to "3", required). */
public class SpAddressDetailsFragment extends StepFormFragment {

    @Override
    protected String title() {
        return "New Premises";
    }

    @Override
    protected void build() {
        field("No_of_Desktop", "Desktops", null, true);
        field("No_of_Laptop", "Laptops", null, true);
        yesNo("Internet_Yes_No", "Internet");
        photo("0", "Exterior photo");
        photo("1", "Reception photo");
        photo("2", "Class photo");
        photo("3", "Lab photo");
    }
}
