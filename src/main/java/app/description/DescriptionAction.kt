/*
 * Runs one of three deferred UI actions when invoked as a function: it loads a description image
 * into a holder's image view, starts a topic load on a TopicViewModel, or sets the reply name in a
 * comment input's state. The casts of target and argument depend on kind, so a caller must pass a
 * matching pair. A mismatch only fails with ClassCastException when invoke runs, not at
 * construction.
 */
package app.description

import android.widget.ImageView
import app.util.unboxOrZero
import app.topic.NoOpErrorHandler
import app.topic.ResultIgnoringConsumer
import app.topic.TopicViewModel
import app.ui.setVisible
import app.content.TopicUseCase
import app.util.RxUtils
import dravetia.CommentInputViewModel
import coil.Coil
import coil.request.ImageRequest
import io.reactivex.rxjava3.core.Single
import androidx.lifecycle.MutableLiveData

// Deferred work; kind picks the target and what is done with the argument.
class DescriptionAction(private val target: Any, private val kind: Int, private val argument: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 expects a DescriptionViewHolder as target and an image link as argument.
                // binding.second is the holder's image view, which is made visible before loading
                // starts.
                val binding = (target as DescriptionViewHolder).binding
                (binding.second as ImageView).setVisible()

                val imageView = binding.second as ImageView
                val loader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                request.data(argument as String)
                request.target(imageView)
                request.crossfade(true)
                // Coil loads asynchronously, and crossfade fades the image in once it arrives.
                loader.enqueue(request.build())
            }
            1 -> {
                val viewModel: TopicViewModel = target as TopicViewModel
                // The argument is read as Int? and passed through unboxOrZero before it becomes
                // the topic id.
                val params = TopicUseCase.TopicIdParams((argument as Int?).unboxOrZero())
                val useCase = viewModel.topicUseCase
                val topic = RxUtils.mapErrors(
                    RxUtils.applySchedulers(useCase.repository.getTopic(params.topicId)),
                    useCase.errorMapper
                )
                // A failed login check turns into false, so only a failed topic fetch can fail the
                // zipped request.
                val loggedIn = viewModel.userRepository.isLoggedIn(true).onErrorReturn({ _: Throwable -> false })
                val request = Single.zip(
                    topic,
                    loggedIn,
                    { loadedTopic, isLoggedIn -> viewModel.toTopicState(loadedTopic, isLoggedIn) }
                )
                // Adding the subscription to disposables ties its lifetime to the view model.
                viewModel.disposables.add(
                    request.doOnSubscribe({ result -> viewModel.setUpTopicData(result) })
                        .subscribe(ResultIgnoringConsumer, NoOpErrorHandler.ERROR_IGNORER)
                )
            }
            else -> {
                // Every kind other than 0 and 1 lands here. A null state value leaves the state
                // null.
                val state = (target as CommentInputViewModel).state
                val current = state.value
                (state as MutableLiveData<Any?>).setValue(current?.copy(replyToUserName = argument as String))
            }
        }
    }
}
