/*
 * Builds the configuration for the app's single realm file. The schema version comes from
 * RealmMigrationChain.latestVersion, and a RealmMigrationChain handles upgrades from older
 * versions.
 */
package app.realm

import app.realm.migrations.RealmMigrationChain
import io.realm.RealmConfiguration

class RealmConfigs {

    companion object {
        private val configs = HashMap<String, RealmConfiguration>()

        fun buildConfig(type: Class<*>): RealmConfiguration {
            val builder = RealmConfiguration.Builder()
            builder.name("dalririx.realm")
            val version = RealmMigrationChain.latestVersion
            // A negative version is rejected here, before it can reach the builder.
            if (version < 0L) {
                throw IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: $version")
            }
            builder.schemaVersion(version)
            // With this setting, Realm refuses write transactions on the UI thread.
            builder.allowWritesOnUiThread(false)
            // An asset file cannot be combined with an in-memory realm; assetFile checks that.
            builder.assetFile("dalririx.realm")
            builder.migration(RealmMigrationChain())
            return builder.build()
        }
    }
}
