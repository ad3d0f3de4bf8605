/*
 * Keeps the error mapper as a property; the label resolver is only a constructor argument.
 */
package app.courses.ui

import apierror.ErrorMapper
import app.search.labels.SearchLabelResolver

class ErrorAwareUseCase(
    val errorParser: ErrorMapper,
    uriUtils: SearchLabelResolver
)
