package com.prinenor.adapters.itgk.notification_log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.beans.itgk.notification_log.ITGKReceivedNotificationBean;
import com.prinenor.databinding.LayoutItgkReceivedNotificationBinding;

import java.util.List;

/**
 * Push notifications, one row each (title, body, who sent it or to whom, date), and a loading row
 * at the end while showLoadMore is set. The type says which list it is: TYPE_RECEIVED the
 * notifications the centre got, TYPE_SENT those it sent, TYPE_RECIPIENTS the users one sent
 * notification went to.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(ITGKReceivedNotificationBean.DataClass item);
    }

    public static final int TYPE_RECEIVED = 1;
    public static final int TYPE_SENT = 2;
    public static final int TYPE_RECIPIENTS = 3;
    static final int VIEW_ITEM = 0;
    static final int VIEW_LOADER = 1;

    public final Context context;
    public final List<ITGKReceivedNotificationBean.DataClass> items;
    public final int type;
    public final ItemClickListener listener;
    public boolean showLoadMore = true;

    public NotificationAdapter(Context context, List<ITGKReceivedNotificationBean.DataClass> items, int type, ItemClickListener listener) {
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
    public int getItemViewType(int position) {
        return position < items.size() ? VIEW_ITEM : VIEW_LOADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_LOADER) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_progress_footer, parent, false)) {
            };
        }
        return new ItemHolder(LayoutItgkReceivedNotificationBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) {
            return;
        }
        LayoutItgkReceivedNotificationBinding binding = ((ItemHolder) holder).binding;
        ITGKReceivedNotificationBean.DataClass item = items.get(position);
        binding.tvTitle.setText(item.getTitle());
        binding.tvBody.setText(item.getBody());
        binding.tvParty.setText(type == TYPE_RECEIVED ? "Sent by : " + item.getSended_By() : "Sent to : " + item.getSended_to());
        binding.tvDate.setText(item.getSended_Date());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size() + (showLoadMore ? 1 : 0);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final LayoutItgkReceivedNotificationBinding binding;

        ItemHolder(LayoutItgkReceivedNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
