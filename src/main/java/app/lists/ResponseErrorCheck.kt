/*
 * Reports success as true for any operation response, and throws a RuntimeException with the first
 * error when there are errors.
 */
package app.lists

import com.apollographql.apollo3.api.ApolloResponse

// ---- object ResponseErrorCheck : (ApolloResponse<*>) -> Boolean ----
object ResponseErrorCheck : (ApolloResponse<*>) -> Boolean {
    override fun invoke(response: ApolloResponse<*>): Boolean {
        if (!response.hasErrors()) {
            return true
        } else {
            val apolloError = response.errors?.first()
            throw RuntimeException("$apolloError")
        }
    }
}
