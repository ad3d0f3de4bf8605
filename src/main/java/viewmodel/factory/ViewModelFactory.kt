package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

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
    private val scope: xu.a_2,
    private val qualifier: vu.a_2? = null,
    private val parameters: (() -> uu.a_2)? = null
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read. The instance is always resolved for kClass.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Combines the optional parameters with the creation extras
        val factory = lu.a_2(parameters, extras)
        // T is erased, so this cast checks nothing. If kClass differs from modelClass, the
        // ClassCastException surfaces later at the caller.
        @Suppress("UNCHECKED_CAST")
        return scope.a({ factory }, kClass, qualifier) as T
    }
}
