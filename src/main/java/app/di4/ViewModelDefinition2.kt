package app.di4

import app.courses.downloads.SelvoLiaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every constructor argument is resolved from the scope and the parameters are never read. Callers
 * therefore pass nothing when resolving. Named arguments keep all nineteen bindings independent of
 * the constructor's parameter order.
 */
object ViewModelDefinition2 : Function2<Scope, ParametersHolder, SelvoLiaViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelvoLiaViewModel {
        return SelvoLiaViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
