/*
 * Lists learners as cards showing code, name, father's name and date of birth, with "Not
 * Available" after each label when a value is empty. Tapping either the card or its capture text
 * reaches the same GenericListenerEvent callback with the learner record, because the capture text
 * forwards its click to the card. Both listeners are set in onBindViewHolder on every bind, and
 * getItemCount reads the stored list directly.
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
import com.prinenor.responsemodels.LearnerAttendanceListResponse;

import java.util.List;

public class LearnerEnrollmentAdapter extends RecyclerView.Adapter<LearnerEnrollmentAdapter.MyViewHolder> {
    private Context context;
    private List<LearnerAttendanceListResponse.Datum> dataList;
    private GenericListenerEvent genericListenerEvent;

    public LearnerEnrollmentAdapter(Context context, List<LearnerAttendanceListResponse.Datum> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public LearnerEnrollmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_learner_enrollment, parent, false);
        return new LearnerEnrollmentAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LearnerEnrollmentAdapter.MyViewHolder holder, int position) {
        // A null entry skips the text but still gets both listeners, so a tap passes null on.
        final LearnerAttendanceListResponse.Datum singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // Each field keeps its label and uses Not Available when the value is null or "";
                // for example, an empty DOB shows "DOB:- Not Available".
                if (TextUtils.isEmpty(singleObj.getAdmissionLearnerCode())){
                    holder.txtLearnerCode.setText("Learner Code:- Not Available");
                }else{
                    holder.txtLearnerCode.setText("Learner Code:- " + singleObj.getAdmissionLearnerCode());
                }

                if (TextUtils.isEmpty(singleObj.getAdmissionName())){
                    holder.txtLearnerName.setText("Name:- Not Available");
                }else{
                    holder.txtLearnerName.setText("Name:- " + singleObj.getAdmissionName());
                }

                if (TextUtils.isEmpty(singleObj.getAdmissionFname())){
                    holder.txtLearnerFatherName.setText("Father Name:- Not Available");
                }else{
                    holder.txtLearnerFatherName.setText("Father Name:- " + singleObj.getAdmissionFname());
                }

                if (TextUtils.isEmpty(singleObj.getAdmissionDOB())){
                    holder.txtLearnerDOB.setText("DOB:- Not Available");
                }else{
                    holder.txtLearnerDOB.setText("DOB:- " + singleObj.getAdmissionDOB());
                }
            } catch (Exception e) {
                // Only printed; fields after the failing one keep their recycled text.
                e.printStackTrace();
            }
        }
        // Forwards to the card with performClick, so the callback lives in one place and both taps
        // report the same record.
        holder.txtCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.cardView.performClick();
            }
        });


        // performClick runs whichever card listener is attached when the tap happens, which is
        // this one set during the current bind.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genericListenerEvent.callback(singleObj);
            }
        });
    }
    @Override
    public int getItemCount() {
        // The stored list must not be null, since size() is called on it directly.
        return dataList.size();
    }
    /**
     * Holds the row's views, found once when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtLearnerCode, txtLearnerName, txtLearnerFatherName, txtLearnerDOB, txtCapture;
        CardView cardView;
        MyViewHolder(View view) {
            super(view);
            txtLearnerCode=view.findViewById(R.id.txtLearnerCode);
            txtLearnerName=view.findViewById(R.id.txtLearnerName);
            txtLearnerFatherName=view.findViewById(R.id.txtLearnerFatherName);
            txtLearnerDOB=view.findViewById(R.id.txtLearnerDOB);
            txtCapture=view.findViewById(R.id.txtCapture);
            cardView=view.findViewById(R.id.cardView);
        }
    }
}
