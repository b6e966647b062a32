/*
 * Netty inbound handler that finishes the WebSocket client handshake and then relays frames to the
 * observer. channelActive sends the handshake request, and the first read completes it and reports
 * onConnected. Later reads pass frames on, answer pings and close the channel on a close frame.
 * Errors and all-idle events also close the channel, after which Netty's inactive and unregistered
 * events report the disconnect and ask for a reconnect.
 */
package co.evrato.sdk.connectkit.core.transport.websocket

import android.annotation.SuppressLint
import android.util.Log

import co.evrato.sdk.connectkit.core.transport.TransportObserver

import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelPromise
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.FullHttpResponse
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker
import io.netty.handler.codec.http.websocketx.WebSocketFrame
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

@SuppressLint("LogConditional")
class WebsocketHandler(
	private val mHandShaker: WebSocketClientHandshaker,
	private val mTransportObserver: TransportObserver?
) : SimpleChannelInboundHandler<Any?>() {

	private var mHandshakeFuture: ChannelPromise? = null

	/**
	 * Do the handshaking
	 */
	@Throws(Exception::class)
	override fun channelActive(ctx: ChannelHandlerContext) {
		mHandShaker.handshake(ctx.channel())
	}

	override fun channelInactive(ctx: ChannelHandlerContext) {
		mTransportObserver?.onDisconnected()
	}

	/**
	 * Finishes the WebSocket handshake with the first response and completes
	 * the {@link ChannelPromise}; afterwards handles incoming frames
	 */
	@Throws(Exception::class)
	override fun channelRead0(ctx: ChannelHandlerContext, msg: Any?) {
		val ch: Channel = ctx.channel()

		// The first message must be the aggregated handshake response, and finishHandshake throws
		// if it is invalid, which routes to exceptionCaught. mHandshakeFuture is non-null here
		// because handlerAdded ran when the pipeline was built.
		if (!mHandShaker.isHandshakeComplete) {
			mHandShaker.finishHandshake(ch, msg as FullHttpResponse)
			mHandshakeFuture!!.setSuccess()
			mTransportObserver?.onConnected()
			return
		}

		if (msg is FullHttpResponse) {
			throw IllegalStateException(
				"ws unexpected response=$msg"
			)
		}

		// SimpleChannelInboundHandler releases the frame after this method returns, so an observer
		// that keeps it must retain it.
		val frame = msg as WebSocketFrame
		Log.d(Websocket.TAG, "ws onMessageReceived message=${frame.debugMessage()}");
		mTransportObserver?.onMessageReceived(frame)

		if (frame is PingWebSocketFrame) {
			ch.writeAndFlush(PongWebSocketFrame())
		} else if (frame is CloseWebSocketFrame) {
			ch.close()
		}
	}

	/**
	 * Runs once the channel is deregistered from its event loop, which follows its closing.
	 */
	override fun channelUnregistered(ctx: ChannelHandlerContext) {
		mTransportObserver?.onScheduleReconnect()
	}

	@Throws(Exception::class)
	override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
		Log.d(Websocket.TAG, "ws exception=${cause.message ?: ""}");
		cause.printStackTrace()
		// tryFailure fails the handshake promise only while it is still pending; closing then
		// triggers the inactive and unregistered callbacks.
		mHandshakeFuture?.tryFailure(cause)
		ctx.close()
	}


	override fun handlerAdded(ctx: ChannelHandlerContext) {
		mHandshakeFuture = ctx.newPromise()
	}

	fun handshakeFuture(): ChannelFuture? {
		return mHandshakeFuture
	}

	@Throws(Exception::class)
	override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
		Log.d(Websocket.TAG, "ws userEventTriggered");
		if (evt !is IdleStateEvent) {
			return
		}

		// Only the all-idle timeout is configured in Websocket's IdleStateHandler, and the channel
		// is closed before onIdleTimeout is called.
		if (evt.state() == IdleState.ALL_IDLE) {
			ctx.close()
			mTransportObserver?.onIdleTimeout()
		}
	}
}
