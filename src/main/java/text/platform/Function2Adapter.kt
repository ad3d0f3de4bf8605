/*
 * Adapts a two-argument function to the Applier interface by forwarding each invoke call to block
 * unchanged.
 */
package text.platform

import state.Applier
import state.Scope

public class Function2Adapter(
    val block: Function2<Scope, Any?, Any?>,
    val transform: Function1<Any?, Any?>
) : Applier<Any?, Any?> {
    override operator fun invoke(receiver: Scope, value: Any?): Any? = block(receiver, value)
}
