package workmodel

/** A key and its long value, kept in the work database's preference table. */
class Preference(val key: String, val value: Long?)
