/*
 * Subclass of CommonBaseActivity whose onCreate only defers to the base, which uses
 * getLayoutResourceId's return value as the content layout.
 */
package com.prinenor.newdesign.activities.common;

import android.os.Bundle;

public class DashboardActivity extends CommonBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return 0;
    }
}
