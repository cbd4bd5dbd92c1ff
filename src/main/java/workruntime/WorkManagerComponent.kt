package workruntime

import androidx.work.impl.WorkDatabase

/** The parts of the work runtime: its store, settings, schedulers, processor and executor. */
class WorkManagerComponent(
    val workDatabase: WorkDatabase = WorkDatabase(),
    val configuration: Configuration = Configuration(),
    val schedulers: List<Scheduler> = listOf(Scheduler()),
    val processor: WorkProcessor = WorkProcessor(),
    val taskExecutor: TaskExecutor = TaskExecutor(),
)
