/*
 * Supplies Koin with a factory that builds SocialMediaViewModel from the profile and mission
 * repositories in the resolving scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.ui.socialmedia.SocialMediaViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialMediaViewModelDefinition : Function2<Scope, DefinitionParameters, SocialMediaViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SocialMediaViewModel {
        // Arguments follow the constructor's positional order, ProfileRepository then
        // MissionRepository, and a failed lookup for either one aborts creation.
        return SocialMediaViewModel(
                scope.get<ProfileRepository>(),
                scope.get<MissionRepository>()
        )
    }
}
