/*
 * Shows the centers that FindITGKActivity or ITGKGoogleMapActivity pass under the DATA_KEY extra,
 * listing them through ITGKListAdapter in the RecyclerView with ITGKListClickListener handling
 * item clicks.
 */
package com.prinenor.activities.common;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinenor.R;
import com.prinenor.adapters.common.ITGKListAdapter;
import com.prinenor.databinding.ActivityCommonListBinding;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class ITGKListActivity extends AppCompatActivity {

    public ActivityCommonListBinding binding;
    public ITGKListActivity activity;
    public List items;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_list);
        activity = this;

        setTitle(getString(R.string.itgk_list));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Code to set Recycler view with List of items
        items = (List) getIntent().getSerializableExtra("DATA_KEY");
        // items is null if the intent lacks DATA_KEY, and the adapter receives it unchecked.
        ITGKListAdapter adapter = new ITGKListAdapter(items, new ITGKListClickListener(activity));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes this screen, returning to the search screen that started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
