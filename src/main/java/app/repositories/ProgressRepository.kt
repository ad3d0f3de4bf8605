package app.repositories

import apierror.ErrorMapper
import shared.items.ItemsSource

/**
 * The certificates' use case: holds the certificate items source and the error mapper, as
 * [app.courses.ui.CourseDownloadUseCase] does for resources.
 */
class ProgressRepository(
    val itemsSource: ItemsSource,
    val errorParser: ErrorMapper,
)
