/*
 * Adapter that always reports nine rows, each a freshly inflated list_mission layout with nothing
 * bound, so every row looks exactly as the layout file defines it.
 */
package com.eldelin.looke.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldelin.looke.R

class RecycelerViewMission : RecyclerView.Adapter<RecycelerViewMission.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_mission, parent, false)
        return ViewHolder(view)
    }

    /**
     * Fixed at nine; no data backs these rows.
     */
    override fun getItemCount(): Int = 9

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
