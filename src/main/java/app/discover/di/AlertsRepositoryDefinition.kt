package app.discover.di

import app.storage4.KeyValueStorage
import discover.AlertsLocalStorageImpl

/**
 * The alerts local storage is backed by the shared KeyValueStorage dependency.
 */
val AlertsRepositoryDefinition: xu.a_2.(uu.a_2) -> AlertsLocalStorageImpl = {
    AlertsLocalStorageImpl(
        a(null, KeyValueStorage::class, null)
    )
}
