/*
 * Supplies Koin with a factory that builds InteresetViewModel from the ProfileRepository found in
 * the resolving scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.ui.interest.InteresetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InteresetViewModelDefinition : Function2<Scope, DefinitionParameters, InteresetViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): InteresetViewModel {
        // Each call constructs a new instance, and resolution fails with an exception when
        // ProfileRepository is unregistered.
        return InteresetViewModel(
                scope.get<ProfileRepository>()
        )
    }
}
