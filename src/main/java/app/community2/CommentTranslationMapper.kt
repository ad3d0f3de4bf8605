package app.community2

import P3.f_2
import app.comment.CommentTranslationQuery
import app.content3.ContentTranslation
import courses.contentMapper

object CommentTranslationMapper : (f_2<CommentTranslationQuery.Data>) -> ContentTranslation {
    override fun invoke(response: f_2<CommentTranslationQuery.Data>): ContentTranslation {
        return if (response.a()) {
            throw RuntimeException("Comment Translation could not be retrieved from Apollo - CommentTranslationQuery")
        } else {
            // Keeps only the first mapped translation; an empty list yields a default
            // ContentTranslation instead of null.
            contentMapper.invoke(response.c?.commentTranslation).firstOrNull() ?: ContentTranslation()
        }
    }
}
