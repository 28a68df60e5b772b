/*
 * Displays the close reasons of VisitCloseReason items, one card per item, and reports the item
 * behind a tapped card to the GenericListenerEvent. Cards come from the shared dialog row layout.
 * onBindViewHolder writes the reason, or a placeholder, into the card's single text view and
 * attaches the click handler. getItemCount reads the size of the list given at construction.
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
import com.prinenor.responsemodels.VisitCloseReason;

import java.util.List;

public class VisitCloseReasonAdapter extends RecyclerView.Adapter<VisitCloseReasonAdapter.MyViewHolder> {

    private Context context;
    private List<VisitCloseReason.Datum> dataList;
    private GenericListenerEvent genericListenerEvent;

    public VisitCloseReasonAdapter(Context context, List<VisitCloseReason.Datum> dataList, GenericListenerEvent genericListenerEvent) {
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

        final VisitCloseReason.Datum singleObj = dataList.get(position);

        if(singleObj!=null){
            try{
                // TextUtils.isEmpty treats null and "" alike, so both get the placeholder; a
                // reason made only of spaces is shown as it is.
                if (TextUtils.isEmpty(singleObj.getVisitCloseReason())) {
                    holder.txtDistrictName.setText("No Reason Name Available");
                }else{
                    holder.txtDistrictName.setText(singleObj.getVisitCloseReason());
                }
            }catch (Exception e){
                // Any exception while binding is printed, and the card keeps its earlier text.
                e.printStackTrace();
            }
        }

        // A fresh listener on each bind ties the recycled card to the item now at this position;
        // for a null entry it sends null.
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
