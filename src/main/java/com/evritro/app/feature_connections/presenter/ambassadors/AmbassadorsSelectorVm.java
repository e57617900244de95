/*
 * View model for selecting ambassadors, whose state holds a flag, PagingData, a number and a
 * second flag. The constructor sets the first flag to TRUE through updateState and then launches
 * the fetch coroutine. The job handle is kept in fetchJob so that a running fetch can be cancelled
 * before a new one starts. updateState applies partial changes by passing its possibly nulled
 * values to mutateState.
 */
package com.evritro.app.feature_connections.presenter.ambassadors;

import Ra.r0;

import app.profile.state.BaseViewModel;

import com.evritro.app.feature_connections.domain.usecase.GetAmbassadorsUseCase;
import com.evritro.app.feature_connections.domain.usecase.ToggleFollowAmbassadorsUseCase;

import app.util2.MiscUtils;

import java.util.concurrent.atomic.AtomicInteger;

import jobs.CancelJob;

import androidx.paging.PagingData;

public final class AmbassadorsSelectorVm extends BaseViewModel {
    public final GetAmbassadorsUseCase ambassadorsUseCase;
    public final ToggleFollowAmbassadorsUseCase ambassadorStatusUseCase;
    /**
     * Starts at zero. AtomicInteger lets it be incremented safely from more than one coroutine.
     */
    public final AtomicInteger updateCounter;
    /**
     * Handle of the most recent fetch coroutine, replaced each time a fetch is launched.
     */
    public r0 fetchJob;

    public AmbassadorsSelectorVm(GetAmbassadorsUseCase ambassadorsUseCase, ToggleFollowAmbassadorsUseCase statusUseCase) {
        super(new AmbassadorsSelectorState(false, PagingData.empty(), 0, false));
        this.ambassadorsUseCase = ambassadorsUseCase;
        this.ambassadorStatusUseCase = statusUseCase;
        this.updateCounter = new AtomicInteger(0);

        // Mask 6 has bits 2 and 4 set: bit 1 is clear, so TRUE is kept, and bit 4 is set, so num
        // becomes null.
        updateState(this, Boolean.TRUE, null, 6);

        // Cancel any running fetch before starting a new one.
        r0 job = this.fetchJob;
        if (job != null) CancelJob.cancel(job);

        this.fetchJob = MiscUtils.launchCoroutine(this, null, new AmbassadorsSelectorVm$fetchAmbassadors$1(this, null), 3);
    }

    // Bits set in mask mark arguments that fall back to null.
    public static void updateState(AmbassadorsSelectorVm viewModel, Boolean bool, Integer num, int mask) {
        if ((mask & 1) != 0) {
            bool = null;
        }
        if ((mask & 4) != 0) {
            num = null;
        }
        // The mutator receives the flag, null as its middle value, and the number, in that order.
        viewModel.mutateState(new AmbassadorsSelectorVm$updateState$1(bool, null, num));
    }

}
