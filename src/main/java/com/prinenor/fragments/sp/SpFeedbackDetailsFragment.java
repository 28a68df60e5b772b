package com.prinenor.fragments.sp;

import com.prinenor.beans.sp.SpITGKITInfraBean;
import com.prinenor.fragments.sp.common.ItgkInfoFragment;

import java.util.List;

/** The general feedback's IT-equipment step (the same questions as the NCR form's). */
public class SpFeedbackDetailsFragment extends ItgkInfoFragment {

    public SpFeedbackDetailsFragment(List<SpITGKITInfraBean> infra) {
        super(infra);
    }
}
