package app.realm.migration

import io.realm.DynamicRealm
import org.dalririx.persistence.persistence.entities.UserRealm

object UserRealmDropMigrations {
    val migration = DropUserRealmMigration

    object DropUserRealmMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schemaUser = realm.schema
            // The target is UserRealm's simple name, so renaming the class changes what this step
            // touches.
            schemaUser.remove(UserRealm::class.java.simpleName)
            return oldVersion + 1
        }
    }
}
