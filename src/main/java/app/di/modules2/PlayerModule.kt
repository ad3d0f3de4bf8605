/*
 * Builds the ExoPlayer type that SpeedHelper and PlayerStateHolder request from the scope. It
 * wires in the scope's DefaultTrackSelector, which the audio, subtitle and resolution helpers also
 * request, adds a new bandwidth meter, and then sets audio attributes on the built player.
 */
package app.di.modules2

import org.koin.android.ext.koin.androidContext
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call makes a new player and bandwidth meter. Seek back and seek forward both step 10000 ms,
 * which is 10 seconds.
 */
val PlayerModule : (Scope, ParametersHolder) -> ExoPlayer = { scope, _ ->
    val context = scope.androidContext()
    val eventHandler: DefaultTrackSelector = scope.get(DefaultTrackSelector::class, null, null)
    val builder = ExoPlayer.Builder(context)
    builder.setSeekBackIncrementMs(10000L)
    builder.setSeekForwardIncrementMs(10000L)
    builder.setTrackSelector(eventHandler)
    val bandwidthMeterBuilder = DefaultBandwidthMeter.Builder(context)
    val bandwidthMeter = bandwidthMeterBuilder.build()
    builder.setBandwidthMeter(bandwidthMeter)
    val player = builder.build()
    val audioAttributesBuilder = AudioAttributes.Builder()
    audioAttributesBuilder.setContentType(1)
    val audioAttributes = audioAttributesBuilder.build()
    // Applies the audio attributes with audio focus handling, unless the player is released
    player.setAudioAttributes(audioAttributes, true)
    player
}
