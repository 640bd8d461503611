/*
 * Fragment that lists the image files found directly inside the directory named by its navigation
 * argument and shows them in a grid, or shows an error text when there are none. After the
 * fragment is resumed, retrieveAll filters the directory entries by image extension and passes
 * them to listingAllImages. That method builds the adapter on first use and otherwise swaps its
 * file list in place. Tapping a photo opens a chooser of viewer apps. The adapter is dropped in
 * onDestroyView so that a recreated view gets a fresh adapter attached.
 */
package com.eldelin.looke.ui.listphoto

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eldelin.looke.R
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class ListPhotoFragment : Fragment() {

    companion object

    private var recyclerAdapter: ListPhotoRecyclerAdapter? = null
    private val args: ListPhotoFragmentArgs by navArgs()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        return inflater.inflate(R.layout.fragment_list_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
val file=File(args.pathImages)
        // Starts the scan once the fragment is resumed; each newly created view starts another
        // scan.
        lifecycleScope.launchWhenResumed {
            retrieveAll(file)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Needed because the else branch of listingAllImages never attaches the adapter to a new
        // RecyclerView.
        recyclerAdapter = null
    }

    private fun retrieveAll(dirs: File) {
        lifecycleScope.launch {

            val files = mutableListOf<File>()
            // listFiles gives null when the path is not a readable directory, which leads to the
            // error view; subdirectories are not searched.
            dirs.listFiles()?.let {
                it.forEach {
                    if (it.isFile) if (isImageExtensions(it)) files.add(it)
                }
            }

            if (files.isEmpty()) {
                view?.findViewById<AppCompatTextView>(R.id.error_txt)?.visible()
                view?.findViewById<RecyclerView>(R.id.grid_lyt)?.gone()
            } else listingAllImages(files)
        }
    }

    /**
     * show the images in the recycler view, creating its adapter on first use
     */
    internal fun listingAllImages(files: MutableList<File>) {
        if (recyclerAdapter == null) {
            recyclerAdapter = ListPhotoRecyclerAdapter(files, Glide.with(this)) { openPhoto ->
                val intent = Intent(Intent.ACTION_VIEW)
                // Viewer apps read the photo through a content URI that this app grants them.
                val uri = FileProvider.getUriForFile(requireContext(), "com.eldelin.looke.fileprovider", openPhoto)
                intent.setDataAndType(uri, "image/*")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, "Open image by"))


            }
            view?.findViewById<RecyclerView>(R.id.grid_lyt)?.adapter = recyclerAdapter
            view?.findViewById<RecyclerView>(R.id.grid_lyt)?.visible()
            view?.findViewById<AppCompatTextView>(R.id.error_txt)?.gone()
        } else {
            // Later calls replace the adapter's list contents and redraw all items.
            recyclerAdapter?.files?.clear()
            recyclerAdapter?.files?.addAll(files)
            recyclerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     *   check if file is jpeg, jpg, png or webp image or not
     */
    internal fun isImageExtensions(file: File): Boolean {
        val fileExtension = file.extension
        // extension is the text after the last dot, so photo.JPG gives jpg and matches,
        // archive.tar.png matches, and a name without a dot gives an empty string and fails.
        return fileExtension.toLowerCase(Locale.getDefault()) in listOf("jpg", "jpeg", "png", "webp")
    }
}
