package T1

import c2.b_2

/** Holds an open helper and hands it out through [e]. */
interface c_2 {
    fun e(): b_2?
}
