// Stand-in for Realm Java's realm settings (io.realm:realm-android-library), which cannot run on the JVM: part of a
// small in-memory Realm, see Realm.kt. The name keys the in-memory store; the asset file is only recorded, since a
// prebuilt realm file cannot be read without Realm's native store.
package io.realm

import io.realm.exceptions.RealmException
import java.io.File

class RealmConfiguration private constructor(builder: Builder) {
    val realmFileName: String = builder.name
    val schemaVersion: Long = builder.schemaVersion
    val migration: RealmMigration? = builder.migration
    val assetFilePath: String? = builder.assetFilePath
    val isAllowWritesOnUiThread: Boolean = builder.allowWritesOnUiThread

    /**
     * Without an application context this stub gives the bare file name, whereas Realm throws when
     * a configuration is built before Realm.init(Context).
     */
    val path: String
        get() = Realm.applicationContext?.let { File(it.filesDir, realmFileName).path } ?: realmFileName

    class Builder {
        internal var name = "default.realm"
        internal var schemaVersion = 0L
        internal var migration: RealmMigration? = null
        internal var assetFilePath: String? = null
        internal var allowWritesOnUiThread = false

        fun name(filename: String): Builder {
            require(filename.isNotEmpty()) { "A non-empty filename must be provided" }
            name = filename
            return this
        }

        fun schemaVersion(schemaVersion: Long): Builder {
            if (schemaVersion < 0L) {
                throw IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion")
            }
            this.schemaVersion = schemaVersion
            return this
        }

        fun migration(migration: RealmMigration): Builder {
            this.migration = migration
            return this
        }

        fun assetFile(assetFile: String): Builder {
            if (assetFile.isEmpty()) throw RealmException("A non-empty asset file path must be provided")
            assetFilePath = assetFile
            return this
        }

        fun allowWritesOnUiThread(allowWritesOnUiThread: Boolean): Builder {
            this.allowWritesOnUiThread = allowWritesOnUiThread
            return this
        }

        fun build(): RealmConfiguration = RealmConfiguration(this)
    }

    /**
     * Only the name, schema version and migration count here; Realm also compares settings such as
     * the encryption key.
     */
    override fun equals(other: Any?): Boolean =
        other is RealmConfiguration && other.realmFileName == realmFileName && other.schemaVersion == schemaVersion &&
            other.migration == migration

    override fun hashCode(): Int = (realmFileName.hashCode() * 31 + schemaVersion.hashCode()) * 31 + migration.hashCode()
}
