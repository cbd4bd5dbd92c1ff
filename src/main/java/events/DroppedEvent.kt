package events

class DroppedEvent {
    /** Why events were dropped. */
    enum class Reason { REASON_UNKNOWN, INVALID_PAYLOD }
}
