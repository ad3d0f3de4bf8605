/*
 * Produces a markdown configuration by starting from the default one for the Koin Android context
 * and copying each style field across unchanged. The custom block parser list holds only the
 * heading parser, so parsers in the default configuration are not carried over, while the default
 * span factories are kept and one is added.
 */
package app.di9

import android.content.Context
import app.decorations.SortOptionsList
import app.markdown.spans.HeadingSpanFactory
import app.markdown.style.CustomMarkwonConfiguration
import app.markdown2.HeadingBlock
import config.OffsetFactory
import nodes.SpanFactoryKey
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Default markdown configuration extended with the heading block parser and its span factory.
object TextConfigSingleFactory : Function2<Scope, ParametersHolder, CustomMarkwonConfiguration> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): CustomMarkwonConfiguration {
        // Read once and reused for both the default configuration and the heading span factory.
        val context: Context = scope.androidContext()
        val baseConfig: CustomMarkwonConfiguration =
            OffsetFactory.defaultConfig(context)

        // This single list instance is passed to both the heading parser and its span factory, so
        // the two work from the same data.
        val packageColors = SortOptionsList.sortOptions
        // Fields are copied one by one from baseConfig, so a field added to
        // CustomMarkwonConfiguration is not carried over unless it is also copied here.
        return CustomMarkwonConfiguration(mainTypeFace = baseConfig.mainTypeFace,
            linkColor = baseConfig.linkColor,
            textColor = baseConfig.textColor, elementsColor = baseConfig.elementsColor,
            imagePlaceHolderRes = baseConfig.imagePlaceHolderRes,
            thematicBreakHeight = baseConfig.thematicBreakHeight,
            blockQuoteWidth = baseConfig.blockQuoteWidth,
            headingBreakHeight = baseConfig.headingBreakHeight,
            isLinkUnderLined = baseConfig.isLinkUnderLined,
            enabledBlockTypes = baseConfig.enabledBlockTypes,
            customBlockParserFactories = listOf(HeadingBlock.HeadingParser(packageColors)),
            customSpanFactories = baseConfig.customSpanFactories.toMutableMap()
                .let { factories ->
                    factories.put(SpanFactoryKey::class.java, HeadingSpanFactory(context, packageColors))
                    // put replaces any existing factory under the SpanFactoryKey class, and
                    // because toMutableMap built a new map, the default configuration's own map
                    // stays unchanged.
                    factories
                })
    }
}
