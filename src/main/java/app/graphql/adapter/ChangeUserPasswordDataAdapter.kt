package app.graphql.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.auth.ResetPasswordMutation

/**
 * changeUserPassword stays null if the field never appears, so callers must handle a null result.
 */
object ChangeUserPasswordDataAdapter: a_2<ResetPasswordMutation.Data> {
    override fun a(reader: d_2, customScalarAdapters: y_2): ResetPasswordMutation.Data {
        var changeUserPassword: ResetPasswordMutation.ChangeUserPassword? = null
        while (true) {
            // Only else leaves the loop; any index other than 0 ends the read.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    changeUserPassword = c_2.a(c_2.b(ChangePasswordPayloadAdapter, false)).a(reader, customScalarAdapters)
                }

                else -> {
                    return ResetPasswordMutation.Data(
                            changeUserPassword = changeUserPassword
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: ResetPasswordMutation.Data) {
        writer.V0("changeUserPassword")
        c_2.a(c_2.b(ChangePasswordPayloadAdapter, false)).b(writer, customScalarAdapters, value.changeUserPassword)
    }
    
    /**
     * Index 0 is the branch that fills changeUserPassword.
     */
    val RESPONSE_NAMES = listOf("changeUserPassword")
}
