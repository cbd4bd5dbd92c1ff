/* Stand-in for androidx.fragment's transition helper: tells the entering side's callback where the shared elements end. */
package androidx.fragment.app

import android.view.View

object E_2 {
    /** On a pop the outgoing fragment's callback is the entering one, else the incoming fragment's. */
    @JvmStatic
    fun a(inFragment: Fragment, outFragment: Fragment, isPop: Boolean, sharedElements: Map<String, View>) {
        val callback = if (isPop) outFragment.enterTransitionCallback else inFragment.enterTransitionCallback
        callback?.onSharedElementEnd(ArrayList(sharedElements.keys), ArrayList(sharedElements.values), null)
    }
}
