package app.realm.migration

import io.realm.DynamicRealm
import io.realm.FieldAttribute

object TransactionSchemaMigrations {
    val migration = TransactionSchemaMigration

    object TransactionSchemaMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schema = realm.schema
            schema.h(LastUpdatedRealm::class.java.simpleName)

            // The token is PRIMARY_KEY and REQUIRED, so each pending transaction needs a distinct,
            // non-null token.
            schema.f(PendingTransactionRealm::class.java.simpleName)
                .a(PendingTransactionRealm::transactionToken.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .a(PendingTransactionRealm::transactionId.name, String::class.java, *emptyArray())
                .a(PendingTransactionRealm::itemId.name, String::class.java, *emptyArray())
                .a(PendingTransactionRealm::itemType.name, String::class.java, *emptyArray())
                .a(PendingTransactionRealm::timestamp.name, Int::class.java)
                .j(PendingTransactionRealm::timestamp.name)
                .a(PendingTransactionRealm::tierId.name, String::class.java, *emptyArray())
                .a(PendingTransactionRealm::currencyCode.name, String::class.java, *emptyArray())
                .a(PendingTransactionRealm::currencyAmount.name, Double::class.java)
                .j(PendingTransactionRealm::currencyAmount.name)
                .a(PendingTransactionRealm::paymentMethod.name, String::class.java, *emptyArray())
                .a(PendingTransactionRealm::priceUSA.name, Double::class.java)
                .j(PendingTransactionRealm::priceUSA.name)
                .a(PendingTransactionRealm::salePriceUSA.name, Double::class.java)
                .j(PendingTransactionRealm::salePriceUSA.name)
                .a(PendingTransactionRealm::userId.name, String::class.java, *emptyArray())
                .a(PendingTransactionRealm::validationStatus.name, Boolean::class.java)
                .j(PendingTransactionRealm::validationStatus.name)
                .a(PendingTransactionRealm::extras.name, String::class.java, *emptyArray())

            // tierId is the primary key, so there is at most one open transaction per tier.
            schema.f(OpenTransactionRealm::class.java.simpleName)
                .a(OpenTransactionRealm::tierId.name, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .a(OpenTransactionRealm::orderId.name, String::class.java, *emptyArray())

            // Returns the next version even though two classes were created and one was passed to
            // h.
            return oldVersion + 1
        }
    }
}
