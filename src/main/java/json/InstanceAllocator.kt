package json

import sun.misc.Unsafe

/** Allocates an instance of a class without running any of its constructors. */
class InstanceAllocator private constructor(private val unsafe: Unsafe) {

    fun allocate(type: Class<*>): Any = unsafe.allocateInstance(type)

    companion object {
        @JvmField
        val DEFAULT = InstanceAllocator(Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe)
    }
}
