/*
 * Throws a RuntimeException with no message for any Apollo response where hasErrors() is true, and
 * otherwise does nothing.
 */
package network.pause

import com.apollographql.apollo3.api.ApolloResponse

internal object ThrowOnErrorResponse : (ApolloResponse<*>) -> Unit {
    override fun invoke(response: ApolloResponse<*>) {
        if (response.hasErrors()) throw RuntimeException()
    }
}
