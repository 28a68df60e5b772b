/*
 * Lists VisitPurposeResponse items as cards showing each visit type name, and hands the tapped
 * item to the GenericListenerEvent from the constructor. The RecyclerView inflates cards through
 * onCreateViewHolder, binds the name or a placeholder in onBindViewHolder, and counts rows from
 * the stored list. That list must therefore be non-null; it is read live, not copied.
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
import com.prinenor.responsemodels.VisitPurposeResponse;

import java.util.List;

public class VisitTypeAdapter extends RecyclerView.Adapter<VisitTypeAdapter.MyViewHolder> {

    private Context context;
    private List<VisitPurposeResponse.Datum> dataList;
    private GenericListenerEvent genericListenerEvent;

    public VisitTypeAdapter(Context context, List<VisitPurposeResponse.Datum> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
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

        final VisitPurposeResponse.Datum singleObj = dataList.get(position);

        if(singleObj!=null){
            try{
                // Null and empty names both take the placeholder; the surrounding try only prints
                // an exception and leaves the card's old text.
                if (TextUtils.isEmpty(singleObj.getVisitTypeName())) {
                    holder.txtDistrictName.setText("No Name Available");
                }else{
                    holder.txtDistrictName.setText(singleObj.getVisitTypeName());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Replaced on every bind so a recycled card never reports the item it showed earlier; a
        // null entry sends null.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genericListenerEvent.callback(singleObj);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the constructor's list each time, so items the caller adds appear after it
        // notifies the adapter.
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
