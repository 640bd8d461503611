/*
 * Keeps the most recently saved NavController in LiveData for observers of navState.
 */
package com.eldelin.looke.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

class MainViewModel : ViewModel() {

    private val _navState = MutableLiveData<NavController>()
    val navState: LiveData<NavController> = _navState

    /**
     * Menyimpan state navigation
     */
    fun saveNavState(navController: NavController) {
        // postValue delivers on the main thread, so callers may be on any thread.
        _navState.postValue(navController)
    }
}
