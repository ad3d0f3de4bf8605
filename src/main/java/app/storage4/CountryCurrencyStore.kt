/*
 * Reads the stored country and currency codes. When either one is missing or empty, it returns US
 * or USD instead and sets a failure flag in storage.
 */
package app.storage4

class CountryCurrencyStore(val storage: KeyValueStorage) {

    fun getCountry(): String {
        return with(storage) {
            // Empty and absent both count as missing. getString is called twice, once for the test
            // and once for the returned value.
            if (!getString(COUNTRY_STORAGE).isNullOrEmpty()) getString(COUNTRY_STORAGE)
            else {
                // Records that the stored value was missing before the default is returned.
                putBoolean(COUNTRY_STORAGE_FAILED, true)
                "US"
            }
        }
    }

    fun getCurrency(): String {
        return with(storage) {
            if (!getString(CURRENCY_STORAGE).isNullOrEmpty()) getString(
                CURRENCY_STORAGE
            )
            else {
                putBoolean(COUNTRY_STORAGE_FAILED, true)
                "USD"
            }
        }
    }

    data class Params(val country: String, val currency:String)

    companion object {
        private const val COUNTRY_STORAGE = "COUNTRY_STORAGE"
        private const val CURRENCY_STORAGE = "CURRENCY_STORAGE"
        private const val COUNTRY_STORAGE_FAILED = "COUNTRY_STORAGE_FAILED"
    }
}
