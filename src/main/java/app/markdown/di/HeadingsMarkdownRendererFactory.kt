/*
 * Koin definition for the headings Markwon. It gets a context through resolveContext, looks up the
 * CustomMarkwonConfiguration under headingsMarkdownConfigQualifier, and passes both to
 * MarkwonFactory.createMarkwon.
 */
package app.markdown.di

import app.markdown.MarkwonFactory
import app.markdown.style.CustomMarkwonConfiguration
import app.support.resolveContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import io.noties.markwon.Markwon

object HeadingsMarkdownRendererFactory : Function2<Scope, ParametersHolder, Markwon> {
    override fun invoke(scope: Scope, params: ParametersHolder): Markwon {
        val context = scope.resolveContext()
        val markwonFactory = MarkwonFactory.createMarkwon(
            context,
            scope.get<CustomMarkwonConfiguration>(
                qualifier = MarkdownQualifiers.headingsMarkdownConfigQualifier
            )
        )
        return markwonFactory
    }
}
