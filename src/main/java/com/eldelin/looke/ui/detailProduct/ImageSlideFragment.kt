/*
 * Shows one banner image as a pager page and, when the page was created with links enabled, turns
 * a tap into navigation. newInstance packs the Banner and the link flag into the arguments bundle,
 * and onViewCreated reads them back. It then gets the activity-level NavController from the
 * nav_host view and chooses how to load the image. With links on, the banner url is sorted by
 * prefix or exact match and sent to an in-app destination through HomeFragmentDirections; any
 * other url opens in a web view.
 */
package com.eldelin.looke.ui.detailProduct

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.eldelin.looke.R
import com.eldelin.looke.common.util.load
import com.eldelin.looke.common.util.loadToBackground
import com.eldelin.looke.data.model.home.Banner
import com.eldelin.looke.ui.home.HomeFragmentDirections

class ImageSlideFragment : Fragment() {

    /**
     * Set from the arguments in onViewCreated. If the fragment was not built through newInstance,
     * it stays null, and the image and url strings become the text "null".
     */
    private var dataImage: Banner? = null
    private var haveLink = false
    private var parentNavigation: NavController? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_slide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the activity's nav_host view, not from this fragment, so the Home directions
        // below run on that outer controller. If the view is not found, taps do nothing because
        // every navigate call is null-safe.
        parentNavigation = activity?.findViewById<View>(R.id.nav_host)?.let { Navigation.findNavController(it) }

        arguments?.let {
            dataImage = it.getParcelable(IMAGE)
            haveLink = it.getBoolean(HAVE_LINK)
        }

        // With links on, the image is loaded with loadToBackground and may become clickable. With
        // links off, it is only loaded with load and gets no listener.
        if (haveLink){
            val imageSlide: ImageView = requireView().findViewById(R.id.image_slide)
            imageSlide.loadToBackground(dataImage?.image.toString())

            val url = dataImage?.url.toString()
            // A click listener is attached only when the url matches Android's WEB_URL pattern.
            // Otherwise the image is shown but does nothing when tapped.
            if (Patterns.WEB_URL.matcher(dataImage?.url.toString()).matches()){
                // Route banner links to in-app screens, falling back to the web view
                requireView().findViewById<AppCompatImageView>(R.id.image_slide).setOnClickListener {
                    // The prefix match ignores case, and the id is everything after the prefix.
                    // For example, a url ending in reward/42 gives "42", which navigates with the
                    // Int 42.
                    if (url.contains("www.beauty-shop.example/reward/", true)){
                        val idReward = url.substring(url.indexOf("www.beauty-shop.example/reward/", ignoreCase = true) + "www.beauty-shop.example/reward/".length)
                        Log.e("id sufix", idReward)
                        parentNavigation?.navigate(HomeFragmentDirections.actionHomeFragmentToDetailRewardFragment(idReward.toInt()))
                    } else if (url.contains("www.beauty-shop.example/products/", true)){
                        // Uses the same suffix extraction as the reward branch, but the product id
                        // is passed on as a String.
                        val idReward = url.substring(url.indexOf("www.beauty-shop.example/products/", ignoreCase = true) + "www.beauty-shop.example/products/".length)
                        Log.e("id sufix", idReward)
                        parentNavigation?.navigate(HomeFragmentDirections.actionHomeFragmentToDetailProductFragment(idReward.toString()))
                    } else {
                        // Other urls must equal one of these exact strings, a match that is
                        // case-sensitive. Anything else opens the web view with the whole url.
                        when(url){
                            "www.beauty-shop.example/blog/" -> parentNavigation?.navigate(HomeFragmentDirections.actionHomeFragmentToArticelFragment())
                            "www.beauty-shop.example/video" -> parentNavigation?.navigate(HomeFragmentDirections.actionHomeFragmentToVideoFragment())
                            "www.beauty-shop.example/reward" -> parentNavigation?.navigate(HomeFragmentDirections.actionHomeFragmentToDetailListRewardFragment())
                            "www.beauty-shop.example/mostreviewed" -> parentNavigation?.navigate(HomeFragmentDirections.actionHomeFragmentToProductMostReviewedFragment())
                            "www.beauty-shop.example/socialmedia" -> parentNavigation?.navigate(HomeFragmentDirections.actionHomeFragmentToSocialMediaFragment())
                            else -> parentNavigation?.navigate(HomeFragmentDirections.actionHomeFragmentToWebViewFragment(url))
                        }
                    }
                }
            }
        } else  {
            val imageSlide: ImageView = requireView().findViewById(R.id.image_slide)
            imageSlide.load(dataImage?.image.toString())
        }

    }

    companion object {
        /**
         * These keys are shared by newInstance and onViewCreated. Renaming only one of them leaves
         * the fields at their defaults.
         */
        private const val HAVE_LINK = "have_link"
        private const val IMAGE = "image"
        @JvmStatic
        fun newInstance(data: Banner, isHaveLink: Boolean) =
            ImageSlideFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(IMAGE, data)
                    putBoolean(HAVE_LINK, isHaveLink)
                }
            }
    }
}
