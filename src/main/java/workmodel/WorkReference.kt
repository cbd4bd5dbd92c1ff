package workmodel

/** A work spec's id and generation. */
data class WorkReference(val workSpecId: String, val generation: Int = 0)
