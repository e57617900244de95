package app.permissions

import ads.AdsControlViewModel
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/**
 * A screen that asks for runtime permissions; PermissionConsumerDelegate does the work.
 */
interface PermissionConsumer {

    fun Fragment.initPermissionConsumer(viewModel: AdsControlViewModel, useParentFragment: Boolean)

    suspend fun runWithPermissions(permissions: List<String>): Flow<PermissionResult>
}
