/*
 * Stand-in for androidx.work's Room database: an in-memory store of work specs (id, unique name,
 * tags, state, repeat interval), the dependencies between them and the preferences, with the DAO
 * members that this project calls.
 */
package androidx.work.impl

import workcore.WorkStatus
import workmodel.Preference

class WorkDatabase {

    /** One stored work spec. */
    class WorkSpec(val id: String, val name: String?, val tags: Set<String>, var state: WorkStatus.State, val intervalMillis: Long = 0L)

    private val specs = LinkedHashMap<String, WorkSpec>()
    private val dependents = HashMap<String, MutableList<String>>()
    private val preferences = HashMap<String, Long?>()
    private val workSpecDao = WorkSpecDao()
    private val dependencyDao = DependencyDao()
    private val preferenceDao = PreferenceDao()

    fun workSpecDao(): WorkSpecDao = workSpecDao

    fun dependencyDao(): DependencyDao = dependencyDao

    fun preferenceDao(): PreferenceDao = preferenceDao

    /** Runs the body with the store locked, so no other transaction sees it half done. */
    fun runInTransaction(body: Runnable) = synchronized(this) { body.run() }

    inner class WorkSpecDao {
        fun insertWorkSpec(spec: WorkSpec) = synchronized(this@WorkDatabase) { specs[spec.id] = spec }

        fun idsForName(name: String): List<String> = specsForName(name).map { it.id }

        fun idsForTag(tag: String): List<String> = select { tag in it.tags }.map { it.id }

        fun specsForName(name: String): List<WorkSpec> = select { it.name == name }

        fun stateOf(id: String): WorkStatus.State? = synchronized(this@WorkDatabase) { specs[id]?.state }

        fun markCancelled(id: String) = synchronized(this@WorkDatabase) { specs[id]?.state = WorkStatus.State.CANCELLED }

        fun getAllUnfinishedWork(): List<String> = select { !it.state.isFinished }.map { it.id }

        fun enqueuedIds(): List<String> = select { it.state == WorkStatus.State.ENQUEUED }.map { it.id }

        private fun select(test: (WorkSpec) -> Boolean) = synchronized(this@WorkDatabase) { specs.values.filter(test) }
    }

    inner class DependencyDao {
        fun insertDependency(prerequisiteId: String, dependentId: String) = synchronized(this@WorkDatabase) {
            dependents.getOrPut(prerequisiteId) { mutableListOf() }.add(dependentId)
        }

        fun dependentsOf(id: String): List<String> = synchronized(this@WorkDatabase) { dependents[id].orEmpty().toList() }
    }

    inner class PreferenceDao {
        fun insertPreference(preference: Preference) = synchronized(this@WorkDatabase) {
            preferences[preference.key] = preference.value
        }

        fun getLongValue(key: String): Long? = synchronized(this@WorkDatabase) { preferences[key] }
    }
}
