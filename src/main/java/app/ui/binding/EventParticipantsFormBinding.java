package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView;

/**
 * Participant form views: name, email and phone each pair an input with its layout, plus nested
 * header and settings-row bindings.
 */
public abstract class EventParticipantsFormBinding implements androidx.viewbinding.ViewBinding {
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final ItemHeaderBinding headerBinding;
    public final ImageView avatarImage;
    public final ImageView coverImage;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final EventParticipantsView participantsView;
    public final TextView countText;
    public final SettingsRowBinding listBinding;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;

    /**
     * Arguments are assigned by position and several share a type. Swapping two same-typed
     * arguments still compiles but binds the wrong view to a field.
     */
    public EventParticipantsFormBinding(TextInputEditText textInputEditText, TextInputLayout textInputLayout, ItemHeaderBinding itemHeaderBinding, ImageView imageView, ImageView imageView2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, EventParticipantsView eventParticipantsView, TextView textView, SettingsRowBinding settingsRowBinding, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3) {
        this.nameInput = textInputEditText;
        this.nameLayout = textInputLayout;
        this.headerBinding = itemHeaderBinding;
        this.avatarImage = imageView;
        this.coverImage = imageView2;
        this.emailInput = textInputEditText2;
        this.emailLayout = textInputLayout2;
        this.participantsView = eventParticipantsView;
        this.countText = textView;
        this.listBinding = settingsRowBinding;
        this.phoneInput = textInputEditText3;
        this.phoneLayout = textInputLayout3;
    }
}
