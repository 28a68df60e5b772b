package com.prinenor.fragments.sp.common;

import com.prinenor.beans.sp.SpITGKContactDetailsBean;
import com.prinenor.beans.sp.SpPurposeListBean;
import com.prinenor.retrofit.JavaCipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First step of the general and NCR feedback forms: the centre's contact details and the visit;
 * asks whether the centre is at its address and who of the centre met the visitor. Hands on the
 * visit's code (txtvisitid) and the centre's code with the answers.
 */
public class NcrFeedbackFormFragment extends StepFormFragment {

    final SpPurposeListBean.DataItem purpose;
    final SpITGKContactDetailsBean contact;
    final String itgkCode;

    public NcrFeedbackFormFragment(SpPurposeListBean.DataItem purpose, SpITGKContactDetailsBean contact, String itgkCode) {
        this.purpose = purpose;
        this.contact = contact;
        this.itgkCode = itgkCode;
    }

    @Override
    protected String title() {
        return purpose.getVisitType_Name() + " Feedback";
    }

    @Override
    protected void build() {
        info("Visit Code", contact.getTxtvisitid());
        info("ITGK Code", contact.getItgkcode());
        info("ITGK Name", contact.getItgkname());
        info("Address", contact.getAddress());
        info("District", contact.getDistrict());
        info("Tehsil", contact.getTehsil());
        info("Mobile", contact.getItgkmobile());
        info("Email", contact.getItgkemail());
        yesNo("Whether_at_Address", "Is the centre at the given address?");
        field("Visitor_Official_Name", "Name of the centre's official met", null, false);
        field("Visitor_Official_Mob_No", "Mobile of the centre's official", null, true);
    }

    @Override
    protected JSONObject answers() throws JSONException {
        return super.answers()
                .put("txtvisitid", JavaCipher.encrypt(contact.getTxtvisitid()))
                .put("itgk_code", JavaCipher.encrypt(itgkCode));
    }
}
