package app.di9

import app.markdown.di.MarkdownQualifiers
import app.markdown.style.CustomMarkwonConfiguration
import org.koin.dsl.module

/**
 * Koin module holding the two qualified [CustomMarkwonConfiguration] singletons
 * in the root scope.
 */
val appModule = module {

    // Configuration bound to the default markdown qualifier.
    single<CustomMarkwonConfiguration>(
        MarkdownQualifiers.defaultMarkdownConfigQualifier,
        definition = TypefaceSingleFactory
    )

    // Configuration bound to the headings markdown qualifier.
    single<CustomMarkwonConfiguration>(
        MarkdownQualifiers.headingsMarkdownConfigQualifier,
        definition = TextConfigSingleFactory
    )
}
