/*
 * Gson type token for reading a map from keys to country billing entries.
 */
package billing

import billing2.CountryBilling
import com.google.gson.reflect.TypeToken

class ProductMapTypeToken : TypeToken<Map<String?, CountryBilling?>?>()
