@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.analytics2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class ProcessEventFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?>, SuspendFunction {
    /**
     * The receiver must be an AndroidStorage and p1 an f_2; the result, suspended or not, is
     * returned unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (receiver as AndroidStorage).let { storage ->
            com.segment.analytics.kotlin.core.e_2.b_2.a(
                storage,
                (p1 as com.segment.analytics.kotlin.core.f_2),
                (p2 as Continuation<Any?>)
            )
        }
    }
}
