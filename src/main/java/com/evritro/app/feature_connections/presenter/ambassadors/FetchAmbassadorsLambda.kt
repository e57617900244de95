package com.evritro.app.feature_connections.presenter.ambassadors

import androidx.paging.cachedIn
import com.evritro.app.feature_connections.domain.usecase.GetAmbassadorsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import androidx.paging.map
import kotlinx.coroutines.flow.map

internal class FetchAmbassadorsLambda(
  private val viewModel: AmbassadorsSelectorViewModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(
    t1: CoroutineScope
  ) {
    val ambassadorPager =
        GetAmbassadorsUseCase.createAmbassadorsPager(viewModel.ambassadorsUseCase)
    // Zeroes the followed counter on each new PagingData, so counting restarts instead of adding
    // to the previous generation.
    val resetMappedAmbassadors = ambassadorPager.onEach(GetAmbassadorsResetLambda(viewModel))
    val ambassadorFilteredFlow = resetMappedAmbassadors.map { it.map(viewModel.getAmbassadorsTransform()) }
    // Caches in this fetch's scope so the paging data survives collector restarts without reloading,
    // and stops counting once the next fetch cancels this one.
    val filteredFlow = ambassadorFilteredFlow.cachedIn(t1)
    // collectLatest cancels handling of an older PagingData once a newer one arrives.
    filteredFlow.collectLatest(FetchAmbassadorsPagingLambda(viewModel))
  }
}
