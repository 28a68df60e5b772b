/*
 * Builds one ImageView per banner page on demand. instantiateItem creates the view, starts the
 * Glide load, adds the view to the pager container and returns the view itself as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it. The list is held by
 * reference, so getCount reports its current size.
 */
package com.prinenor.adapters.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.prinenor.beans.common.CommonBannerBean;

import java.util.List;

/**
 * The home screen's banner pages: one picture per banner, loaded from its photoURL, described by
 * its title. A tap hands the banner to the listener.
 */
public class BannerPagerAdapter extends PagerAdapter {

    public interface BannerClickListener {
        void onBannerClick(CommonBannerBean.BannerList banner);
    }

    private final Context context;
    private final List<CommonBannerBean.BannerList> banners;
    private final BannerClickListener listener;

    public BannerPagerAdapter(Context context, List<CommonBannerBean.BannerList> banners, BannerClickListener listener) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity test holds only because instantiateItem returns the ImageView itself as
        // the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CommonBannerBean.BannerList banner = banners.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setContentDescription(banner.getImageTitle());
        // The lambda captures this position's banner, so each page reports its own entry; the
        // listener is dereferenced on tap, so it must not be null.
        imageView.setOnClickListener(view -> listener.onBannerClick(banner));
        Glide.with(context).load(banner.getPhotoURL()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
