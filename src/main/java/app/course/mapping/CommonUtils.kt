/*
 * Top-level helpers shared across the mapping code, with no state between them apart from three
 * mutable global fields. They include versions of async, launch, runBlocking and withContext built
 * on kotlinx.coroutines internal classes, which the file-level suppressions make callable. The
 * rest covers Compose clipping, org.json to kotlinx JsonElement conversion, Apollo to OkHttp
 * headers, UI mappers for comments and course items, Koin scope lookup, a Koin module builder and
 * payment gateway mapping. toJsonObject and toJsonElement call each other to convert nested
 * structures.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.course.mapping

import com.apollographql.apollo3.api.http.HttpHeader
import android.content.ComponentCallbacks
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import app.action.CourseItem
import app.action.ViewMode
import app.projectviewer.CommentRow
import comments.model.Comment
import app.util.LibraryInternals
import app.core.CrashReportController
import app.json.JsonElementMapper
import app.locale.LocaleProvider
import app.logging.Logger
import app.payment2.PaymentGatewayType
import app.purchase8.MediumType
import app.purchase8.ProviderType
import kotlinx.coroutines.BlockingCoroutine
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DeferredCoroutine
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.LazyStandaloneCoroutine
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.withCoroutineContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import okhttp3.Headers
import org.dalririx.courses_core.domain.entities.Course
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import payment.model.PaymentGatewaysResponse
import app.util4.InteropUtils
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.concurrent.locks.LockSupport
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind.AT_MOST_ONCE
import kotlin.contracts.contract
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

@JvmField
var graphicsCache: ImageBitmap? = null

@JvmField
var graphicsHolderCache: Canvas? = null

@JvmField
var drawCache: CanvasDrawScope? = null

/**
 * The start mode is always DEFAULT because no start parameter is offered. The scope's context is
 * merged with the given one before the active DeferredCoroutine runs the block.
 */
