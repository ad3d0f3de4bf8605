/*
 * Builds PostCommentsViewModel for Koin, asking the scope for each constructor argument by its
 * parameter's declared type. The parameters holder is never read.
 */
package di.modules

import app.mivero.usecase.LandingUserUseCase
import app.topic.PostCommentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PostCommentsViewModel; each argument is resolved by its type from the scope.
 */
class PostCommentsViewModelDefinition : Function2<Scope, ParametersHolder, PostCommentsViewModel> {
    /**
     * userRepository is not taken from the scope directly. A new LandingUserUseCase wraps whatever
     * the scope resolves for it, so each call creates a fresh wrapper.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PostCommentsViewModel = PostCommentsViewModel(
        getComments = p1.get(),
        getPostData = p1.get(),
        getCommentTranslation = p1.get(),
        likePost = p1.get(),
        votePostUseCase = p1.get(),
        removeComment = p1.get(),
        dateUtils = p1.get(),
        communityTracker = p1.get(),
        userRepository = LandingUserUseCase(p1.get()),
        automaticTranslation = p1.get(),
        syncEventChanges = p1.get(),
    )
}
