package app.realm

import io.realm.F0_2
import io.realm.H0_2
import io.realm.M0_2
import io.realm.internal.OsSharedRealm
import io.realm.w0_2

/**
 * Opens the app's realm with the configuration built for the
 * receiver's type.
 *
 * @see openRealm
 */
fun <T : M0_2> T.getRealm(): w0_2 {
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
fun openRealm(config: H0_2): w0_2 {
    return w0_2::class.run {
        F0_2.c(config.c, true).b(config, this.java, OsSharedRealm.a_2.q)
    }
}
