package app.payment4

import api.payment.RedeemCourseGiftAdapter
import app.graphql.MutationType
import P3.I_2
import P3.c_2
import P3.p_2
import P3.y_2
import payments.operations.RedeemCourseGiftSchema
import T3.e_2

/**
 * GraphQL redeemCourseGift mutation. On success it returns only the order id; otherwise it returns
 * an error code and description.
 */
public data class RedeemCourseGiftMutation(
    public final val courseId: Int,
    public final val platform: String
) : I_2<RedeemCourseGiftMutation.Data> {
    public data class Error(
        public final val code: Int?,
        public final val description: String?
    )

    public data class Order(
        public final val id: String?
    )

    public data class RedeemCourseGift(
        public final val order: Order?,
        public final val error: Error?
    )

    public data class Data(
        public final val redeemCourseGift: RedeemCourseGift?
    ) : I_2.a_2

    public companion object RedeemCourseGiftMutationCompanion {
        /**
         * Paired with QUERY_DOCUMENT; the two must be changed together.
         */
        public const val OPERATION_ID: String = "acc88c21c0706aa01223b68e2ba052f7754455963ac312c33dc192e1b637db50"

        public val QUERY_DOCUMENT: String
            get() = "mutation redeemCourseGift(${'$'}courseId: Int!, ${'$'}platform: String!) { redeemCourseGift(courseId: ${'$'}courseId, platform: ${'$'}platform) { order { id } error { code description } } }"

        public const val OPERATION_NAME: String = "redeemCourseGift"
    }

    public override fun c(): String {
        return OPERATION_ID
    }

    public override fun d(): String {
        return QUERY_DOCUMENT
    }

    public override fun name(): String {
        return OPERATION_NAME
    }

    public override fun e(writer: e_2, customScalarAdapters: y_2) {
        // Variable names match QUERY_DOCUMENT, where both are declared non-null, so neither value
        // may be omitted.
        writer.V0("courseId")
        c_2.b.b(writer, customScalarAdapters, courseId)
        writer.V0("platform")
        c_2.a.b(writer, customScalarAdapters, platform)
    }

    public override fun b() = c_2.b(RedeemCourseGiftAdapter, false)

    /**
     * Response schema rooted at the mutation type and built from RedeemCourseGiftSchema's
     * selection.
     */
    public override fun a(): p_2 {
        val builder = p_2.a_2("data", MutationType.type)
        builder.b(RedeemCourseGiftSchema.root)
        return builder.a()
    }
}
