package app.observers

import app.content3.ContentTranslation
import app.pagination.TranslationSuccessState
import app.project.viewmodel.ProjectCommentsViewModel
import org.dalririx.projects.presentation.viewer.views.ProjectActivity

/** The project screen's view model, which holds what the project viewer shows. */
internal val ProjectActivity.viewModel: ProjectCommentsViewModel
    get() = projectViewModel

/** What the project viewer shows. */
internal val ProjectCommentsViewModel.state
    get() = viewerState

/** The translation a translation result carries. */
internal val TranslationSuccessState.translation: ContentTranslation
    get() = contentTranslation

/** The id of the comment a translation belongs to. */
internal val ContentTranslation.commentId: String?
    get() = id

/** The translated text of a comment. */
internal val ContentTranslation.translatedText: String?
    get() = content
