package app.realm.migration

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm
import org.dalririx.persistence.persistence.entities.OpenTransactionRealm
import org.dalririx.persistence.persistence.entities.LastUpdatedRealm

object TransactionSchemaMigrations {
    val migration = TransactionSchemaMigration

    object TransactionSchemaMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schema = realm.schema
            // The last-updated class and all its rows are deleted before the new classes are
            // created.
            schema.remove(LastUpdatedRealm::class.java.simpleName)

            // Spreading an empty array passes no attributes, so those String columns stay
            // optional, while the primary key column is marked required and rejects null. Int,
            // Double and Boolean map to Java primitives and would come out required, so each of
            // them is followed by setNullable to make it optional like the strings.
            schema.create(PendingTransactionRealm::class.java.simpleName)
                .addField(PendingTransactionRealm::transactionToken.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField(PendingTransactionRealm::transactionId.name, String::class.java, *emptyArray())
                .addField(PendingTransactionRealm::itemId.name, String::class.java, *emptyArray())
                .addField(PendingTransactionRealm::itemType.name, String::class.java, *emptyArray())
                .addField(PendingTransactionRealm::timestamp.name, Int::class.java)
                .setNullable(PendingTransactionRealm::timestamp.name, true)
                .addField(PendingTransactionRealm::tierId.name, String::class.java, *emptyArray())
                .addField(PendingTransactionRealm::currencyCode.name, String::class.java, *emptyArray())
                .addField(PendingTransactionRealm::currencyAmount.name, Double::class.java)
                .setNullable(PendingTransactionRealm::currencyAmount.name, true)
                .addField(PendingTransactionRealm::paymentMethod.name, String::class.java, *emptyArray())
                .addField(PendingTransactionRealm::priceUSA.name, Double::class.java)
                .setNullable(PendingTransactionRealm::priceUSA.name, true)
                .addField(PendingTransactionRealm::salePriceUSA.name, Double::class.java)
                .setNullable(PendingTransactionRealm::salePriceUSA.name, true)
                .addField(PendingTransactionRealm::userId.name, String::class.java, *emptyArray())
                .addField(PendingTransactionRealm::validationStatus.name, Boolean::class.java)
                .setNullable(PendingTransactionRealm::validationStatus.name, true)
                .addField(PendingTransactionRealm::extras.name, String::class.java, *emptyArray())

            // Because tierId is the primary key, each tier id can have at most one open
            // transaction row.
            schema.create(OpenTransactionRealm::class.java.simpleName)
                .addField(OpenTransactionRealm::tierId.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField(OpenTransactionRealm::orderId.name, String::class.java, *emptyArray())

            // The result is one past the input version, so 11 gives 12.
            return oldVersion + 1
        }
    }
}
