package app.realm.migration

import io.realm.DynamicRealm
import org.dalririx.persistence.persistence.entities.PurchaseRealm

object PurchaseTimestampMigrations {
    val migration = PurchaseTimestampMigration

    object PurchaseTimestampMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            realm.schema.get(PurchaseRealm::class.java.simpleName)?.apply {
                // Int maps to a primitive, so the timestamp column is required until setNullable
                // relaxes it, and the same holds for the Boolean column below.
                addField(PurchaseRealm::timestamp.name, Int::class.java)
                setNullable(PurchaseRealm::timestamp.name, true)
                addField(PurchaseRealm::validationStatus.name, Boolean::class.java)
                setNullable(PurchaseRealm::validationStatus.name, true)
            }

            return oldVersion + 1
        }
    }
}
