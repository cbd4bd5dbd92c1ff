package workmanager

/** The listeners told of finished executions, guarded by [lock]. */
class ExecutionTracker {
    val lock = Any()
    val listeners = ArrayList<ExecutionListener>()
}
