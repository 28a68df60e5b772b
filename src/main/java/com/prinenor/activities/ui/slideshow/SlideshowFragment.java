/*
 * Inflates the slideshow layout and returns its root, first checking that the layout contains the
 * text_slideshow child; the lookup only validates, and the found view is not kept.
 */
package com.prinenor.activities.ui.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import com.prinenor.R;

public class SlideshowFragment extends Fragment {

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slideshow, container, false);
        // A layout without text_slideshow fails right here with a NullPointerException whose
        // message names the missing ID's resource.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.text_slideshow) == null) {
            String resourceName = view.getResources().getResourceName(R.id.text_slideshow);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return (ConstraintLayout) view;
    }
}
