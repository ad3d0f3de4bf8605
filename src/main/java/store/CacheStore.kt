package store

import optimistic.OptimisticCache

/** The normalized cache's store, with the optimistic updates it holds over it. */
class CacheStore(val optimisticCache: OptimisticCache = OptimisticCache())
