package fieldutil

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType

/** A selected field named by this string, of [type], with no arguments or sub-selections. */
fun String.buildRequest(type: CompiledType): CompiledField = CompiledField.Builder(this, type).build()
