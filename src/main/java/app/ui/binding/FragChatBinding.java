/*
 * Holds the views of the chat screen laid out by frag_chat under a LinearLayout root: a back
 * button, a nested profile photo binding, a name text, the message list, the message input and the
 * send button. inflate passes its root to bind, which looks up the six children in order and
 * throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.evritro.app.databinding.LayoutProfilePhotoBinding;

public final class FragChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * Typed as LayoutProfilePhotoBinding yet bound to the view with id content_card; in
     * EventListItemBinding the same id yields a ContentCardBinding.
     */
    @NonNull
    public final LayoutProfilePhotoBinding contentCard;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final EditText messageEt;

    @NonNull
    public final ImageView sendButton;

    private FragChatBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backButton,
            @NonNull LayoutProfilePhotoBinding contentCard,
            @NonNull TextView nameText,
            @NonNull RecyclerView messageList,
            @NonNull EditText messageEt,
            @NonNull ImageView sendButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentCard = contentCard;
        this.nameText = nameText;
        this.messageList = messageList;
        this.messageEt = messageEt;
        this.sendButton = sendButton;
    }

    // The send listener names the message field messageInput.
    @NonNull
    public EditText getMessageInput() {
        // Returns the very object held in messageEt, so text or listeners set through either name
        // act on one view.
        return messageEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the chat root, not parent; a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.frag_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragChatBinding bind(@NonNull View rootView) {
        // Set before each lookup; after a break it holds the first missing id, which the error
        // message names.
        int id;
        missingId: {

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Found as a plain View and passed to LayoutProfilePhotoBinding.bind; only the view's
            // presence is checked here.
            id = R.id.content_card;
            View contentCardView = ViewBindings.findChildViewById(rootView, id);
            if (contentCardView == null) {
                break missingId;
            }
            LayoutProfilePhotoBinding contentCard = LayoutProfilePhotoBinding.bind(contentCardView);

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.message_list;
            // The RecyclerView is only located; its adapter and layout manager are left to the
            // caller.
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.message_et;
            EditText messageEt = ViewBindings.findChildViewById(rootView, id);
            if (messageEt == null) {
                break missingId;
            }

            id = R.id.send_button;
            ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws ClassCastException
            // after all lookups pass.
            return new FragChatBinding((LinearLayout) rootView, backButton, contentCard, nameText, messageList, messageEt, sendButton);
        }
        // The id becomes a package:id/entry name, such as ...:id/send_button, and a
        // NullPointerException carries it.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
