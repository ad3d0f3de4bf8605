/*
 * Moves a Realm schema up one version. It adds fr and it string fields to TitleRealm, replaces
 * DiscoverModuleRealm's title with localizedTitle, and removes ModuleTitleRealm. It then returns
 * the next version number.
 */
package app.realm.migration

import io.realm.DynamicRealm

object TitleRealmMigration : (DynamicRealm, Long) -> Long {

    override fun invoke(realm: DynamicRealm, version: Long): Long {
        // The parameter is read-only in Kotlin, so a local copy holds the number to increment.
        var version = version
        // Classes missing from the schema are skipped by the null-safe calls below.
        val realmSchema = realm.schema
        // Changes in TitleRealm
        realmSchema.get("TitleRealm")?.let { titleRealm ->
            titleRealm.addField("fr", String::class.java)
            // The new fields hold no data for existing rows until the app writes them.
            titleRealm.addField("it", String::class.java)
        }
        // Changes in DiscoverModuleRealm
        realmSchema.get("DiscoverModuleRealm")?.let { discoverModuleRealm ->
            discoverModuleRealm.removeField("title")
            // The title column is removed before localizedTitle is added, with no values copied,
            // so existing rows start without a localized title.
            discoverModuleRealm.addField("localizedTitle", String::class.java)
        }
        // Changes in ModuleTitleRealm
        realmSchema.remove("ModuleTitleRealm")

        // For example, called with 3 it returns 4. The caller must pass the schema's current
        // version.
        version++

        return version
    }
}
