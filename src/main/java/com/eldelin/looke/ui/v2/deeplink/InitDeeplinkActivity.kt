/*
 * Routes an incoming link: a logged-in user whose link path carries a numeric mission id goes
 * straight to joining that mission, and everyone else lands on the main screen. All routing
 * happens in onCreate through loadBundleExtra, and each routed branch finishes this activity so it
 * does not stay on the back stack.
 */
package com.eldelin.looke.ui.v2.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.databinding.ActivityInitDeeplinkBinding
import com.eldelin.looke.ui.main.MainActivity
import com.eldelin.looke.ui.v2.joinmission.JoinMissionActivity

class InitDeeplinkActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_IS_CLEAR_BACK_STACK = "extra_is_clear_back_stack"

        fun start(context: Context, isClearBackStack: Boolean) {
            val intent = Intent(context, InitDeeplinkActivity::class.java)
                .apply { putExtra(EXTRA_IS_CLEAR_BACK_STACK, isClearBackStack) }
            // Clearing the task makes this activity the root of a new task and drops every screen
            // opened before it.
            if (isClearBackStack) intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityInitDeeplinkBinding

    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInitDeeplinkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadBundleExtra()
        initObserveViewModel()
        initAction()
    }

    private fun loadBundleExtra() {
        val sharedPreferences = SharedPreferences(this)
        val isLogin = sharedPreferences.loadBoolean("login")
        val data: Uri? = intent.data
        // A null or non-hierarchical link triggers no navigation, so this activity stays on
        // screen.
        if (data != null && data.isHierarchical()) {
            if (isLogin) {
                val path = data.path
                val segments = path?.split("/".toRegex())?.toTypedArray()
                // The third path segment holds the mission id
                val missionId = segments?.getOrNull(2)?.toIntOrNull() ?: 0
                // Zero means there is no usable id, so the user falls back to the main screen.
                if (missionId != 0) {
                    JoinMissionActivity.start(this, true, missionId, true)
                    finish()
                } else {
                    openMainActivity()
                }
            } else {
                // Stores false under "login" before opening the main screen.
                sharedPreferences.save("login", false)
                openMainActivity()
            }
        }

    }

    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun initAction() {

    }

    private fun initObserveViewModel() {

    }
}
