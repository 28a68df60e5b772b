package com.prinenor.activities.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.prinenor.beans.sp.SpITGKList;

/**
 * A centre picked from CreateVisitActivity's ITGK-code list; the variant names the list (0 general
 * and address change, 1 WCD, 2 NCR). The list may be filtered, so the picked code is looked up in
 * the bean. NCR centres are applicants: the list shows their codes, their details the
 * acknowledgement number.
 */
public class ItgkItemClickListener implements AdapterView.OnItemClickListener {

    final CreateVisitActivity host;
    final SpITGKList bean;
    final ArrayAdapter<String> adapter;
    final int variant;

    public ItgkItemClickListener(CreateVisitActivity host, SpITGKList bean, ArrayAdapter<String> adapter, int variant) {
        this.host = host;
        this.bean = bean;
        this.adapter = adapter;
        this.variant = variant;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String code = adapter.getItem(position);
        for (SpITGKList.Datum datum : bean.getData()) {
            if (datum.getItgkCode().equals(code)) {
                host.showItgkDetails(datum, variant == 2 ? "1" : "0");
                return;
            }
        }
    }
}
