package app.viewmodel3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

// Lookups for SavedStateHandle are answered from the creation extras; everything else goes to the stored values
class ViewModelFactoryWithExtras(parametersProvider: (() -> ParametersHolder)? = null, val extras: androidx.lifecycle.viewmodel.CreationExtras) : ParametersHolder(
    parametersProvider?.invoke()?.values?.let { it.toMutableList() } ?: ArrayList()
) {

    // Both lookups must treat SavedStateHandle the same way, or optional and required requests for it would
    // disagree.
    override fun <T> getOrNull(clazz: KClass<*>): T? = when (clazz) {
        SavedStateHandle::class -> extras.createSavedStateHandle() as T
        else -> super.getOrNull(clazz)
    }

    override fun <T> elementAt(i: Int, clazz: KClass<*>): T = when (clazz) {
        SavedStateHandle::class -> extras.createSavedStateHandle() as T
        else -> super.elementAt(i, clazz)
    }
}
