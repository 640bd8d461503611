/*
 * Supplies Koin with a factory that builds RewardViewModel from four repositories, each looked up
 * separately in the same scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.home.HomeRepository
import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.repository.reward.RewardRepository
import com.eldelin.looke.ui.reward.RewardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RewardViewModelDefinition : Function2<Scope, DefinitionParameters, RewardViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RewardViewModel {
        // The constructor takes its arguments positionally in the order reward, profile, home,
        // mission, and the view model is only created once all four lookups succeed, so one
        // missing definition makes creation throw.
        return RewardViewModel(
                scope.get<RewardRepository>(),
                scope.get<ProfileRepository>(),
                scope.get<HomeRepository>(),
                scope.get<MissionRepository>()
        )
    }
}
