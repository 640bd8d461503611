package com.eldelin.looke.data.model.fenriro

import com.fenriro.sdk.manager.EffectInfo

/**
 * Pairs an effect's path string with the Fenriro SDK EffectInfo for it.
 */
data class EffectCustome(
        val path: String,
        val effectInfo: EffectInfo
)
