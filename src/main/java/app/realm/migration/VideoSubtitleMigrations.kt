/*
 * Realm migration step that adds a nullable string name to VideoSubtitleRealm and to
 * VttDownloadStackRealm, each only when present, and returns the old version plus one.
 */
package app.realm.migration

import io.realm.DynamicRealm

object VideoSubtitleMigrations {
    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version: Long = oldVersion

        realm.schema.get("VideoSubtitleRealm")?.apply {
            addField("name", String::class.java)
        }

        realm.schema.get("VttDownloadStackRealm")?.apply {
            addField("name", String::class.java)
        }

        version++
        version
    }
}
