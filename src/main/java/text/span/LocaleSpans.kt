/*
 * Turns a LocaleItems collection into an Android LocaleList in item order, either wrapped in a
 * LocaleSpan for text or set as a paint's text locales.
 */
package text.span

import android.os.LocaleList
import android.text.style.LocaleSpan
import intl.LocaleItems
import paint.StyledTextPaint

object LocaleSpans {

    fun toLocaleSpan(localeList: LocaleItems): Any = LocaleSpan(
        LocaleList(*localeList.map { it.locale }.toTypedArray())
    )

    fun setLocales(paint: StyledTextPaint, localeItems: LocaleItems) {
        paint.textLocales = LocaleList(*localeItems.map { it.locale }.toTypedArray())
    }
}
