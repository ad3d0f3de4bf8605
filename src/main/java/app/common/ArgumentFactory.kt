package app.common

import com.apollographql.apollo3.api.CompiledArgument

/**
 * Builds a compiled field argument from its name and its value (a literal or a CompiledVariable).
 */
object ArgumentFactory {
    fun buildRequest(name: String, value: Any?): CompiledArgument =
        CompiledArgument.Builder(name, value).build()
}
