package app.realm

import app.realm.migrations.RealmMigrationChain
import io.realm.H0_2
import io.realm.exceptions.RealmException
import io.realm.internal.OsRealmConfig

class RealmConfigs {

    companion object {
        private val configs = HashMap<String, H0_2>()

        /**
         * The type argument is not read, so every type gets the same file name and migration
         * chain.
         */
        fun buildConfig(type: Class<*>): H0_2 {
            val builder = H0_2.a_2()
            builder.b = "dalririx.realm"
            val version = RealmMigrationChain.latestVersion
            // A negative version from the migration chain fails here, before any realm is opened.
            if (version < 0L) {
                throw IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: $version")
            }
            builder.d = version
            builder.l = false
            // An asset file cannot be combined with an in-memory realm
            if (builder.f == OsRealmConfig.c_2.MEM_ONLY) {
                throw RealmException("Realm can not use in-memory configuration if asset file is present.")
            }
            builder.c = "dalririx.realm"
            builder.e = RealmMigrationChain()
            return builder.a()
        }
    }
}
