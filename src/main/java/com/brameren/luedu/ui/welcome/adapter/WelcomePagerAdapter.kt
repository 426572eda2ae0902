/*
 * RecyclerView adapter for a fixed list of welcome pages, with one view holder per page. Each bind
 * hands the holder its page, its position, the page count for the indicator and the callback its
 * buttons call. Recycling a holder clears those button listeners.
 */
package com.brameren.luedu.ui.welcome.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brameren.luedu.ui.welcome.model.WelcomeAction
import com.brameren.luedu.ui.welcome.model.WelcomePage

/**
 * Welcome view pager adapter.
 *
 */
class WelcomePagerAdapter(
  private val pages: List<WelcomePage>,
  private val launchAction: (action: WelcomeAction) -> Unit
) : RecyclerView.Adapter<WelcomeViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelcomeViewHolder {
    return WelcomeViewHolder.create(parent)
  }

  override fun onViewRecycled(holder: WelcomeViewHolder) {
    holder.unbind()
    super.onViewRecycled(holder)
  }

  override fun onBindViewHolder(holder: WelcomeViewHolder, position: Int) {
    holder.bind(item = pages[position], position,  pages.size, launchAction)
  }

  override fun getItemCount(): Int = pages.size
}
