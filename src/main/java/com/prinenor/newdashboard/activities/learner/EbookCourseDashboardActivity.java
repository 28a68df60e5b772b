package com.prinenor.newdashboard.activities.learner;

import android.os.Bundle;
import android.view.View;

import com.prinenor.R;
import com.prinenor.newdashboard.fragments.learner.LearnerEBookFragment;

/**
 * The learner's e-book: hosts the chapter list (LearnerEBookFragment), whose chapters open their
 * pages in EbookSubTopicActivity. Opened from the "E-Book" tile of the learner home.
 */
public class EbookCourseDashboardActivity extends LearnerBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new LearnerEBookFragment(this)).commit();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ebook_course_dashboard;
    }
}
