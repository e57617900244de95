/*
 * Forwards each finished edit of the description field to the fragment's PublishPhotoVm as two
 * state mutations.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo;

import android.text.Editable;
import android.text.TextWatcher;

public final class DescriptionTextWatcher implements TextWatcher {
    public final PublishPhotoFrag frag;

    public DescriptionTextWatcher(PublishPhotoFrag publishPhotoFrag) {
        this.frag = publishPhotoFrag;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // The view model is looked up from the fragment on each edit rather than kept in a field.
        PublishPhotoVm publishPhotoVmViewModel = this.frag.getViewModel();
        // String.valueOf turns a null Editable into the text "null", not an empty string.
        String strValueOf = String.valueOf(editable);
        publishPhotoVmViewModel.mutateState(new UpdateDescriptionMutator(strValueOf));
        // This runs after the description update, so the enable check is queued behind the new
        // description.
        publishPhotoVmViewModel.mutateState(new EnableActionButtonMutator(publishPhotoVmViewModel));
    }

    /**
     * Only afterTextChanged acts; this callback and the one below do nothing.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
