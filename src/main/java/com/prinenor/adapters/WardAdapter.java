/*
 * Shows a list of WardResponse.Ward items in a RecyclerView, one card per item, and reports taps
 * to a GenericListenerEvent. The RecyclerView calls onCreateViewHolder to inflate a row and cache
 * its views in MyViewHolder, then onBindViewHolder to fill that row for a position, with
 * getItemCount bounding the positions.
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
import com.prinenor.responsemodels.WardResponse;

import java.util.List;

public class WardAdapter extends RecyclerView.Adapter<WardAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's list itself is kept, not a copy, so counting and binding read whatever the list
     * holds at that moment.
     */
    private List<WardResponse.Ward> dataList;
    private GenericListenerEvent genericListenerEvent;


    public WardAdapter(Context context, List<WardResponse.Ward> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_district, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WardResponse.Ward singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // TextUtils.isEmpty is true for null and for "", and blank text is set then so a
                // recycled row does not keep the previous ward's name.
                if (TextUtils.isEmpty(singleObj.getWardName())) {
                    holder.txtDistrictName.setText("");
                } else {
                    holder.txtDistrictName.setText(singleObj.getWardName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Set on every bind so a tap reports the item now bound; a null entry is passed to the
        // callback as null.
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtDistrictName;
        CardView cardView;

        MyViewHolder(View itemView) {
            super(itemView);
            txtDistrictName = itemView.findViewById(R.id.txtDistrictName);
            cardView = itemView.findViewById(R.id.cardView);

        }
    }

}
