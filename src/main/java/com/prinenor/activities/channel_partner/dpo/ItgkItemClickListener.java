package com.prinenor.activities.channel_partner.dpo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.prinenor.beans.sp.SpITGKList;

/**
 * The ITGK-code pick of the DPO/RM screens (variant 0 DpoVisitConfirmActivity, 1
 * LocationGetActivity, 2 RMVisitConfirmActivity). The dropdown's list is filtered, so the code
 * shown at the clicked position (the adapter's item) names the ITGK; the host keeps it as
 * selectedItgk and then requests its visits to confirm (0, 2) or its accuracy range (1).
 */
public class ItgkItemClickListener implements AdapterView.OnItemClickListener {

    final Object host;
    final SpITGKList list;
    final ArrayAdapter<String> adapter;
    final int variant;

    public ItgkItemClickListener(Object host, SpITGKList list, ArrayAdapter<String> adapter, int variant) {
        this.host = host;
        this.list = list;
        this.adapter = adapter;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String code = adapter.getItem(position);
        SpITGKList.Datum picked = null;
        if (list != null && list.getData() != null && code != null) {
            for (SpITGKList.Datum d : list.getData()) {
                if (code.equals(d.getItgkCode())) {
                    picked = d;
                    break;
                }
            }
        }
        if (picked == null) return;
        switch (variant) {
            case 0: {
                DpoVisitConfirmActivity a = (DpoVisitConfirmActivity) host;
                a.selectedItgk = picked;
                a.requestConfirmVisit(picked);
                break;
            }
            case 1: {
                LocationGetActivity a = (LocationGetActivity) host;
                a.selectedItgk = picked;
                try {
                    a.sourceJson.put("ITGK_Code", picked.getItgkCode());
                } catch (Exception ignored) {
                }
                a.liveDataBus.SelectItgkRange(picked.getItgkCode(), true);
                break;
            }
            case 2: {
                // RMVisitConfirmActivity
                ((ItgkVisitHost) host).pickItgk(picked);
                break;
            }
            default:
                break;
        }
    }
}
