package com.eldelin.looke.common.base

import androidx.fragment.app.Fragment
import com.eldelin.looke.common.helper.ActivityCommunicator
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's fragments: a coroutine scope on the main thread that ends with the fragment
 * (flows are launched in it with launchIn(this)), a short snackbar for messages, and blocking of
 * touches while a screen loads, through the hosting activity.
 */
open class BaseFragment : Fragment(), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun showSnackBar(message: String) {
        val root = view ?: return
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
    }

    fun disableClickLayout() {
        (activity as? ActivityCommunicator)?.disableTouch()
    }

    fun enableClickLayout() {
        (activity as? ActivityCommunicator)?.enableTouch()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
