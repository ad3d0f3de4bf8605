/*
 * Holds the string qualifiers that keep the Markwon variants and their configurations apart,
 * together with the Koin module that registers the markdown factories under them. Every
 * registration is a factory, so each lookup runs the definition again. The HtmlCleaner definition
 * still returns the same shared object each time.
 */
package app.markdown.di

import htmlrender.HtmlCleaner
import htmlrender.HtmlTextRenderer
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import io.noties.markwon.Markwon

object MarkdownQualifiers {

    /**
     * Declaration that module() runs as soon as markdownModule is built. It adds five factory
     * definitions to the module it receives.
     */
    object MarkdownModule : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            module.factory<Markwon>(
                qualifier = defaultMarkwonQualifier,
                definition = DefaultMarkdownRendererFactory,
            )
            module.factory<Markwon>(
                qualifier = headingsMarkwonQualifier,
                definition = HeadingsMarkdownRendererFactory,
            )

            module.factory<Markwon>(
                qualifier = htmlRendererQualifier,
                definition = HtmlMarkwonFactory,
            )

            module.factory<HtmlCleaner>(
                definition = MarkdownParserFactory
            )

            module.factory<HtmlTextRenderer>(
                definition = HtmlRendererFactory
            )
        }
    }

    val htmlRendererQualifier = StringQualifier("HTML_RENDERER_MARKWON")
    val defaultMarkwonQualifier = StringQualifier("DEFAULT_CUSTOM_MARKWON_QUALIFIER")
    /**
     * The two configuration qualifiers name CustomMarkwonConfiguration definitions that this
     * module does not register. The default and headings factories need them from elsewhere in the
     * graph.
     */
    val defaultMarkdownConfigQualifier = StringQualifier("DEFAULT_CUSTOM_MARKDOWN_CONFIGURATION")
    val headingsMarkdownConfigQualifier = StringQualifier("WITH_HEADINGS_CUSTOM_MARKDOWN_CONFIGURATION")
    val headingsMarkwonQualifier = StringQualifier("WITH_HEADINGS_CUSTOM_MARKDOWN_QUALIFIER")

    /** The renderer for long documents such as the terms: the one with headings. */
    val settings: StringQualifier get() = headingsMarkwonQualifier

    /**
     * This property must stay below the qualifier vals. Object properties initialise in order, and
     * module() at once runs MarkdownModule, which reads those qualifiers. Placed above them, it
     * would see them still null.
     */
    val markdownModule = module(moduleDeclaration = MarkdownModule)
}
