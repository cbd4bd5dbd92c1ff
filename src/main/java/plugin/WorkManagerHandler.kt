package plugin

/** The plugin's state: the handle that initialize stores (-1 before it), and the manager. */
class WorkManagerHandler(var initHandle: Long = -1L, var workManager: WorkManagerWrapper? = null)
