/*
 * Koin definition for ImagePostsViewModel, which gets its image posts through the TopicPageUseCase
 * registered in appModule and takes no parameters.
 */
package di.modules

import app.content.TopicPageUseCase
import app.topic.ImagePostsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelDefinition : Function2<Scope, ParametersHolder, ImagePostsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ImagePostsViewModel = ImagePostsViewModel(
        getImagePosts = p1.get<TopicPageUseCase>(),
    )
}
