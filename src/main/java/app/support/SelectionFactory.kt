package app.support

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType

/**
 * Builds the compiled selection of a plain field, with no alias, arguments or sub-selections.
 */
object SelectionFactory {
    fun buildRequest(name: String, type: CompiledType): CompiledField =
        CompiledField.Builder(name, type).build()
}
