package app.graphql.arguments

import com.apollographql.apollo3.api.CompiledArgument

/** A field argument with a fixed value written into the selection, not a variable. */
fun contentString(key: String, value: Any?): CompiledArgument = CompiledArgument.Builder(key, value).build()
