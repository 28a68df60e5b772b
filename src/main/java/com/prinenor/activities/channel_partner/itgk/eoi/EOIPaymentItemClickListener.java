package com.prinenor.activities.channel_partner.itgk.eoi;

import android.view.View;
import android.widget.AdapterView;

/**
 * ITGKEOIPaymentActivity's dropdowns; the variant names the dropdown (0 course: the course is kept,
 * the earlier EOI choice is cleared and the course's EOIs are asked for; 1 EOI: its code is kept
 * and Submit shows). The picked position indexes courseList / eoiNameData's EOIs.
 */
public class EOIPaymentItemClickListener implements AdapterView.OnItemClickListener {

    final ITGKEOIPaymentActivity host;
    final int variant;

    public EOIPaymentItemClickListener(ITGKEOIPaymentActivity host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (variant) {
            case 0:
                host.courseName = host.courseList.get(position).getCourseitgk_Course();
                host.eoiName = null;
                host.binding.actvEoiName.setText("");
                host.binding.actvEoiName.setAdapter(null);
                host.binding.btnSubmit.setVisibility(View.GONE);
                host.liveDataBus.itgkFillEOIName(host.courseName, true);
                break;
            case 1:
                host.eoiName = host.eoiNameData.getEoi().get(position).getEOI_Code();
                host.binding.btnSubmit.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
