/*
 * Shows the end-of-stream screen: a blurred poster background, then a series of feedback
 * questions, and finally tells a listener that the flow is over. onViewCreated binds the view,
 * loads the background, observes the view model's uiState and starts fetching the feedback
 * questions, whose subscription the view model holds. Each success state either shows the next
 * question in a child fragment or, once no feedback remains, calls onEndAction. Errors show a
 * toast and also end the flow. Answers and dismissals from the child dialogs come back through the
 * two dialog listener interfaces and go to the view model.
 */
package org.dalririx.livestream.presentation.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import coil.load
import coil.transform.BlurTransformation

import endbinding.FragmentLiveEndBinding

import rx.subscribeOnScheduler

import feedback.LiveStreamFeedbackAnswer
import feedback.LiveStreamRatingAnswer

import liveargs.LiveEndArgs

import liveend.LiveEndViewModel

import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.livestream.presentation.dialog.LiveBooleanDialog
import org.dalririx.livestream.presentation.dialog.LiveRatingDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

import rx.observeOnScheduler

class LiveEndFragment : BaseFragment(),
    LiveBooleanDialog.LiveBooleanDialogListener,
    LiveRatingDialog.LiveRatingDialogListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView. Outside that window requireBinding throws
     * NullBindingException, so loadBackground and showFeedbackCounter must only run while the view
     * exists.
     */
    var binding: FragmentLiveEndBinding? = null
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LiveEndViewModel>()
    }

    /**
     * Read lazily from the arguments under "LIVE_END_ARG". The first access throws
     * IllegalArgumentException if the fragment was created without that parcelable.
     */
    private val args: LiveEndArgs by lazy {
        arguments?.getParcelable<LiveEndArgs>("LIVE_END_ARG")
            ?: throw IllegalArgumentException("the argument provided as livePlayerArgs  is not valid")
    }

    var listener: LiveEndListener? = null

    val requireBinding get() = binding ?: throw NullBindingException

    /** The hosting activity hears the end of the flow when no other listener was set. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps a listener that was assigned before attach and only falls back to the activity. It
        // stays null if the activity does not implement LiveEndListener.
        listener = listener ?: activity as? LiveEndListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.live_end_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Dropped together with the binding, so any onEndAction call that arrives after the view
        // is gone does nothing.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLiveEndBinding.bind(view)

        loadBackground(args.liveStream?.posterUrl.orEmpty())

        // Bound to viewLifecycleOwner, so states stop arriving once the view is destroyed and the
        // binding is null.
        viewModel.uiState.observe(viewLifecycleOwner, ::handleUiState)

        // Publishes the live stream id and loads its feedback questions
        val viewModel = viewModel
        val liveStreamId = args.channelId
        // The same id is published to the view model and passed to the repository fetch below.
        viewModel.liveStreamId.value = liveStreamId
        val getFeedbackQuestions = viewModel.getFeedbackQuestions
        // Subscribes on the use case's subscribe scheduler and delivers on its observe scheduler.
        // Adding the result to viewModel.disposables ties the subscription to the view model's
        // lifetime rather than to this view.
        val disposable = getFeedbackQuestions.repository.getFeedbackQuestions(liveStreamId)
            .subscribeOnScheduler(getFeedbackQuestions.subscribeScheduler)
            .observeOnScheduler(getFeedbackQuestions.observeScheduler)
            .subscribe { questions -> viewModel.onFeedbackQuestionsLoaded(questions) }
        viewModel.disposables.add(disposable)
    }

    override fun onFeedbackAnswered(questionId: Long, answer: Boolean) {
        // Boolean answers are sent as the strings "yes" and "no", with the Long question id
        // converted to Int.
        viewModel.submitFeedbackAnswer(
            LiveStreamFeedbackAnswer(
                questionId.toInt(),
                when (answer) {
                    true -> "yes"
                    false -> "no"
                }
            )
        )
    }

    override fun onNotNowClicked() {
        // Declining calls viewModel.onEnd instead of submitting an answer; dismissing the rating
        // dialog does the same.
        viewModel.onEnd()
    }

    override fun onRatingSubmitted(questionId: Long, rating: Int) {
        viewModel.submitFeedbackAnswer(
            LiveStreamRatingAnswer(
                questionId.toInt(),
                rating
            )
        )
    }

    override fun onRatingDismissed() {
        viewModel.onEnd()
    }

    /**
     * Both the error and success branches hide the progress dialog before acting, so it never
     * stays up after a result. A null state matches no branch and is ignored.
     */
    private fun handleUiState(uiState: UiState<LiveStreamFeedbackState>?) {
        when (uiState) {
            is UiState.OnLoading -> {
                showProgressDialog()
            }
            is UiState.OnError -> {
                hideProgressDialog()
                handleError(uiState.throwable)
            }
            is UiState.OnSuccess -> {
                hideProgressDialog()
                handleSuccess(uiState.data)
            }
        }
    }

    private fun handleSuccess(data: LiveStreamFeedbackState) {
        when (data) {
            is LiveStreamFeedbackState.NoMoreFeedback -> {
                listener?.onEndAction()
            }
            is LiveStreamFeedbackState.Question -> {
                // For example, currentQuestion 2 and five questions fill the x-of-y string with
                // "2" and "5".
                showFeedbackCounter(data.currentQuestion.toLong(), data.questions)
                // replace removes the previous question's fragment from fragment_container.
                // commitAllowingStateLoss avoids an exception when the commit comes after the
                // state is saved, but the change is then lost on restore.
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        when (data.type) {
                            // A type other than rating or boolean gets an EmptyFragment, which
                            // sends no answer back through these callbacks.
                            LiveStreamFeedbackQuestion.TYPE_RATING -> LiveRatingDialog.newInstance(
                                data.id.toLong()
                            )
                            LiveStreamFeedbackQuestion.TYPE_BOOLEAN -> LiveBooleanDialog.newInstance(
                                data.id.toLong()
                            )
                            else -> EmptyFragment()
                        }
                    ).commitAllowingStateLoss()
            }
        }
    }

    private fun handleError(throwable: Throwable?) {
        // When the fragment is detached, both the toast and the onEndAction call are skipped.
        context?.let { context ->
            Toast.makeText(
                context,
                throwable?.extractMessage
                    ?: getString(R.string.co_something_went_wrong_generic_error),
                Toast.LENGTH_LONG
            ).show()
            listener?.onEndAction()
        }
    }

    /**
     * Loads the poster with a blur of radius 6 and sampling 6 and no crossfade. Bitmap conversion
     * is allowed, as the transformation needs it.
     */
    fun loadBackground(posterUrl: String) = with(requireBinding) {
        backgroundImage.load(posterUrl) {
            crossfade(false)
            allowConversionToBitmap(true)
            transformations(BlurTransformation(requireContext(), 6f, 6f))
            // The placeholder is gray while context is available and null otherwise.
            placeholder(
                context?.let { ColorDrawable(ContextCompat.getColor(it, R.color.gray_300)) }
            )
        }
    }

    fun showFeedbackCounter(currentQuestion: Long, total: Int) = requireBinding.run {
        feedbackCounter.text = getString(
            R.string.live_stream_feedback_question_x_of_y,
            currentQuestion.toString(),
            total.toString()
        )
    }

    interface LiveEndListener {
        fun onEndAction()
    }

    companion object
}
