/*
 * Binds chapter topics to card rows that show each topic's name and passes the tapped topic to the
 * supplied listener. It inflates the same row layout as the news adapter, so both lists share
 * txtMessage and cardView.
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
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.newdashboard.responsebean.ChapterTopicResponse;

import java.util.List;

public class SubTopicAdapter extends RecyclerView.Adapter<SubTopicAdapter.MyViewHolder> {
    private Context context;
    private List<ChapterTopicResponse.Topic> dataList;
    private GenericListenerEvent genericListenerEvent;

    public SubTopicAdapter(Context context, List<ChapterTopicResponse.Topic> dataList, GenericListenerEvent genericListenerEvent) {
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
        // A null topic skips the text update, so the recycled row keeps its old text, but the card
        // still gets a listener that passes null.
        final ChapterTopicResponse.Topic singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // A null or empty topic name is cleared to "" so a reused row does not show
                // another topic's name.
                if (TextUtils.isEmpty(singleObj.getTopicName())) {
                    holder.txtMessage.setText("");
                } else {
                    holder.txtMessage.setText(singleObj.getTopicName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A new listener is attached on every bind; it captures this position's topic.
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
