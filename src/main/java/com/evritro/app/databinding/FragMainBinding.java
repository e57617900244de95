/*
 * Binds the main screen layout, rooted in a CoordinatorLayout. bind finds the live-streams image
 * button, the bottom app bar, the bottom navigation view, the floating action button and the
 * fragment container, then builds the binding. The bar, the navigation view, the action button and
 * the container go to the MainNavigationBinding base class. The live-streams button is held only
 * by this class, and the bar and navigation view are also kept in fields of their own.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import com.evritro.app.R;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the bottom bar, its navigation view, the floating action button and the fragment
 * container. The constructor stores the references only and accepts nulls.
 */
public final class FragMainBinding extends app.ui.binding.MainNavigationBinding {
    /**
     * The same instance that is passed to the superclass constructor as bottomBar.
     */
    public final BottomAppBar bottomAppBar;
    /**
     * The same instance that is passed to the superclass constructor as bottomNavigation.
     */
    public final BottomNavigationView bottomNavView;

    /**
     * liveStreamsButton is not among the superclass arguments, so the field assigned below is its
     * only reference in this binding.
     */
    public FragMainBinding(@NonNull CoordinatorLayout rootView, ImageView liveStreamsButton, 
        BottomAppBar bottomBar,
        BottomNavigationView bottomNavigation,
        FloatingActionButton fab,
        FragmentContainerView fragmentContainer) {
        super(bottomBar, bottomNavigation, fab, fragmentContainer);
        this.rootView = rootView;
        this.liveStreamsButton = liveStreamsButton;
        this.bottomAppBar = bottomBar;
        this.bottomNavView = bottomNavigation;
    }

    @NonNull
    public final ImageView liveStreamsButton;

    @NonNull
    private final CoordinatorLayout rootView;

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added to parent only on request; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMainBinding bind(@NonNull View rootView) {
        // id follows the current lookup. For example, if only the fab is missing, the first three
        // lookups pass, id becomes R.id.fab, and the message ends in id/fab.
        int id;
        missingId: {
            id = R.id.live_streams_button;
            ImageView liveStreamsButton = ViewBindings.findChildViewById(rootView, id);
            if (liveStreamsButton == null) {
                break missingId;
            }

            id = R.id.bottom_app_bar;
            BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomAppBar == null) {
                break missingId;
            }

            id = R.id.bottom_nav_view;
            BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavView == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The argument order follows the constructor: the live-streams button first, then the
            // four views for the superclass. The cast needs a CoordinatorLayout root, or it throws
            // a ClassCastException.
            return new FragMainBinding((CoordinatorLayout) rootView, liveStreamsButton, bottomAppBar, bottomNavView, fab, fragmentContainer);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
