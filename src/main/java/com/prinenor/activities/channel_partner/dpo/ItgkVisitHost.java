package com.prinenor.activities.channel_partner.dpo;

import com.prinenor.beans.sp.SpITGKList;
import com.prinenor.beans.sp.SpVisitListBean;

/**
 * A visit-confirmation screen as its shared listeners see it (RMVisitConfirmActivity: the ITGK
 * pick, ItgkItemClickListener variant 2, and a visit's verification button, ActivityResultHandler
 * variant 14).
 */
public interface ItgkVisitHost {

    /** Keeps the picked ITGK and requests its visits waiting for confirmation. */
    void pickItgk(SpITGKList.Datum itgk);

    /** Offers the verification types still pending for the visit. */
    void showVerificationTypeDialog(SpVisitListBean.DataItem visit);
}
