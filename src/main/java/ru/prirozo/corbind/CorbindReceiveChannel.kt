package ru.prirozo.corbind

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

fun <T> corbindReceiveChannel(
    capacity: Int = 0,
    block: (Channel<T>) -> Unit
): ReceiveChannel<T> {
    return Channel<T>(capacity).apply(block)
}

/**
 * Wrapper for [SendChannel.offer] with catching exceptions in case
 * when [SendChannel.isClosedForSend] not closed exactly at this moment.
 *
 * Returns `true` if the element was successfully added to the buffer,
 * `false` if the buffer is full or closed.
 */
fun <T> SendChannel<T>.safeOffer(element: T): Boolean {
    return if (!isClosedForSend) {
        try {
            offer(element)
        } catch (ignored: Throwable) {
            false
        }
    } else {
        false
    }
}
