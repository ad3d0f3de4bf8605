package app.cache.keys

/** The record keys one level of the GraphQL cache held when it was read; [removeRecord] drops one record. */
class CacheKeySet(val keys: Set<String>, val removeRecord: (String) -> Unit)
