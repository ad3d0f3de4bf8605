/*
 * Realm migration step that adds nullable pl and nl string fields to TitleRealm and returns the
 * old version plus one.
 */
package app.realm.migration

import io.realm.DynamicRealm

object TitleMigrations {
    val migration = { realm: DynamicRealm, oldVersion: Long ->
        var version: Long = oldVersion

        realm.schema.get("TitleRealm")?.apply {
            addField("pl", String::class.java)
            addField("nl", String::class.java)
        }

        version++
        version
    }
}
