/*
 * Shows a two-column grid of the device's external-storage images when the fragment's showGallery
 * argument is true, and opens a tapped image in the photo editor. The view setup queries
 * MediaStore for image ids, newest-modified first, turns each id into a content URI and submits
 * the list to the adapter. The adapter reports a tapped URI to handleCallback. On the IO
 * dispatcher, handleCallback copies that content into a timestamped cache file, then navigates to
 * the editor on the main thread only when copyContentTo returned non-null.
 */
package com.evritro.app.feature_photo_shots.presenter.local_gallery

import app.photo.preview.PhotoPreviewAdapter
import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.copyContentTo
import com.evritro.app.common.utils.extensions.launch
import com.evritro.app.databinding.FragGalleryBinding
import com.evritro.app.feature_photo_shots.domain.model.Photo
import photo.nav.ToEditPhotoDirections
import gallery.LocalGalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import org.koin.android.ext.android.inject

class LocalGalleryFrag() : BaseFragment(R.layout.frag_gallery) {

    /**
     * Stores the flag in the arguments bundle; the system recreates fragments through the
     * no-argument constructor, which reads it back from there.
     */
    constructor(showGallery: Boolean) : this() {
        arguments = bundleOf("showGallery" to showGallery)
    }

    // Kept in the arguments, so a fragment that the system recreates keeps it too.
    private val showGallery get() = requireArguments().getBoolean("showGallery")

    private val binding by viewBinding(FragGalleryBinding::bind)

    private val galleryStore: LocalGalleryRepository by inject()

    private val photosAdapter = PhotoPreviewAdapter(
        ::handleCallback
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the flag is false, the list gets no layout manager or adapter and no query runs.
        if (showGallery) {
            binding.list.run {
                this.layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = photosAdapter
            }

            // Content URIs of all images on external storage, newest first
            val photos = ArrayList<Uri>()
            galleryStore.context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf("_id"),
                null,
                null,
                "date_modified DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow("_id")
                // Each row yields one id, and appending it to the collection URI gives that
                // image's content URI.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    photos.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id))
                }
            }

            photosAdapter.submitList(photos)
        }
    }

    private fun handleCallback(uri: Uri) {
        launch(Dispatchers.IO) {
            // The millisecond timestamp gives each tap its own file name, and takeIf makes file
            // null whenever copyContentTo returns null.
            val file = File(requireContext().cacheDir, "gallery_${System.currentTimeMillis()}.jpg").takeIf { copyContentTo(this@LocalGalleryFrag, it, uri) != null }

            if (file != null) {
                // The same absolute path is passed as both the second and third arguments.
                val photo = Photo(file.name, file.absolutePath, file.absolutePath, null)
                // Navigation has to run on the main thread, so it leaves the IO context here.
                withContext(Dispatchers.Main) {
                    findNavController().navigate(
                        ToEditPhotoDirections(photo, null)
                    )
                }
            }
        }
    }
}
