/*
 * Binds a list of centers to cards. Each card shows a round first-letter badge in a random tint,
 * the organization name, "ITGK CODE - " followed by the login id, the email and the mobile number.
 * Empty fields are shown as blank text. Tapping a card passes its Center object to the
 * GenericListenerEvent. A new colour is drawn on every bind, so a card's badge colour changes
 * whenever the card is recycled or rebound.
 */
package com.prinenor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.GetAllCenterResponse;

import java.util.List;
import java.util.Random;

public class CenterListAdapter extends RecyclerView.Adapter<CenterListAdapter.MyViewHolder> {

    private Context context;
    private List<GetAllCenterResponse.Center> dataList;
    /**
     * One Random shared by all binds. It gives each bind a new badge colour.
     */
    private Random rnd = new Random();
    private GenericListenerEvent genericListenerEvent;

    public CenterListAdapter(Context context, List<GetAllCenterResponse.Center> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public CenterListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_service_provider, parent, false);
        return new CenterListAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(CenterListAdapter.MyViewHolder holder, int position) {

        // The colour is fully opaque, and each channel is picked from 0 to 255.
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        Drawable mDrawable = context.getResources().getDrawable(R.drawable.textview_round_drawable);
        // MULTIPLY multiplies the drawable's colours by the random colour, so white areas take
        // exactly that colour and black areas stay black.
        mDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        try {

            final GetAllCenterResponse.Center singleObj = dataList.get(position);

            if(singleObj != null) {

                if (TextUtils.isEmpty(singleObj.getOrganizationName())) {
                    holder.txtCenterName.setText("");
                    holder.txtCenterFirstCharacter.setText("");
                    holder.txtCenterFirstCharacter.setBackground(mDrawable);
                } else {
                    holder.txtCenterName.setText(singleObj.getOrganizationName());

                    try {
                        holder.txtCenterFirstCharacter.setBackground(mDrawable);
                        // charAt(0) is safe here because an empty name was handled in the branch
                        // above; adding "" turns the char into a String.
                        holder.txtCenterFirstCharacter.setText(singleObj.getOrganizationName().charAt(0) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A null id is checked first, since String.valueOf would turn it into "null".
                if (singleObj.getUserLoginId() == null || TextUtils.isEmpty(String.valueOf(singleObj.getUserLoginId()))) {
                    holder.txtCenterOwnerName.setText("");
                } else {
                    // For example, a login id of 1234 shows as "ITGK CODE - 1234".
                    holder.txtCenterOwnerName.setText("ITGK CODE - " + singleObj.getUserLoginId());
                }

                if (TextUtils.isEmpty(singleObj.getUserEmailId())) {
                    holder.txtCenterOwnerEmail.setText("");
                } else {
                    holder.txtCenterOwnerEmail.setText(singleObj.getUserEmailId());
                }

                if (TextUtils.isEmpty(singleObj.getUserMobileNo())) {
                    holder.txtCenterOwnerMobileNumber.setText("");
                } else {
                    holder.txtCenterOwnerMobileNumber.setText(singleObj.getUserMobileNo());
                }

                // The listener is set only for a non-null item; it sends that row's Center to the
                // shared callback.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        genericListenerEvent.callback(singleObj);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list passed to the constructor, so changes made to that
        // list through another reference show up here.
        return dataList.size();
    }

    /**
     * Looks up each row's views once, so they are not searched again on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCenterFirstCharacter, txtCenterName, txtCenterOwnerName, txtCenterOwnerEmail, txtCenterOwnerMobileNumber;
        CardView cardView;

        MyViewHolder(View view) {
            super(view);
            txtCenterFirstCharacter = view.findViewById(R.id.txtCenterFirstCharacter);
            txtCenterName = view.findViewById(R.id.txtCenterName);
            txtCenterOwnerName = view.findViewById(R.id.txtCenterOwnerName);
            txtCenterOwnerEmail = view.findViewById(R.id.txtCenterOwnerEmail);
            txtCenterOwnerMobileNumber = view.findViewById(R.id.txtCenterOwnerMobileNumber);
            cardView = view.findViewById(R.id.cardView);
        }
    }
}
