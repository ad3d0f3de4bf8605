/*
 * Koin definition that builds a Markwon straight from Markwon.builder and three plugins, without
 * any CustomMarkwonConfiguration. MarkdownModule registers it under htmlRendererQualifier.
 */
package app.markdown.di

import android.content.Context
import app.support.resolveContext
import basicplugins.BasePlugin
import extraplugins.ExtraPlugin
import formatting.TextFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import io.noties.markwon.Markwon

object HtmlMarkwonFactory : Function2<Scope, ParametersHolder, Markwon> {
    override fun invoke(scope: Scope, params: ParametersHolder): Markwon {
        val context: Context = scope.resolveContext()
        // Each call makes a new builder and new plugin objects, so no two returned Markwon
        // instances share plugin state.
        val builder = Markwon.builder(context)
        builder.usePlugin(BasePlugin())
        builder.usePlugin(ExtraPlugin())
        builder.usePlugin(TextFormatter())
        val markwon: Markwon = builder.build()
        return markwon
    }
}
