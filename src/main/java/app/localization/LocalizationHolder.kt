/*
 * Holds a ResourceProvider, exposed as stringsProvider.
 */
package app.localization

import app.resources.ResourceProvider
import app.util3.PriceUtils

class LocalizationHolder(val stringsProvider: ResourceProvider, currencyUtils: PriceUtils)
