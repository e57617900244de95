/*
 * Abstract view-binding base holding a bottom app bar, a bottom navigation view, a floating action
 * button and a fragment container view; all four are final and set once by the constructor, and
 * getRoot is left to subclasses.
 */
package app.ui.binding;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainNavigationBinding implements androidx.viewbinding.ViewBinding {
    public final BottomAppBar bottomBar;
    public final BottomNavigationView bottomNavigation;
    public final FloatingActionButton fab;
    public final FragmentContainerView fragmentContainer;

    public MainNavigationBinding(
        BottomAppBar bottomBar,
        BottomNavigationView bottomNavigation,
        FloatingActionButton fab,
        FragmentContainerView fragmentContainer) {
        this.bottomBar = bottomBar;
        this.bottomNavigation = bottomNavigation;
        this.fab = fab;
        this.fragmentContainer = fragmentContainer;
    }
}
