/*
 * Binds district names to cards in the shared district row layout. An empty or null name shows as
 * blank text, and errors while setting it are printed and ignored. Tapping a card hands its
 * District object to the GenericListenerEvent. When an entry in the list is null, its row has no
 * text set and a tap passes null to the listener.
 */
package com.prinenor.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.SearchDistrictResponse;

import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.MyViewHolder> {

    private Context context;
    private List<SearchDistrictResponse.District> dataList;
    private GenericListenerEvent genericListenerEvent;

    public DistrictAdapter(Context context, List<SearchDistrictResponse.District> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_district, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Captured by the click listener below, so it must be final.
        final SearchDistrictResponse.District singleObj = dataList.get(position);
        if (singleObj != null) {
            try{
                if (TextUtils.isEmpty(singleObj.getDistrictName())) {
                    holder.txtDistrictName.setText("");
                } else {
                    holder.txtDistrictName.setText(singleObj.getDistrictName());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Replaced on every bind, so a recycled row never reports the item it showed before.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genericListenerEvent.callback(singleObj);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Uses the list given to the constructor, so the list must not be null.
        return dataList.size();
    }

    /**
     * Caches the name text view and the card that takes clicks.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtDistrictName;
        CardView cardView;

        MyViewHolder(View view) {
            super(view);
            txtDistrictName = view.findViewById(R.id.txtDistrictName);
            cardView = view.findViewById(R.id.cardView);
        }
    }
}
