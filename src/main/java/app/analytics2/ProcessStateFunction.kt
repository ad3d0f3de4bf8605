@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.analytics2

import T8.v_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class ProcessStateFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?>, SuspendFunction {
    /**
     * The receiver must be an AndroidStorage, p1 a v_2 and p2 a Continuation; any other type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (receiver as AndroidStorage).let { storage ->
            com.segment.analytics.kotlin.core.e_2.b_2.b(storage, (p1 as v_2), (p2 as Continuation<Any?>))
        }
    }
}
