/*
 * Fails a mutation when its Apollo response reports errors.
 */
package remote2

import com.apollographql.apollo3.api.ApolloResponse

/**
 * Maps a mutation response to [Unit].
 */
class ResponseConsumer: (ApolloResponse<*>) -> Unit {

    override fun invoke(response: ApolloResponse<*>) {
        // The message joins every error's message with commas; the shared instance holds no state.
        if (response.hasErrors()) {
            throw IllegalStateException(response.errors?.joinToString { it.message })
        }
    }

    companion object {
        val instance = ResponseConsumer()
    }
}
