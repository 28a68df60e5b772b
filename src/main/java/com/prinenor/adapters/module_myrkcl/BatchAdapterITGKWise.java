/*
 * Lists batches as cards, writing each batch name into the row's single text view and passing the
 * tapped batch to the GenericListenerEvent from the constructor. onBindViewHolder fills the text
 * and sets the card's click listener on every bind, and getItemCount reads the stored list
 * directly, so that list must not be null.
 */
package com.prinenor.adapters.module_myrkcl;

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
import com.prinenor.responsemodels.LearnerBatchResponse;

import java.util.List;

public class BatchAdapterITGKWise extends RecyclerView.Adapter<BatchAdapterITGKWise.MyViewHolder> {
    private Context context;
    private List<LearnerBatchResponse.Datum> dataList;
    private GenericListenerEvent genericListenerEvent;

    public BatchAdapterITGKWise(Context context, List<LearnerBatchResponse.Datum> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public BatchAdapterITGKWise.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the district row layout, so the batch name lands in the view with id
        // txtDistrictName.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_district, parent, false);
        return new BatchAdapterITGKWise.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BatchAdapterITGKWise.MyViewHolder holder, int position) {
        // A null entry skips the text but still gets the card listener.
        final LearnerBatchResponse.Datum singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // A null or empty name writes "" rather than skipping, clearing text left by a
                // recycled row.
                if (TextUtils.isEmpty(singleObj.getBatchName())) {
                    holder.txtDistrictName.setText("");
                } else {
                    holder.txtDistrictName.setText(singleObj.getBatchName());
                }
            } catch (Exception e) {
                // Exceptions are only printed; the row then keeps whatever text it had.
                e.printStackTrace();
            }
        }
        // Reattached on each bind so a click reports the batch now in this row; a null entry is
        // passed on as null.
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
        MyViewHolder(View view) {
            super(view);
            txtDistrictName=view.findViewById(R.id.txtDistrictName);
            cardView=view.findViewById(R.id.cardView);
        }
    }
}
