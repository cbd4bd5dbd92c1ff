package upload

import events.EventStore

/** Uploads the events of its store. */
class EventUploader(val eventStore: EventStore)
