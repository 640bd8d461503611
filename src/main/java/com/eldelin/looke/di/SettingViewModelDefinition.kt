/*
 * Supplies Koin with a factory that builds SettingViewModel from the ProfileRepository found in
 * the resolving scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.ui.setting.SettingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingViewModelDefinition : Function2<Scope, DefinitionParameters, SettingViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SettingViewModel {
        // Each call constructs a new instance, and scope.get throws if no ProfileRepository is
        // resolvable.
        return SettingViewModel(
                scope.get<ProfileRepository>()
        )
    }
}
