/*
 * Base for place lists that share the row_layout_district card: subclasses supply only nameOf, and
 * this class binds the name and the tap. A tap passes the entry object itself to the
 * GenericListenerEvent, so the receiver casts it back to the subclass's type.
 */
package com.prinenor.adapters;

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

import java.util.List;

/**
 * Shows place names as tappable cards (the shared district row); a tap passes the entry to the
 * listener. The tehsil, municipality, panchayat samiti and village lists name their entries.
 */
public abstract class PlaceNameAdapter<T> extends RecyclerView.Adapter<PlaceNameAdapter.MyViewHolder> {

    private Context context;
    private List<T> dataList;
    private GenericListenerEvent genericListenerEvent;

    /**
     * Protected, so only subclasses that say how to name an entry can build one.
     */
    protected PlaceNameAdapter(Context context, List<T> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    /** The name the card shows for an entry. */
    protected abstract String nameOf(T entry);

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every place list uses this same district row layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_district, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final T singleObj = dataList.get(position);
        // A null entry gets no name text, but its card still gets a listener that passes null.
        if (singleObj != null) {
            // An exception thrown by nameOf is printed and swallowed, so the bind continues and
            // the click listener is still set.
            try{
                // A null or empty name shows "" rather than the text "null".
                if (TextUtils.isEmpty(nameOf(singleObj))) {
                    holder.txtDistrictName.setText("");
                } else {
                    holder.txtDistrictName.setText(nameOf(singleObj));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry captured at bind time is passed, not a position.
                genericListenerEvent.callback(singleObj);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read here.
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtDistrictName;
        CardView cardView;

        MyViewHolder(View view) {
            super(view);
            txtDistrictName = view.findViewById(R.id.txtDistrictName);
            cardView = view.findViewById(R.id.cardView);
        }
    }
}
