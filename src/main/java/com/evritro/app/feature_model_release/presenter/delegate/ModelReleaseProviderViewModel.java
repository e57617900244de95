/*
 * View model that delegates model-release work. It holds the stream lookup, signing and PDF
 * download use cases, and builds a CallbackReceiver whose callback is routed to
 * onPdfDownloadComplete. onCleared unregisters that receiver from the application and ignores any
 * exception, so clearing completes whether or not the receiver was registered.
 */
package com.evritro.app.feature_model_release.presenter.delegate;

import modelrelease.ModelReleaseState;

import pdf.DownloadPdfUseCase;

import app.profile.state.BaseViewModel;

import android.app.Application;

import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase;
import com.evritro.app.feature_model_release.domain.SignModelReleaseByModel;

import receivers.CallbackReceiver;

public final class ModelReleaseProviderViewModel extends BaseViewModel {
    public final Application application;
    public final FindStreamByIdUseCase broadcastUseCase;
    public final SignModelReleaseByModel modelReleaseUseCase;
    public final DownloadPdfUseCase pdfUseCase;
    public final CallbackReceiver receiver;

    public ModelReleaseProviderViewModel(Application application, FindStreamByIdUseCase broadcastUseCase, SignModelReleaseByModel modelReleaseUseCase, DownloadPdfUseCase pdfUseCase) {
        super(new ModelReleaseState(false, null, 7));
        this.application = application;
        this.broadcastUseCase = broadcastUseCase;
        this.modelReleaseUseCase = modelReleaseUseCase;
        this.pdfUseCase = pdfUseCase;

        // The JVM descriptor (JLandroid/net/Uri;)V means the target takes a long and a Uri and
        // returns void. The 2 matches that arity.
        this.receiver = new CallbackReceiver(11, new ModelReleaseProviderViewModel$receiver$1(2, this, ModelReleaseProviderViewModel.class, "onPdfDownloadComplete", "onPdfDownloadComplete(JLandroid/net/Uri;)V", 0), false);
    }

    @Override 
    public final void onCleared() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching everything keeps onCleared from failing in that case.
        try {
            this.application.unregisterReceiver(this.receiver);
        } catch (Exception unused) {
        }
    }
}
