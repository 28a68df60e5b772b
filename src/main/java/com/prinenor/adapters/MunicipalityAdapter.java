package com.prinenor.adapters;

import android.content.Context;

import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.MunicipalityResponse;

import java.util.List;

/**
 * Shows municipality names as tappable cards (the shared district row); a tap passes the entry to the listener.
 */
public class MunicipalityAdapter extends PlaceNameAdapter<MunicipalityResponse.Municipality> {

    public MunicipalityAdapter(Context context, List<MunicipalityResponse.Municipality> dataList, GenericListenerEvent genericListenerEvent) {
        super(context, dataList, genericListenerEvent);
    }

    @Override
    protected String nameOf(MunicipalityResponse.Municipality entry) {
        return entry.getMunicipalityName();
    }
}
