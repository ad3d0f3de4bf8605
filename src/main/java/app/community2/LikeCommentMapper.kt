package app.community2

import P3.f_2

object LikeCommentMapper : (f_2<*>) -> Boolean {
    override fun invoke(response: f_2<*>): Boolean {
        return if (response.a()) {
            // Only the first entry's a is appended; a null value appends the text "null".
            val errorMessage = response.d?.firstOrNull()?.a
            throw RuntimeException("Error liking comment" + errorMessage)
        } else {
            true
        }
    }
}
