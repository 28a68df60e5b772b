/*
 * Shows one image card per page number in a chapter. Each page image is loaded from a remote
 * address built from the chapter string and the number. A tap on a card passes the page number to
 * the supplied listener. Images are loaded through the Universal Image Loader singleton, which the
 * library requires to be initialized before the first bind.
 */
package com.prinenor.newdashboard.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinenor.R;
import com.prinenor.interfaces.GenericListenerEvent;

import java.util.List;

public class EbookSubTopicAdapter extends RecyclerView.Adapter<EbookSubTopicAdapter.MyViewHolder> {
    private Context context;
    private List<Integer> dataList;
    /**
     * Inserted unchanged into each image path, so it must already be in the form the server's
     * folder names use.
     */
    private String Chapter;
    private GenericListenerEvent genericListenerEvent;
    /**
     * Shared by every row; images are cached in memory and on disk, so scrolling back to a page
     * does not fetch it again.
     */
    DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();


    public EbookSubTopicAdapter(Context context, List<Integer> dataList,String Chapter, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
        this.Chapter = Chapter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_ebook, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Integer singleObj = dataList.get(position);
        // A null page number skips loading, so a recycled view can still show the previous page's
        // image.
        if (singleObj != null) {
            try {
                if (TextUtils.isEmpty(String.valueOf(singleObj))) {
                    ImageLoader.getInstance().displayImage(
                            "",
                            holder.imageView,
                            defaultOptions
                    );
                } else {
                    // The address is built from the chapter folder plus the page number plus
                    // ".png"; for example, Chapter "3" with item 12 ends in "chapter3/12.png".
                    ImageLoader.getInstance().displayImage(
                            "http://ebook-host.example/ebook/pages/chapter"+Chapter+"/" + singleObj + ".png",
                            holder.imageView,
                            defaultOptions
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the boxed page number, which can be null, to the listener.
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
        CardView cardView;
        ImageView imageView;


        MyViewHolder(View view) {
            super(view);

            cardView = (CardView) view.findViewById(R.id.cardView);
            imageView = (ImageView) view.findViewById(R.id.ImgView);
        }
    }
}
