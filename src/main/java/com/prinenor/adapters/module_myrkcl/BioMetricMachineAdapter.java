/*
 * Shows each biometric device as a card with serial number, make, model and an active or inactive
 * status. Every field keeps its label and shows "Not Available" when the value is missing.
 * onBindViewHolder fills the card from the list given to the constructor, and a tap on the card
 * sends that device record to the GenericListenerEvent.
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

public class BioMetricMachineAdapter extends RecyclerView.Adapter<BioMetricMachineAdapter.MyViewHolder> {
    private Context context;
    private List<BioMetricDeviceRegResponse.Datum> dataList;
    private GenericListenerEvent genericListenerEvent;

    public BioMetricMachineAdapter(Context context, List<BioMetricDeviceRegResponse.Datum> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public BioMetricMachineAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_bio_metric_machine_view, parent, false);
        return new BioMetricMachineAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BioMetricMachineAdapter.MyViewHolder holder, int position) {
        final BioMetricDeviceRegResponse.Datum singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // An empty or null value shows "Not Available" after the same "Serial No:- "
                // label, so the label is kept either way.
                if (TextUtils.isEmpty(singleObj.getBioMatricSerailNo())){
                    holder.txtSerialNo.setText("Serial No:- Not Available");
                }else{
                    holder.txtSerialNo.setText("Serial No:- " + singleObj.getBioMatricSerailNo());
                }

                if (TextUtils.isEmpty(singleObj.getBioMatricMake())){
                    holder.txtMake.setText("Make:- Not Available");
                }else{
                    holder.txtMake.setText("Make:- " + singleObj.getBioMatricMake());
                }

                if (TextUtils.isEmpty(singleObj.getBioMatricModel())){
                    holder.txtModel.setText("Model:- Not Available");
                }else{
                    holder.txtModel.setText("Model:- " + singleObj.getBioMatricModel());
                }

                // The flag maps 0 to inactive and 1 to active, and any other value shows Not
                // Available. For example, a flag of 1 gives "Status:- Active Device".
                if (singleObj.getBioMatricFlag() == 0){
                    holder.txtStatus.setText("Status:- Inactive Device");
                } else if (singleObj.getBioMatricFlag() == 1) {
                    holder.txtStatus.setText("Status:- Active Device");
                }else{
                    holder.txtStatus.setText("Status:- Not Available");
                }
            } catch (Exception e) {
                // Exceptions are printed, and the row keeps any text not yet replaced from its
                // previous binding.
                e.printStackTrace();
            }
        }


        // Re-set on each bind so a tap reports the record now shown; a null entry is delivered as
        // null.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genericListenerEvent.callback(singleObj);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the stored list directly, so it must not be null.
        return dataList.size();
    }

    /**
     * Views are found once per inflated row and reused across bindings.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtSerialNo, txtMake, txtModel, txtStatus;
        CardView cardView;
        MyViewHolder(View view) {
            super(view);
            txtSerialNo=view.findViewById(R.id.txtSerialNo);
            txtMake=view.findViewById(R.id.txtMake);
            txtModel=view.findViewById(R.id.txtModel);
            txtStatus=view.findViewById(R.id.txtStatus);
            cardView=view.findViewById(R.id.cardView);
        }
    }
}
