/*
 * Binds gram panchayat names to cards that reuse the district row layout, with the name placed in
 * txtDistrictName. A missing name leaves the text blank, and exceptions while setting it are
 * printed. Tapping a card gives its Gram object to the GenericListenerEvent. A null entry gets no
 * text, but its card is still clickable and passes null to the listener.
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
import com.prinenor.responsemodels.GramPanchayatResponse;

import java.util.List;

public class GramPanchayatAdapter extends RecyclerView.Adapter<GramPanchayatAdapter.MyViewHolder> {

    private Context context;
    private List<GramPanchayatResponse.Gram> dataList;
    private GenericListenerEvent genericListenerEvent;

    public GramPanchayatAdapter(Context context, List<GramPanchayatResponse.Gram> dataList, GenericListenerEvent genericListenerEvent) {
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

        // Final because the anonymous click listener captures it.
        final GramPanchayatResponse.Gram singleObj = dataList.get(position);
        if (singleObj != null) {
            try{
                if (TextUtils.isEmpty(singleObj.getGpName())) {
                    holder.txtDistrictName.setText("");
                } else {
                    holder.txtDistrictName.setText(singleObj.getGpName());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Set again on each bind so that a reused holder passes the Gram for its current position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genericListenerEvent.callback(singleObj);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the name view and the card once, when the row is created.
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
