package app.realm.migration

import io.realm.DynamicRealm

object PurchaseColumnsMigrations {
    val migration = PurchaseColumnsMigration

    object PurchaseColumnsMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schema = realm.schema
            // A missing Purchase class skips only this block. The MasterAndCreative step below
            // still runs.
            schema.g(PurchaseRealm::class.java.simpleName)?.apply {
                // Each Int or Double field gets j on the same name right after it. The String
                // fields below do not.
                a(PurchaseRealm::categoryId.name, Int::class.java)
                j(PurchaseRealm::categoryId.name)
                a(PurchaseRealm::areaId.name, Int::class.java)
                j(PurchaseRealm::areaId.name)
                a(PurchaseRealm::audioLanguage.name, String::class.java)
                a(PurchaseRealm::courseType.name, String::class.java)
                a(PurchaseRealm::paymentMethod.name, String::class.java)
                a(PurchaseRealm::priceUSA.name, Double::class.java)
                j(PurchaseRealm::priceUSA.name)
                a(PurchaseRealm::salePriceUSA.name, Double::class.java)
                j(PurchaseRealm::salePriceUSA.name)
            }

            // If this lookup returns null, index is not added, and no error is raised.
            schema.g(MasterAndCreativeRealm::class.java.simpleName)?.apply {
                a(MasterAndCreativeRealm::index.name, Int::class.java)
                j(MasterAndCreativeRealm::index.name)
            }

            // Advances one version whichever blocks ran.
            return oldVersion + 1
        }
    }
}
