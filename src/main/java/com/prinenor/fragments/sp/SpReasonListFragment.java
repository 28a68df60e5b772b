/*
 * Builds the close-visit reason step from the server's reason list and the chosen visit. build
 * shows the visit as read-only rows and offers each reason text as a choice. answers() looks the
 * picked text up in the same list and adds the encrypted code and visit id to the collected
 * answers.
 */
package com.prinenor.fragments.sp;

import com.prinenor.beans.sp.SpReasonToCloseListBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.fragments.sp.common.StepFormFragment;
import com.prinenor.retrofit.JavaCipher;

import org.json.JSONException;
import org.json.JSONObject;

/** Closing a visit, step 1: the visit and why it is closed (one of the server's reasons). */
public class SpReasonListFragment extends StepFormFragment {

    final SpReasonToCloseListBean reasons;
    final SpVisitListBean.DataItem visit;

    public SpReasonListFragment(SpReasonToCloseListBean reasons, SpVisitListBean.DataItem visit) {
        this.reasons = reasons;
        this.visit = visit;
    }

    @Override
    protected String title() {
        return "Reason to close the visit";
    }

    @Override
    protected void build() {
        info("Request Code", visit.getId());
        info("ITGK", visit.getItgk_code() + " " + visit.getItgk_name());
        info("Visit Date", visit.getVisit_date());
        // Texts keep the list's order, so choice option i is the text of reasons.getData().get(i).
        String[] texts = new String[reasons.getData().size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = reasons.getData().get(i).getVisitCloseReason();
        }
        choice("VisitClose_Reason", "Reason", texts);
    }

    /** The picked reason goes as its code, VisitClose_Code, with the visit's code. */
    @Override
    protected JSONObject answers() throws JSONException {
        String picked = answer("VisitClose_Reason");
        // If nothing matches the picked text, code stays empty and an empty string is encrypted;
        // with duplicate texts the last match in the list sets the code.
        String code = "";
        for (SpReasonToCloseListBean.Datum reason : reasons.getData()) {
            if (reason.getVisitCloseReason().equals(picked)) {
                code = reason.getVisitCloseCode();
            }
        }
        return super.answers().put("VisitClose_Code", JavaCipher.encrypt(code)).put("txtvisitid", JavaCipher.encrypt(visit.getId()));
    }
}
