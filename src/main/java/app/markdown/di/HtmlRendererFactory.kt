/*
 * Koin definition that pairs the shared HtmlCleaner with the Markwon that HtmlMarkwonFactory
 * builds and returns them as a MarkdownTextRenderer, exposed as HtmlTextRenderer.
 */
package app.markdown.di

import htmlrender.HtmlCleaner
import htmlrender.HtmlTextRenderer
import htmlrender.MarkdownTextRenderer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import io.noties.markwon.Markwon

object HtmlRendererFactory : Function2<Scope, ParametersHolder, HtmlTextRenderer> {
    override fun invoke(scope: Scope, params: ParametersHolder): HtmlTextRenderer {
        val markwonParser: HtmlCleaner = scope.get()
        // This qualifier is needed because all three Markwon definitions in MarkdownModule are
        // qualified.
        val markwon: Markwon = scope
            .get(
                qualifier = MarkdownQualifiers.htmlRendererQualifier
            )

        return MarkdownTextRenderer(markwonParser, markwon)
    }
}
