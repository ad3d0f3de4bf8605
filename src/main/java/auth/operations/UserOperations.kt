/*
 * Builds the selection tree for the createUser mutation. It passes email and password as variables
 * and reads back the new user and a list of error strings. userFields nests under user in
 * responseFields, which nests under the root field in operation. The lists must keep their
 * top-to-bottom declaration order so that each one is set before it is used.
 */
package auth.operations

import app.graphql.CreateUserPayloadType
import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Field selections of the createUser mutation.
 */
object UserOperations {

    /**
     * __typename is the only field here marked non-null, and it is not asked for by the other
     * mutations in this package.
     */
    private val userFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledField.Builder("email", StringScalarType.type).build()
    )

    private val responseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("user", UserType.type).apply { selections(userFields) }.build(),
        CompiledField.Builder("errors", StringScalarType.type.notNull().list()).build()
    )

    val operation: List<CompiledSelection> = listOf(
        CompiledField.Builder("createUser", CreateUserPayloadType.type).apply {
            // Both arguments come from variables of the same names, so the values are supplied at
            // run time and not written into the tree.
            arguments(listOf(
                CompiledArgument.Builder("email", CompiledVariable("email")).build(),
                CompiledArgument.Builder("password", CompiledVariable("password")).build()
            ))
            selections(responseFields)
        }.build()
    )
}
