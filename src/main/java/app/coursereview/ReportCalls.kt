package app.coursereview

import app.error.ErrorMapper
import app.result.ResultFlow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Reports the content [params] names (a course review), under the name the review actions use; the answer comes on
 * the main thread, where the landing shows it.
 */
internal fun ErrorMapper.report(params: ErrorMapper.Params): ResultFlow = execute(params).observeOn(AndroidSchedulers.mainThread())
