package app.graphql.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import adapterextensions.wrapFlow
import adapterhelpers.ListAdapters
import app.graphql.auth.ResetPasswordMutation

/**
 * a() requires none of accessToken, user, success or errors, so each may be null; a null success
 * is distinct from false.
 */
object ChangePasswordPayloadAdapter: a_2<ResetPasswordMutation.ChangeUserPassword> {
    override fun a(reader: d_2, customScalarAdapters: y_2): ResetPasswordMutation.ChangeUserPassword {
        var accessToken: ResetPasswordMutation.AccessToken? = null
        var user: ResetPasswordMutation.User2? = null
        var success: Boolean? = null
        var errors: List<String?>? = null
        while (true) {
            // Branch numbers follow RESPONSE_NAMES; an index not listed there ends the read.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> {
                    accessToken = c_2.a(c_2.b(AuthTokenAdapter, false)).a(reader, customScalarAdapters)
                }

                1 -> {
                    // b() must use the same adapter for user as here, or written output will not
                    // read back.
                    user = c_2.a(c_2.b(EmailErrorsAdapter, false)).a(reader, customScalarAdapters)
                }

                2 -> {
                    success = c_2.h.a(reader, customScalarAdapters)
                }

                3 -> {
                    errors = ListAdapters.readList(c_2.a, reader, customScalarAdapters)
                }

                else -> {
                    return ResetPasswordMutation.ChangeUserPassword(
                            accessToken = accessToken,
                            user = user,
                            success = success,
                            errors = errors
                    )
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: ResetPasswordMutation.ChangeUserPassword) {
        writer.V0("accessToken")
        c_2.a(c_2.b(AuthTokenAdapter, false)).b(writer, customScalarAdapters, value.accessToken)
        writer.V0("user")
        c_2.a(c_2.b(EmailErrorsAdapter, false)).b(writer, customScalarAdapters, value.user)
        writer.V0("success")
        c_2.h.b(writer, customScalarAdapters, value.success)
        writer.V0("errors")
        c_2.a.wrapFlow().b(writer, customScalarAdapters, value.errors)
    }
    
    /**
     * Positions 0 to 3 match the branches in a(); reordering assigns values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf("accessToken", "user", "success", "errors")
}
