package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Factory that resolves ViewModel instances of [kClass] from [scope].
 *
 * @param kClass The ViewModel class to resolve.
 * @param scope The scope the instance is resolved from.
 * @param qualifier Optional qualifier for resolving a specific instance.
 * @param parameters Optional provider of construction parameters.
 */
class ViewModelFactory(
    private val kClass: KClass<out ViewModel>,
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read. The instance is always resolved for kClass.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Combines the optional parameters with the creation extras
        val factory = AndroidParametersHolder(parameters, extras)
        // T is erased, so this cast checks nothing. If kClass differs from modelClass, the
        // ClassCastException surfaces later at the caller.
        @Suppress("UNCHECKED_CAST")
        return scope.get(kClass, qualifier, { factory }) as T
    }
}
