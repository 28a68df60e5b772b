/*
 * Supplies a BannerLayout with one image per URL. Images load through Universal Image Loader with
 * memory and disk caching. A tap on an image reports that image's list index to the listener set
 * through setOnBannerItemClickListener; until a listener is set, taps do nothing.
 */
package com.prinenor.newdashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinenor.R;
import com.prinenor.customs.recyclerview.BannerLayout;

import java.util.List;

public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.MzViewHolder> {
    private Context context;
    private List<String> urlList;

    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;
    /**
     * Shared by all banner images, so an image shown once is served from the cache on later binds.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public WebBannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    /**
     * The click handler reads this field at tap time, so a listener set after binding still takes
     * effect, and a null listener means taps are ignored.
     */
    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new MzViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, int position) {
        // A null or empty list binds nothing, leaving a recycled view's old image in place.
        if (null == urlList || urlList.isEmpty()) return;
        // The position is wrapped by the list size; for example, with 3 URLs, position 4 gives
        // index 1, and when the position is below the size the index equals the position.
        final int index = position % urlList.size();
        final String url = urlList.get(index);

        final ImageView imageView = holder.imageView;

        ImageLoader.getInstance().displayImage(
                url,
                holder.imageView,
                options
        );

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onBannerItemClickListener) {
                    // Reports the wrapped list index rather than the adapter position, so the
                    // listener always gets an index that is valid in urlList.
                    onBannerItemClickListener.onItemClick(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so RecyclerView never asks to bind a row for it.
        if (null != urlList) return urlList.size();
        return 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MzViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
        }
    }
}
