package app.markdown.di

import htmlrender.HtmlCleaner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each request for HtmlCleaner gets the one shared cleaner.
 */
object MarkdownParserFactory : Function2<Scope, ParametersHolder, HtmlCleaner> {
    override fun invoke(scope: Scope, params: ParametersHolder): HtmlCleaner {
        return HtmlCleaner
    }
}
