package photo.nav

import androidx.fragment.app.Fragment
import com.evritro.app.R
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evritro.app.feature_photo_shots.presenter.local_gallery.LocalGalleryFrag
import com.evritro.app.feature_photo_shots.presenter.remote_galleries_list.RemoteGalleriesListFrag

internal class GalleryPagerAdapter(
  private val fragment: Fragment,
  private val showLocalGallery: Boolean
) : FragmentStateAdapter(fragment) {
  /**
   * Keep this count in step with the positions handled in createFragment.
   */
  override fun getItemCount(): Int = 2

  /**
   * Position 0 is the remote list. Any other position, which is 1 with two items, is the local
   * gallery.
   */
  override fun createFragment(position: Int): Fragment =
    when (position) {
      0 -> RemoteGalleriesListFrag()
      else -> LocalGalleryFrag(showLocalGallery)
    }

  /** The tab title of the page at position: the stream galleries, then the phone's gallery. */
  fun getTabTitle(position: Int): String =
    fragment.getString(if (position == 0) R.string.media_source_remote_galleries else R.string.media_source_local_gallery)
}
