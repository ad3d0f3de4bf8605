package app.community2

import app.comment.CommentTranslationQuery
import app.comment.GetProjectQuery

/** The translated comment of a CommentTranslation response, under the name its mapper reads. */
val CommentTranslationQuery.Data.commentTranslation: CommentTranslationQuery.Comment? get() = comment

/** The projects page of a GetProject response, under the name its mapper reads. */
val GetProjectQuery.Data.project: GetProjectQuery.Projects? get() = projects
