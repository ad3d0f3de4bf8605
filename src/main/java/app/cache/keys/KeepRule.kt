package app.cache.keys

/** A rule of the cache's filter: records whose key matches [pattern] are kept when the cache is filtered. */
class KeepRule(val pattern: Regex)
