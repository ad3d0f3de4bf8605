package di.modules

import app.topic.CreatePostViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CreatePostViewModel; each argument is resolved by its type from the scope.
 */
class CreatePostViewModelDefinition : Function2<Scope, ParametersHolder, CreatePostViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CreatePostViewModel = CreatePostViewModel(
        createPost = p1.get(),
        tracker = p1.get(),
        logger = p1.get(),
        imageEditorWithBase64RenderableMapper = p1.get(),
        createPostUseCase = p1.get(),
    )
}
