/*
 * Shows a list of visit records as cards. onCreateViewHolder inflates the row, MyViewHolder looks
 * up its text views once, and onBindViewHolder fills them from the record at each position, using
 * fixed placeholder text for missing fields. The record's status sets the status text and decides
 * whether the confirm action is visible. Tapping that action hands the record to the
 * GenericListenerEvent given to the constructor.
 */
package com.prinenor.adapters.itgk;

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
import com.prinenor.responsemodels.ITGKVisitList;

import java.util.List;

public class ITGKVisitListAdapter extends RecyclerView.Adapter<ITGKVisitListAdapter.MyViewHolder> {

    private Context context;
    private List<ITGKVisitList.Datum> dataList;
    /**
     * Receives the bound record when the confirm action in a row is tapped.
     */
    private GenericListenerEvent genericListenerEvent;

    public ITGKVisitListAdapter(Context context, List<ITGKVisitList.Datum> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        // Stores the caller's list reference, not a copy; getItemCount and onBindViewHolder both
        // read it, so it must not be null.
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_visit_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ITGKVisitListAdapter.MyViewHolder holder, int position) {
        final ITGKVisitList.Datum singleObj = dataList.get(position);

        // A null entry leaves every text view as it was and only gets the click listener below.
        if (singleObj != null) {
            // If any step throws, the stack trace is printed and the remaining fields keep the
            // text from the row's previous binding, since holders are reused.
            try {
                // Only a null id gets the placeholder; any other value is appended after "Request
                // Code - ".
                if (singleObj.getId() == null){
                    holder.txtRequestCode.setText("Request Code Not Available");
                }else{
                    holder.txtRequestCode.setText("Request Code - " + singleObj.getId());
                }

                // TextUtils.isEmpty is true for both null and "", so either gives the placeholder.
                if (TextUtils.isEmpty(singleObj.getVisitDate())){
                    holder.txtVisitDateLabel.setText("Visit Date Not Available");
                }else{
                    holder.txtVisitDateLabel.setText(String.valueOf(singleObj.getVisitDate()));
                }

                // A missing close date shows a row of dashes instead of a sentence.
                if (TextUtils.isEmpty(singleObj.getCloseDate())){
                    holder.txtConfirmCloseDateLabel.setText("-----");
                }else{
                    holder.txtConfirmCloseDateLabel.setText(String.valueOf(singleObj.getCloseDate()));
                }

                // The null check must come first: String.valueOf turns null into the text "null",
                // which isEmpty would treat as present.
                if (singleObj.getOrganizationName() == null || TextUtils.isEmpty(String.valueOf(singleObj.getOrganizationName()))){
                    holder.txtVisitorUserNameLabel.setText("Visitor Name Not Available");
                }else{
                    holder.txtVisitorUserNameLabel.setText(String.valueOf(singleObj.getOrganizationName()));
                }

                // Unlike the name fields, only null is checked here.
                if (singleObj.getItgkCode() == null){
                    holder.txtVisitedSpITGKCodeLabel.setText("SP/ITGK Code Not Available");
                }else{
                    holder.txtVisitedSpITGKCodeLabel.setText(String.valueOf(singleObj.getItgkCode()));
                }

                if (singleObj.getITGKNAME() == null || TextUtils.isEmpty(String.valueOf(singleObj.getITGKNAME()))){
                    holder.txtITGKNameLabel.setText("ITGK Name Not Available");
                }else{
                    holder.txtITGKNameLabel.setText(String.valueOf(singleObj.getITGKNAME()));
                }

                if (singleObj.getDistrictName() == null || TextUtils.isEmpty(String.valueOf(singleObj.getDistrictName()))){
                    holder.txtDistrictLabel.setText("District Name Not Available");
                }else{
                    holder.txtDistrictLabel.setText(String.valueOf(singleObj.getDistrictName()));
                }

                if (singleObj.getTehsilName() == null || TextUtils.isEmpty(String.valueOf(singleObj.getTehsilName()))){
                    holder.txtTehsilLabel.setText("Tehsil Name Not Available");
                }else{
                    holder.txtTehsilLabel.setText(String.valueOf(singleObj.getTehsilName()));
                }

                if (TextUtils.isEmpty(singleObj.getOverallFeedback())){
                    holder.txtOverallFeedbackLabel.setText("Feedback Pending");
                }else {
                    holder.txtOverallFeedbackLabel.setText(String.valueOf(singleObj.getOverallFeedback()));
                }

                // Each branch sets the confirm action's visibility because holders are recycled,
                // so a row last bound to status 0 would otherwise keep the action visible. For
                // example, status 2 gives "Visit Closed" with the action hidden.
                switch (singleObj.getStatus()) {
                    case 0: // Not Completed
                        holder.txtVisitStatusLabel.setText("Not Completed");
                        holder.txtConfirmVisit.setVisibility(View.VISIBLE);
                        break;
                    case 1: // Confirmed
                        holder.txtVisitStatusLabel.setText("Confirmed");
                        holder.txtConfirmVisit.setVisibility(View.GONE);
                        break;
                    case 2: // Visit Closed
                        holder.txtVisitStatusLabel.setText("Visit Closed");
                        holder.txtConfirmVisit.setVisibility(View.GONE);
                        break;
                    // Any status other than 0, 1 or 2 clears the status text and hides the action.
                    default:
                        holder.txtVisitStatusLabel.setText("");
                        holder.txtConfirmVisit.setVisibility(View.GONE);
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Set on every bind so the listener captures this position's record; a reused holder would
        // otherwise report the record it showed before. A null record is passed to the callback as
        // null.
        holder.txtConfirmVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genericListenerEvent.callback(singleObj);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the stored list as it is now, so items the caller adds or removes show only once
        // the adapter is notified.
        return dataList.size();
    }

    /**
     * Looks up every view of the row once at creation so binding does not search the layout again
     * for each item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        AppCompatTextView txtRequestCode, txtVisitDateLabel, txtConfirmCloseDateLabel,
                txtVisitorUserNameLabel, txtVisitedSpITGKCodeLabel, txtITGKNameLabel,
                txtDistrictLabel, txtTehsilLabel, txtVisitStatusLabel, txtOverallFeedbackLabel,
        txtConfirmVisit;

        MyViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cardView);
            txtRequestCode = (AppCompatTextView) view.findViewById(R.id.txtRequestCode);
            txtVisitDateLabel = (AppCompatTextView) view.findViewById(R.id.txtVisitDateLabel);
            txtConfirmCloseDateLabel = (AppCompatTextView) view.findViewById(R.id.txtConfirmCloseDateLabel);
            txtVisitorUserNameLabel = (AppCompatTextView) view.findViewById(R.id.txtVisitorUserNameLabel);
            txtVisitedSpITGKCodeLabel = (AppCompatTextView) view.findViewById(R.id.txtVisitedSpITGKCodeLabel);
            txtITGKNameLabel = (AppCompatTextView) view.findViewById(R.id.txtITGKNameLabel);
            txtDistrictLabel = (AppCompatTextView) view.findViewById(R.id.txtDistrictLabel);
            txtTehsilLabel = (AppCompatTextView) view.findViewById(R.id.txtTehsilLabel);
            txtVisitStatusLabel = (AppCompatTextView) view.findViewById(R.id.txtVisitStatusLabel);
            txtOverallFeedbackLabel = (AppCompatTextView) view.findViewById(R.id.txtOverallFeedbackLabel);
            txtConfirmVisit = (AppCompatTextView) view.findViewById(R.id.txtConfirmVisit);
        }
    }

}
