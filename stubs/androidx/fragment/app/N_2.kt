/* Stand-in for a fragment transition's operation holder (androidx.fragment): the fragment it moves. */
package androidx.fragment.app

class N_2 {
    class c_2(@JvmField val c: Fragment)
}
