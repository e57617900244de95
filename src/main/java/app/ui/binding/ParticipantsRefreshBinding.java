/*
 * Holds the views of a participants screen: a nested header binding, an image, a
 * SwipeRefreshLayout and an EventParticipantsView, each stored as passed in. No listeners or
 * refresh state are set up here. Since the class is abstract, getRoot must come from a subclass.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView;

public abstract class ParticipantsRefreshBinding implements androidx.viewbinding.ViewBinding {
    public ParticipantsRefreshBinding(ItemHeaderBinding content, ImageView imageView, SwipeRefreshLayout refreshLayout, EventParticipantsView participantsView) {
        this.content = content;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.participantsView = participantsView;
    }

    public final ItemHeaderBinding content;

    public final ImageView imageView;

    public final SwipeRefreshLayout refreshLayout;

    public final EventParticipantsView participantsView;
}
