/*
 * Shows a list of YouTube items from VideoViewModel, with a shimmer placeholder while loading, a
 * search box and a button that scrolls back to the list. onViewCreated shows the placeholder, asks
 * the ViewModel for the default list, observes its LiveData and then wires the views. Every
 * result, whether from the default load or a search, comes back through the same observer into
 * responseVideo, which hides the placeholder and either refills the list or shows a snackbar.
 * listVideo is passed to the adapter once in setupView and afterwards only cleared and refilled,
 * followed by notifyDataSetChanged.
 */
package com.eldelin.looke.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView

import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseFragment
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.youtube.ItemYoutube
import com.eldelin.looke.data.model.youtube.YoutubeResponse
import com.eldelin.looke.ui.home.adapter.RecyclerViewVideo

import kotlinx.android.synthetic.main.fragment_video.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoFragment : BaseFragment() {

    private val videoViewModel: VideoViewModel by viewModel()

    private lateinit var adapterRvVideo: RecyclerViewVideo
    private val listVideo: ArrayList<ItemYoutube> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The placeholder goes up before the request, so the list and scroll button stay hidden
        // until the first result arrives.
        showShimmer()
        videoViewModel.getYoutube()
        // responseVideo uses adapterRvVideo, which is only assigned in setupView; LiveData holds
        // delivery until the view lifecycle is started, so setupView below still runs first.
        videoViewModel.responseYoutube.observe(viewLifecycleOwner) { result ->
            responseVideo(result)
        }
        setupView()
    }

    private fun showShimmer() {
        scrollUp.gone()
        recyclerview_video.gone()
        shimmer_video.apply {
            setShimmerLayout(R.layout.shimmer_reward, 4)
            vertical()
            showLoading()
        }
    }

    private fun setupView() {
        adapterRvVideo = RecyclerViewVideo(lifecycle, listVideo)

        recyclerview_video.adapter = adapterRvVideo

        //set up scroll up button
        nestedscroll.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            when {
                // The button appears only past 1800 pixels of scroll: scrollY 1801 shows it, while
                // 1800 hides it.
                scrollY > 1800 -> scrollUp.visible()
                else -> scrollUp.gone()
            }
        }
        scrollUp.setOnClickListener {
            nestedscroll.smoothScrollTo(
                0,
                recyclerview_video.top
            )
        }

        // The outer NestedScrollView does all the scrolling, which is what feeds scrollY to the
        // listener above.
        recyclerview_video.isNestedScrollingEnabled = false


        //search youtube
        search_view_video.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                videoViewModel.searchYoutube(query.toString())
                showShimmer()
                // Returning false leaves SearchView's own submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the box reloads the default list without showing the placeholder, so
                // the current items stay until the new result replaces them.
                if (newText == "") {
                    videoViewModel.getYoutube()
                }
                return false
            }

        })

    }

    private fun responseVideo(result: ResultState<YoutubeResponse>) {
        // The placeholder is hidden for every result, but only HasData makes the list visible
        // again, so a failure after showShimmer leaves the list hidden.
        shimmer_video.gone()
        when (result) {
            is ResultState.HasData -> {
                recyclerview_video.visible()
                listVideo.clear()
                listVideo.addAll(result.responseData.items)
                adapterRvVideo.notifyDataSetChanged()
            }
            is ResultState.ErrorInformation -> {
                // error information is not shown
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(com.eldelin.looke.R.string.no_internet))
            }
            is ResultState.Error -> {
                // errorMessage is passed to getString as a string resource id, here and for
                // Timeout.
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

}
