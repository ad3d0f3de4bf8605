/*
 * Persists the automatic-translation flag in key-value storage and reads it back; every write also
 * empties the whole cache passed in.
 */
package app.storage4

import app.cache.KeyValueCache

class AutoTranslationSettings(
    val storage: KeyValueStorage,
    val cache: KeyValueCache<Any>
) {
    fun setAutomaticTranslation(params: Params): Boolean {
        storage.putBoolean("AUTOMATIC_TRANSLATION", params.enabled)
        cache.clear()
        return params.enabled
    }

    fun isAutomaticTranslation(): Boolean {
        // A flag that was never written reads as false.
        return storage.getBoolean("AUTOMATIC_TRANSLATION", false)
    }

    /** The same write, under the name the forum uses. */
    fun update(params: Params): Boolean = setAutomaticTranslation(params)

    data class Params(val enabled: Boolean)

}
