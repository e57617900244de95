/*
 * Inflates frag_connections_list and binds a RecyclerView under recycler_view and an EditText
 * under search_et beneath a LinearLayout root. bind looks them up in that order and throws a
 * NullPointerException naming the first missing id. Otherwise both views go to the
 * RecyclerEditBinding superclass, and the search field is also kept in this class's searchEt.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evritro.app.R;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragConnectionsListBinding extends app.ui.binding.RecyclerEditBinding {
    /**
     * Holds the same two view types as SearchResultsBinding, but is built without lookups or
     * checks.
     */
    public FragConnectionsListBinding(@NonNull LinearLayout rootView, RecyclerView recyclerView, EditText searchField) {
        super(recyclerView, searchField);
        this.rootView = rootView;
        // The same EditText is passed to super and stored here, so searchEt and the superclass's
        // reference point to one object.
        this.searchEt = searchField;
    }

    /**
     * Public and without a nullness annotation: the public constructor accepts any EditText, while
     * bind only ever passes a found view.
     */
    public final EditText searchEt;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragConnectionsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragConnectionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView separately keeps bind's argument the layout root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_connections_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragConnectionsListBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id holds the id that failed; e.g. recycler_view found but search_et absent
        // leaves R.id.search_et for the error message.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            return new FragConnectionsListBinding((LinearLayout) rootView, recyclerView, searchEt);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
