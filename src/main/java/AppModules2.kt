import app.di9.ActivityHostFactory1
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The screen-navigation definitions: each screen gets its own AppNavigator, built for the activity passed as the
 * first injection parameter (as MainActivity's inject { parametersOf(this) } does).
 */
object AppModules2 {

    val appModule: Module = module {
        factory(definition = ActivityHostFactory1)
    }
}
