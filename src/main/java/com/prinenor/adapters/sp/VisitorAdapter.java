/*
 * Shows LoadVisitorResponse items as cards with each visitor's full name, and returns a tapped
 * card's item through the GenericListenerEvent passed in. onCreateViewHolder inflates the shared
 * dialog row and caches its text and card views in MyViewHolder. onBindViewHolder sets the name
 * and the click handler for a position, and getItemCount takes the size of the stored list.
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
import com.prinenor.responsemodels.LoadVisitorResponse;

import java.util.List;

public class VisitorAdapter extends RecyclerView.Adapter<VisitorAdapter.MyViewHolder> {

    private Context context;
    private List<LoadVisitorResponse.Datum> dataList;
    private GenericListenerEvent genericListenerEvent;

    public VisitorAdapter(Context context, List<LoadVisitorResponse.Datum> dataList, GenericListenerEvent genericListenerEvent) {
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

        final LoadVisitorResponse.Datum singleObj = dataList.get(position);

        // For a null entry the name is left untouched, so the recycled card shows its last item's
        // text.
        if(singleObj!=null){
            try{
                // A null or empty full name shows the placeholder; a failure while reading it is
                // printed and ignored.
                if (TextUtils.isEmpty(singleObj.getFullname())) {
                    holder.txtDistrictName.setText("No Visitor Name Available");
                }else{
                    holder.txtDistrictName.setText(singleObj.getFullname());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The listener is swapped on every bind because cards are reused for other positions.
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
