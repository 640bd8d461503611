/*
 * Plays one YouTube video in full screen, taking its id from the launch intent and loading it once
 * the player reports that it is ready.
 */
package com.eldelin.looke.ui.video

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eldelin.looke.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class FullScreenActivity : AppCompatActivity() {
    private var videoId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen)
        // The caller must put a String under "id"; if the extra is missing, this cast throws and
        // the activity does not start.
        videoId = intent.getStringExtra("id") as String
        // Registering the view as a lifecycle observer passes this activity's lifecycle events to
        // the player.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtube_video))
        findViewById<YouTubePlayerView>(R.id.youtube_video).enterFullScreen()
        findViewById<YouTubePlayerView>(R.id.youtube_video).addYouTubePlayerListener(object :
            AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                // The video is loaded inside onReady because that is where the player instance is
                // supplied; playback starts at zero seconds.
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
        }

}
