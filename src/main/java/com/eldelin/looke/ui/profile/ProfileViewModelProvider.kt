/*
 * A function object that resolves ProfileViewModel through Koin's getViewModel for the given
 * lifecycle owner, passing the optional qualifier and parameters through as given; each invoke
 * does the lookup again.
 */
package com.eldelin.looke.ui.profile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileViewModelProvider(private val owner: LifecycleOwner,
                               private val qualifier: Qualifier?,
                               private val parameters: ParametersDefinition?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(ProfileViewModel::class, qualifier, parameters)
    }
}
