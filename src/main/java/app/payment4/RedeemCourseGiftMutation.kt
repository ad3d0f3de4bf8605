/*
 * Models the redeemCourseGift GraphQL mutation for the Apollo client, sending a course id and a
 * platform string as variables. A generated adapter parses the reply into Data, whose result holds
 * an optional redeemed order and an optional error. Only the order's id is requested, so nothing
 * else about the order comes back.
 */
package app.payment4

import api.payment.RedeemCourseGiftAdapter
import app.graphql.MutationType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import payments.operations.RedeemCourseGiftSchema
import com.apollographql.apollo3.api.json.JsonWriter

public data class RedeemCourseGiftMutation(
    public final val courseId: Int,
    public final val platform: String
) : Mutation<RedeemCourseGiftMutation.Data> {
    public data class RedeemCourseGiftError(
        public final val code: Int?,
        public final val description: String?
    )

    /**
     * Holds just id, matching the single field the document selects under order.
     */
    public data class RedeemCourseGiftOrder(
        public final val id: String?
    )

    public data class RedeemCourseGiftResult(
        public final val order: RedeemCourseGiftOrder?,
        public final val error: RedeemCourseGiftError?
    )

    public data class Data(
        public final val redeemCourseGift: RedeemCourseGiftResult?
    ) : Mutation.Data

    public companion object RedeemCourseGiftMutationCompanion {
        public const val OPERATION_ID: String = "acc88c21c0706aa01223b68e2ba052f7754455963ac312c33dc192e1b637db50"

        /**
         * Both variables are declared non-null (Int! and String!), which matches the non-nullable
         * constructor parameters.
         */
        public val QUERY_DOCUMENT: String
            get() = "mutation redeemCourseGift(${'$'}courseId: Int!, ${'$'}platform: String!) { redeemCourseGift(courseId: ${'$'}courseId, platform: ${'$'}platform) { order { id } error { code description } } }"

        public const val OPERATION_NAME: String = "redeemCourseGift"
    }

    public override fun id(): String {
        return OPERATION_ID
    }

    public override fun document(): String {
        return QUERY_DOCUMENT
    }

    public override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * Names and values are written in pairs into an object the caller has already opened; courseId
     * goes through IntAdapter as a JSON number and platform through StringAdapter as a JSON
     * string.
     */
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("courseId")
        IntAdapter.toJson(writer, customScalarAdapters, courseId)
        writer.name("platform")
        StringAdapter.toJson(writer, customScalarAdapters, platform)
    }

    public override fun adapter() = RedeemCourseGiftAdapter.obj(false)

    public override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", MutationType.type)
        builder.selections(RedeemCourseGiftSchema.redeemCourseGiftOperation)
        return builder.build()
    }
}
