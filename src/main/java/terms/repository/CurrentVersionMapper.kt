package terms.repository

import Tb.K_2
import rb.o_2
import ua.i_2

/**
 * Wraps with rb.o_2, not the Da.o_2 type the repository returns.
 */
internal object CurrentVersionMapper : i_2<K_2<*>, Any> {
    override fun apply(data: K_2<*>): Any {
        return o_2.b(data.k())
    }
}
