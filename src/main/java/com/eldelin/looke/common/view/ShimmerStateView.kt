/*
 * A ConstraintLayout that switches between a shimmering loading placeholder, a text message and a
 * refresh button. The constructors inflate the layout and look up its views in init, so every
 * public method may be called right after construction, and the view starts out loading. Each
 * public state method sets the same three parts: the result text, the shimmer and the refresh
 * button. setShimmerLayout fills the shimmer container with placeholder rows, and horizonal or
 * vertical arranges them.
 */
package com.eldelin.looke.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.eldelin.looke.R
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.invisible
import com.eldelin.looke.common.util.visible

class ShimmerStateView : ConstraintLayout {
    private var text: String? = null
    private lateinit var tvResult: TextView
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var shimmerLayout: LinearLayout
    private lateinit var view: View
    private var imageDrawable: Drawable? = null
    private lateinit var btnRefresh: Button

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        getAttributes(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        getAttributes(attrs)
        init()
    }

    /**
     * Hides any message and the button and starts the shimmer. init calls this too, so a new view
     * opens in the loading state.
     */
    fun showLoading(){
        resetState()
        hideBtnRefresh()
        showShimmerLoading()
    }

    fun hideLoading(){
        hideShimmerLoading()
    }

    fun setShimmerLayout(
        layout: Int, totalOfShimmerLayout: Int
    ) {
        // Each pass appends one more copy of the layout to the container. For 3, three rows are
        // added, and calling the method again adds three more. Zero or a negative count adds
        // nothing.
        val layoutInflater = LayoutInflater.from(shimmerLayout.context)
        if (totalOfShimmerLayout > 0) {
            for (i in 1..totalOfShimmerLayout) {
                layoutInflater.inflate(layout, shimmerLayout)
            }
        }
    }

    fun showNoData(onNoDataMessageResId : Int){
        setText(context.getString(onNoDataMessageResId))
        hideShimmerLoading()
        hideBtnRefresh()
    }
    fun showMessage(message : String){
        setText(message)
        hideShimmerLoading()
        hideBtnRefresh()
    }

    fun showError(errorMessageResId : Int){
        setText(context.getString(errorMessageResId))
        hideShimmerLoading()
        hideBtnRefresh()
    }

    /**
     * The only state that shows the refresh button. Each call sets a new click listener, so a tap
     * runs the latest refresh.
     */
    fun showNoInternetConnection(noInternetMessageResId : Int, refresh : () -> Unit){
        setText(context.getString(noInternetMessageResId))
        hideShimmerLoading()
        showBtnRefresh(refresh)
    }

    /**
     * Clears the message, the button and the shimmer so the content beside this view is what
     * shows.
     */
    fun showHasData(){
        resetState()
        hideBtnRefresh()
        hideShimmerLoading()
    }

    fun horizonal(){
        shimmerLayout.orientation = LinearLayout.HORIZONTAL
    }

    fun vertical(){
        shimmerLayout.orientation = LinearLayout.VERTICAL
    }

    private fun init() {
        // Passing this as the root attaches the inflated children to this view, so the lookups
        // below search its own subtree.
        view = View.inflate(context, R.layout.custom_shimmer_result, this)
        tvResult = view.findViewById(R.id.tvResultShimmer)
        shimmer = view.findViewById(R.id.shimmerLayout)
        shimmerLayout = view.findViewById(R.id.shimmerOrientation)
        btnRefresh = view.findViewById(R.id.btnRefresh)
        showLoading()
    }

    private fun getAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ShimmerStateView,
        )
        text = typedArray.getString(1)
        typedArray.recycle()
    }

    private fun setText(text : String?){
        tvResult.visible()
        tvResult.text = text
    }

    private fun showBtnRefresh(refresh : () -> Unit){
        btnRefresh.visible()
        btnRefresh.setOnClickListener {
            refresh()
        }
    }

    private fun hideBtnRefresh(){
        btnRefresh.gone()
    }

    private fun showShimmerLoading(){
        shimmer.visible()
        shimmer.startShimmer()
    }

    /**
     * The shimmer is stopped before it is hidden. It is made invisible, so it keeps its space,
     * while the text and button are set to gone and free theirs.
     */
    private fun hideShimmerLoading(){
        shimmer.stopShimmer()
        shimmer.invisible()
    }

    private fun resetState (){
        tvResult.gone()
    }
}
