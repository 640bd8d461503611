/*
 * Supplies Koin with a factory that builds TryOnViewModel from the RewardRepository found in the
 * resolving scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.reward.RewardRepository
import com.eldelin.looke.ui.tryOn.TryOnViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TryOnViewModelDefinition : Function2<Scope, DefinitionParameters, TryOnViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TryOnViewModel {
        // Each call constructs a new instance, and scope.get throws when RewardRepository is
        // unregistered.
        return TryOnViewModel(
                scope.get<RewardRepository>()
        )
    }
}
