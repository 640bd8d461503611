/*
 * Shows a fixed list of MyInterest entries in a RecyclerView, one row each, inflated from
 * list_my_interest. Each row shows the entry's name, uses its image as the row background, and
 * shows a subtitle summarising the entry's nested interests. The list passed to the constructor is
 * kept as given and supplies the item count; the adapter offers no way to replace it.
 */
package com.eldelin.looke.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.loadToBackground
import com.eldelin.looke.data.model.profile.MyInterest

class RecyclerViewMyInterest internal constructor(private val listMyInterest: List<MyInterest>) :
  RecyclerView.Adapter<RecyclerViewMyInterest.ViewHolder>() {

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): ViewHolder {
    // attachToRoot is false because the RecyclerView attaches row views itself.
    return ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.list_my_interest,
            parent,
            false
        )
    )
  }

  override fun onBindViewHolder(
      holder: ViewHolder,
      position: Int
  ) {
    holder.bindView(listMyInterest[position])
  }

  override fun getItemCount(): Int {
    return listMyInterest.size
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The views are looked up once per holder and reused for every bind.
     */
    private val title: TextView = view.findViewById(R.id.text_title_interest) as TextView
    private val subTitle: TextView = view.findViewById(R.id.text_subtitle_interest) as TextView
    private val background: ImageView = view.findViewById(R.id.background) as ImageView
    fun bindView(data: MyInterest) {
      title.text = data.name
      background.loadToBackground(data.image.toString())
      when {
        // A null or empty nested list shows "-" as the subtitle.
        data.interests.isNullOrEmpty() -> subTitle.text = "-"
        data.interests.isEmpty() -> {

        }
        else -> {
          var list = ""
          // For example, with five entries A to E the subtitle becomes "A, B, ...".
          if (data.interests.size >= 4) {
            // Long lists show only the first entries followed by an ellipsis
            for (i in 0 until 2) {
              list = if (i < 2) "$list${data.interests[i].name}, " else "$list${data.interests[i].name}"
            }
            list = "$list..."
          } else {
            // With three entries A, B and C, the loop gives "A, B, C": every name but the last
            // gets ", " after it.
            val lastIndex = data.interests.size - 1
            for (i in 0..lastIndex) {
              list = if (i < data.interests.lastIndex) "$list${data.interests[i].name}, " else "$list${data.interests[i].name}"
            }
          }
          subTitle.text = list
        }
      }
    }
  }
}
