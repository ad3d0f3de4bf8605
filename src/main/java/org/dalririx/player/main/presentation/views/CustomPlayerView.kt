package org.dalririx.player.main.presentation.views

import actioncontrols.ActionsControlsViewHandler
import android.content.ComponentCallbacks
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.obmevex.ObmeVexViewModel
import kotlin.jvm.internal.FunctionAdapter
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.get
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pip.PipViewHelper
import audio.player.session.MediaPlayerSession
import app.player.settings2.SettingsBottomSheetManager
import skipitems.SkipItemsHandler
import app.player.viewmodel.PlayerViewModel

/**
 * Every injected property is resolved lazily through Koin on first access, not when the view is
 * constructed.
 */
class CustomPlayerView(context: Context) : FrameLayout(context), KoinComponent {
    private val viewModel: PlayerViewModel by inject()
    private val settingsBottomSheetManager: SettingsBottomSheetManager by inject()
    private val castControlHandler: com.google.android.exoplayer2.ExoPlayer by inject()
    private val skipItemsHandler: SkipItemsHandler by inject()
    private val actionsControlsViewHandler: ActionsControlsViewHandler by inject()
    private val pipViewHelper: PipViewHelper by inject()
    internal val bingeViewModel: ObmeVexViewModel by inject()

    // Resolved from the Koin scope of the view's context; null when that context is not a ComponentCallbacks
    private val mediaPlayerSession: MediaPlayerSession? by lazy {
        (this@CustomPlayerView.context as? ComponentCallbacks)?.get<MediaPlayerSession>()
    }

    /**
     * Built on first access from the view's context, not at construction.
     */
    private val contextDependency by lazy { parametersOf(context) }

    /**
     * While null, progress updates forwarded to this view are dropped.
     */
    internal var eventListener: CustomPlayerViewEventListener? = null

    interface CustomPlayerViewEventListener {
        fun onProgressUpdated(currentTimeMillis: Int, totalDuration: Int, bufferedDuration: Int)
    }

    // Observer that equals any other adapter wrapping the same function
    class FunctionObserver(
        private val function: (Any?) -> Unit
    ) : Observer<Any?>, FunctionAdapter {
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun onChanged(value: Any?) {
            function(value)
        }

        /**
         * Hashes only the wrapped function, so adapters that compare equal also share a hash code.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }

        /**
         * Exposes the wrapped function so another adapter's equals can compare against it.
         */
        override fun getFunctionDelegate(): Function<*> {
            return function
        }
    }
}
