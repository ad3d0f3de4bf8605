package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * Defaults give Realm its no-argument constructor. tierId is never null, unlike orderId.
 */
open class OpenTransactionRealm(
    var tierId: String = "",
    var orderId: String? = null
) : RealmObject()
