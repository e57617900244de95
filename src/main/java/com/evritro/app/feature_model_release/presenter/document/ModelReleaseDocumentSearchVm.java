/*
 * View model for model release documents that can download them as PDFs. The constructor builds a
 * CallbackReceiver routed to onPdfDownloadComplete(long, Uri) and registers it on the application
 * for the system DOWNLOAD_COMPLETE broadcast, so finished downloads reach this instance. onCleared
 * unregisters the receiver and ignores failures.
 */
package com.evritro.app.feature_model_release.presenter.document;

import compat.ResourceHelper;

import pdf.DownloadPdfUseCase;

import app.media.util.EventChannel;

import receivers.CallbackReceiver;

import android.app.Application;
import android.content.IntentFilter;

import com.evritro.app.feature_model_release.domain.GetModelReleaseDocumentsUseCase;

public final class ModelReleaseDocumentSearchVm extends androidx.lifecycle.AndroidViewModel {
    public final Application application;
    public final GetModelReleaseDocumentsUseCase modelReleaseUseCase;
    public final DownloadPdfUseCase pdfUseCase;
    public boolean receiverRegistered;
    public final EventChannel pendingRequests;
    public final CallbackReceiver receiver;

    public ModelReleaseDocumentSearchVm(Application application, GetModelReleaseDocumentsUseCase modelReleaseUseCase, DownloadPdfUseCase pdfUseCase) {
        super(application);
        this.application = application;
        this.modelReleaseUseCase = modelReleaseUseCase;
        this.pdfUseCase = pdfUseCase;
        this.pendingRequests = new EventChannel(12);
        // The receiver must exist before registerReceiver on the next line, which subscribes it.
        this.receiver = new CallbackReceiver(11, new ModelReleaseDocumentSearchVm$receiver$1(2, this, ModelReleaseDocumentSearchVm.class, "onPdfDownloadComplete", "onPdfDownloadComplete(JLandroid/net/Uri;)V", 0), false);
        // Registering on the application context makes the receiver outlive any single screen, so
        // the unregister in onCleared is what stops it from leaking past this view model.
        ResourceHelper.registerReceiver(application, this.receiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    @Override
    public final void onCleared() {
        try {
            // Any failure during unregistering, such as the receiver already being gone, is
            // swallowed so that clearing always finishes.
            this.application.unregisterReceiver(this.receiver);
        } catch (Exception unused) {
        }
    }
}
