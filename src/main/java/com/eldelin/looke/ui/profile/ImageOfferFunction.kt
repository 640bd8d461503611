/*
 * Wraps the receiver channel's offer as a (String) -> Boolean function.
 */
package com.eldelin.looke.ui.profile

import kotlinx.coroutines.channels.ProducerScope

class ImageOfferFunction(private val receiver: ProducerScope<String>) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return receiver.offer(p1)
    }
}
