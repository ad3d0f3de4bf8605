package app.realm.migration

import io.realm.DynamicRealm

object PurchaseTimestampMigrations {
    val migration = PurchaseTimestampMigration

    object PurchaseTimestampMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            realm.schema.g(PurchaseRealm::class.java.simpleName)?.apply {
                // Fields are handled in pairs: each is given a, then j on the same name, before
                // the next one.
                a(PurchaseRealm::timestamp.name, Int::class.java)
                j(PurchaseRealm::timestamp.name)
                a(PurchaseRealm::validationStatus.name, Boolean::class.java)
                j(PurchaseRealm::validationStatus.name)
            }

            // Advances one version even when the Purchase class is missing.
            return oldVersion + 1
        }
    }
}
