package app.realm.migration

import io.realm.DynamicRealm

object UserCoverMigrations {
    val migration = UserCoverPermalinkMigration

    object UserCoverPermalinkMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            // Both fields are added only when the User lookup succeeds. Otherwise the step does
            // nothing but advance.
            realm.schema
                .g(UserRealm::class.java.simpleName)
                ?.apply {
                    a(UserRealm::cover.name, String::class.java)
                    a(UserRealm::permalink.name, String::class.java)
                }
            return oldVersion + 1
        }
    }
}
