/*
 * Runs a live makeup try-on screen in which a camera SDK renders the camera feed through a loaded
 * makeup effect, and chosen products recolour lips, foundation or lashes through JavaScript calls
 * on that effect. Categories come from ProductViewModel, and clicking one loads a paged product
 * list. Clicking a product goes through effectClick, which updates the shared colour lists, the
 * parameters map and productSelected before applyMakeup sends them to the effect. The seek bar
 * edits the strength of whichever slot type names, writing into the same shared state. A captured
 * bitmap is handed to PreviewImageActivity together with the one selected product per slot.
 */
package com.eldelin.looke.ui.tryOn

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.WindowManager
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView

import com.fenriro.sdk.camera.Facing
import com.fenriro.sdk.effect_player.Effect
import com.fenriro.sdk.effect_player.EffectManager
import com.fenriro.sdk.entity.GravityPositionProviderAdapter
import com.fenriro.sdk.entity.PositionProvider
import com.fenriro.sdk.entity.RecordedVideoInfo
import com.fenriro.sdk.entity.SizeProvider
import com.fenriro.sdk.entity.WatermarkInfo
import com.fenriro.sdk.manager.FenriroSdkManager
import com.fenriro.sdk.manager.FenriroSdkTouchListener
import com.fenriro.sdk.manager.IEventCallback
import com.fenriro.sdk.types.Data
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.FenriroConfig
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.setSafeOnClickListener
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.product.CategoryProduct
import com.eldelin.looke.data.model.product.ResponseCategory
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.ui.product.ProductViewModel
import com.eldelin.looke.ui.tryOn.adapter.PageListEffect
import com.eldelin.looke.ui.tryOn.adapter.RecyclerViewCategoryEffect

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_try_on.*
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the SDK event callback for camera and photo events, and as the OnEffectListener that the
 * category and product adapters call back into, since both adapters receive this activity.
 */
class TryOnActivity : BaseActivity(), IEventCallback, OnEffectListener {
    /**
     * init based parameters for this class
     */
    private lateinit var adapterCategory: RecyclerViewCategoryEffect
    /**
     * Created anew in responseProduct for every paged list delivered, so it is only assigned once
     * the first category's products arrive.
     */
    private lateinit var adapterEffect: PageListEffect
    private lateinit var fenriroSdkManager: FenriroSdkManager
    /**
     * Last seek bar value as a fraction from 0.0 to 1.0; e.g. progress 45 gives 0.45.
     */
    private var correctionStr: Double = 0.0

    /**
     * Loaded makeup effect that applyMakeup sends JavaScript calls to; while it is null the safe
     * calls skip them.
     */
    private var effect: Effect? = null
    private var effectManager: EffectManager? = null

    /**
     * Set when categories load for a product passed in the intent, so that the next product page
     * applies that product once and then clears the flag.
     */
    private var fromProduct = false

    /**
     * Variant from the intent extra "variant"; null when the screen is opened without one.
     */
    private var product: Variant? = null
    private val REQUEST_CAMERA_STORAGE: Int = 3
    private val productViewModel by viewModel<ProductViewModel>()
    /**
     * Products currently tried on, used to mark items as selected when a product page loads;
     * intentToPreview rebuilds it from productSelected.
     */
    private val listProduct = arrayListOf<Variant>()

    /**
     * Holds at most one chosen Variant per slot, keyed by MASKARA, LIP or SKIN; effectClick
     * replaces an earlier product in the same slot.
     */
    private val productSelected = hashMapOf<String, Variant>()

    /**
     * Lip colour components that applyMakeup reads as four entries, the last being the strength
     * the seek bar edits; empty until a lip product is applied or removed.
     */
    private val colorLips = ArrayList<Float>(4)
    /**
     * Same four-entry layout as colorLips, used for foundation.
     */
    private val colorMakeUp = ArrayList<Float>(4)
    private var category: String = ""
    /**
     * Set by the camera switch button from the Boolean that setCameraFacing returns.
     */
    private var mIsFrontCamera = true
    /**
     * Slot the seek bar controls: LIP, SKIN, MASKARA, or empty before any product is chosen, in
     * which case moving the seek bar changes no slot but still calls applyMakeup.
     */
    private var type = ""
    /**
     * Effect parameter strings keyed by name; loadeffect resets them to "0.0", and in this class
     * only lashes_alpha is read back.
     */
    val parameters = hashMapOf<String, String>()


