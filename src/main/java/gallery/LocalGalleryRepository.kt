package gallery

import android.content.Context

/** Gives the local gallery screen the application context, through which it reads the device's images. */
class LocalGalleryRepository(val context: Context)
