package source

class SourceRegistry {
    /** A registered source and the resource it holds. */
    class Entry(val resource: Resource)

    class Resource {
        @Volatile
        var released = false
            private set

        fun release() {
            released = true
        }
    }
}
