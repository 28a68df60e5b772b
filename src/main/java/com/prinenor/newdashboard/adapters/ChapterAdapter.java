/*
 * Binds a list of chapters to card rows that show each chapter's name. A tap on a card passes that
 * chapter object to the GenericListenerEvent supplied in the constructor. The list is stored by
 * reference, so later changes made by the caller appear only after the adapter is notified.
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
import com.prinenor.newdashboard.responsebean.ChapterContentResponse;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.MyViewHolder> {
    private Context context;
    private List<ChapterContentResponse.Chapter> dataList;
    private GenericListenerEvent genericListenerEvent;

    public ChapterAdapter(Context context, List<ChapterContentResponse.Chapter> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_chapter_new, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null item skips the text update, so a recycled row keeps its earlier text, but its
        // card still gets a listener that passes null.
        final ChapterContentResponse.Chapter singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // A null or empty name is set to "" explicitly, so a recycled row does not keep
                // another chapter's name.
                if (TextUtils.isEmpty(singleObj.getChapterName())) {
                    holder.txtMessage.setText("");
                } else {
                    holder.txtMessage.setText(singleObj.getChapterName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A new listener is attached on every bind; it captures this position's object, so a
        // recycled card reports the item it currently shows.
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
