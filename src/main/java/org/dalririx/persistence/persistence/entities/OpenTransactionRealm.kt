/*
 * Realm record that maps a string tierId primary key to an optional orderId.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class OpenTransactionRealm(
    @PrimaryKey
    var tierId: String = "",
    var orderId: String? = null
) : RealmObject()
