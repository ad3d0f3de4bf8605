package app.realm.migration

import io.realm.DynamicRealm
import org.dalririx.persistence.persistence.entities.UserRealm
import org.dalririx.persistence.persistence.entities.PurchaseRealm

object PurchaseUserIdMigrations {
    val migration = PurchaseUserIdMigration

    object PurchaseUserIdMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schema = realm.schema
            schema.get(PurchaseRealm::class.java.simpleName)?.apply {
                // String columns start out nullable, so neither addField here is followed by a
                // setNullable call.
                addField(PurchaseRealm::userId.name, String::class.java)
            }
            schema.get(UserRealm::class.java.simpleName)?.apply {
                addField(UserRealm::id.name, String::class.java)
            }

            return oldVersion + 1
        }
    }
}
