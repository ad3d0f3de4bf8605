package pricing

/** The backend's answer to the plan upgrade prices request: its items, of which the "price" ones carry the offer. */
data class UpgradeResponse(val items: List<Item?>?) {

    data class Item(val type: String?, val upgradeCopy: String?, val prices: Prices?)

    /** The discount code and the discounts of the Plus and Watch plans. */
    data class Prices(val discountCode: String?, val plus: Discount?, val watch: Discount?)

    data class Discount(val displayDiscount: String?, val discountPercentage: Int?)
}

/** A plan's price in an upgrade offer: the discount shown, its code and its percentage. */
data class UpgradePrice(val displayDiscountString: String?, val discountCode: String?, val discountPercentage: Int?)

/** The upgrade offer shown to the user: its text, and the Plus and Watch plans' prices. */
data class UpgradeOffer(val upgradeCopy: String, val plus: UpgradePrice, val watch: UpgradePrice)

/** Where the upgrade prices come from; [teachersExtractor] reads the teachers the offer names. */
class UpgradePricesRepository(val teachersExtractor: Any)
