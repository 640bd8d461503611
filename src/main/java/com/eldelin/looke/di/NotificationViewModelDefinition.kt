/*
 * Supplies Koin with a factory that builds NotificationViewModel from the NotifRepository
 * available in the resolving scope.
 */
package com.eldelin.looke.di

import com.eldelin.looke.repository.notif.NotifRepository
import com.eldelin.looke.ui.notification.NotificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationViewModelDefinition : Function2<Scope, DefinitionParameters, NotificationViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): NotificationViewModel {
        // Each call constructs a fresh view model, and scope.get throws when no NotifRepository
        // definition exists.
        return NotificationViewModel(
                scope.get<NotifRepository>()
        )
    }
}
