/*
 * Renders the pager's pages as a line of text marks: show rebuilds the whole string from the
 * adapter's count and the current item, and setViewPager calls it once straight away and again on
 * each page selection.
 */
package com.prinenor.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

/** Dots under a ViewPager, one a page, the current page filled; they follow the pager's page. */
public class PageIndicator extends AppCompatTextView {
    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        show(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(pager);
            }
        });
    }

    private void show(ViewPager pager) {
        // With no adapter the count is zero, so the text becomes empty.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // The current item gets one mark and every other page the other; e.g. four pages at
            // item 2 give other, other, current, other.
            dots.append(i == pager.getCurrentItem() ? '\u25CF' : '\u25CB');
        }
        setText(dots);
    }
}
