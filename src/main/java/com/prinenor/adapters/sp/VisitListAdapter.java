/*
 * Serves two kinds of visit list through one adapter, and the constructor used picks which. The
 * VisitListResponse constructor fills row_layout_visit_list cards and sends a tapped confirm
 * label's item to a GenericListenerEvent. The SpVisitListBean constructor fills
 * LayoutSpAllVisitListBinding rows and reports clicks through the public onItemClickListener.
 * Every RecyclerView callback tests whether visits is non-null to choose the mode, so each mode
 * reads only its own list.
 */
package com.prinenor.adapters.sp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.beans.sp.SpPurposeListBean;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.LayoutSpAllVisitListBinding;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.VisitListResponse;

import java.util.List;

public class VisitListAdapter extends RecyclerView.Adapter<VisitListAdapter.MyViewHolder> {

    private Context context;
    private List<VisitListResponse.Datum> dataList;
    private GenericListenerEvent genericListenerEvent;

    /**
     * Leaves visits null, which selects the row_layout_visit_list cards in every callback.
     */
    public VisitListAdapter(Context context, List<VisitListResponse.Datum> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    /** What a visit row of AllVisitsActivity reports: "details" (the card) or its button's action. */
    public interface OnItemClickListener {
        void onItemClick(String action, Object model);
    }

    /**
     * Must be assigned before a visit row or its button is clicked, because both handlers call it
     * without a null check; only the visits mode uses it.
     */
    public OnItemClickListener onItemClickListener;
    private List<SpVisitListBean.DataItem> visits;
    private SpPurposeListBean.DataItem visitPurpose;
    private String statusCode;

    /**
     * The rows of AllVisitsActivity: the visits of one purpose and status (statusCode "0" not yet
     * confirmed, "1" awaiting feedback, "2" feedback given, "3" NCR visits of other SPs awaiting
     * feedback, "closed" the closed-visit report).
     */
    public VisitListAdapter(List<SpVisitListBean.DataItem> visits, SpPurposeListBean.DataItem visitPurpose, String statusCode) {
        // Leaves dataList and genericListenerEvent null; every callback tests visits first, so
        // neither is read in this mode.
        this.visits = visits;
        this.visitPurpose = visitPurpose;
        this.statusCode = statusCode;
    }

    /**
     * The row button's action: close an unconfirmed visit, give feedback, or add the premises photos
     * of a general visit whose feedback is given (imagedata "1" once they are uploaded).
     */
    String actionOf(SpVisitListBean.DataItem visit) {
        // The checks run in order. For example, statusCode "2" with a purpose whose visit type
        // code is "1" and imagedata "0" yields "photos", while the same visit with imagedata "1",
        // another purpose, or statusCode "closed" yields null.
        if ("0".equals(statusCode)) {
            return "close";
        } else if ("1".equals(statusCode) || "3".equals(statusCode)) {
            return "feedback";
        } else if ("2".equals(statusCode) && visitPurpose != null && "1".equals(visitPurpose.getVisitType_Code())
                && !"1".equals(visit.getImagedata())) {
            return "photos";
        }
        // Null means no action, and bindVisit turns it into a hidden button.
        return null;
    }

    /**
     * Sets every text and the button on each call because rows are recycled; any value left out
     * here would show the previous visit's data.
     */
    void bindVisit(MyViewHolder holder, int position) {
        SpVisitListBean.DataItem visit = visits.get(position);
        LayoutSpAllVisitListBinding row = holder.row;
        row.tvRequestCode.setText("Request Code - " + visit.getId());
        // Appends the name only when it is present, so code "A" with name "B" reads "A - B", and
        // with an empty name just "A"; the tehsil below follows the same rule with a comma.
        row.tvItgk.setText(visit.getItgk_code() + (TextUtils.isEmpty(visit.getItgk_name()) ? "" : " - " + visit.getItgk_name()));
        row.tvVisitDate.setText("Visit Date : " + visit.getVisit_date());
        row.tvDistrict.setText(visit.getDistrict() + (TextUtils.isEmpty(visit.getTehsil()) ? "" : ", " + visit.getTehsil()));
        row.tvStatus.setText(visit.getVisit_Status());
        row.tvFeedback.setText(visit.getOverall_Feedback());
        String action = actionOf(visit);
        // GONE removes the button from the layout, so rows without an action take no space for it.
        row.btnAction.setVisibility(action == null ? View.GONE : View.VISIBLE);
        if (action != null) {
            row.btnAction.setText(action.equals("close") ? "Close Visit" : action.equals("feedback") ? "Submit Feedback" : "Upload Photos");
        }
        // The card reports "details" and the button reports its action; both capture this row's
        // visit and action, and rebinding a recycled row replaces them.
        row.getRoot().setOnClickListener(v -> onItemClickListener.onItemClick("details", visit));
        row.btnAction.setOnClickListener(v -> onItemClickListener.onItemClick(action, visit));
    }

    /**
     * Only the VisitListResponse mode reads dataList, so in the visits mode this just redraws the
     * same visits.
     */
    public void filterList(List<VisitListResponse.Datum> filteredList) {
        dataList = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Works on any type by testing its string form: null is blank, while a number such as 0
     * becomes "0" and is not blank.
     */
    private static boolean isBlank(Object value) {
        return value == null || TextUtils.isEmpty(String.valueOf(value));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This mode test must match the one in onBindViewHolder, because each mode's holder fills
        // a different set of fields.
        if (visits != null) {
            return new MyViewHolder(LayoutSpAllVisitListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_layout_visit_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (visits != null) {
            bindVisit(holder, position);
            return;
        }

        final VisitListResponse.Datum singleObj = dataList.get(position);

        // A null entry skips all the text, leaving the recycled card's old values, but it still
        // gets the confirm listener below.
        if(singleObj!=null){
            try{
                if (isBlank(singleObj.getId())) {
                    holder.txtRequestCode.setText("Request Code Not Available");
                }else{
                    holder.txtRequestCode.setText("Request Code - " + singleObj.getId());
                }

                // Dates are shown as given, with no formatting; an empty close date shows dashes
                // instead of a message.
                if (TextUtils.isEmpty(singleObj.getVisitDate())) {
                    holder.txtVisitDateLabel.setText("Visit Date Not Available");
                }else{
                    holder.txtVisitDateLabel.setText(String.valueOf(singleObj.getVisitDate()));
                }

                if (TextUtils.isEmpty(singleObj.getCloseDate())) {
                    holder.txtConfirmCloseDateLabel.setText("-----");
                }else{
                    holder.txtConfirmCloseDateLabel.setText(String.valueOf(singleObj.getCloseDate()));

                }

                // These checks test the string form of each value, so a missing value or one that
                // converts to an empty string gets its placeholder.
                if (isBlank(singleObj.getOrganizationName())) {
                    holder.txtVisitorUserNameLabel.setText("Visitor Name Not Available");
                }else{
                    holder.txtVisitorUserNameLabel.setText(String.valueOf(singleObj.getOrganizationName()));

                }

                if (isBlank(singleObj.getItgkCode())) {
                    holder.txtVisitedSpITGKCodeLabel.setText("SP/ITGK Code Not Available");
                }else{
                    holder.txtVisitedSpITGKCodeLabel.setText(String.valueOf(singleObj.getItgkCode()));
                }

                if (isBlank(singleObj.getITGKNAME())) {
                    holder.txtITGKNameLabel.setText("ITGK Name Not Available");
                }else{
                    holder.txtITGKNameLabel.setText(String.valueOf(singleObj.getITGKNAME()));
                }

                if (isBlank(singleObj.getDistrictName())) {
                    holder.txtDistrictLabel.setText("District Name Not Available");
                }else{
                    holder.txtDistrictLabel.setText(String.valueOf(singleObj.getDistrictName()));
                }

                if (isBlank(singleObj.getTehsilName())) {
                    holder.txtTehsilLabel.setText("Tehsil Name Not Available");
                }else{
                    holder.txtTehsilLabel.setText(String.valueOf(singleObj.getTehsilName()));
                }

                if (TextUtils.isEmpty(singleObj.getOverallFeedback())) {
                    holder.txtOverallFeedbackLabel.setText("Feedback Pending");
                }else{
                    holder.txtOverallFeedbackLabel.setText(String.valueOf(singleObj.getOverallFeedback()));
                }

                // Each case sets both the status text and the confirm label's visibility, so a
                // recycled card never keeps the previous row's state; for example, status 1 reads
                // "Confirmed" with the label hidden.
                switch (singleObj.getStatus()) {
                    case 0:
                        //Not filled
                        holder.txtVisitStatusLabel.setText("Not Completed");
                        // Status 0 is the only case that shows the confirm label, the view that
                        // fires the callback below.
                        holder.txtConfirmVisit.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        //Confirmed
                        holder.txtVisitStatusLabel.setText("Confirmed");
                        holder.txtConfirmVisit.setVisibility(View.GONE);
                        break;

                    case 2:
                        //Visit Closed
                        holder.txtVisitStatusLabel.setText("Visit Closed");
                        holder.txtConfirmVisit.setVisibility(View.GONE);
                        break;
                    default:
                        holder.txtVisitStatusLabel.setText("");
                        holder.txtConfirmVisit.setVisibility(View.GONE);
                        break;
                }

            }catch (Exception e){
                // An exception is only printed, so the fields after the failing one keep their
                // earlier text.
                e.printStackTrace();
            }
        }

        // The confirm label, not the card, carries the click; it is rebound each time and sends
        // this position's item, or null for a null entry.
        holder.txtConfirmVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genericListenerEvent.callback(singleObj);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts whichever list the constructor set, matching the mode chosen in the other
        // callbacks.
        return visits != null ? visits.size() : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView txtRequestCode,
                txtVisitDateLabel,
                txtConfirmCloseDateLabel,
                txtVisitorUserNameLabel,
                txtVisitedSpITGKCodeLabel,
                txtITGKNameLabel,
                txtDistrictLabel,
                txtTehsilLabel,
                txtVisitStatusLabel,
                txtOverallFeedbackLabel,
                txtConfirmVisit;

        CardView cardView;
        /**
         * Set only by the binding constructor, while the view fields above are set only by the
         * View constructor, so each mode reads just its own fields.
         */
        LayoutSpAllVisitListBinding row;

        MyViewHolder(LayoutSpAllVisitListBinding row) {
            super(row.getRoot());
            this.row = row;
        }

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
