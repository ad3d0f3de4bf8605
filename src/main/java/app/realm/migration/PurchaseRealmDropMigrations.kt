package app.realm.migration

import io.realm.DynamicRealm
import org.dalririx.persistence.persistence.entities.PurchaseRealm

object PurchaseRealmDropMigrations {
    val migration = DropPurchaseRealmMigration

    object DropPurchaseRealmMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schema = realm.schema
            // The target comes from PurchaseRealm's simple name, so renaming that class changes
            // this step.
            schema.remove(PurchaseRealm::class.java.simpleName)
            return oldVersion + 1
        }
    }
}
