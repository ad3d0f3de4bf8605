/*
 * Koin definition building a ReviewRowsMapper, with its stringsProvider and imageParser resolved
 * from the container.
 */
package app.telvonia.di

import org.koin.core.definition.Definition
import review.rows.ReviewRowsMapper

val RenderableRepositoryDefinition: Definition<ReviewRowsMapper> = {
    ReviewRowsMapper(
        stringsProvider = get(),
        imageParser = get()
    )
}
