package viewhooks

class ViewListener {
    /** Gives a value when asked. */
    interface ViewEventListener {
        fun obtain(): Any?
    }
}
