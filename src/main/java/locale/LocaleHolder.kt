/*
 * Wraps a LocaleProvider in a holder with an empty companion object.
 */
package locale

import app.locale.LocaleProvider

class LocaleHolder(
        val locale: LocaleProvider
) {

    companion object

}
