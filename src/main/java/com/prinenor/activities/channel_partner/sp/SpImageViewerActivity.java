/*
 * Shows the photos passed in the "data" extra as a swipeable pager with a page indicator, and
 * gives each page a title chosen by its position. Only the first inner list of the bean's data is
 * shown.
 */
package com.prinenor.activities.channel_partner.sp;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.adapters.ImagePagerAdapter;
import com.prinenor.beans.common.CommonFeedbackmageBeen;
import com.prinenor.databinding.ActivitySpImageViewerBinding;

import java.util.ArrayList;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SpImageViewerActivity extends AppCompatActivity {
    public ActivitySpImageViewerBinding binding;
    public CommonFeedbackmageBeen imageBean;
    /**
     * The same list object is handed to the adapter, which shows the photos in the order they are
     * added here.
     */
    public final ArrayList photos = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sp_image_viewer);
        // The launching intent must carry extras with a "data" string holding the image bean as
        // JSON.
        imageBean = new Gson().fromJson(getIntent().getExtras().getString("data", ""), CommonFeedbackmageBeen.class);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("View Premises");
        for (int i = 0; i < imageBean.getData().get(0).size(); i++) {
            photos.add(imageBean.getData().get(0).get(i));
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        ArrayList titles = new ArrayList<>();
        adapter.titles = titles;
        adapter.context = this;
        adapter.photos = photos;
        // A single photo is a visit photo; otherwise the first five are the fixed premises photos
        if (photos.size() == 1) {
            titles.add("Visit Photo");
        } else {
            titles.add("Class Photo");
            titles.add("Reception Photo");
            titles.add("Exterior Photo");
            titles.add("Lab Photo");
            titles.add("Selfie Photo");
        }
        // Fills in titles for photos beyond the fixed ones. With 7 photos there are five fixed
        // titles plus two "Additional Photo"; with 3 photos the loop adds nothing and there are
        // five titles for three pages.
        for (int i = titles.size(); i < photos.size(); i++) {
            adapter.titles.add("Additional Photo");
        }
        binding.viewPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it can read the page count.
        binding.indicator.setViewPager(binding.viewPager);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
