package app.realm.migration

import io.realm.DynamicRealm
import org.dalririx.persistence.persistence.entities.UserRealm

object UserCoverMigrations {
    val migration = UserCoverPermalinkMigration

    object UserCoverPermalinkMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            // Both fields are added only when the User lookup succeeds. Otherwise the step does
            // nothing but advance.
            realm.schema
                .get(UserRealm::class.java.simpleName)
                ?.apply {
                    addField(UserRealm::cover.name, String::class.java)
                    addField(UserRealm::permalink.name, String::class.java)
                }
            return oldVersion + 1
        }
    }
}
