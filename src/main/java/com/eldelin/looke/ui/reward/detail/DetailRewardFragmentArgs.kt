/*
 * Holds the reward detail screen's two integer navigation arguments and converts them to and from
 * a Bundle under the keys "idReward" and "isRedeemed".
 */
package com.eldelin.looke.ui.reward.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailRewardFragmentArgs(
  val idReward: Int = 0,
  val isRedeemed: Int = 0,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("idReward", this.idReward)
    result.putInt("isRedeemed", this.isRedeemed)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailRewardFragmentArgs {
      bundle.classLoader = DetailRewardFragmentArgs::class.java.classLoader
      val __idReward : Int
      if (bundle.containsKey("idReward")) {
        __idReward = bundle.getInt("idReward")
      } else {
        __idReward = 0
      }
      val __isRedeemed : Int
      if (bundle.containsKey("isRedeemed")) {
        __isRedeemed = bundle.getInt("isRedeemed")
      } else {
        __isRedeemed = 0
      }
      return DetailRewardFragmentArgs(__idReward, __isRedeemed)
    }
  }
}
