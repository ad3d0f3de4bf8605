/*
 * Callers translate comment text through repository.translate, which sends it to the use case's
 * repository and passes the returned Single through the use case's transformer.
 */
package dravetia

import app.content3.ContentTranslation
import app.content3.Result
import app.projects.usecases.ProjectUseCase
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Translates a comment's text through the project use case, on [schedulers]. */
class CommentTranslator(useCase: ProjectUseCase, val schedulers: Scheduler = Schedulers.io()) {

    val repository = Translations(useCase)

    class Translations(private val useCase: ProjectUseCase) {
        // A null text goes on to the repository as it is.
        fun translate(text: String?): Single<Result<ContentTranslation>> =
            useCase.repository.translate(text).compose(useCase.transformer)
    }
}
