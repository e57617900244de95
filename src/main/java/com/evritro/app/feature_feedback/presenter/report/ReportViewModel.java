/*
 * Prepares the report screen. It reads four optional target ids from SavedStateHandle, picks a
 * title resource for the first non-null id in the order post, stream, comment, user, and writes
 * the resolved title into state. When all four ids are null, the title is the unknown-error
 * string.
 */
package com.evritro.app.feature_feedback.presenter.report;

import app.profile.state.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import com.evritro.app.R;
import com.evritro.app.feature_feedback.domain.usecase.ReportUseCase;

import report.ReportState;

import resources.ResourceProvider;

public final class ReportViewModel extends BaseViewModel {
    public final ReportUseCase reportUseCase;
    public final ResourceProvider resources;
    public final String postId;
    public final String streamId;
    public final String commentId;
    public final String userId;

    public ReportViewModel(SavedStateHandle savedStateHandle, ReportUseCase reportUseCase, ResourceProvider resourceProvider) {
        super(new ReportState(false, "", "", false));
        int titleRes;
        this.reportUseCase = reportUseCase;
        this.resources = resourceProvider;
        // A stored value of any type other than String would fail this cast with
        // ClassCastException.
        this.postId = (String) savedStateHandle.b("postId");
        this.streamId = (String) savedStateHandle.b("streamId");
        this.commentId = (String) savedStateHandle.b("commentId");
        this.userId = (String) savedStateHandle.b("userId");
        // The order of checks decides the title when several ids are set. For example, with both
        // postId and commentId present, the feed item title is chosen.
        if (this.postId != null) {
            titleRes = R.string.report_type_feed_item;
        } else if (this.streamId != null) {
            titleRes = R.string.report_type_stream;
        } else if (this.commentId != null) {
            titleRes = R.string.report_type_comment;
        } else if (this.userId != null) {
            titleRes = R.string.report_type_user;
        } else {
            titleRes = R.string.unknown_error;
        }

        // The title is resolved once, at construction, so it does not follow a later locale
        // change.
        String title = resourceProvider.getString(titleRes);
        // The initial state holds two empty strings until this mutation supplies the title.
        mutateState(new ReportViewModel$2$1(title));
    }
}
