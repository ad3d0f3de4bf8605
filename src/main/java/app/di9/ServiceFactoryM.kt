/*
 * Builds AutoTranslationSettings from the container, pairing the KeyValueStorage singleton with a
 * cache resolved by the type of the constructor's cache parameter.
 */
package app.di9

import app.storage4.AutoTranslationSettings
import app.storage4.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryM : Function2<Scope, ParametersHolder, AutoTranslationSettings> {
    override fun invoke(scope: Scope, params: ParametersHolder): AutoTranslationSettings {
        return AutoTranslationSettings(
            storage = scope.get<KeyValueStorage>(),
            cache = scope.get()
        )
    }
}
