/*
 * Supplies no view of its own: onCreateView defers to the base Fragment, which returns null here
 * because no layout id is given.
 */
package com.prinenor.newdashboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportFragmentHome extends Fragment {
    public SupportFragmentHome() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
