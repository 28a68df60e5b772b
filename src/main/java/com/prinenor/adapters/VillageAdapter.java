package com.prinenor.adapters;

import android.content.Context;

import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.VillageResponse;

import java.util.List;

/**
 * Shows village names as tappable cards (the shared district row); a tap passes the entry to the listener.
 */
public class VillageAdapter extends PlaceNameAdapter<VillageResponse.Village> {

    public VillageAdapter(Context context, List<VillageResponse.Village> dataList, GenericListenerEvent genericListenerEvent) {
        super(context, dataList, genericListenerEvent);
    }

    @Override
    protected String nameOf(VillageResponse.Village entry) {
        return entry.getVillageName();
    }
}
