/*
 * Wraps a list of booleans in a completion whose subscription, handled by ProductDetailsHandler,
 * just completes.
 */
package app.session.reset

import completion.CompletionCreate
import functions.Mapper

object ListToCountryMessageMapper : Mapper<List<Boolean>, CompletionCreate> {
    override fun apply(t: List<Boolean>): CompletionCreate {
        return CompletionCreate(ProductDetailsHandler(t))
    }
}
