package com.prinenor.activities.channel_partner.itgk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.prinenor.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Step before registering a biometric machine: shows the steps to follow and lets the centre pick
 * the kind of machine it connected. MANTRA opens ITGKAddMantraActivity and TATVIK
 * ITGKAddTatvikActivity; this screen closes, so the list is next after registering.
 */
public class ITGKAddBioMetricMachineActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itgk_add_bio_metric_machine);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Add Bio-Metric Machine");

        findViewById(R.id.btnMantra).setOnClickListener(v -> open(ITGKAddMantraActivity.class));
        findViewById(R.id.btnTatvik).setOnClickListener(v -> open(ITGKAddTatvikActivity.class));
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
