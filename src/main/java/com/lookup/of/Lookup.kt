package com.lookup.of

import android.util.SparseArray

/** Builds a lookup from an id to a type. */
class Lookup private constructor() {
    private var id = 0
    private var type: Class<*>? = null

    fun withId(id: Int) = apply { this.id = id }

    fun withType(type: Class<*>?) = apply { this.type = type }

    fun build(): SparseArray<Class<*>?> = SparseArray<Class<*>?>().apply { put(id, type) }

    companion object {
        @JvmStatic
        fun get() = Lookup()
    }
}
