package com.prinenor.adapters.itgk.notification_log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prinenor.adapters.learner.RowListAdapter;
import com.prinenor.beans.itgk.notification_log.ITGKReceivedNotificationBean;
import com.prinenor.databinding.LayoutItgkReceivedNotificationBinding;

import java.util.List;

/**
 * Push notifications, one row each (title, body, who sent it or to whom, date), and a loading row
 * at the end while showLoadMore is set. The type says which list it is: TYPE_RECEIVED the
 * notifications the centre got, TYPE_SENT those it sent, TYPE_RECIPIENTS the users one sent
 * notification went to.
 */
public class NotificationAdapter extends RowListAdapter<ITGKReceivedNotificationBean.DataClass, LayoutItgkReceivedNotificationBinding> {

    public interface ItemClickListener {
        void onItemClick(ITGKReceivedNotificationBean.DataClass item);
    }

    public static final int TYPE_RECEIVED = 1;
    public static final int TYPE_SENT = 2;
    public static final int TYPE_RECIPIENTS = 3;

    public final Context context;
    public final List<ITGKReceivedNotificationBean.DataClass> items;
    public final int type;
    public final ItemClickListener listener;
    public boolean showLoadMore = true;

    public NotificationAdapter(Context context, List<ITGKReceivedNotificationBean.DataClass> items, int type, ItemClickListener listener) {
        super(items, null);
        this.context = context;
        this.items = items;
        this.type = type;
        this.listener = listener;
    }

    /** Appends a page and shows it. */
    public void addItems(List<ITGKReceivedNotificationBean.DataClass> page) {
        items.addAll(page);
        notifyDataSetChanged();
    }

    @Override
    protected LayoutItgkReceivedNotificationBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return LayoutItgkReceivedNotificationBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutItgkReceivedNotificationBinding binding, ITGKReceivedNotificationBean.DataClass item) {
        binding.tvTitle.setText(item.getTitle());
        binding.tvBody.setText(item.getBody());
        binding.tvParty.setText(type == TYPE_RECEIVED ? "Sent by : " + item.getSended_By() : "Sent to : " + item.getSended_to());
        binding.tvDate.setText(item.getSended_Date());
        binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    protected boolean footerShown() {
        return showLoadMore;
    }
}
