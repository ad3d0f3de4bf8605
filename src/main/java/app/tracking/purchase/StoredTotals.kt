package app.tracking.purchase

import app.storage4.KeyValueStorage

/** The stored running total of purchase prices. */
internal var KeyValueStorage.purchaseTotalValue: Float
    get() = getPurchaseTotalValue()
    set(value) = setPurchaseTotalValue(value)
