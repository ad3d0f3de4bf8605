/*
 * Holds the repository and a transformer that turns a translation stream into a Result, so
 * failures arrive as values.
 */
package app.projects.usecases

import app.remote3.SearchRepository
import apierror.ErrorMapper
import app.content3.ContentTranslation
import app.content3.Result
import io.reactivex.rxjava3.core.SingleTransformer
import rx.mapErrors

/**
 * Errors are mapped before onErrorReturn, so Failure carries the parser's error, and the stream
 * ends with a value instead of an error.
 */
class ProjectUseCase(val repository: SearchRepository,
                     private val errorParser: ErrorMapper) {

    /** Hands a translation, or its mapped failure, on as a result. */
    val transformer: SingleTransformer<ContentTranslation, Result<ContentTranslation>> = SingleTransformer { source ->
        source.mapErrors(errorParser)
            .map<Result<ContentTranslation>> { Result.Success(it) }
            .onErrorReturn { Result.Failure(it) }
    }
}
