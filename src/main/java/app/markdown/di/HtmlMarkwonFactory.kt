package app.markdown.di

import android.content.Context
import app.support.resolveContext
import basicplugins.BasePlugin
import extraplugins.ExtraPlugin
import formatting.TextFormatter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import textrender.TextRenderer
import textrender.TextRendererBuilder

/**
 * Builds the renderer bound under htmlRendererQualifier, which HtmlRendererFactory resolves for
 * HTML output.
 */
object HtmlMarkwonFactory : Function2<Scope, ParametersHolder, TextRenderer> {
    override fun invoke(scope: Scope, params: ParametersHolder): TextRenderer {
        val context: Context = scope.resolveContext()
        val builder = TextRendererBuilder(context)
        // The base, extra and formatting plugins are added in this order, then built into one
        // renderer.
        builder.addPlugin(BasePlugin())
        builder.addPlugin(ExtraPlugin())
        builder.addPlugin(TextFormatter())
        val markwon: TextRenderer = builder.build()
        return markwon
    }
}
