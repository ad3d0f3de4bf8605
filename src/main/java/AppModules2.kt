import app.di9.ActivityHostFactory1
import app.di9.ActivityHostFactory2
import app.events.ResultListener
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The screen-navigation definitions: each screen gets its own AppNavigator, built for the activity passed as the
 * first injection parameter (as MainActivity's inject { parametersOf(this) } does); the splash screen gets it as
 * its ResultListener.
 */
object AppModules2 {

    val appModule: Module = module {
        factory(definition = ActivityHostFactory1)
        factory<ResultListener> { params -> ActivityHostFactory2(this, params) }
    }
}
