/*
 * Adapter that always reports ten rows, inflating list_articel for each and binding no data, so
 * every row shows the layout as inflated.
 */
package com.eldelin.looke.ui.articel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.eldelin.looke.R

class RecyclerViewArticel():RecyclerView.Adapter<RecyclerViewArticel.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_articel, parent, false)
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    }

    override fun getItemCount(): Int {
        // Fixed count; the adapter holds no backing list.
        return 10
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

}
