package app.di.modules2

import D.g0_2
import I5.f_2
import K5.l_2
import L5.E_2
import Q4.e0_2
import S4.d_2
import kotlin.jvm.internal.J_2
import uu.ParametersHolder
import xu.Scope

val PlayerModule : (Scope, ParametersHolder) -> e0_2 = { scope, _ ->
    val context = g0_2.f(scope)
    val eventHandler: f_2 = scope.a(null, f_2::class, null)
    val builder = e0_2.a_2(context)
    J_2.m(!builder.s)
    builder.n = 10000L
    J_2.m(!builder.s)
    builder.o = 10000L
    J_2.m(!builder.s)
    builder.d = eventHandler
    val bandwidthMeterBuilder = l_2.a_2(context)
    val bandwidthMeter = l_2(
        bandwidthMeterBuilder.a,
        bandwidthMeterBuilder.b,
        bandwidthMeterBuilder.c,
        bandwidthMeterBuilder.d,
        bandwidthMeterBuilder.e
    )
    J_2.m(!builder.s)
    builder.g = bandwidthMeter
    J_2.m(!builder.s)
    builder.s = true
    val player = e0_2(builder)
    val audioAttributesBuilder = d_2.a_2()
    audioAttributesBuilder.a = 1
    val audioAttributes = d_2(audioAttributesBuilder.a)
    // Applies the audio attributes with audio focus handling, unless the player is released
    player.r()
    if (!player.I) {
        // Listeners are not notified when the attributes equal the current ones.
        if (!E_2.a(player.C, audioAttributes)) {
            player.C = audioAttributes
            player.n(1, 3, audioAttributes)
            player.o.b(3)
            player.l.l(audioAttributes)
            for (listener in player.h) {
                listener.l(audioAttributes)
            }
        }
        val audioFocusManager = player.n
        audioFocusManager.c(audioAttributes)
        val playWhenReady = player.P()
        val playerCommand = audioFocusManager.e(player.F(), playWhenReady)
        // Worked example: playWhenReady true with command 3 passes 2; with command 1, or
        // playWhenReady false, it passes 1.
        player.q(playerCommand, if (playWhenReady && playerCommand != 1) 2 else 1, playWhenReady)
    }
    player
}
