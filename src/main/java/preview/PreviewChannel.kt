package preview

class PreviewChannel {
    /** Answers a preview request with the preview's texture id. */
    interface Reply {
        fun success(textureId: Long)
    }
}
