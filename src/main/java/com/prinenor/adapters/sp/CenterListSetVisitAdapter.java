/*
 * Shows each CenterListSetVisit item as a card with its center code, and hands a tapped card's
 * item to the GenericListenerEvent given at construction. RecyclerView inflates a card in
 * onCreateViewHolder, fills it for a position in onBindViewHolder and sizes the list from
 * getItemCount. Because getItemCount reads the list directly, the list must not be null.
 */
package com.prinenor.adapters.sp;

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
import com.prinenor.responsemodels.CenterListSetVisit;

import java.util.List;

public class CenterListSetVisitAdapter extends RecyclerView.Adapter<CenterListSetVisitAdapter.MyViewHolder> {

    private Context context;
    private List<CenterListSetVisit.Datum> dataList;
    private GenericListenerEvent genericListenerEvent;

    public CenterListSetVisitAdapter(Context context, List<CenterListSetVisit.Datum> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        // The list is kept by reference, so the caller's later changes appear once the
        // RecyclerView is notified.
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_layout_dialog, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final CenterListSetVisit.Datum singleObj = dataList.get(position);

        // A null entry keeps whatever text the recycled card last showed, yet it still gets a
        // click listener, which passes null.
        if(singleObj!=null){
            try{
                // A null or empty code gets the placeholder.
                if (TextUtils.isEmpty(singleObj.getCourseitgkITGK())) {
                    holder.txtDistrictName.setText("No Center Code Available");
                }else{
                    holder.txtDistrictName.setText(String.valueOf(singleObj.getCourseitgkITGK()));
                }
            }catch (Exception e){
                // An exception here is only printed, and the card keeps its earlier text.
                e.printStackTrace();
            }
        }

        // Set on every bind so a recycled card reports the item now at its position rather than
        // the one it held before.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        MyViewHolder(View view) {
            super(view);
            txtDistrictName = (TextView) view.findViewById(R.id.txtDistrictName);
            cardView = (CardView) view.findViewById(R.id.cardView);
        }
    }
}
