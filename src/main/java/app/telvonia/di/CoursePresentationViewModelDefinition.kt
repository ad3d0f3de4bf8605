package app.telvonia.di

import org.koin.core.definition.Definition
import projects.list.UserProjectsViewModel

/**
 * Nine dependencies resolved by type; a missing binding fails when the view model is first
 * requested.
 */
val CoursePresentationViewModelDefinition: Definition<UserProjectsViewModel> = {
    UserProjectsViewModel(
        courseListUseCase = get(),
        courseProgressUseCase = get(),
        courseSearchUseCase = get(),
        courseDetailUseCase = get(),
        userPlusSyncRepository = get(),
        reviewRowsMapper = get(),
        coursesTracker = get(),
        dateFormatter = get(),
        calendar = get()
    )
}