fun <T> CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    val start = CoroutineStart.DEFAULT
    val newContext = newCoroutineContext(context)
    val coroutine = DeferredCoroutine<T>(newContext, true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

/**
 * Clips by setting clip on a graphics layer with the given shape. clipToBounds relies on
 * graphicsLayer's default rectangle shape.
 */
fun Modifier.clip(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

fun Modifier.clipToBounds(): Modifier = graphicsLayer(clip = true)

/**
 * The second CommentRow argument is always null and the fourth is always true. A null comment
 * language is compared as an empty string.
 */
internal fun toCommentUiModel(
    comment: Comment,
    isVisible: Boolean,
    isLoading: Boolean,
    locale: LocaleProvider,
    currentUserId: String,
): CommentRow {
    val isTranslated = (comment.language ?: "") != locale.getLanguageCode()
    // A comment with no user is never marked as the current user's own.
    val isOwnComment = currentUserId == comment.user?.id
    return CommentRow(
        comment,
        null,
        isLoading,
        true,
        isTranslated,
        isVisible,
        isOwnComment
    )
}


/**
 * Only the receiver's children are searched, not the receiver itself. Children are scanned in
 * index order and the first subtree holding the id wins. A null or non-ViewGroup receiver yields
 * null.
 */
internal fun View?.findChildViewById(viewResourceId: Int): View? {

    if (this !is ViewGroup) {
        return null
    }

    for (i in 0 until this.childCount) {
        this.getChildAt(i)
            .findViewById<View?>(viewResourceId)?.let {
                return it
            }
    }
    return null
}

/**
 * The first matching branch wins, so a component's own scope is preferred over the root scope.
 * With no global Koin context, this throws IllegalStateException.
 */
internal fun ComponentCallbacks.getScopeOf(): Scope {
    return when (this) {
        is AndroidScopeComponent -> scope
        is KoinScopeComponent -> scope
        is KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> GlobalContext.getOrNull()?.scopeRegistry?.rootScope
            ?: throw IllegalStateException("KoinApplication has not been started")
    }
}

/**
 * With LAZY, the block is stored and does not run until the Job is started or joined. Every other
 * mode creates an active StandaloneCoroutine, which starts at once.
 */
fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = newCoroutineContext(context)
    val coroutine = if (start == CoroutineStart.LAZY) {
        LazyStandaloneCoroutine(newContext, block)
    } else {
        StandaloneCoroutine(newContext, true)
    }
    coroutine.start(start, coroutine, block)
    return coroutine
}

/**
 * The message line is skipped when the message is null. The full trace is logged as a separate
 * entry.
 */
fun logException(exception: Exception, logger: Logger, prefix: String) {
    val message = exception.message
    if (message != null) {
        logger.log("$prefix: $message")
    }
    if (exception.stackTrace != null) {
        logger.log("Stack trace: " + exception.stackTraceToString())
    }
}

/**
 * The declarations run immediately on the new Module, which is then returned.
 */
fun module(moduleDeclaration: Module.() -> Unit): Module {
    val module = Module(false)
    moduleDeclaration.invoke(module)
    return module
}

/**
 * The explicit JVM name avoids a clash with the top-level orFalse(value), since both would
 * otherwise compile to static methods taking a Boolean.
 */
@JvmName("orFalseOnReceiver")
fun Boolean?.orFalse(): Boolean {
    if (this != null) {
        return this
    }
    return false
}

/** The same as [Boolean.orFalse], called with the value as its argument. */
fun orFalse(value: Boolean?): Boolean = value.orFalse()

/**
 * Null maps to true, the opposite default of orFalse.
 */
fun Boolean?.orTrue(): Boolean {
    if (this != null) {
        return this
    }
    return true
}

/**
 * Reads chunks of DEFAULT_BUFFER_SIZE chars until read returns -1, appending each chunk. The
 * reader is left open and IOException propagates.
 */
@Throws(IOException::class)
internal fun Reader.readText(): String {
    val buffer = StringWriter()
    val charArray = CharArray(DEFAULT_BUFFER_SIZE)

    var bytesRead = read(charArray)
    while (bytesRead >= 0) {
        buffer.write(charArray, 0, bytesRead)
        bytesRead = read(charArray)
    }
    return buffer.toString()
}

/**
 * Blocks the calling thread until the block finishes. With no interceptor in the context, the
 * thread's own event loop is added, so the coroutine's dispatches run on this thread. Otherwise,
 * any loop already on the thread is passed along.
 */
fun <T> runBlocking(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    val currentThread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    val newContext: CoroutineContext
    if (contextInterceptor == null) {
        eventLoop = ThreadLocalEventLoop.eventLoop
        newContext = GlobalScope.newCoroutineContext(context + eventLoop)
    } else {
        eventLoop = ThreadLocalEventLoop.currentOrNull()
        newContext = GlobalScope.newCoroutineContext(context)
    }
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)

    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)

    // The event loop is read from the coroutine by the name "eventLoop". The use count raised here
    // is lowered in finally, so it stays balanced even if the loop throws.
    val eventLoop1: EventLoop? = LibraryInternals.get(coroutine, "eventLoop") as EventLoop?
    eventLoop1?.incrementUseCount(false)
    try {
        // Run queued events, parking the thread until the coroutine completes
        while (true) {
            // An interrupt cancels the coroutine before InterruptedException is thrown.
            if (Thread.interrupted()) {
                throw InterruptedException().also { coroutine.cancelCoroutine(it) }
            }
            // processNextEvent returns how long to park before the next event. Without a loop, the
            // park uses the maximum timeout.
            val parkNanos = eventLoop1?.processNextEvent() ?: Long.MAX_VALUE
            // Completion is checked after each event and before parking, so the thread does not
            // park after the work is done.
            if (coroutine.isCompleted) {
                break
            }
            LockSupport.parkNanos(coroutine, parkNanos)
        }
    } finally {
        eventLoop1?.decrementUseCount(false)
    }
    // A failed coroutine rethrows its cause; otherwise the unboxed state is the result.
    val state = coroutine.state.unboxState()
    val completedExceptionally = state as? CompletedExceptionally
    if (completedExceptionally != null) {
        throw completedExceptionally.cause
    }
    @Suppress("UNCHECKED_CAST")
    return state as T
}

/**
 * The empty context has no interceptor, so this always takes the thread-local event loop branch.
 */
fun <T> runBlockingDefault(block: suspend CoroutineScope.() -> T): T {
    return runBlocking(EmptyCoroutineContext, block)
}

/**
 * The contract lets the compiler treat method as run in place at most once, only when predicate is
 * true.
 */
@OptIn(ExperimentalContracts::class)
inline fun invokeIf(method: () -> Unit, predicate: Boolean) {
    contract {
        callsInPlace(method, AT_MOST_ONCE)
    }
    if (predicate) {
        method()
    }
}

/**
 * Null or empty input returns null without logging. A string that Color.parseColor rejects is
 * logged through the crash report logger and also yields null.
 */
fun String?.parseColorOrNull(): Int? {
    if (isNullOrEmpty()) return null
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        CrashReportController.logger.log("Invalid color string $this, ${e.message}")
        null
    }
}


