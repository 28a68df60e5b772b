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
import com.prinenor.responsemodels.PanchayatSamitiResponse;

import java.util.List;

/**
 * Shows panchayat samiti (block) names as tappable cards (the shared district row); a tap passes the entry to the listener.
 */
public class PanchayatSamitiAdapter extends RecyclerView.Adapter<PanchayatSamitiAdapter.MyViewHolder> {

    private Context context;
    private List<PanchayatSamitiResponse.Panchayat> dataList;
    private GenericListenerEvent genericListenerEvent;

    public PanchayatSamitiAdapter(Context context, List<PanchayatSamitiResponse.Panchayat> dataList, GenericListenerEvent genericListenerEvent) {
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

        final PanchayatSamitiResponse.Panchayat singleObj = dataList.get(position);
        if (singleObj != null) {
            try{
                if (TextUtils.isEmpty(singleObj.getBlockName())) {
                    holder.txtDistrictName.setText("");
                } else {
                    holder.txtDistrictName.setText(singleObj.getBlockName());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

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
            txtDistrictName = view.findViewById(R.id.txtDistrictName);
            cardView = view.findViewById(R.id.cardView);
        }
    }
}
