package com.prinenor.fragments.sp;

import com.prinenor.beans.sp.SpITGKAreaCriteriumBean;
import com.prinenor.fragments.sp.common.SpCommonHeaderFragment;

import java.util.List;

/** The NCR feedback's criteria step: the area criteria, and whether the applicant is recommended. */
public class NcrVisitFragment extends SpCommonHeaderFragment {

    public NcrVisitFragment(List<SpITGKAreaCriteriumBean> criteria) {
        super(criteria);
    }

    @Override
    protected void build() {
        super.build();
        yesNo("Recommended", "Do you recommend the centre?");
    }
}
