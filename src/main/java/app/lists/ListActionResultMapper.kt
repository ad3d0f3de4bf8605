/*
 * Turns a response of any operation type into true when it has no errors, and otherwise throws.
 */
package app.lists

import com.apollographql.apollo3.api.ApolloResponse

// ---- object ListActionResultMapper : (ApolloResponse<*>) -> Boolean ----
object ListActionResultMapper : (ApolloResponse<*>) -> Boolean {
    override fun invoke(response: ApolloResponse<*>): Boolean {
        if (!response.hasErrors()) {
            return true
        } else {
            // This line is reached only when hasErrors is true, and the exception text is the
            // first error as a string.
            val apolloError = response.errors?.first()
            throw RuntimeException("$apolloError")
        }
    }
}
