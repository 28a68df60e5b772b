/*
 * Builds each page in code rather than from a layout: a vertical column with the title text, the
 * photo loaded by Glide, and the photo's comment. The caller sets the three public fields before
 * the pager uses the adapter. Each entry in photos must be a CommonFeedbackmageBeenDatum and each
 * entry in titles a CharSequence, because both are cast on use.
 */
package com.prinenor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.prinenor.beans.common.CommonFeedbackmageBeen;

import java.util.ArrayList;

/**
 * SpImageViewerActivity's pages: one photo of a visit (CommonFeedbackmageBeenDatum) a page, under
 * its title (titles[position]) and with its comment.
 */
public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Left unset by the class itself; getCount and instantiateItem read these fields, so all three
     * must be assigned before the adapter is attached.
     */
    public Context context;
    public ArrayList photos;
    public ArrayList titles;

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so matching by identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CommonFeedbackmageBeen.CommonFeedbackmageBeenDatum photo = (CommonFeedbackmageBeen.CommonFeedbackmageBeenDatum) photos.get(position);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(String.valueOf(getPageTitle(position)));
        ImageView image = new ImageView(context);
        image.setContentDescription(String.valueOf(getPageTitle(position)));
        // A height of 0 with weight 1 gives the image whatever height the title and comment leave
        // over.
        image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView comment = new TextView(context);
        comment.setText(photo.getComment());
        page.addView(title);
        page.addView(image);
        page.addView(comment);
        Glide.with(context).load(photo.getImage()).into(image);
        // PagerAdapter requires the adapter to add the page to the container itself.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the page instantiateItem returned, so removing it undoes that add.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles may be shorter than photos; a page with no title gets "", e.g. three photos and
        // two titles leave the third page untitled.
        return position < titles.size() ? (CharSequence) titles.get(position) : "";
    }
}
