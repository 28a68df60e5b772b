/*
 * Binds NewsBeanNew items to card rows that show each message. A tap on a card passes the item to
 * the supplied GenericListenerEvent.
 */
package com.prinenor.newdashboard.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.beans.NewsBeanNew;
import com.prinenor.interfaces.GenericListenerEvent;

import java.util.List;

public class NewsAdapterNews extends RecyclerView.Adapter<NewsAdapterNews.MyViewHolder> {
    private Context context;
    private List<NewsBeanNew> dataList;
    private GenericListenerEvent genericListenerEvent;

    public NewsAdapterNews(Context context, List<NewsBeanNew> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_news_new, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null item keeps whatever text the recycled row had, yet its card still gets a listener
        // that passes null.
        final NewsBeanNew singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // A null or empty message is set to "" so a reused row does not keep another
                // item's message.
                if (TextUtils.isEmpty(singleObj.getMessage())) {
                    holder.txtMessage.setText("");
                } else {
                    holder.txtMessage.setText(singleObj.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A new listener is attached on every bind, so a recycled card reports the item bound to
        // it now.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genericListenerEvent.callback(singleObj);
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataList must not be null, because its size is read directly.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtMessage;
        CardView cardView;

        MyViewHolder(View view) {
            super(view);

            txtMessage = (TextView) view.findViewById(R.id.txtMessage);
            cardView = (CardView) view.findViewById(R.id.cardView);
        }
    }
}
