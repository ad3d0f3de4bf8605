package selectionutil

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType

/** A selection of the one field named by this string, such as `{ id }`. */
fun String.fieldList(type: CompiledType): List<CompiledSelection> = listOf(CompiledField.Builder(this, type).build())
