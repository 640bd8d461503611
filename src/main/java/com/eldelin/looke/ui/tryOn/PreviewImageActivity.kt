/*
 * Shows a finished try-on image and lets the user save it to the public Pictures folder and the
 * gallery, share it, or list the chosen product variants, while also requesting try-on reward
 * points. onCreate reads the static bitmap and the "list" extra, asks TryOnViewModel for points
 * and observes its LiveData, which feeds resultPointTryOn. Sharing depends on saving:
 * saveToDirectory writes a JPEG, addImageToGallery inserts a MediaStore row and records its Uri
 * and isSaved, and shared sends that Uri. The point counter and the token are read from
 * SharedPreferences under "point_try_on" and "token".
 */
package com.eldelin.looke.ui.tryOn

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import com.eldelin.looke.R
import com.eldelin.looke.common.base.BaseActivity
import com.eldelin.looke.common.helper.ResultState
import com.eldelin.looke.common.util.loadBitmap
import com.eldelin.looke.common.util.setSafeOnClickListener
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_result.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PreviewImageActivity : BaseActivity() {

    /**
     * Koin supplies the view model, scoped to this activity, so its LiveData outlives
     * configuration changes.
     */
    private val tryOnViewModel: TryOnViewModel by viewModel()
    private lateinit var bottomSheetProduct : BottomSheetFavorite
    private lateinit var file: File
    private var isSaved: Boolean = false
    private var savedImageUri: Uri? = null
    private lateinit var listProduct : ArrayList<Variant>
    /**
     * Local copy of the stored try-on count; it changes only when the server reports a bonus.
     */
    private var recordTryOnPoint : Int = 0
    private var token : String = ""

    companion object{
        /**
         * The image reaches this screen through this static field, not through the intent; it is
         * read once in onCreate, and when null the preview keeps its layout content.
         */
        var bitmap : Bitmap? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_result)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.home_white)
        }

        // Lets the window draw under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        recordTryOnPoint = SharedPreferences(this).loadInt("point_try_on")

        token = SharedPreferences(this).loadString("token").toString()

        bitmap?.let { imagePreview.loadBitmap(it) }

        // The extra is required: if the starting intent lacks "list", the !! throws and the
        // activity fails at start.
        listProduct = intent.getParcelableArrayListExtra("list")!!

        // Points are requested only when at least one variant was tried. The observer is attached
        // after the request, and LiveData still delivers the posted value once the activity is
        // started.
        if(listProduct.size >= 1) {
            Log.e("tag", "hit api try on $recordTryOnPoint")

            tryOnViewModel.getTryOnPoint(token)

            tryOnViewModel.resultGetTryOnPoint.observe(this) { resultPointTryOn(it) }
        }

        actionButton()
    }

    private fun resultPointTryOn(result: ResultState<String>) {
        when (result) {
            is ResultState.HasData -> {
                // An empty string from the view model means the call succeeded without a
                // first-time bonus, so nothing is shown or counted; a stored 3 becomes 4 only on a
                // non-empty message.
                if (!result.responseData.isNullOrEmpty()) {
                    Toast.makeText(this, result.responseData, Toast.LENGTH_LONG).show()
                    recordTryOnPoint += 1
                    SharedPreferences(this).save("point_try_on", recordTryOnPoint)
                }
            }
            is ResultState.ErrorInformation -> {
                showSnackBar(result.message)
            }
            is ResultState.NoInternetConnection -> {
                showSnackBar(getString(R.string.no_internet))
            }
            is ResultState.Error -> {
                // Error and Timeout carry a string resource id, hence getString here.
                showSnackBar(getString(result.errorMessage))
            }
            is ResultState.Timeout -> {
                showSnackBar(getString(result.errorMessage))
            }
        }
    }

    private fun actionButton() {
        icon_download.setSafeOnClickListener { saveToDirectory() }
        icon_share.setSafeOnClickListener { shared() }

        icon_listproduct.setSafeOnClickListener {
            // An empty list gets a message instead of an empty bottom sheet.
            if (listProduct.isEmpty()){
                showSnackBar("Tidak ada product yang di pilih")
            }else{
                bottomSheetProduct = BottomSheetFavorite.newInstance(listProduct)
                bottomSheetProduct.show(supportFragmentManager, bottomSheetProduct.tag)
            }

        }
    }


    override fun onSupportNavigateUp(): Boolean {
        // Up starts a fresh MainActivity and closes this screen.
        startActivity(Intent(this, MainActivity::class.java))
        finish()

        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_preview, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.actionTryOn -> {
                // The try-on item opens TryOnActivity and closes this preview; the id still falls
                // through to super.
                startActivity(Intent(this, TryOnActivity::class.java))
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun shared() {
        // addImageToGallery sets isSaved, so the call below saves once and then shares if saving worked.
        if (isSaved) {
            // The MediaStore Uri from addImageToGallery is sent with read permission granted to
            // the receiving app.
            val share = Intent(Intent.ACTION_SEND)

            share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            share.putExtra(Intent.EXTRA_STREAM, savedImageUri)
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.type = "image/jpg"
            startActivity(Intent.createChooser(share, "Share image via"))

        } else {
            this.saveToDirectory()
            if (isSaved) this.shared()
        }
    }


    private fun saveToDirectory() {
        /** saved Image to directory */
        val drawable = imagePreview.drawable
        // This local shadows the companion bitmap, so the save uses whatever the preview currently
        // shows.
        val bitmap = drawable.toBitmap()

        /** Create Path To Save  */
        val folder = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator +
                "Looke"
        val dir = File(folder)
        // The return value is ignored; if the folder already exists, nothing changes.
        dir.mkdirs()

        // Names use day, month and year, then hour, minute and second. Two saves in the same
        // second therefore get the same name, and the earlier file is deleted and replaced.
        val simpleDateFormat = SimpleDateFormat("ddMMyyyy-HHmmss", Locale.getDefault())

        /** Create Name file  */
        val mGalleryFolder = "Looke-${simpleDateFormat.format(Date())}.jpg"
        file = File(dir, mGalleryFolder)

        if (file.exists()) file.delete()

        // Write errors are printed and stop the save; no gallery entry is added.
        try {
            val out = FileOutputStream(file)
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val path = file.path
        // Each download press writes a new file and adds a new gallery entry; isSaved is not
        // checked here.
        addImageToGallery(path, this)
    }

    private fun addImageToGallery(filePath: String, context: Context) {
        // Save the date, type and path of the image in a ContentValues map.
        val values = ContentValues()


        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // DATA points the new MediaStore row at the file just written.
        values.put(MediaStore.Images.ImageColumns.DATA, filePath)

        // Add the item to the gallery.
        savedImageUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        // From here on, shared uses savedImageUri directly without saving again.
        isSaved = true

        showSnackBar("Gambar Tersimpan ke Galery")
    }
}
