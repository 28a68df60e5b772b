/*
 * Lists VisitITGKListResponse items as cards showing each item's ITGK code, and passes the item of
 * a tapped card to the GenericListenerEvent supplied in the constructor. onCreateViewHolder
 * inflates the shared dialog row and looks up its views once, and onBindViewHolder fills them for
 * a position. getItemCount reads the size of that same list, so the list must be non-null.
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
import com.prinenor.responsemodels.VisitITGKListResponse;

import java.util.List;

public class ITGKListAdapter extends RecyclerView.Adapter<ITGKListAdapter.MyViewHolder> {

    private Context context;
    private List<VisitITGKListResponse.Datum> dataList;
    private GenericListenerEvent genericListenerEvent;

    public ITGKListAdapter(Context context, List<VisitITGKListResponse.Datum> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        // Stored without copying, so the adapter reads this same list on every bind and count.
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

        final VisitITGKListResponse.Datum singleObj = dataList.get(position);

        // Skipped for a null entry, so its card keeps the text of whatever item used it last.
        if(singleObj!=null){
            try{
                // "No Center Code Available" shows when the code is null or empty.
                if (TextUtils.isEmpty(singleObj.getITGKCODE())) {
                    holder.txtDistrictName.setText("No Center Code Available");
                }else{
                    holder.txtDistrictName.setText(String.valueOf(singleObj.getITGKCODE()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Rebound each time because cards are recycled; the listener captures this position's
        // item, which is null for a null entry.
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
