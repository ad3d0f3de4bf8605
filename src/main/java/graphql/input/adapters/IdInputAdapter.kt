package graphql.input.adapters

import P3.N_2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.UserArgument

/**
 * Writes a UserArgument as a single "id" key taken from userId.
 */
object IdInputAdapter : a_2<UserArgument> {
    override fun a(
        reader: d_2,
        customScalarAdapters: y_2,
    ): UserArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: UserArgument,
    ) {
        // When userId is not N_2.c_2, no key is written at all.
        if (value.userId is N_2.c_2) {
            writer.V0("id")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.userId)
        }
    }
}
