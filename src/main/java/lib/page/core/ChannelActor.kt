/*
 * Runs a coroutine that owns a channel and closes that channel when the body ends: plainly on
 * success, or with the thrown cause on failure.
 */
package lib.page.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

class ChannelActor<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true), ProducerScope<E> {
    override fun onFailure(e: Throwable, handled: Boolean) {
        // If the channel was already closed and handled is false, the exception goes to the
        // context's handler.
        if (!_channel.close(e) && !handled) handleCoroutineException(context, e)
    }

    override fun onSuccess(value: Unit) {
        _channel.close()
    }

    override val isActive: Boolean
        get() = super.isActive
}
