/*
 * Exposes TitleRealmMigration as the app's single Realm schema migration.
 */
package app.realm.migration

object RealmMigrations {

    val migration = TitleRealmMigration
}
