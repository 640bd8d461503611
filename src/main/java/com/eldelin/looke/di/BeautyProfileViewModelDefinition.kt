/*
 * Supplies Koin with a factory that builds BeautyProfileViewModel from the ProfileRepository found
 * in the resolving scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.ui.beutyProfile.BeautyProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BeautyProfileViewModelDefinition : Function2<Scope, DefinitionParameters, BeautyProfileViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BeautyProfileViewModel {
        // Each call constructs a new view model, and scope.get throws if no ProfileRepository can
        // be resolved.
        return BeautyProfileViewModel(
                scope.get<ProfileRepository>()
        )
    }
}
