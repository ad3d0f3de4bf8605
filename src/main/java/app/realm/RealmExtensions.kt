package app.realm

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel

/**
 * Opens the app's realm with the configuration built for the
 * receiver's type.
 *
 * @see openRealm
 */
fun <T : RealmModel> T.getRealm(): Realm {
    // Each call builds a new configuration; the find tasks close the returned realm with use.
    return RealmConfigs.run {
        openRealm(this@getRealm::class.java.run { buildConfig(this) })
    }
}

/**
 * Opens a realm instance for [config] through the realm cache.
 *
 * @param config the configuration of the realm to open
 * @return the opened realm
 */
fun openRealm(config: RealmConfiguration): Realm {
    // The realm cache of the configuration's path hands out the live instance.
    return Realm.getInstance(config)
}
