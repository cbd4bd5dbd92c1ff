package T1

import sqlite.OpenHelper

/** Holds an open helper and hands it out through [openHelper]. */
interface OpenHelperHolder {
    fun openHelper(): OpenHelper?
}
