/*
 * Holds an image, a Material TabLayout, a RecyclerView and an EditText search field, each stored
 * unchanged by the constructor; the class is abstract, so getRoot must come from a subclass.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedListBinding implements androidx.viewbinding.ViewBinding {
    public TabbedListBinding(ImageView imageView, TabLayout tabLayout, RecyclerView recyclerView, EditText searchField) {
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
    }

    public final ImageView imageView;

    public final TabLayout tabLayout;

    public final RecyclerView recyclerView;

    public final EditText searchField;
}
