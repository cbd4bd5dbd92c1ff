/* Stand-in for the Flutter engine's ViewUtils (a host program, not rebuilt): the view visitor and the type test it runs. */
package io.flutter.util

import android.view.View

object ViewUtils {
    interface ViewVisitor {
        fun run(view: View): Boolean
    }

    /** True when the view is of one of the classes. */
    @JvmStatic
    fun b(classes: Array<Class<*>>, view: View): Boolean = classes.any { it.isInstance(view) }
}
