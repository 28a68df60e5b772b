package com.prinenor.adapters;

import android.content.Context;

import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.PanchayatSamitiResponse;

import java.util.List;

/**
 * Shows panchayat samiti (block) names as tappable cards (the shared district row); a tap passes the entry to the listener.
 */
public class PanchayatSamitiAdapter extends PlaceNameAdapter<PanchayatSamitiResponse.Panchayat> {

    public PanchayatSamitiAdapter(Context context, List<PanchayatSamitiResponse.Panchayat> dataList, GenericListenerEvent genericListenerEvent) {
        super(context, dataList, genericListenerEvent);
    }

    @Override
    protected String nameOf(PanchayatSamitiResponse.Panchayat entry) {
        return entry.getBlockName();
    }
}
