package request

import com.apollographql.apollo3.api.CompiledType

/** Apollo's CompiledType: the GraphQL type of a compiled field. */
typealias ScalarType = CompiledType
