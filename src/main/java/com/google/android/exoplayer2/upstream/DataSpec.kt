package com.google.android.exoplayer2.upstream

import android.net.Uri
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.J_2

/**
 * Defines a region of data.
 */
class DataSpec(
    /** The URI being requested.  */
    @JvmField val uri: Uri,
    /** The absolute stream position minus [position]. */
    @JvmField val positionOffset: Long,
    /** The HTTP method for the request: 1 for GET, 2 for POST, 3 for HEAD. */
    @JvmField val httpMethod: Int,
    httpBody: ByteArray?,
    httpRequestHeaders: Map<String, String>,
    /** The position of the data. */
    @JvmField val position: Long,
    /** The length of the data to be read, or -1 for an unbounded length. */
    @JvmField val length: Long,
    /** A key for the data. */
    @JvmField val key: String?,
    /** Request flags. */
    @JvmField val flags: Int
) {
    /** The HTTP request body, or null if it is missing or empty. */
    @JvmField
    val httpBody: ByteArray?

    /** The HTTP request headers.  */
    @JvmField
    val httpRequestHeaders // Prevent any direct mutations
            : Map<String, String>

    /** A builder for [DataSpec] instances.  */
    class Builder {
        @JvmField var uri: Uri? = null
        @JvmField var positionOffset: Long = 0
        @JvmField var httpBody: ByteArray? = null
        @JvmField var position: Long = 0
        @JvmField var key: String? = null
        @JvmField var flags = 0
        @JvmField var httpMethod = 0
        @JvmField var httpRequestHeaders: Map<String, String>? = null
        @JvmField var length: Long = 0

        // Defaults to GET (1), no headers and an unbounded length of -1; the field default of 0
        // would fail the length check in DataSpec's init.
        constructor() {
            httpMethod = 1
            httpRequestHeaders = Collections.emptyMap()
            length = -1L
        }

        /** Creates a builder without defaults; every field is expected to be set by the caller. */
        constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

        /**
         * Returns a new [DataSpec] instance with the current builder values.
         *
         * @throws IllegalStateException If no uri has been set.
         */
        fun build(): DataSpec {
            // A missing uri fails here, while unset headers fail at the !! below.
            val uri = uri ?: throw IllegalStateException("The uri must be set.")
            return DataSpec(
                uri,
                positionOffset,
                httpMethod,
                httpBody,
                httpRequestHeaders!!,
                position,
                length,
                key,
                flags
            )
        }
    }

    /**
     * Constructs a DataSpec that makes an HTTP GET request for the whole data.
     *
     * @param uri [.uri].
     */
    constructor(uri: Uri) : this(uri, 0L, -1L)

    /**
     * Requests with GET, no body, empty headers, a positionOffset of 0, no key and no flags.
     */
    constructor(
        uri: Uri,
        position: Long,
        length: Long
    ) : this(
        uri,
        0L,
        1,
        null,
        Collections.emptyMap(),
        position,
        length,
        null,
        0
    )

    @Deprecated("")
    constructor(uri: Uri, flags: Int) : this( /* uri= */
        uri,  /* position= */
        0L,  /* length= */
        -1L,  /* key= */
        null,  /* flags= */
        flags
    )

    /**
     * The absolute position is passed as position, so positionOffset ends up 0.
     */
    @Deprecated("")
    constructor(
        uri: Uri,
        position: Long,
        length: Long, key: String?
    ) : this( /* uri= */uri,  /* absoluteStreamPosition= */
        position,  /* position= */
        position,  /* length= */
        length,  /* key= */
        key,  /* flags= */
        0
    )

    @Deprecated("")
    constructor(
        uri: Uri,
        position: Long,
        length: Long, key: String?, flags: Int
    ) : this( /* uri= */uri,  /* absoluteStreamPosition= */
        position,  /* position= */
        position,  /* length= */
        length,  /* key= */
        key,  /* flags= */
        flags
    )

    @Deprecated("")
    constructor(
        uri: Uri,
        position: Long,
        length: Long,
        key: String?,
        flags: Int,
        httpRequestHeaders: Map<String, String>
    ) : this(
        uri,
        1,
        null,
        position,
        position,
        length,
        key,
        flags,
        httpRequestHeaders
    )

    @Deprecated("")
    constructor(
        uri: Uri,
        absoluteStreamPosition: Long,
        position: Long,
        length: Long,
        key: String?,
        flags: Int
    ) : this( /* uri= */
        uri,  /* httpBody= */
        null,
        absoluteStreamPosition,
        position,
        length,
        key,
        flags
    )

    /**
     * @param httpBody A non-null body makes an HTTP POST request, otherwise HTTP GET is used.
     */
    @Deprecated("")
    constructor(
        uri: Uri,
        httpBody: ByteArray?,
        absoluteStreamPosition: Long,
        position: Long,
        length: Long,
        key: String?,
        flags: Int
    ) : this( /* uri= */
        uri,  /* httpMethod= */
        if (httpBody != null) 2 else 1,  /* httpBody= */
        httpBody,
        absoluteStreamPosition,
        position,
        length,
        key,
        flags
    )

    @Deprecated("")
    constructor(
        uri: Uri,
        httpMethod: Int,
        httpBody: ByteArray?,
        absoluteStreamPosition: Long,
        position: Long,
        length: Long,
        key: String?,
        flags: Int
    ) : this(
        uri,
        httpMethod,
        httpBody,
        absoluteStreamPosition,
        position,
        length,
        key,
        flags,  /* httpRequestHeaders= */
        Collections.emptyMap()
    )

    /**
     * positionOffset is derived here, e.g. absoluteStreamPosition 1000 and position 200 give 800.
     */
    @Deprecated("")
    constructor(
        uri: Uri,
        httpMethod: Int,
        httpBody: ByteArray?,
        absoluteStreamPosition: Long,
        position: Long,
        length: Long,
        key: String?,
        flags: Int,
        httpRequestHeaders: Map<String, String>
    ) : this(
        uri,
        absoluteStreamPosition - position,
        httpMethod,
        httpBody,
        httpRequestHeaders,
        position,
        length,
        key,
        flags
    )

    /**
     * Rules on every instance: positionOffset + position and position must be zero or more, and
     * length must be positive or exactly -1.
     */
    init {
        J_2.k(positionOffset + position >= 0L)
        J_2.k(position >= 0L)
        J_2.k(length > 0L || length == -1L)
        // An empty body is stored as null, so readers only have to test for null.
        this.httpBody =
            if (httpBody != null && httpBody.size != 0) httpBody else null
        // Copying before wrapping keeps later changes to the caller's map from reaching this
        // instance.
        this.httpRequestHeaders = Collections.unmodifiableMap(HashMap(httpRequestHeaders))
    }

    /** Returns a [DataSpec.Builder] initialized with the values of this instance.  */
    fun toBuilder(): Builder {
        // Starts without defaults because every field is copied from this instance below.
        val builder = Builder(0)
        builder.uri = uri
        builder.positionOffset = positionOffset
        builder.httpMethod = httpMethod
        builder.httpBody = httpBody
        builder.httpRequestHeaders = httpRequestHeaders
        builder.position = position
        builder.length = length
        builder.key = key
        builder.flags = flags
        return builder
    }

    /**
     * Any httpMethod other than 1, 2 or 3 makes this throw IllegalStateException, and the
     * constructor does not check the value.
     */
    override fun toString(): String {
        val httpMethodString: String
        when (httpMethod) {
            1 -> {
                httpMethodString = "GET"
            }
            2 -> {
                httpMethodString = "POST"
            }
            3 -> {
                httpMethodString = "HEAD"
            }
            else -> {
                throw IllegalStateException()
            }
        }
        return ("DataSpec["
                + httpMethodString
                + " "
                + uri
                + ", "
                + position
                + ", "
                + length
                + ", "
                + key
                + ", "
                + flags
                + "]")
    }
}
