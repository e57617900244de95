/*
 * Binds frag_audio_stream_peers, whose LinearLayout root holds an EditText with ID search_view and
 * a RecyclerView with ID recycler_view. Unlike most classes here, it implements ViewBinding
 * directly and keeps each view in its own final field. The constructor is private, so instances
 * come only from bind, called directly or through inflate.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class FragAudioStreamPeersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText searchView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so every instance comes from bind, which has already checked that both views exist.
     */
    private FragAudioStreamPeersBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText searchView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragAudioStreamPeersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragAudioStreamPeersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root; attaching
        // happens afterwards only if asked.
        View root = inflater.inflate(R.layout.frag_audio_stream_peers, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragAudioStreamPeersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            // search_view is checked first, so it is the ID reported if both views are absent.
            id = R.id.search_view;
            EditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragAudioStreamPeersBinding((LinearLayout) rootView, searchView, recyclerView);
        }
        // getResourceName turns the numeric ID left in id into a readable resource name for the
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
