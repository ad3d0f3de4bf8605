package app.realm.migration

import io.realm.DynamicRealm
import org.dalririx.persistence.persistence.entities.PurchaseRealm
import org.dalririx.persistence.persistence.entities.MasterAndCreativeRealm

object PurchaseColumnsMigrations {
    val migration = PurchaseColumnsMigration

    object PurchaseColumnsMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schema = realm.schema
            schema.get(PurchaseRealm::class.java.simpleName)?.apply {
                addField(PurchaseRealm::categoryId.name, Int::class.java)
                // Int and Double map to Java primitives, so Realm creates these columns as
                // required, and setNullable turns each one into an optional column.
                setNullable(PurchaseRealm::categoryId.name, true)
                addField(PurchaseRealm::areaId.name, Int::class.java)
                setNullable(PurchaseRealm::areaId.name, true)
                // String columns start out nullable, so these three need no setNullable call.
                addField(PurchaseRealm::audioLanguage.name, String::class.java)
                addField(PurchaseRealm::courseType.name, String::class.java)
                addField(PurchaseRealm::paymentMethod.name, String::class.java)
                addField(PurchaseRealm::priceUSA.name, Double::class.java)
                setNullable(PurchaseRealm::priceUSA.name, true)
                addField(PurchaseRealm::salePriceUSA.name, Double::class.java)
                setNullable(PurchaseRealm::salePriceUSA.name, true)
            }

            schema.get(MasterAndCreativeRealm::class.java.simpleName)?.apply {
                addField(MasterAndCreativeRealm::index.name, Int::class.java)
                setNullable(MasterAndCreativeRealm::index.name, true)
            }

            return oldVersion + 1
        }
    }
}
