package contentinfo

import android.view.ContentInfo
import android.view.View

object ContentInfoUtils {
    /** Hands the content to the view; answers what the view left unhandled, or null. */
    @JvmStatic
    fun performReceive(view: View, content: ContentPayload): ContentPayload? {
        val info = ContentInfo.Builder(content.clip, content.source).setLinkUri(content.linkUri).setExtras(content.extras).build()
        return view.performReceiveContent(info)?.let { ContentPayload(it.clip, it.source, it.linkUri, it.extras) }
    }
}