    private val listCategory = arrayListOf<CategoryProduct>()


    override fun onCreate(savedInstanceState: Bundle?) {
        /**
         *  do in activity or initialize view
         */
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_try_on)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)

        }
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen limits, under the system
        // bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Category loading starts here; the observer added in observerData delivers the result to
        // responseCategory once the activity is started.
        productViewModel.getCategory()
        // get variant if select from product
        product = intent.getParcelableExtra("variant")
        // setupView must run before observerData, because responseCategory uses adapterCategory, a
        // lateinit that setupView assigns.
        setupView()
        observerData()
        // request Permission to open camera
        requestPermission()
        // setupFenriro assigns the lateinit fenriroSdkManager, which onStart, onResume and the
        // button handlers below all use.
        setupFenriro()
        // A capture is attempted only while camera and write storage permissions are granted;
        // otherwise the permission request is shown again.
        take_pict.setOnClickListener {
            if (allPermissionEnable()) {
                takePicture()
            } else {
                requestPermission()
            }
        }
        button_change.setSafeOnClickListener {
            // Switching to front stores the call's result directly, and switching to back stores
            // its negation, so a true result flips the flag either way.
            mIsFrontCamera = if (!mIsFrontCamera) {
                fenriroSdkManager.setCameraFacing(Facing.FRONT)
            } else {
                !fenriroSdkManager.setCameraFacing(Facing.BACK)
            }
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                /**
                 * use seekBar progress as strength of the current effect
                 */
                correctionStr = if (progress > 0) {
                    progress.toDouble() / 100
                } else {
                    0.0
                }
                // The fraction replaces the last entry, the strength, of the active slot; e.g.
                // progress 60 stores 0.6 in the last entry of colorLips for a lip product, or the
                // string "0.6" as lashes_alpha for mascara.
                when (type) {
                    LIP -> if (colorLips.isNotEmpty()) {
                        colorLips[colorLips.lastIndex] = correctionStr.toFloat()
                    }
                    SKIN -> if (colorMakeUp.isNotEmpty()) {
                        colorMakeUp[colorMakeUp.lastIndex] = correctionStr.toFloat()
                    }
                    MASKARA -> {
                        parameters["lashes_alpha"] = correctionStr.toString()
                    }
                }
                // Runs on every change, including the programmatic progress updates from
                // effectClick and setSeekbarFromPreviousItem, so the effect follows the stored
                // strength.
                applyMakeup()
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
    }

    private fun setupView() {
        /**
         * setup recyclerview category
         */
        adapterCategory = RecyclerViewCategoryEffect(listCategory, this)
        recyclerview_category.adapter = adapterCategory
    }


    private fun observerData() {
        /**
         * observe category response from view model
         */
        productViewModel.responseCategory.observe(this, ::responseCategory)
    }

    /**
     * response category
     */
    private fun responseCategory(result: ResultState<ResponseCategory>) {
        when (result) {
            is ResultState.HasData -> {
                listCategory.clear()
                listCategory.addAll(result.responseData.categories)
                adapterCategory.notifyDataSetChanged()
                // When the screen was opened from a product, that product is added as tried on,
                // its category is highlighted and scrolled to, and fromProduct makes the next
                // product page apply it.
                product?.let {
                    listProduct.add(it)
                    it.product?.let {
                        adapterCategory.setSelected(it.categoryId)
                    }

                    recyclerview_category.scrollToPosition(adapterCategory.selectedItem)
                    fromProduct = true
                }
            }
            is ResultState.ErrorInformation -> {
                // Failure states only show a message; the category list keeps its previous
                // contents.
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
            else -> {
            }
        }

    }

    /**
     * show errors of product loading
     */
    private fun stateProduct(result: ResultState<String>) {
        // HasData needs no action here, because product items arrive through responseProduct.
        when (result) {
            is ResultState.HasData -> {

            }
            is ResultState.ErrorInformation -> {
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))

            }
            is ResultState.Error -> {
                showSnackBar(getString(result.errorMessage))

            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))

            }
        }
    }

    private fun responseProduct(result: PagedList<Variant>) {
        // A new adapter and a new data observer are created for each paged list delivered, and the
        // whole list is swapped in.
        adapterEffect = PageListEffect(this)
        adapterEffect.submitList(result)
        recyclerview_product_try_on.adapter = adapterEffect
        adapterEffect.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Runs whenever items are inserted: every tried-on product is marked as selected
                // again, and the seek bar is restored for the current category.
                if (itemCount > 0) {
                    if (listProduct.size > 0) {
                        listProduct.forEach {
                            setSeekbarFromPreviousItem(it)
                            adapterEffect.setSelected(it)
                        }
                        // fromProduct is cleared after one use, so later pages do not apply the
                        // intent's product again.
                        if (fromProduct) {
                            /**
                             * apply effect from product
                             */
                            (product)?.let {
                                // Passing "apply" adds no duplicate entry, because effectClick
                                // only adds products that are not already in listProduct.
                                effectClick(it, "apply")
                            }
                            fromProduct = false
                        }
                    }
                }
            }
        })

    }

    private fun setSeekbarFromPreviousItem(product: Variant) {
        /**
         * set seekbar
         * depends on type product
         * check type product with name category
         */
        when {
            // The slot is chosen from the current category slug, not from the product; e.g. a slug
            // containing "mascara" with lashes_alpha "0.45" sets progress 45 after rounding.
            category.contains("mascara") -> {
                // Only a product named Hades is recorded as the mascara selection, matching the
                // name test in effectClick.
                if (product.name.equals("Hades", true)) {
                    productSelected[MASKARA] = product
                }
                type = MASKARA
                seekBar.progress = parameters["lashes_alpha"]?.let { Math.round(it.toDouble() * 100).toInt() } ?: 0
            }
            category.contains("lip") -> {
                type = LIP
                // The size checks leave the seek bar unchanged while no colour has been set for
                // the slot.
                if (colorLips.size > 0) {
                    seekBar.progress = Math.round(colorLips[colorLips.lastIndex] * 100)
                }
            }
            else -> {
                type = SKIN
                if (colorMakeUp.size > 0) {
                    seekBar.progress = Math.round(colorMakeUp[colorMakeUp.lastIndex] * 100)
                }
            }
        }
    }

    /**
     * Resets every parameter string to "0.0" and then calls applyMakeup; since the colour lists
     * are still empty at startup, this only clears the eyelashes.
     */
    private fun loadeffect() {
        parameters["morph_cheeks_str"] = "0.0"
        parameters["morph_eyes_str"] = "0.0"
        parameters["morph_nose_str"] = "0.0"
        parameters["skin_soft_str"] = "0.0"
        parameters["softlight_alpha"] = "0.0"
        parameters["softlight_tex"] = "0.0"
        parameters["eye_flare_alpha"] = "0.0"
        parameters["eyes_coloring_str"] = "0.0"
        parameters["teeth_whitening_str"] = "0.0"
        parameters["lashes_tex"] = "0.0"
        parameters["lashes_alpha"] = "0.0"
        parameters["eyebrows_tex"] = "0.0"
        parameters["eyebrows_alpha"] = "0.0"
        parameters["final_color_correction_str"] = "0.0"
        parameters["final_color_correction_tex"] = "0.0"
        applyMakeup()
    }

    private fun applyMakeup() {
        /**
         * run js code
         */
        val jsonLips = JSONArray(colorLips)
        val jsonColorMakeUp = JSONArray(colorMakeUp)
        // A non-empty list must hold at least four entries, which are joined with spaces; e.g.
        // [0.8, 0.1, 0.2, 0.5] is sent to Lips.matt as "0.8 0.1 0.2 0.5". With fewer entries,
        // JSONArray.get throws JSONException.
        if (jsonLips.length() != 0) {
            val keyToLips = jsonLips[0].toString() + " " +
                    jsonLips[1].toString() + " " +
                    jsonLips[2].toString() + " " +
                    jsonLips[3].toString()
            effect?.callJsMethod("Lips.matt", keyToLips)
        }

        // Only whether lashes_alpha equals the string "0.0" reaches the effect. Any other value,
        // and also a missing key, calls Eyelashes.color with "0 0 0", while "0.0" calls
        // Eyelashes.clear.
        if (parameters["lashes_alpha"] != "0.0") {
            effect?.callJsMethod("Eyelashes.color", "0 0 0")
        } else {
            effect?.callJsMethod("Eyelashes.clear", "")
        }

        // Foundation uses the same four-entry string format as the lips.
        if (jsonColorMakeUp.length() != 0) {
            val keyToSkin = jsonColorMakeUp[0].toString() + " " +
                    jsonColorMakeUp[1].toString() + " " +
                    jsonColorMakeUp[2].toString() + " " +
                    jsonColorMakeUp[3].toString()
            effect?.callJsMethod("Foundation.color", keyToSkin)
        }
    }


    /**
     * No bitmap is returned here; onScreenshotReady, onHQPhotoReady and onImageProcessed each
     * forward a bitmap to intentToPreview.
     */
    private fun takePicture() {
        /**
         * take photo from camera
         */
        fenriroSdkManager.takePhoto(null)
    }

    /**
     * Builds a bottom-right watermark 35% as wide as the frame, keeping the ratio of the dimension
     * resources; e.g. 100 by 50 gives ratio 2, so a 1080-wide frame gets a 378 by 189 watermark.
     */
    private fun createWatermarkInfo(): WatermarkInfo {
        val image = ContextCompat.getDrawable(this, R.drawable.ic_icon_white)

        val watermarkHeight = resources.getDimension(R.dimen.watermark_height).toInt()
        val watermarkWidth = resources.getDimension(R.dimen.watermark_width).toInt()
        val ratio = watermarkWidth * 1f / watermarkHeight

        val sizeProvider = SizeProvider {
            val maxWidth = it.width * 0.35f
            Size(maxWidth.toInt(), (maxWidth / ratio).toInt())
        }
        val positionProvider: PositionProvider =
            GravityPositionProviderAdapter(sizeProvider, Gravity.BOTTOM or Gravity.RIGHT)
        return WatermarkInfo(
            image,
            sizeProvider,
            positionProvider,
            watermarkWidth, watermarkHeight,
            true
        )
    }


    private fun setupFenriro() {
        /**
         * run sdk with fenriro token
         * observer camera statu
         * and load effect to player and live cycle effect
         */
        val context: Context = this
        // The SDK is initialized with the client token before the manager is constructed. The
        // effect is loaded before loadeffect runs, so that the first applyMakeup reaches a
        // non-null effect.
        FenriroSdkManager.initialize(context, getString(R.string.fenriro_client_token))
        fenriroSdkManager = FenriroSdkManager(context)
        fenriroSdkManager.setCallback(this)
        fenriroSdkManager.attachSurface(surfaceView)
        effectManager = fenriroSdkManager.effectPlayer.effectManager()
        /**
         * load effect
         */
        val effectPath: String = FenriroSdkManager.getResourcesBase() + "/effects/Makeup"
        effect = fenriroSdkManager.loadEffect(effectPath, false)
        loadeffect()
        /**
         * load touch to player
         */
        surfaceView.setOnTouchListener(
            FenriroSdkTouchListener(
                context,
                fenriroSdkManager.effectPlayer
            )
        )
    }

    /**
     * Asks for camera, write storage and read storage together whenever camera or write storage is
     * missing; below Android M nothing is requested, since those versions grant permissions at
     * install time.
     */
    private fun requestPermission() {
        if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val request = arrayOf(
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                requestPermissions(
                    request,
                    REQUEST_CAMERA_STORAGE

                )
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for REQUEST_CAMERA_STORAGE are handled: a grant opens the camera, and a
        // refusal shows a dialog that closes the screen.
        if (requestCode == REQUEST_CAMERA_STORAGE) {
            if (allPermissionEnable()) {
                fenriroSdkManager.openCamera()
            } else {
                showAlertDenyPermission()
            }
        }
    }

    /**
     * Read storage is not checked, so this returns true once camera and write storage are granted,
     * even if read storage was refused.
     */
    private fun allPermissionEnable(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }


    override fun onPause() {
        super.onPause()
        /**
         * pause effect playback
         */
        fenriroSdkManager.effectPlayer.playbackPause()
    }

    override fun onResume() {
        super.onResume()
        /**
         * resume camera
         * resume player or play
         */
        fenriroSdkManager.openCamera()
        fenriroSdkManager.effectPlayer.playbackPlay()
    }

    override fun onStart() {
        /**
         * start open camera
         */
        super.onStart()
        // openCamera is also called from onResume and after permissions are granted, and onStop
        // closes the camera again.
        fenriroSdkManager.openCamera()
    }

    override fun onStop() {
        /**
         * close if activity stop
         */
        super.onStop()
        fenriroSdkManager.closeCamera()
    }

    override fun onDestroy() {
        /**
         * release surface
         */
        fenriroSdkManager.releaseSurface()

        super.onDestroy()
    }

    override fun onCameraOpenError(error: Throwable) {
    }

    /**
     * The switch button is clickable only while the camera is open, so setCameraFacing is not
     * triggered from it on a closed camera.
     */
    override fun onCameraStatus(opened: Boolean) {
        /**
         * check camera status is opened or not
         */
        button_change.isClickable = opened
    }


    override fun onScreenshotReady(photo: Bitmap) {
        /**
         * return bitmap camera
         */
        intentToPreview(photo)
    }

    override fun onHQPhotoReady(photo: Bitmap) {
        /**
         * return bitmap camera high quality
         */
        intentToPreview(photo)
    }

    /**
     * Rebuilds listProduct from productSelected in the order mascara, lip, skin, so the preview
     * gets at most three products, one per slot; listProduct keeps this reduced list afterwards.
     */
    private fun intentToPreview(photo: Bitmap) {
        /**
         * set product to preview view
         * set product selected to preview view
         */
        listProduct.clear()

        if (productSelected.containsKey(MASKARA)) {
            productSelected[MASKARA]?.let {
                listProduct.add(it)
            }
        }
        if (productSelected.containsKey(LIP)) {
            productSelected[LIP]?.let {
                listProduct.add(it)
            }
        }
        if (productSelected.containsKey(SKIN)) {
            productSelected[SKIN]?.let {
                listProduct.add(it)
            }
        }
        val intent = Intent(this, PreviewImageActivity::class.java)
        intent.putExtra("list", listProduct as Serializable)
        /**
         * pass bitmap to preview
         */
        PreviewImageActivity.bitmap = photo
        startActivity(intent)


    }

    override fun onImageProcessed(processedBitmap: Bitmap) {
        /**
         * open preview with processed image
         */
        intentToPreview(processedBitmap)

    }

    override fun onFrameRendered(data: Data, width: Int, height: Int) {
        // Each frame's data is closed right away, since this screen does not use rendered frames.
        data.close()
    }

    override fun onEditingModeFaceFound(faceFound: Boolean) {
    }

    override fun onEditedImageReady(image: Bitmap) {
    }

    override fun onVideoRecordingStatusChange(started: Boolean) {
    }

    override fun onVideoRecordingFinished(videoInfo: RecordedVideoInfo) {
    }

    override fun categoryClick(category: CategoryProduct) {
        /**
         * load products of the selected category
         */
        this.category = category.slug
        /**
         * set product by Category fist sort by priority
         */
        productViewModel.getProductByCategory("priority", category.slug, "")
        // Each click requests products for the slug sorted by priority and observes both the list
        // and the load state; responseProduct is nullable, so no list is observed while it is
        // null.
        productViewModel.responseProduct?.observe(this, ::responseProduct)
        productViewModel.getStateProduct().observe(this, ::stateProduct)

    }


    override fun effectClick(product: Variant, todo: String) {
        /**
         * check product bind
         * apply effect to using
         */
        if (todo == "remove") {
            // Remove takes out every entry equal to the product. Add lists each product only
            // once.
            listProduct.removeAll { it == product }
        } else if (!listProduct.contains(product)) {
            listProduct.add(product)
        }
        when {
            // Mascara is recognised by product name, lips by the current category slug containing
            // "lip", and everything else is treated as foundation.
            product.name.equals("Hades", true) -> {
                /**
                 * case mascara
                 */
                parameters.putAll(FenriroConfig.setMascara(product.name, todo))
                if (todo == "remove") {
                    productSelected.remove(MASKARA)
                } else {
                    // A different product already in the slot is dropped from listProduct, so only
                    // one product per slot stays tried on.
                    productSelected[MASKARA]?.let { if (it != product) listProduct.remove(it) }
                    productSelected[MASKARA] = product
                }
                type = MASKARA
                // lashes_alpha comes from FenriroConfig.setMascara; e.g. "0.5" gives progress 50.
                seekBar.progress = parameters["lashes_alpha"]?.let { it.toDouble() * 100 }?.toInt() ?: 0
            }
            category.contains(LIP) -> {
                /**
                 * case lip
                 */
                seekBar.visible()
                // Removing does not empty colorLips but refills it from the transparent colour
                // resource, so applyMakeup still sends a Lips.matt call; type is left unchanged.
                if (todo == "remove") {
                    colorLips.clear()
                    val list =
                        ContextCompat.getColor(this, R.color.transparent)
                            .let { FenriroConfig.convertColor(it) }
                    colorLips.addAll(list)

                    productSelected.remove(LIP)
                } else {
                    productSelected[LIP]?.let { if (it != product) listProduct.remove(it) }
                    productSelected[LIP] = product
                    colorLips.clear()
                    // Color.parseColor throws IllegalArgumentException when colorHex is not a
                    // valid colour string.
                    val list = Color.parseColor(product.colorHex).let {
                        FenriroConfig.convertColor(
                            it
                        )
                    }
                    colorLips.addAll(list)
                    type = LIP
                    // Setting the progress, e.g. to 80 from a fourth entry of 0.8, fires
                    // onProgressChanged when the value changes, which writes 0.8 back. applyMakeup
                    // also runs at the end, which covers the case where the progress is unchanged
                    // and the listener does not run.
                    seekBar.progress = (colorLips[3] * 100).toInt()
                }
            }
            else -> {
                /**
                 * case skin
                 */
                seekBar.visible()
                // Follows the same steps as the lip branch, using colorMakeUp and the SKIN slot.
                if (todo == "remove") {
                    colorMakeUp.clear()
                    val list =
                        ContextCompat.getColor(this, R.color.transparent)
                            .let { FenriroConfig.convertColor(it) }
                    colorMakeUp.addAll(list)

                    productSelected.remove(SKIN)
                } else {
                    productSelected[SKIN]?.let { if (it != product) listProduct.remove(it) }
                    productSelected[SKIN] = product
                    colorMakeUp.clear()
                    val list = Color.parseColor(product.colorHex).let {
                        FenriroConfig.convertColor(
                            it
                        )
                    }
                    colorMakeUp.addAll(list)
                    type = SKIN
                    seekBar.progress = (colorMakeUp[3] * 100).toInt()
                }
            }
        }
        // Sends the updated colours and lash state to the effect after every click, whether
        // applying or removing.
        applyMakeup()

    }

    /**
     * Keys for productSelected and values for type; LIP is also the substring that effectClick
     * matches against the category slug.
     */
    companion object {
        /**
         * constance key lip
         */
        const val LIP = "lip"

        /**
         * constance key skin
         */
        const val SKIN = "skin"

        /**
         * constance key mascara
         */
        const val MASKARA = "maskara"

    }

    /**
     * The toolbar's up arrow behaves like the back button and reports the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The dialog cannot be dismissed with back or by tapping outside it, so OK, which finishes the
     * activity, is the only way out.
     */
    private fun showAlertDenyPermission() {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage("Need permissions for using this feature")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                finish()
            }.create().show()
    }
}
