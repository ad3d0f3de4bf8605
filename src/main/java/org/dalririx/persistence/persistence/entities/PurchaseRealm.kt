/*
 * Realm-stored purchase: transaction ids, item and tier, currency amount, US prices, payment
 * method, user and validation status. Every field defaults to null, which gives Realm a
 * no-argument constructor.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

open class PurchaseRealm(
    var transactionToken: String? = null,
    var transactionId: String? = null,
    var itemId: Int? = null,
    var timestamp: Int? = null,
    var tierId: String? = null,
    var itemType: String? = null,
    var currencyCode: String? = null,
    var currencyAmount: Double? = null,
    var categoryId: Int? = null,
    var areaId: Int? = null,
    var audioLanguage: String? = null,
    var courseType: String? = null,
    var paymentMethod: String? = null,
    var priceUSA: Double? = null,
    var salePriceUSA: Double? = null,
    var userId: String? = null,
    var validationStatus: Boolean? = null
) : RealmObject()
