package app.coursereview

import app.error.ErrorMapper
import app.result.ResultFlow

/** Reports the content [params] names (a course review), under the name the review actions use. */
internal fun ErrorMapper.report(params: ErrorMapper.Params): ResultFlow = execute(params)
