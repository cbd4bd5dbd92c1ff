/* Stand-in for a fragment transition effect (androidx.fragment): its shared elements by name and whether it pops. */
package androidx.fragment.app

import android.view.View

class d_2 {
    class g_2(@JvmField val n: Map<String, View>, @JvmField val o: Boolean)
}
