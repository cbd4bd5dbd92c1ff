package loader

import android.net.Uri

class MediaLoader {
    /** A load of media by uri. */
    class Request(private val loader: (Uri) -> Unit) {
        @Volatile
        var isLoading = true

        fun load(uri: Uri) = loader(uri)
    }
}
