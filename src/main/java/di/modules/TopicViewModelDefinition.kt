/*
 * Builds TopicViewModel for Koin, asking the scope for each of its fifteen arguments by the
 * parameter's declared type.
 */
package di.modules

import app.topic.TopicViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TopicViewModel; each argument is resolved by its type from the scope.
 */
class TopicViewModelDefinition : Function2<Scope, ParametersHolder, TopicViewModel> {
    /**
     * p2 goes unused, so parameters passed at injection time have no effect. If the scope lacks a
     * definition for any of these types, get throws when the view model is requested.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TopicViewModel = TopicViewModel(
        getPosts = p1.get(),
        getTopicData = p1.get(),
        getTopicTranslation = p1.get(),
        getPostTranslation = p1.get(),
        votePost = p1.get(),
        voteTopic = p1.get(),
        automaticTranslation = p1.get(),
        dateUtils = p1.get(),
        tracker = p1.get(),
        getUser = p1.get(),
        removePost = p1.get(),
        getTopicLikeAndCommentData = p1.get(),
        getPostData = p1.get(),
        getTopicHasImages = p1.get(),
        syncEventChanges = p1.get(),
    )
}
