package app.community2

import com.apollographql.apollo3.api.ApolloResponse

object LikeCommentMapper : (ApolloResponse<*>) -> Boolean {
    override fun invoke(response: ApolloResponse<*>): Boolean {
        return if (response.hasErrors()) {
            // Only the first entry's message is appended; a null value appends the text "null".
            val errorMessage = response.errors?.firstOrNull()?.message
            throw RuntimeException("Error liking comment" + errorMessage)
        } else {
            true
        }
    }
}
