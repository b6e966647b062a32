/*
 * Netty WebSocket transport: init picks ws or wss with the matching port, connect builds a fresh
 * Bootstrap and WebsocketHandler and dials the server, and the handler reports events to the
 * observer. Settings, channel, handler, observer and loop group live in the companion object, so
 * every instance shares them. init must run before connect, and disconnect closes the channel and
 * shuts down the loop group, which the next connect recreates.
 */
package co.evrato.sdk.connectkit.core.transport.websocket

import android.annotation.SuppressLint
import android.util.Log

import co.evrato.sdk.connectkit.core.transport.Transport
import co.evrato.sdk.connectkit.core.transport.TransportObserver

import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.ChannelPipeline
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.http.DefaultHttpHeaders
import io.netty.handler.codec.http.HttpClientCodec
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketVersion
import io.netty.handler.ssl.SslContext
import io.netty.handler.ssl.SslContextBuilder
import io.netty.handler.timeout.IdleStateHandler

import java.net.URI
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

@SuppressLint("LogConditional")
class Websocket : Transport {

	private var mScheduledFuture: ScheduledFuture<*>? = null

	/**
	 * A delayMillis of 0 cancels any pending scheduled attempt and connects on the calling thread.
	 * Any other value schedules one attempt on the shared loop group and keeps its future, so a
	 * later immediate connect can cancel it.
	 */
	override fun connect(delayMillis: Long, transportObserver: TransportObserver) {

		mTransportObserver = transportObserver

		if (delayMillis == 0L) {
			mScheduledFuture?.cancel(true)
			connect()
			return
		}
		mScheduledFuture = loopGroup.schedule({ connect() }, delayMillis, TimeUnit.MILLISECONDS)
	}

	private fun connect() {

		Log.d(TAG, "ws connect host=${mHost} port=${mPort} connectionTimeout=${mConnectionTimeoutSeconds}s inactivityTimeout=${mInactivityTimeoutSeconds}s")

		try {
			// On success this only stores the channel, because onConnected comes from
			// WebsocketHandler once the handshake finishes. On failure it reports the cause
			// message, or an empty string when there is none.
			bootstrap.connect().addListener(ChannelFutureListener { future: ChannelFuture ->
				if (future.isSuccess) {
					mChannel = future.channel()
					mHandler?.handshakeFuture()
					return@ChannelFutureListener
				}
				mTransportObserver?.onFailedToConnect(future.cause()?.message ?: "")
			})
		} catch (e: Exception) {
			e.printStackTrace()
			mTransportObserver?.onFailedToConnect(e.message ?: "")
		}
	}

	private val bootstrap: Bootstrap
		get() {
			val bootstrap = Bootstrap()

			val uri = URI("$mScheme://$mHost:$mPort/ws")
			Log.d(TAG, "uri=$uri")

			val scheme = uri.scheme ?: "ws"
			val context: SslContext? = if ("wss".contentEquals(scheme)) {
				SslContextBuilder.forClient().build()
			} else {
				null
			}

			val handShaker = CustomWebSocketClientHandshakerFactory.get(
				uri,
				WebSocketVersion.V13,
				null,
				false,
				DefaultHttpHeaders())

			mHandler = WebsocketHandler(handShaker, mTransportObserver)

			// The connect timeout is converted from seconds, so 10 becomes 10000 ms.
			bootstrap
				.group(loopGroup)
				.channel(NioSocketChannel::class.java)
				.remoteAddress(mHost, mPort)
				.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, mConnectionTimeoutSeconds * 1000)
				.handler(object : ChannelInitializer<SocketChannel>() {
					override fun initChannel(ch: SocketChannel) {
						val pipeline: ChannelPipeline = ch.pipeline()
						if (context != null) {
							// Passing host and port tells the SSL engine its peer, and HTTPS
							// endpoint identification makes the TLS handshake reject a certificate
							// that does not match mHost.
							val sslHandler = context.newHandler(ch.alloc(), mHost, mPort)
							val sslParameters = sslHandler.engine().sslParameters
							sslParameters.endpointIdentificationAlgorithm = "HTTPS"
							sslHandler.engine().sslParameters = sslParameters
							pipeline.addLast(sslHandler)
						}
						// IdleStateHandler fires an all-idle event after mInactivityTimeoutSeconds
						// without reads or writes, and 0 disables it. The aggregator joins the
						// handshake response, up to 8192 content bytes, into the FullHttpResponse
						// that WebsocketHandler expects.
						pipeline.addLast(
							IdleStateHandler(0, 0, mInactivityTimeoutSeconds),
							HttpClientCodec(),
							HttpObjectAggregator(8192),
							mHandler
						)
					}
				})

			return bootstrap
		}

	/*
	* Multiple Bootstraps (we have one for each connection) must be able to reuse parts
	* of the configuration by sharing the exact same EventLoopGroup instance.
	*/
	private val loopGroup: EventLoopGroup
		private get() {
			if (mEventLoopGroup == null) {
				mEventLoopGroup = NioEventLoopGroup()
			}

			return mEventLoopGroup!!
		}

	override fun disconnect() {
		Log.d(TAG, "ws disconnect")
		mChannel?.close()
		mChannel = null
		mEventLoopGroup?.shutdownGracefully()
		mEventLoopGroup = null
	}

	override fun init(host: String?, port: Int, securePort: Int, connectionTimeoutSeconds: Int, inactivityTimeoutSeconds: Int) {
		mHost = host
		// mUseWss picks port and scheme together: with the default true, init(host, 8080, 8443, …)
		// uses port 8443 and wss.
		mPort = if (Companion.mUseWss) securePort else port
		mScheme = if (Companion.mUseWss) "wss" else "ws"
		mConnectionTimeoutSeconds = connectionTimeoutSeconds
		mInactivityTimeoutSeconds = inactivityTimeoutSeconds
	}

	override fun sendTransportMessage(transportMessage: Any) {

		// Any message that is not a WebSocketFrame fails this cast with ClassCastException before
		// anything is written.
		Log.d(TAG, "ws send message=${(transportMessage as WebSocketFrame).debugMessage()}");
		// retain() adds a reference because Netty releases the frame once it is written, which
		// keeps the frame usable for the listener; on success the listener releases it after
		// onMessageSent. With no channel, nothing is sent and no callback fires.
		mChannel
			?.writeAndFlush((transportMessage as WebSocketFrame).retain())
			?.addListener(ChannelFutureListener { future: ChannelFuture ->
				if (future.isSuccess) {
					mTransportObserver?.onMessageSent(transportMessage)
					(transportMessage as WebSocketFrame).release()
				} else {
					Log.d(TAG, "ws failed to send message=${(transportMessage as WebSocketFrame).debugMessage()}")
					mTransportObserver?.onFailedToSendMessage(transportMessage, future.cause().message ?: "Unknown")
				}
			})

		// After a close frame is sent, the calling thread blocks until the channel's close future
		// completes.
		if (transportMessage is CloseWebSocketFrame) {
			try {
				mChannel?.closeFuture()?.sync()
			} catch (e: InterruptedException) {
				e.printStackTrace()
			}
		}
	}

	companion object {

		val TAG = "Transport"
		var mUseWss = true

		private var mHost: String? = null
		private var mPort: Int = 0

		private var mEventLoopGroup: EventLoopGroup? = null
		private var mChannel: Channel? = null
		private var mConnectionTimeoutSeconds: Int = 0
		private var mInactivityTimeoutSeconds: Int = 0
		private var mHandler: WebsocketHandler? = null

		private var mScheme: String? = null
		private var mTransportObserver: TransportObserver? = null
	}
}
