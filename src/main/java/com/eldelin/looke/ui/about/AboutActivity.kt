package com.eldelin.looke.ui.about

import android.os.Bundle
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.databinding.ActivityAboutBinding

/**
 * The About screen opened from the profile: a heading and a short text about the app, under a
 * toolbar whose Up button goes back.
 */
class AboutActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            // The toolbar's own text view carries the title.
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)
        }
        binding.textToolbar.text = getString(R.string.about_toolbar)
        binding.titleH1.text = getString(R.string.about_title)
        binding.story.text = getString(R.string.about_story)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts like back, returning to the profile.
        onBackPressed()
        return true
    }
}
