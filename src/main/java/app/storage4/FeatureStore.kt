package app.storage4

/**
 * Holds the shared key-value storage; declares no members of its own.
 */
class FeatureStore(val storage: KeyValueStorage) {
    /** The storage, under the name the purchase consumer reads its flags by. */
    val remoteConfigManager: KeyValueStorage get() = storage

}