/**
 * Every key is copied, and each value is converted through toJsonElement, so nested objects and
 * arrays convert recursively.
 */
fun JSONObject.toJsonObject(): JsonObject {
    return buildJsonObject {
        val keysIterator = this@toJsonObject.keys()
        while (keysIterator.hasNext()) {
            val key = keysIterator.next()
            put(key, this@toJsonObject.opt(key).toJsonElement())
        }
    }
}

/**
 * Headers.Builder.add appends, so repeated names stay as separate entries in their original order.
 */
fun List<HttpHeader>.toOkHttpHeaders(): Headers {
    val builder = Headers.Builder()
    this.forEach { builder.add(it.name, it.value) }
    return builder.build()
}


/**
 * Values other than null, JSONObject and JSONArray, such as strings and numbers, are delegated to
 * JsonElementMapper.
 */
fun Any?.toJsonElement(): JsonElement {

    return when (this) {
        null -> JsonNull
        is JSONObject -> this.toJsonObject()
        is JSONArray -> {
            val array = this
            buildJsonArray {
                for (index in 0 until array.length()) {
                    add(array.opt(index).toJsonElement())
                }
            }
        }

        else -> JsonElementMapper.toJsonElement(this)
    }
}

/**
 * A null course returns null whatever the receiver holds. For each field, an explicit argument
 * wins, then the receiver's value, then a fallback. Calling with thanks = null on an item whose
 * thanks is 3.5 keeps 3.5 through unboxOrZero.
 */
internal fun CourseItem?.copyCourseItem(
    course: Course?,
    isOnSiteEvent: Boolean? = null,
    thanks: Float? = null,
    viewMode: ViewMode.Enrolled? = null
): CourseItem? {
    return course?.let {
        CourseItem(
            it,
            thanks ?: InteropUtils.unboxOrZero(this?.thanks),
            isOnSiteEvent ?: this?.isOnSiteEvent.orFalse(),
            viewMode ?: this?.viewMode ?: course.toCourseState()
        )
    }
}

/**
 * Has three paths. An identical context runs the block undispatched in this frame. A different
 * interceptor dispatches the block, and getResult suspends until it finishes. The same interceptor
 * with other changed elements runs undispatched while withCoroutineContext installs the new
 * context. ensureActive throws first if the merged context's job is already cancelled.
 */
suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    return suspendCoroutineUninterceptedOrReturn sc@{ uCont ->
        val oldContext = uCont.context
        val newContext = oldContext.newCoroutineContext(context)
        newContext.ensureActive()
        // Same context: run the block directly in this frame
        if (newContext === oldContext) {
            val coroutine = ScopeCoroutine(newContext, uCont)
            return@sc coroutine.startUndispatchedOrReturn(coroutine, block)
        }
        if (newContext[ContinuationInterceptor] != oldContext[ContinuationInterceptor]) {
            val coroutine = DispatchedCoroutine(newContext, uCont)
            block.startCoroutineCancellable(coroutine, coroutine)
            coroutine.getResult()
        } else {
            val coroutine = UndispatchedCoroutine(newContext, uCont)
            withCoroutineContext(coroutine.context, null) {
                coroutine.startUndispatchedOrReturn(coroutine, block)
            }
        }
    }
}

/**
 * Only provider "braintree" with medium "credit_card" or "paypal" produces a type. Matches are
 * case-sensitive, and other entries are skipped without error. Order and duplicates are kept, so
 * braintree/paypal, another provider, then braintree/credit_card gives [BRAINTREE_PAYPAL,
 * BRAINTREE_CREDIT_CARD].
 */
fun mapPaymentGateways(response: PaymentGatewaysResponse): List<PaymentGatewayType> {
    var gatewayTypes: List<PaymentGatewayType> = emptyList()
    for (gateway in response.data) {
        val provider = gateway.attributes.provider
        val providerType = if (provider == "braintree") {
            ProviderType.BRAINTREE
        } else {
            null
        }
        when (providerType) {
            ProviderType.BRAINTREE -> {
                val medium = gateway.attributes.medium
                val mediumType = when (medium) {
                    "credit_card" -> MediumType.CREDIT_CARD
                    "paypal" -> MediumType.PAYPAL
                    else -> null
                }
                when (mediumType) {
                    MediumType.CREDIT_CARD -> {
                        gatewayTypes = gatewayTypes + PaymentGatewayType.BRAINTREE_CREDIT_CARD
                    }

                    MediumType.PAYPAL -> {
                        gatewayTypes = gatewayTypes + PaymentGatewayType.BRAINTREE_PAYPAL
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
    }
    return gatewayTypes
}
