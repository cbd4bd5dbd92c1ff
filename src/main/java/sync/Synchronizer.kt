package sync

class Synchronizer {
    /** A piece of work run as one critical section. */
    interface ViewListener {
        fun execute(): Any?
    }
}
