package courses.graphql

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import Xa.q_2

object TelvoNiaAccessInfoNodeAdapter : a_2<TelvoNiaAccessInfoConnection.Node> {
    override fun a(reader: d_2, customScalarAdapters: y_2): TelvoNiaAccessInfoConnection.Node {
        var _typename: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> _typename = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment is read from the start of the same object
        reader.t()
        // The fragment's fields sit in the same object as __typename, so Node carries them without
        // a nested wrapper.
        val _telvoNiaAccessInfo = TelvoNiaAccessInfoAdapter.fromJson(reader, customScalarAdapters)
        return TelvoNiaAccessInfoConnection.Node(
            __typename = _typename!!,
            telvoNiaAccessInfo = _telvoNiaAccessInfo
        )
    }

    /**
     * Writes the fragment fields flat beside __typename, in the order id, userAccess,
     * purchasedByUser, matching how a reads them from one object.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: TelvoNiaAccessInfoConnection.Node) {
        writer.V0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        TelvoNiaAccessInfoAdapter.RESPONSE_NAMES
        val telvoNiaAccessInfo = value.telvoNiaAccessInfo
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, telvoNiaAccessInfo.id)
        writer.V0("userAccess")
        val booleanAdapter = c_2.h
        booleanAdapter.b(writer, customScalarAdapters, telvoNiaAccessInfo.userAccess)
        writer.V0("purchasedByUser")
        booleanAdapter.b(writer, customScalarAdapters, telvoNiaAccessInfo.purchasedByUser)
    }

    val RESPONSE_NAMES: List<String> = q_2.b("__typename")
}
