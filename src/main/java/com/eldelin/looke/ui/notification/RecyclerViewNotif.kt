/*
 * Adapter that shows a fixed list of Notification items in list_notification rows.
 * onBindViewHolder fills a ViewHolder through bindView and attaches a click handler that recolours
 * the row through setBackground before passing the notification to the listener. bindView picks
 * the row background from isOpen. It also chooses between a status icon with a two-line label for
 * known specifiedFor values and the notification's own image for any other value.
 */
package com.eldelin.looke.ui.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.load
import com.eldelin.looke.common.util.toParseDate
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.notification.Notification

/**
 * lisItem is read for the count and for each bind; the adapter has no method to replace it or
 * notify changes.
 */
class RecyclerViewNotif(
    private val lisItem: List<Notification>,
    private val listener: (Notification) -> Unit
) : RecyclerView.Adapter<RecyclerViewNotif.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_notification, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lisItem.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keeps RecyclerView from returning this holder to its pool, so scrolled-off positions get
        // newly created holders rather than reusing views that carry another notification's
        // visibility and colour settings.
        holder.setIsRecyclable(false)
        val notification = lisItem[position]
        holder.bindView(notification)
        holder.itemView.setOnClickListener {
            // The row is coloured as opened. The Notification
            // itself is not changed here, so the listener receives it with its original isOpen.
            holder.setBackground(true)
            listener.invoke(notification)
        }
    }

    /**
     * Looks up the row's views once at construction; bindView and setBackground then only set
     * their content, colours and visibility.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textDate = view.findViewById<TextView>(R.id.text_date)
        private val textTitle = view.findViewById<TextView>(R.id.text_title_notif)
        private val textDesc = view.findViewById<TextView>(R.id.text_notif)
        private val imageNotif = view.findViewById<ImageView>(R.id.image_notification)
        private val background = view.findViewById<ConstraintLayout>(R.id.mainLayout)
        private val cardImage = view.findViewById<CardView>(R.id.card_image)
        private val linImageAccount = view.findViewById<LinearLayoutCompat>(R.id.linImageAccount)
        private val ivImageAccount = view.findViewById<AppCompatImageView>(R.id.ivImageAccount)
        private val tvStatusAccount = view.findViewById<TextView>(R.id.tvStatusAccount)

        fun bindView(notification: Notification) {
            // The pattern passed asks for the full weekday name, day-month-year and 24-hour time;
            // how createdAt is read is left to toParseDate.
            textDate.text = notification.createdAt.toParseDate("EEEE, dd-MM-yyyy HH:mm")
            textTitle.text = notification.title
            textDesc.text = notification.description
            // Opened notifications get textColorWhite and unopened ones shimmer; setBackground
            // applies the same mapping and must stay in step with it.
            if (notification.isOpen) {
                background.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.textColorWhite
                    )
                )
            } else {
                background.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.shimmer
                    )
                )
            }

            // Each listed specifiedFor value hides cardImage and shows the status block with a
            // fixed icon and label, where the newline splits the label over two lines. Matching is
            // exact and case-sensitive, so any other string, including a differently cased one,
            // falls to else.
            when (notification.specifiedFor) {
                "join_goddess_gang_failed" -> {
                    cardImage.gone()
                    linImageAccount.visible()
                    ivImageAccount.setImageResource(R.drawable.ic_reject_register)
                    tvStatusAccount.text = "Joined\nFailed"
                }
                "reject_draft_content" -> {
                    cardImage.gone()
                    linImageAccount.visible()
                    ivImageAccount.setImageResource(R.drawable.ic_konten)
                    tvStatusAccount.text = "Reject\nDraft Content"
                }
                "join_goddess_gang_success" -> {
                    cardImage.gone()
                    linImageAccount.visible()
                    ivImageAccount.setImageResource(R.drawable.ic_approve_register)
                    tvStatusAccount.text = "Joined\nSuccess"
                }
                "register_goddess_gang_success" -> {
                    cardImage.gone()
                    linImageAccount.visible()
                    ivImageAccount.setImageResource(R.drawable.ic_registered_godess_gang)
                    tvStatusAccount.text = "Registered\nSuccess"
                }
                "send_product" -> {
                    cardImage.gone()
                    linImageAccount.visible()
                    ivImageAccount.setImageResource(R.drawable.ic_kirim_product)
                    tvStatusAccount.text = "Produk\nTerkirim"
                }
                "approve_draft_content" -> {
                    cardImage.gone()
                    linImageAccount.visible()
                    ivImageAccount.setImageResource(R.drawable.ic_konten)
                    tvStatusAccount.text = "Approve\nDraft Content"
                }
                "rewards_point" -> {
                    cardImage.gone()
                    linImageAccount.visible()
                    ivImageAccount.setImageResource(R.drawable.ic_rewards)
                    tvStatusAccount.text = "Reward\nPoint"
                }
                "join_mission_success" -> {
                    cardImage.gone()
                    linImageAccount.visible()
                    ivImageAccount.setImageResource(R.drawable.ic_mission_success)
                    tvStatusAccount.text = "Mission\nSuccess"
                }
                "join_mission_failed" -> {
                    cardImage.gone()
                    linImageAccount.visible()
                    ivImageAccount.setImageResource(R.drawable.ic_mission_reject)
                    tvStatusAccount.text = "Mission\nFailed"
                }
                else -> {
                    // Any unlisted type shows the image card and hides the status block.
                    cardImage.visible()
                    linImageAccount.gone()
                    // orEmpty maps a null image to an empty string, so null and empty both hide
                    // imageNotif; the let then runs only with a non-null, non-empty image.
                    if (notification.image.orEmpty()
                            .isEmpty()
                    ) imageNotif.gone() else notification.image?.let {
                        imageNotif.load(it)
                    }
                }
            }

        }

        /**
         * Applies the same colour mapping as bindView without reading a Notification, so the row
         * colour can change on a click alone; the adapter calls it only with true.
         */
        fun setBackground(isOpen: Boolean) {
            if (isOpen) {
                background.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.textColorWhite
                    )
                )
            } else {
                background.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.shimmer
                    )
                )
            }
        }

    }
}
