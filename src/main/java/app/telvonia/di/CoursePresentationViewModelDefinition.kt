/*
 * Koin definition that constructs a UserProjectsViewModel. Each of its nine constructor arguments
 * is resolved from the container by parameter type, so each of those types needs an unqualified
 * binding.
 */
package app.telvonia.di

import org.koin.core.definition.Definition
import projects.list.UserProjectsViewModel

val CoursePresentationViewModelDefinition: Definition<UserProjectsViewModel> = {
    UserProjectsViewModel(
        getTelvoNia = get(),
        getUserCurrentProject = get(),
        getSelvoLiaInfo = get(),
        deleteProject = get(),
        getUser = get(),
        mapper = get(),
        tracker = get(),
        userCurrentProjectURLBuilder = get(),
        shareProjectUrlBuilder = get()
    )
}
