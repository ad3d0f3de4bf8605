package app.courses.ui

import apierror.ErrorMapper
import app.download.ResourceDataSource

/**
 * Only holds the download data source and error mapper; no behaviour.
 */
class CourseDownloadUseCase(
    val downloadRepository: ResourceDataSource,
    val errorParser: ErrorMapper
)
