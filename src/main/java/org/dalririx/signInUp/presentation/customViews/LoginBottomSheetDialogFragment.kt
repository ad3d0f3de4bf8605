/*
 * Shows a login bottom sheet with sign-in options and moves the enclosing BottomSheetBehavior
 * between hidden, collapsed and expanded. onViewCreated binds the layout, draws a rounded top
 * background with a shadow, sets up the behavior and posts an expansion. expandSheet and
 * collapseSheet swap which bound views show and tell discoverFragment's view model whether to pad
 * its last banner. Clicks start Facebook login here or ask the view model for Google or Apple
 * sign-in, and its states and events come back through observers that update the views and hand
 * navigation to activityViewModel.
 */
package org.dalririx.signInUp.presentation.customViews

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.course.CourseUiModel
import app.locale.LocaleProvider
import app.util.dpToPx
import auth3.FacebookLoginViewModel
import auth3.ViewModelEvent
import auth3.ViewModelState
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.LoginBottomSheetBinding
import extensions.findContentView
import extensions.highlightClickableText
import extensions.setGone
import extensions.setInvisible
import extensions.setVisible
import login.ui.BaseParcelable
import login.ui.BaseState
import login.ui.LoginSheetCallback
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import view.ViewCallbacks
import kotlin.math.roundToInt

class LoginBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists; most methods reach it through ?. so late calls do nothing.
     */
    var binding: LoginBottomSheetBinding? = null

    /**
     * Koin view model scoped to this fragment; its state and events LiveData are observed with the
     * view lifecycle owner.
     */
    val viewModel: FacebookLoginViewModel by viewModel()
    /**
     * Resolved from Koin on first access with the activity as a parameter; requireActivity throws
     * if that first access happens while the fragment is detached.
     */
    val activityViewModel: ViewCallbacks by lazy {
        requireActivity().get<ViewCallbacks> { parametersOf(requireActivity()) }
    }

    private val callbackManager: CallbackManager by inject()
    private val loginManager: LoginManager by inject()
    private val authService: LocaleProvider by inject()
    /**
     * Assigned from outside and cleared in onDestroyView; when it is null the banner padding
     * toggle in expandSheet and collapseSheet is skipped.
     */
    var discoverFragment: DiscoverFragment? = null

    companion object {
        const val INITIAL_VALUE = 0
        /**
         * Uses requireBinding, so unlike expandSheet this throws NullBindingException if called
         * after the view is destroyed. The state check keeps the padding call from repeating when
         * the sheet is already collapsed.
         */
        fun collapseSheet(loginSheet: LoginBottomSheetDialogFragment) {
            loginSheet.apply {
                requireBinding().g.setInvisible()
                requireBinding().d.setInvisible()
                requireBinding().c.setInvisible()
                requireBinding().f.setInvisible()
                requireBinding().e.setInvisible()
                requireBinding().a.setVisible()
                requireBinding().b.setInvisible()
                if (getBottomSheetBehavior()?.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    discoverFragment?.getDiscoverViewModel()?.setTopPaddingOnLastBanner(false)
                    getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * Valid only between the bind in onViewCreated and onDestroyView.
     */
    fun requireBinding(): LoginBottomSheetBinding = binding ?: throw NullBindingException

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.login_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        // Every ClickableSpan is removed from e's text before the text is cleared, so the text no
        // longer holds the span set up in onViewCreated, whose click handler reads this fragment's
        // activityViewModel.
        binding?.e?.apply {
            val spanText = this.text as SpannableString
            spanText.getSpans(0, length(), ClickableSpan::class.java).forEach {
                spanText.removeSpan(it)
            }
            text = null
        }
        // Both references are dropped before super so nothing keeps the old view or the host
        // fragment after the view goes away.
        discoverFragment = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and touches outside the sheet no longer dismiss it; it closes only through
        // dismiss on the Close event.
        isCancelable = false
        // Binding must come first because every requireBinding call below depends on it.
        binding = LoginBottomSheetBinding.bind(view)

        // Skipped entirely if no context is attached, leaving b and e without text.
        context?.run {
            val description = getString(R.string.login_description)
            requireBinding().b.setupText(getString(R.string.continue_btn))
            requireBinding().e.setText(description)
            requireBinding().e.highlightClickableText(
                getString(R.string.login_terms_conditions_link),
                ContextCompat.getColor(this, R.color.semantic_primary_500)
            ) {
                activityViewModel.openTermsAndConditions()
            }
        }

        val cornerRadius = 24.dpToPx.toFloat()

        val topGreyLineHeight = 4.dpToPx

        // RoundRectShape reads four x/y radius pairs clockwise from the top-left, so only the two
        // top corners get the 24dp radius and the bottom stays square.
        val radius =
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
        val backgroundShadowDrawable =
            ShapeDrawable().apply {
                val shadowColor =
                    ContextCompat.getColor(view.context, R.color.semantic_primary_500)

                this.setTint(shadowColor)

                // Shadow uses the same color at half of its alpha
                this.paint.setShadowLayer(
                    4.dpToPx.toFloat(),
                    0f,
                    0f,
                    Color.argb(
                        (Color.alpha(shadowColor) * 0.5f).roundToInt(),
                        Color.red(shadowColor),
                        Color.green(shadowColor),
                        Color.blue(shadowColor)
                    )
                )

                this.shape =
                    RoundRectShape(
                        radius,
                        null,
                        null
                    )
            }

        val topGreyLineDrawable = ShapeDrawable().apply {
            this.setTint(ContextCompat.getColor(view.context, R.color.neutral_0_3))
            this.shape = RoundRectShape(
                radius,
                null,
                null
            )
        }

        val layerDrawable = LayerDrawable(
            arrayOf<Drawable>(
                backgroundShadowDrawable,
                topGreyLineDrawable
            )
        )

        // Both layers are pushed down by the same 4dp, which matches the 4dp shadow blur and
        // leaves room above the shape for the blur to show; layer 1 is drawn over layer 0.
        layerDrawable.apply {
            setLayerInset(0, 0, topGreyLineHeight, 0, 0)
            setLayerInset(1, 0, topGreyLineHeight, 0, 0)
        }
        // Software layer is required for the paint shadow to be drawn
        view.run {
            setLayerType(View.LAYER_TYPE_SOFTWARE, backgroundShadowDrawable.paint)
            background = layerDrawable
        }

        // Null when findBottomSheetLayout finds no host, in which case none of this setup runs.
        getBottomSheetBehavior()?.apply {
            val loginSheetCallback = LoginSheetCallback(this@LoginBottomSheetDialogFragment)
            addBottomSheetCallback(loginSheetCallback)
            val peekOffset = resources.getDimension(R.dimen.login_bottom_sheet_peek_offset).toInt()
            // Peek height is the 28dp plus the dimension offset, for example 28dp plus a 16dp
            // offset gives a 44dp collapsed height.
            peekHeight = 28.dpToPx + peekOffset
            // Dragging is off, so state changes only through expandSheet, collapseSheet and the
            // callback added above.
            isDraggable = false
            isFitToContents = false
            // Starts hidden; the posted expandSheet below opens it after the view has been laid
            // out.
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        viewModel.state.observe(viewLifecycleOwner) { stateHandler(it) }
        viewModel.events.observe(viewLifecycleOwner) { eventsHandler(it) }

        requireBinding().d.setOnClickListener { startLogin() }
        requireBinding().c.setOnClickListener { viewModel.signInGoogle() }
        requireBinding().f.setOnClickListener { viewModel.signInApple() }
        requireBinding().b.setOnClickListener {
            activityViewModel.navigateToLogin()
        }
        requireBinding().a.setOnClickListener { expandSheet() }
        // Posting defers the expansion to the next message loop pass, after the current layout
        // work.
        view.post { expandSheet() }
    }

    /** The view model's events: only the ones of this sheet are handled here. */
    private fun eventsHandler(event: BaseState) {
        // The smart cast makes this call resolve to the private ViewModelEvent overload, not back
        // to this method; any other BaseState is ignored.
        if (event is ViewModelEvent) eventsHandler(event)
    }

    /** The view model's states: only the ones of this sheet are handled here. */
    private fun stateHandler(state: BaseParcelable) {
        // Same overload pattern as the event handler: only ViewModelState values are passed on.
        if (state is ViewModelState) stateHandler(state)
    }

    /**
     * The when is exhaustive over the three events shown, and each one is passed to the activity
     * or closes the sheet.
     */
    private fun eventsHandler(event: ViewModelEvent) {
        when (event) {
            is ViewModelEvent.FinishSignIn -> {
                activityViewModel.finishSignIn()
            }

            is ViewModelEvent.OpenGoogleLogin -> {
                // The Google sign-in intent is built here and launched by the activity, which is
                // where its result is received.
                activityViewModel.openGoogleLogin(authService.getGoogleSignInClient().signInIntent)
            }

            is ViewModelEvent.Close -> dismiss()
        }
    }

    /**
     * Mirrors collapseSheet: a is hidden with gone rather than invisible, and b and the other
     * views become visible. It uses safe calls, so it does nothing once the binding is cleared.
     */
    fun expandSheet() {
        binding?.g?.setVisible()
        binding?.d?.setVisible()
        binding?.c?.setVisible()
        binding?.f?.setVisible()
        binding?.e?.setVisible()
        binding?.a?.setGone()
        binding?.b?.setVisible()

        // Padding and state change only when the sheet is not already expanded, so repeated taps
        // on a or the posted call do not repeat them.
        if (getBottomSheetBehavior()?.state != BottomSheetBehavior.STATE_EXPANDED) {
            discoverFragment?.getDiscoverViewModel()?.setTopPaddingOnLastBanner(true)
            getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** The sign-in button shows that the login runs. */
    fun showProgress() {
        binding?.b?.setupIsLoading(CourseUiModel.LoadingState.LOADING)
    }

    /** The sign-in button is back to idle once the login ends. */
    fun hideProgress() {
        binding?.b?.setupIsLoading(CourseUiModel.LoadingState.IDLE)
    }

    /**
     * Every state except Loading returns b to IDLE before any navigation, so the loading display
     * never stays after a result.
     */
    private fun stateHandler(viewModelState: ViewModelState) {
        when (viewModelState) {
            is ViewModelState.DataFetched -> {
                binding?.g?.setVisible()
                binding?.b?.setupIsLoading(CourseUiModel.LoadingState.IDLE)
            }

            is ViewModelState.Error -> {
                binding?.g?.setInvisible()
                binding?.b?.setupIsLoading(CourseUiModel.LoadingState.IDLE)
                // The error type from the view model is handed to the activity, which picks the
                // error screen.
                activityViewModel.navigateToLoginError(viewModelState.loginErrorType)
            }

            is ViewModelState.Loading -> {
                binding?.b?.setupIsLoading(CourseUiModel.LoadingState.LOADING)
            }

            is ViewModelState.TalentSignInUp -> {
                binding?.b?.setupIsLoading(CourseUiModel.LoadingState.IDLE)
                activityViewModel.navigateToLinkingSwitchProfile()
            }

            is ViewModelState.CompleteYourProfileDialog -> {
                binding?.b?.setupIsLoading(CourseUiModel.LoadingState.IDLE)
                activityViewModel.navigateToInitialForm(viewModelState.formType)
            }
        }
    }

    /**
     * g is shown before the SDK login starts; on success the view model takes over through
     * getFacebookData, and the result shows up later through the state observer.
     */
    private fun startLogin() {
        binding?.g?.setVisible()
        loginManager.logInWithReadPermissions(
            this@LoginBottomSheetDialogFragment,
            callbackManager,
            listOf("email")
        )
        // The Facebook SDK reports the login result to callbacks registered on this
        // callbackManager.
        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    viewModel.getFacebookData(result)
                }

                // Cancel and error only hide g again; no state is sent to the view model.
                override fun onCancel() {
                    binding?.g?.setInvisible()
                }

                override fun onError(error: FacebookException) {
                    binding?.g?.setInvisible()
                }
            }
        )
    }

    // Looks for the FrameLayout in the hierarchy that directly hosts this fragment's view
    fun findBottomSheetLayout(view: View?): FrameLayout? {
        // Depth-first, pre-order search: a FrameLayout that directly contains this fragment's view
        // is returned before its children are searched. If getView() is null nothing matches and
        // the result is null.
        if (view is ViewGroup) {
            if (view is FrameLayout && view.children.any { it == getView() }) {
                return view
            }

            // Only ViewGroup children are descended into, and the return inside the inline forEach
            // exits findBottomSheetLayout with the first match.
            view.children.filter { it is ViewGroup }.forEach { child ->
                findBottomSheetLayout(child as ViewGroup)?.let {
                    return it
                }
            }
        }
        return null
    }

    /**
     * The view hierarchy is searched again on every call; BottomSheetBehavior.from throws if the
     * found FrameLayout's layout params do not carry a BottomSheetBehavior.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<FrameLayout>? {
        return findBottomSheetLayout(activity?.findContentView())?.let {
            BottomSheetBehavior.from(it)
        }
    }
}
