/*
 * Bundles several unrelated callbacks behind one object. Each interface method, and
 * timeUsToTargetTime, casts target to the type it needs, so only the members that match the
 * wrapped object's real type can be called; the rest throw ClassCastException. The callbacks cover
 * a Flac time conversion, activating fetched remote config, building the heartbeat controller
 * component, replaying player state to a listener and announcing the Plus screen.
 */
package app.misc

import com.google.android.exoplayer2.Player
import android.content.Context
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.platforminfo.UserAgentPublisher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.plus.PlusScreenShown
import app.plus.subscription.PlusSubscriptionViewModel
import java.util.concurrent.Executor
import io.reactivex.rxjava3.functions.Action

class DelegatingAction(val target: Any): com.google.android.exoplayer2.util.ListenerSet.Event<Any>,
	ComponentFactory<Any>, SuccessContinuation<Any?, Any?>, Action {
	fun timeUsToTargetTime(p: Long): Long {
		val timer = target as com.google.android.exoplayer2.extractor.FlacStreamMetadata
		// Converts microseconds to a sample index and clamps it to 0..totalSamples-1; at 44100 Hz,
		// 2000000 µs gives 88200, which is cut to totalSamples-1 if the stream is shorter.
		return com.google.android.exoplayer2.util.Util.constrainValue(p * timer.sampleRate / 1000000L,
			0L, timer.totalSamples - 1L)
	}

	/**
	 * The incoming value is ignored; the returned task is the one activate gives back.
	 */
	override fun then(p: Any?): Task<Any?> {
		val migrationHelper = target as FirebaseRemoteConfig
		// The fetched and activated caches are combined inside the library's public activate().
		@Suppress("UNCHECKED_CAST")
		return migrationHelper.activate() as Task<Any?>
	}

	override fun create(componentContainer: ComponentContainer): Any {
		val context = componentContainer.get(Context::class.java)
		val logger = componentContainer.get(FirebaseApp::class.java).persistenceKey
		val breadcrumbs = componentContainer.setOf(Qualified.unqualified(HeartBeatConsumer::class.java))
		val publisher = componentContainer.getProvider(UserAgentPublisher::class.java)
		// The controller's constructor is the library's own: its public component factory builds it from the same
		// container (context, logger, breadcrumbs, publisher and the executor keyed by target).
		return DefaultHeartBeatController.component().factory.create(componentContainer)
	}

	override fun invoke(p0: Any) {
		val listener = p0 as Player.Listener
		val viewModel = target as Player
		// Hands the player's current playWhenReady and playbackState to the listener in a single
		// call.
		listener.onPlayerStateChanged(viewModel.playWhenReady, viewModel.playbackState)
	}

	override fun run() {
		val subscriptionViewModel = target as PlusSubscriptionViewModel
		subscriptionViewModel
			.mutableEvents
			.setValue(PlusScreenShown)
	}
}
