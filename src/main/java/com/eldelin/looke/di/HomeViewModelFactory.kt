/*
 * Builds HomeViewModel for Koin by resolving five repositories from the passed scope: profile,
 * home, product, reward and mission.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.home.HomeRepository
import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.repository.product.ProductRepository
import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.repository.reward.RewardRepository
import com.eldelin.looke.ui.home.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeViewModelFactory : (Scope, DefinitionParameters) -> HomeViewModel {
    /**
     * The arguments are positional, so their order must match the HomeViewModel constructor, and
     * each scope.get picks its repository by the requested type; a missing definition makes Koin
     * throw.
     */
    override fun invoke(scope: Scope, definitionParameter: DefinitionParameters): HomeViewModel =
       HomeViewModel(
            scope.get<ProfileRepository>(),
            scope.get<HomeRepository>(),
            scope.get<ProductRepository>(),
            scope.get<RewardRepository>(),
            scope.get<MissionRepository>()
        )
}
