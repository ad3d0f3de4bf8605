/*
 * Shows the lobby screen. It binds the view and forwards close-button taps to a listener, which
 * falls back to the hosting activity. args reads "LIVE_LOBBY_ARG" lazily and throws if it is
 * missing. The injected dependency and view model are declared but not used in this file.
 * countDownTimer is only touched on view destruction, where it is cancelled and cleared.
 */
package org.dalririx.livestream.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import countdown.LobbyCountDownTimer

import liveargs.LiveLobbyArgs

import lobbybinding.FragmentLiveLobbyBinding

import lobbydependency.LiveLobbyDependency

import lobbyviewmodel.LiveLobbyViewModel

import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.koin.android.ext.android.inject

class LiveLobbyFragment : BaseFragment() {

    var listener: LiveLobbyListener? = null

    var binding: FragmentLiveLobbyBinding? = null
    private val dependency: LiveLobbyDependency by inject()
    private val viewModel: LiveLobbyViewModel by inject()

    private val args: LiveLobbyArgs by lazy {
        arguments?.getParcelable<LiveLobbyArgs>("LIVE_LOBBY_ARG")
            ?: throw IllegalArgumentException("the argument provided as livePlayerArgs  is not valid")
    }

    val requireBinding get() = binding ?: throw NullBindingException
    /**
     * Cancelled and set to null in onDestroyView, so a running countdown does not outlive the
     * view.
     */
    var countDownTimer: LobbyCountDownTimer? = null

    /** The hosting activity hears the lobby's close button when no other listener was set. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener assigned before attach wins; otherwise the activity is used, or null if it
        // does not implement LiveLobbyListener.
        listener = listener ?: activity as? LiveLobbyListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.live_lobby_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding, listener and timer are released together, so nothing holds the destroyed view.
        binding = null
        listener = null
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentLiveLobbyBinding.bind(view)

        with(requireBinding) {
            closeButtonPlayer.setOnClickListener {
                // A tap does nothing when no listener is set.
                listener?.onLobbyClosed()
            }
        }
    }

    interface LiveLobbyListener {
        fun onLobbyClosed()
    }

    companion object
}
