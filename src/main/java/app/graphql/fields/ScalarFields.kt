package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType

/** A selected field of [type] with no arguments or sub-selections. */
fun scalarField(name: String, type: CompiledType): CompiledField = CompiledField.Builder(name, type).build()
