/*
 * Shows the splash layout, then opens MainActivity. It does so at once when the launching intent
 * has extras, and otherwise after a three-second delay posted on a Handler. onDestroy clears that
 * Handler, so a pending launch cannot fire once the screen is gone.
 */
package com.eldelin.looke

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.eldelin.looke.ui.main.MainActivity

class SplashScreen : AppCompatActivity() {

    private var extras : Bundle? = null
    private val handler = Handler()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        handleDeepLink()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    private fun handleDeepLink(){
        extras = intent?.extras
        if (extras!=null){
            // Calling finish() right after the launch keeps the splash off the back stack, so Back
            // never returns to it.
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }else{
            withOutExtra()
        }
    }


    private fun withOutExtra(){
        handler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 3000)
    }

}
