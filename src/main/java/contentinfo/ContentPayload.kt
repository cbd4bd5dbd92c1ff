package contentinfo

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/** Content handed to a view: the clip, where it came from, a link and extras. */
class ContentPayload(val clip: ClipData, val source: Int, val linkUri: Uri?, val extras: Bundle?) {

    interface Builder {
        fun setLink(linkUri: Uri?)
        fun setExtras(extras: Bundle?)
        fun build(): ContentPayload
    }

    /** The builder of API 31 and up, over the platform's ContentInfo. */
    class ApiBuilder(clip: ClipData, source: Int) : Builder {
        private val builder = ContentInfo.Builder(clip, source)
        override fun setLink(linkUri: Uri?) { builder.setLinkUri(linkUri) }
        override fun setExtras(extras: Bundle?) { builder.setExtras(extras) }
        override fun build(): ContentPayload = builder.build().let { ContentPayload(it.clip, it.source, it.linkUri, it.extras) }
    }

    /** The builder of older levels, whose fields are set directly. */
    class LegacyBuilder : Builder {
        var clip: ClipData? = null
        var source = 0
        private var linkUri: Uri? = null
        private var extras: Bundle? = null
        override fun setLink(linkUri: Uri?) { this.linkUri = linkUri }
        override fun setExtras(extras: Bundle?) { this.extras = extras }
        override fun build() = ContentPayload(clip!!, source, linkUri, extras)
    }
}
