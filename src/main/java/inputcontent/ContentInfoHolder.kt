package inputcontent

import android.net.Uri
import android.view.inputmethod.InputContentInfo

/** Content that an input method offers, with the source it reads from. */
class ContentInfoHolder(val source: Source) {
    constructor(info: InputContentInfo) : this(Source(info))

    open class Source(private val info: InputContentInfo) {
        open fun requestPermission() = info.requestPermission()
        fun unwrap(): Any = info
        fun getDescription() = info.description
        fun getContentUri(): Uri = info.contentUri
        fun getLinkUri(): Uri? = info.linkUri
    }
}
