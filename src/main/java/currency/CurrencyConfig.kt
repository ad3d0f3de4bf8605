/*
 * Takes a PriceUtils at construction but keeps it in no property.
 */
package currency

import app.util3.PriceUtils

class CurrencyConfig(currencyUtils: PriceUtils)
