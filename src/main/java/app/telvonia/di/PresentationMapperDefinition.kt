/*
 * Koin definition building a LocaleSettings whose locale is resolved from the container.
 */
package app.telvonia.di

import app.locale2.LocaleSettings
import org.koin.core.definition.Definition

val PresentationMapperDefinition: Definition<LocaleSettings> = {
    LocaleSettings(
        locale = get()
    )
}
