/*
 * Shows each notification's decoded title and its time in a row_layout_notification row. The title
 * is bold while the notification is unread and normal once its status is "2". A tap hands the
 * bound notification object to the listener, not its position. A null list gives an empty list
 * rather than a failure.
 */
package com.prinenor.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.NotificationResponse;
import com.prinenor.utils.CommonUtils;

import java.util.List;

/**
 * Lists NotificationActivity's notifications (title decoded from base64, time); an unread one
 * (status other than "2") is shown in bold. A tap passes the notification to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    private final Context context;
    private final List<NotificationResponse.Notifcation> dataList;
    private final GenericListenerEvent genericListenerEvent;

    public NotificationAdapter(Context context, List<NotificationResponse.Notifcation> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row comes from the layout resource, and the holder finds its views by id once when
        // it is created.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final NotificationResponse.Notifcation notification = dataList.get(position);
        // The title arrives base64-encoded, and CommonUtils.base64Decode turns it into the text
        // shown.
        holder.txtTitle.setText(CommonUtils.base64Decode(notification.getNtittle()));
        // The style is set on every bind because a recycled row keeps its previous typeface.
        // Calling equals on "2" means a null status is treated as unread, so its title is bold.
        holder.txtTitle.setTypeface(null, "2".equals(notification.getNstatus()) ? Typeface.NORMAL : Typeface.BOLD);
        holder.txtDate.setText(notification.getNtimestamp());
        // The final local is captured, so the listener receives the exact object bound to this
        // row.
        holder.cardView.setOnClickListener(view -> genericListenerEvent.callback(notification));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView txtTitle;
        final TextView txtDate;
        final CardView cardView;

        /**
         * findViewById runs once per holder, not once per bind.
         */
        MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDate = view.findViewById(R.id.txtDate);
            cardView = view.findViewById(R.id.cardView);
        }
    }
}
