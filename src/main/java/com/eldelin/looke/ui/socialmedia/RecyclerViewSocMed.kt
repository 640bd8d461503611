/*
 * Adapter that shows one row per SocialMedia entry, with an icon, the entry's name as the title
 * and its placeholder as the input hint. Six known names, matched case-insensitively, get bundled
 * drawables loaded through Glide. Any other name uses the entry's own logo through the project's
 * load extension. setValueUser replaces the stored user values and redraws every row, while the
 * row count always follows listItem only.
 */
package com.eldelin.looke.ui.socialmedia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.eldelin.looke.R
import com.eldelin.looke.common.util.load
import com.eldelin.looke.data.model.profile.SocialMedia

class RecyclerViewSocMed constructor(private val listItem: List<SocialMedia>,
										) :
		RecyclerView.Adapter<RecyclerViewSocMed.ViewHolder>() {
	/**
	 * Filled only by setValueUser; it has no effect on getItemCount.
	 */
	var valueListUserSocmed = ArrayList<HashMap<String, Any>>()

	class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		private val image: ImageView = view.findViewById(R.id.icon_socmed)
		private val socmedType: TextView = view.findViewById(R.id.text_title_socmed)
		// This is the only view the holder exposes; bindView sets just its hint and never its
		// text.
		val value: EditText = view.findViewById(R.id.ed_value)

		fun bindView(item: SocialMedia) {
			// The name must be non-null or the !! throws. Lowercasing makes "YouTube" and
			// "YOUTUBE" both reach the youtube branch.
			when (item.name!!.lowercase()) {
				"youtube" -> {
					Glide.with(itemView.context)
							.load(
									ContextCompat.getDrawable(
											itemView.context,
											R.drawable.ic_youtube
									)
							)
							.into(image)
				}
				"twitter" -> {
					Glide.with(itemView.context)
							.load(
									ContextCompat.getDrawable(itemView.context, R.drawable.ic_twitter)
							)
							.into(image)
				}
				"blog" -> {
					Glide.with(itemView.context)
							.load(ContextCompat.getDrawable(itemView.context, R.drawable.ic_blog))
							.into(image)
				}
				"instagram" -> {
					Glide.with(itemView.context)
							.load(
									ContextCompat.getDrawable(
											itemView.context,
											R.drawable.ic_instagram
									)
							)
							.into(image)
				}
				"facebook" -> {
					Glide.with(itemView.context)
							.load(
									ContextCompat.getDrawable(
											itemView.context,
											R.drawable.ic_facebook
									)
							)
							.into(image)
				}
				"whatsapp" -> {
					Glide.with(itemView.context)
							.load(
									ContextCompat.getDrawable(
											itemView.context,
											R.drawable.ic_whatsapp
									)
							)
							.into(image)
				}
				else -> {
					// Names with no matching branch fall back to the entry's logo; when the logo
					// is null, a single space is passed to load instead.
					val logo = item.logo
					if (logo == null) {
						image.load(" ")
					} else {
						image.load(logo)
					}
				}
			}
			value.hint = item.placeholder
			socmedType.text = item.name
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view =
				LayoutInflater.from(parent.context).inflate(R.layout.list_socmed, parent, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bindView(listItem[position])

		if (valueListUserSocmed != null && !valueListUserSocmed!!.isEmpty()) {

		}
	}

	/**
	 * Clearing before adding makes each call replace the previous values rather than append to
	 * them, and notifyDataSetChanged then rebinds all visible rows.
	 */
	fun setValueUser(value: ArrayList<HashMap<String, Any>>) {
		valueListUserSocmed.clear()
		valueListUserSocmed.addAll(value)
		notifyDataSetChanged()
	}

	override fun getItemCount() = listItem.size

}
