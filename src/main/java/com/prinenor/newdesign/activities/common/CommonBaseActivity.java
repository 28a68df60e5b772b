/*
 * Base for activities that wrap their context with ViewPump and take their content view from a
 * layout id each subclass supplies.
 */
package com.prinenor.newdesign.activities.common;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class CommonBaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the subclass must return a real layout resource id for
        // setContentView to succeed.
        setContentView(getLayoutResourceId());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    protected abstract @LayoutRes
    int getLayoutResourceId();
}
