/*
 * Turns each emitted list of DownloadItem into one DownloadStatus for a single file and forwards
 * it to the wrapped collector. A match in the list means IN_PROGRESS. Without a match, the local
 * index is checked only when downloadIfMissing is true, and REMOTE is reported otherwise.
 */
package download

import com.evritro.app.common.utils.download_manager.PhotoDownloadManager
import com.evritro.app.feature_photo_shots.domain.model.DownloadItem
import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus
import com.evritro.app.feature_photo_shots.domain.model.PhotoFileMetadata
import kotlinx.coroutines.flow.FlowCollector

class DownloadStateCollector(val collector: FlowCollector<DownloadStatus>, val downloadIfMissing: Boolean, val downloadManager: PhotoDownloadManager, val fileName: String, val filePath: String): FlowCollector<List<DownloadItem>> {
    override suspend fun emit(value: List<DownloadItem>) {
        // Matching relies on PhotoFileMetadata equality with a fresh instance, and the first match
        // wins.
        val downloadItem = value.firstOrNull { it.photoFileMetadata == PhotoFileMetadata(fileName, filePath) }
        val status = when {
            downloadItem != null -> DownloadStatus.IN_PROGRESS
            !downloadIfMissing -> DownloadStatus.REMOTE
            // Example: with an empty list, downloadIfMissing true and the file indexed, the result
            // is DOWNLOADED; if the file is unindexed, it is REMOTE.
            downloadManager.localIndex.photoExists(fileName, filePath) -> DownloadStatus.DOWNLOADED
            else -> DownloadStatus.REMOTE
        }
        collector.emit(status)
    }

}
