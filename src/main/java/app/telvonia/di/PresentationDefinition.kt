/*
 * Koin definition building a LocaleInfo whose locale is resolved from the container.
 */
package app.telvonia.di

import app.locale2.LocaleInfo
import org.koin.core.definition.Definition

val PresentationDefinition: Definition<LocaleInfo> = {
    LocaleInfo(
        locale = get()
    )
}
