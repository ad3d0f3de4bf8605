/*
 * Realm migration step that adds three nullable landing string fields to CategoryRealm, skipped
 * when that class is absent, and returns the old version plus one.
 */
package app.realm.migration

import io.realm.DynamicRealm

object CategoryMigrations {
    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version: Long = oldVersion

        realm.schema.get("CategoryRealm")?.apply {
            addField("landingCover", String::class.java)
            addField("landingDescription", String::class.java)
            addField("landingVideoCoverUrl", String::class.java)
        }

        version++
        version
    }
}
