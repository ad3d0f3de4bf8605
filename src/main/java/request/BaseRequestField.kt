package request

import com.apollographql.apollo3.api.CompiledField

/** Apollo's CompiledField: one field of a compiled GraphQL selection set. */
typealias BaseRequestField = CompiledField
