package app.viewmodel3

import androidx.lifecycle.v_2
import androidx.lifecycle.w_2
import kotlin.reflect.KClass
import uu.a_2

// Lookups for v_2 are answered from the creation extras; everything else goes to the stored values
class ViewModelFactoryWithExtras(parametersProvider: (() -> a_2)? = null, val extras: h2.a_2) : a_2(
    parametersProvider?.invoke()?.a?.let { it.toMutableList() } ?: ArrayList()
) {

    // Both lookups must treat v_2 the same way, or optional and required requests for it would
    // disagree.
    override fun a(clazz: KClass<*>?): Any? = when (clazz) {
        v_2::class -> w_2.a(extras)
        else -> super.a(clazz)
    }

    override fun <T> b(clazz: KClass<*>): T = when (clazz) {
        v_2::class -> w_2.a(extras) as T
        else -> super.b(clazz)
    }
}
