package app.realm.migration

import io.realm.DynamicRealm
import org.dalririx.persistence.persistence.entities.UserRealm

object UserProPlusMigrations {
    val migration = UserProPlusMigration

    object UserProPlusMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            // The class name comes from UserRealm's simple name, so renaming that class retargets
            // this step.
            val schemaUser = realm.schema.get(UserRealm::class.java.simpleName)
            // Both calls use ?., so nothing changes when the class is absent.
            schemaUser?.addField(UserRealm::proPlus.name, Boolean::class.java)
            schemaUser?.setNullable(UserRealm::proPlus.name, true)
            return oldVersion + 1
        }
    }
}
