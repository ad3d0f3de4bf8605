package app.realm.migration

import io.realm.E_2

object TitleRealmMigration : (E_2, Long) -> Long {

    /**
     * Returns the given version plus one, so 3 becomes 4, even when both nullable lookups below
     * find nothing.
     */
    override fun invoke(realm: E_2, version: Long): Long {
        var version = version
        val realmSchema = realm.y
        // Changes in TitleRealm
        realmSchema.g("TitleRealm")?.let { titleRealm ->
            titleRealm.a("fr", String::class.java)
            titleRealm.a("it", String::class.java)
        }
        // Changes in DiscoverModuleRealm
        realmSchema.g("DiscoverModuleRealm")?.let { discoverModuleRealm ->
            discoverModuleRealm.i("title")
            discoverModuleRealm.a("localizedTitle", String::class.java)
        }
        // Changes in ModuleTitleRealm
        realmSchema.h("ModuleTitleRealm")

        // Bumped once however many class steps ran.
        version++

        return version
    }
}
