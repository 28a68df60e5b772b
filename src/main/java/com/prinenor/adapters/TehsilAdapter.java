package com.prinenor.adapters;

import android.content.Context;

import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.TehsilResponse;

import java.util.List;

/**
 * Shows tehsil names as tappable cards (the shared district row); a tap passes the entry to the listener.
 */
public class TehsilAdapter extends PlaceNameAdapter<TehsilResponse.Tehsil> {

    public TehsilAdapter(Context context, List<TehsilResponse.Tehsil> dataList, GenericListenerEvent genericListenerEvent) {
        super(context, dataList, genericListenerEvent);
    }

    @Override
    protected String nameOf(TehsilResponse.Tehsil entry) {
        return entry.getTehsilName();
    }
}
