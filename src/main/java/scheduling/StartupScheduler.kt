package scheduling

import events.EventStore

/** Schedules an upload for every context that has events waiting, when the app starts. */
class StartupScheduler(val store: EventStore, val scheduler: JobSchedulerUploads)
