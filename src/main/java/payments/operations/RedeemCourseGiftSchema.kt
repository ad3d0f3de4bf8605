/*
 * Builds the compiled selection for the redeemCourseGift mutation, whose two arguments are bound
 * to the operation variables courseId and platform. From the order only its id is asked for, next
 * to the error's code and description. The object's vals are initialised in declaration order, so
 * each sub-list comes before the field that selects it.
 */
package payments.operations

import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.OrderType
import app.graphql.RedeemCourseGiftPayloadType
import app.graphql.ResponseErrorType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable

/**
 * GraphQL selection set for the `redeemCourseGift` mutation.
 *
 *   redeemCourseGift(courseId: $courseId, platform: $platform) {
 *     order { id }
 *     error { code description }
 *   }
 */

internal object RedeemCourseGiftSchema {
    private val idFields= listOf( CompiledField.Builder("id", IdScalarType.TYPE ).build() )

    private val errorDetailFields= listOf(
        CompiledField.Builder("code",IntScalarType.TYPE).build(),
        CompiledField.Builder("description",StringScalarType.TYPE).build()
    )

    private val resultFields = listOf(
        CompiledField.Builder("order", OrderType.TYPE ).selections(idFields).build(),
        CompiledField.Builder("error", ResponseErrorType.TYPE ).selections(errorDetailFields).build()
    )

    /**
     * The argument names and the variable names are the same strings, so the variables set on the
     * operation must be named courseId and platform.
     */
    val redeemCourseGiftOperation = listOf(
        CompiledField.Builder("redeemCourseGift", RedeemCourseGiftPayloadType.TYPE )
            .arguments(listOf(CompiledArgument.Builder("courseId", CompiledVariable("courseId")).build(), CompiledArgument.Builder("platform", CompiledVariable("platform")).build()))
            .selections(resultFields).build()
    )
}
