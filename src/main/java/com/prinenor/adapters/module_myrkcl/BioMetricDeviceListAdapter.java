/*
 * Lists registered biometric devices as cards showing make, serial number and model, each after a
 * label prefix, and hands the tapped device record to the GenericListenerEvent from the
 * constructor. onCreateViewHolder inflates the device row, and MyViewHolder holds its three text
 * views and card. onBindViewHolder fills them and re-attaches the card listener on each bind,
 * reading the list given to the constructor.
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
import com.prinenor.responsemodels.BioMetricDeviceRegResponse;

import java.util.List;

public class BioMetricDeviceListAdapter extends RecyclerView.Adapter<BioMetricDeviceListAdapter.MyViewHolder> {
    private Context context;
    private List<BioMetricDeviceRegResponse.Datum> dataList;
    private GenericListenerEvent genericListenerEvent;

    public BioMetricDeviceListAdapter(Context context, List<BioMetricDeviceRegResponse.Datum> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public BioMetricDeviceListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_bio_metric_device_list, parent, false);
        return new BioMetricDeviceListAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BioMetricDeviceListAdapter.MyViewHolder holder, int position) {
        // A null entry gets only the click listener, and the text views keep their earlier
        // contents.
        final BioMetricDeviceRegResponse.Datum singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // The make goes into the view named txtDistrictName; an empty make writes "" so
                // recycled text is cleared, otherwise a make of X shows as "Make - X".
                if (TextUtils.isEmpty(singleObj.getBioMatricMake())) {
                    holder.txtDistrictName.setText("");
                } else {
                    holder.txtDistrictName.setText("Make - " + singleObj.getBioMatricMake());
                }
                // Serial number and model follow the same rule: blank text when empty, label
                // prefix otherwise.
                if (TextUtils.isEmpty(singleObj.getBioMatricSerailNo())) {
                    holder.txtDeviceSerialNumber.setText("");
                } else {
                    holder.txtDeviceSerialNumber.setText("Serial Number - " + singleObj.getBioMatricSerailNo());
                }
                if (TextUtils.isEmpty(singleObj.getBioMatricModel())) {
                    holder.txtDeviceModel.setText("");
                } else {
                    holder.txtDeviceModel.setText("Model - " + singleObj.getBioMatricModel());
                }
            } catch (Exception e) {
                // A thrown exception is only printed; fields not yet set keep their previous text.
                e.printStackTrace();
            }
        }
        // Replaced on each bind so the click delivers the device currently shown in this row.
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
        /**
         * txtDistrictName holds the device make, not a district.
         */
        TextView txtDistrictName, txtDeviceSerialNumber, txtDeviceModel;
        CardView cardView;
        MyViewHolder(View view) {
            super(view);
            txtDistrictName=view.findViewById(R.id.txtDistrictName);
            txtDeviceSerialNumber=view.findViewById(R.id.txtDeviceSerialNumber);
            txtDeviceModel=view.findViewById(R.id.txtDeviceModel);
            cardView=view.findViewById(R.id.cardView);
        }
    }
}
