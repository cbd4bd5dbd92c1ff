/* Stand-in for androidx.fragment's Fragment: only the shared-element callback that a transition calls. */
package androidx.fragment.app

import android.app.SharedElementCallback

open class Fragment {
    var enterTransitionCallback: SharedElementCallback? = null
}
