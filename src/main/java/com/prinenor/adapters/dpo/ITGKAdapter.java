/*
 * Lists ITGK entries from ITGKDistrictWiseResponse in a RecyclerView, one card each with the
 * organisation name and login id, and hands the tapped entry to a GenericListenerEvent.
 * MyViewHolder caches the two text views and the card once per inflated row_layout_all_itgk row,
 * and onBindViewHolder refills them for each position.
 */
package com.prinenor.adapters.dpo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.ITGKDistrictWiseResponse;

import java.util.List;

public class ITGKAdapter extends RecyclerView.Adapter<ITGKAdapter.MyViewHolder> {
    private Context context;
    private List<ITGKDistrictWiseResponse.ITGK> dataList;
    private GenericListenerEvent genericListenerEvent;


    public ITGKAdapter(Context context, List<ITGKDistrictWiseResponse.ITGK> dataList,GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_all_itgk, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ITGKDistrictWiseResponse.ITGK singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // Blank names are set to "" rather than skipped so a recycled row does not show a
                // stale name.
                if (TextUtils.isEmpty(singleObj.getOrganizationName())) {
                    holder.txtITGKName.setText("");
                } else {
                    holder.txtITGKName.setText(singleObj.getOrganizationName());
                }

                // An empty id clears the field entirely instead of showing a bare prefix, while a
                // value such as "1234" shows as "ITGK CODE- 1234". Clearing matters because the
                // holder may be reused from another row.
                if (TextUtils.isEmpty(singleObj.getUserLoginId())) {
                    holder.txtITGKCode.setText("");
                } else {
                    holder.txtITGKCode.setText("ITGK CODE- "+singleObj.getUserLoginId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Replaced on each bind so a tap reports the entry now shown; a null entry reaches the
        // callback as null.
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
        AppCompatTextView txtITGKCode, txtITGKName;
        CardView cardView;

        MyViewHolder(View itemView) {
            super(itemView);
            txtITGKCode = itemView.findViewById(R.id.txtITGKCode);
            txtITGKName = itemView.findViewById(R.id.txtITGKName);
            cardView = itemView.findViewById(R.id.cardView);

        }
    }

}
