package cache

class Pool {
    /** Makes a new object for the pool. */
    interface Factory {
        fun create(): Any?
    }
}
