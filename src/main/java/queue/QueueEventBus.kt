package queue

import events.QueueEvent

/** Hands each published event to every subscriber. */
class QueueEventBus {
    val subscribers = ArrayList<(QueueEvent) -> Unit>()

    fun publish(event: QueueEvent) = subscribers.forEach { it(event) }
}
