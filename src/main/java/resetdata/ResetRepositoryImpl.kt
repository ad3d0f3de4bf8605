package resetdata

import app.cache.KeyValueCache
import app.storage4.KeyValueStorage

/** The user's data in the in-memory [cache] and the saved [storage]. */
class ResetRepositoryImpl(val cache: KeyValueCache<*>, val storage: KeyValueStorage) : ResetRepository
