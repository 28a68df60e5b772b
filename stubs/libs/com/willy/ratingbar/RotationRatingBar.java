// Stand-in for RotationRatingBar of the SimpleRatingBar library (com.willy.ratingbar, served by no
// registry the build can reach): a star rating bar; the app calls only getRating(), which the
// platform rating bar gives (whole stars).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class RotationRatingBar extends AppCompatRatingBar {

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1f);
    }
}
