package chatclient

import android.util.Log
import app.cache.di.BackendHost
import chatmodel.ChatAuthorType
import chatmodel.ChatMessage
import com.google.gson.JsonElement
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import livestreammodels.PubNubCredentialsAttributes
import repository.LiveStreamRepository

/** A connected chat channel: the PubNub client made with the user's credentials and the channel's name. */
class ChatChannel(val pubNub: PubNub, val name: String)

/**
 * The live class chat over PubNub. [channelName] gives the chat channel to join and [authorName]
 * the name the viewer's own messages are shown under; both are read at each connect.
 */
class ChatClient(
    private val repository: LiveStreamRepository,
    private val channelName: () -> String,
    private val authorName: () -> String
) {
    @Volatile
    private var pubNub: PubNub? = null

    /** The PubNub client, made once from the credentials the API hands out. */
    internal fun client(): Single<PubNub> =
        pubNub?.let { Single.just(it) } ?: repository.getPubNubCredentials().map { credentials ->
            synchronized(this) { pubNub ?: PubNub(configuration(credentials)).also { pubNub = it } }
        }

    /**
     * Publishes [text] on [channel]; gives the message as the viewer's own chat line. A message
     * that can't be published is dropped (logged), and the Single then never emits.
     */
    fun send(channel: ChatChannel, text: String): Single<ChatMessage> =
        Single.fromCallable {
            val result = channel.pubNub.publish().channel(channel.name).message(text).sync()
            ChatMessage(result?.timetoken ?: 0L, text, authorName(), "", ChatAuthorType.ME)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { error -> dropped(error) }

    /** Messages others publish on [channel] while subscribed; the viewer's own come back through [send]. */
    fun messages(channel: ChatChannel): Observable<ChatMessage> = Observable.create { emitter ->
        val listener = object : ChannelCallback() {
            override fun message(pubnub: PubNub, result: PNMessageResult) {
                val ownId = pubnub.configuration.userId.value
                if (result.channel == channel.name && result.publisher != ownId) {
                    emitter.onNext(ChatMessage(result.timetoken ?: 0L, result.message.text(),
                        result.publisher.orEmpty(), "", ChatAuthorType.VIEWER))
                }
            }
        }
        channel.pubNub.addListener(listener)
        channel.pubNub.subscribe().channels(listOf(channel.name)).execute()
        emitter.setCancellable {
            channel.pubNub.removeListener(listener)
            channel.pubNub.unsubscribe().channels(listOf(channel.name)).execute()
        }
    }

    /**
     * The number of viewers on [channelName] (the chat channel or its "-pnpres" presence
     * channel): the count at joining, then each count that presence events bring.
     */
    fun occupancy(channelName: String): Observable<Int> =
        client().toObservable().flatMap { client ->
            val chatChannel = channelName.removeSuffix(PRESENCE_SUFFIX)
            Observable.create<Int> { emitter ->
                val listener = object : ChannelCallback() {
                    override fun presence(pubnub: PubNub, result: PNPresenceEventResult) {
                        val occupancy = result.occupancy
                        if (result.channel == chatChannel && occupancy != null) emitter.onNext(occupancy)
                    }
                }
                client.addListener(listener)
                client.subscribe().channels(listOf(chatChannel)).withPresence().execute()
                client.hereNow().channels(listOf(chatChannel)).sync()?.let { emitter.onNext(it.totalOccupancy) }
                emitter.setCancellable {
                    client.removeListener(listener)
                    client.unsubscribe().channels(listOf(chatChannel)).execute()
                }
            }
        }.subscribeOn(Schedulers.io())

    internal fun currentChannelName(): String = channelName()

    /** The user's keys, and on this machine the backend stand-in as PubNub's origin (see [BackendHost]). */
    private fun configuration(credentials: PubNubCredentialsAttributes): PNConfiguration =
        PNConfiguration(UserId(credentials.uuid ?: error("No chat user id"))).apply {
            setPublishKey(credentials.publishKey.orEmpty())
            setSubscribeKey(credentials.subscribeKey ?: error("No chat subscribe key"))
            credentials.authKey?.let { setAuthKey(it) }
            System.getProperty(BackendHost.SETTING)?.let { backend ->
                setOrigin(backend.substringAfter("://").trimEnd('/'))
                setSecure(backend.startsWith("https://"))
            }
        }

    /** A subscribe callback that hears nothing; the chat's listeners take the events they need. */
    private abstract class ChannelCallback : SubscribeCallback() {
        override fun status(pubnub: PubNub, pnStatus: PNStatus) = Unit
        override fun message(pubnub: PubNub, result: PNMessageResult) = Unit
        override fun presence(pubnub: PubNub, result: PNPresenceEventResult) = Unit
        override fun signal(pubnub: PubNub, result: PNSignalResult) = Unit
        override fun uuid(pubnub: PubNub, result: PNUUIDMetadataResult) = Unit
        override fun channel(pubnub: PubNub, result: PNChannelMetadataResult) = Unit
        override fun membership(pubnub: PubNub, result: PNMembershipResult) = Unit
        override fun messageAction(pubnub: PubNub, result: PNMessageActionResult) = Unit
        override fun file(pubnub: PubNub, result: PNFileEventResult) = Unit
    }

    private companion object {
        const val PRESENCE_SUFFIX = "-pnpres"

        /** A chat message as published: a JSON string, else its JSON text. */
        fun JsonElement?.text(): String = when {
            this == null || isJsonNull -> ""
            isJsonPrimitive -> asString
            else -> toString()
        }
    }
}

/**
 * Connects to the chat: fetches the credentials once and gives the chat channel to send on. When
 * the chat can't be reached the failure is logged and the Single never emits.
 */
fun ChatClient.connect(): Single<ChatChannel> =
    client().map { ChatChannel(it, currentChannelName()) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorResumeNext { error -> dropped(error) }

internal fun <T : Any> dropped(error: Throwable): Single<T> {
    Log.w("ChatClient", "Live chat unavailable", error)
    return Single.never()
}
