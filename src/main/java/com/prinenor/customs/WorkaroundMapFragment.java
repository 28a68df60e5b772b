/*
 * Puts the map's view inside a FrameLayout that sees each touch before the map does; on down and
 * move events it calls the fragment's listener, then passes the event on to the map unchanged.
 */
package com.prinenor.customs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * A map fragment for a map inside a scrolling view: it tells its listener when the map is touched, so
 * the scrolling parent can stop taking the gesture.
 */
public class WorkaroundMapFragment extends SupportMapFragment {

    /**
     * Read on every touch, so setListener works before or after the view exists; while it is null
     * no calls are made.
     */
    private OnTouchListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View map = super.onCreateView(inflater, container, savedInstanceState);
        TouchableWrapper wrapper = new TouchableWrapper(getActivity());
        // If the parent returns no view, the empty wrapper is returned instead.
        if (map != null) {
            wrapper.addView(map);
        }
        return wrapper;
    }

    public void setListener(OnTouchListener listener) {
        this.listener = listener;
    }

    public interface OnTouchListener {
        void onTouch();
    }

    private class TouchableWrapper extends FrameLayout {
        TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (listener != null && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
                // Runs on each move event, so a single drag calls the listener many times.
                listener.onTouch();
            }
            // The map still receives the event, whatever the listener does.
            return super.dispatchTouchEvent(event);
        }
    }
}
