package app.forum.selections

import app.graphql2.UserQueryFields
import com.apollographql.apollo3.api.CompiledSelection

/** The TopicFullData fragment's fields (the topic list's fields and its related images). */
val UserQueryFields.userQueryFields: List<CompiledSelection> get() = relatedFields
