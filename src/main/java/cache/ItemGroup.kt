package cache

/** Items kept together in a cache. */
class ItemGroup(val items: List<Any?>)
