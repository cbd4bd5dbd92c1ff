package c2

/** A database that an open helper opens. */
interface a_2
