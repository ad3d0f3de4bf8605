package app.viewmodel3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

// Lookups for SavedStateHandle are answered from the creation extras; everything else goes to the stored values
class ViewModelFactoryWithExtras(parametersProvider: (() -> ParametersHolder)? = null, val extras: androidx.lifecycle.viewmodel.CreationExtras) : ParametersHolder(
    parametersProvider?.invoke()?.a?.let { it.toMutableList() } ?: ArrayList()
) {

    // Both lookups must treat SavedStateHandle the same way, or optional and required requests for it would
    // disagree.
    override fun a(clazz: KClass<*>?): Any? = when (clazz) {
        SavedStateHandle::class -> extras.createSavedStateHandle()
        else -> super.a(clazz)
    }

    override fun <T> b(clazz: KClass<*>): T = when (clazz) {
        SavedStateHandle::class -> extras.createSavedStateHandle() as T
        else -> super.b(clazz)
    }
}
