/*
 * Fills one welcome page view with an icon, a title, a body, a row of indicator dots and up to two
 * action buttons that call the given callback. bind rebuilds every part for the page, so a
 * recycled holder shows nothing from an earlier page. unbind only clears the click listeners.
 */
package com.brameren.luedu.ui.welcome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.brameren.luedu.R
import com.brameren.luedu.databinding.WelcomeItemBinding
import com.brameren.luedu.ui.welcome.model.WelcomeAction
import com.brameren.luedu.ui.welcome.model.WelcomePage

/**
 * Welcome view holder.
 *
 */
class WelcomeViewHolder(private val binding: WelcomeItemBinding) : RecyclerView.ViewHolder(binding.root) {
  private val context: Context = itemView.context

  /**
   * Dot size and dot margins are read from resources once per holder, on its first bind.
   */
  private val dotMargin by lazy { itemView.resources.getDimensionPixelSize(R.dimen.half_grid_unit) }
  private val dotSize by lazy { itemView.resources.getDimensionPixelSize(R.dimen.one_and_half_grid_unit) }

  fun bind(item: WelcomePage, position: Int, totalItems: Int, launchAction: (action: WelcomeAction) -> Unit) {
    binding.welcomeIcon.setImageResource(item.icon)
    binding.welcomeTitle.setText(context.getString(item.title))
    binding.welcomeBody.setText(context.getString(item.body))

    // Show indicator
    binding.welcomeIndicator.removeAllViews()
    // Bind the page indicator
    for (i in 0 until totalItems) {
      val imageView = ImageView(itemView.context)
      val layoutParams = LinearLayout.LayoutParams(dotSize, dotSize).apply {
        marginStart = dotMargin
        marginEnd = dotMargin
      }
      imageView.layoutParams = layoutParams
      imageView.setImageResource(R.drawable.dot_selector)
      imageView.isSelected = i == position

      binding.welcomeIndicator.addView(imageView)
    }

    binding.actionBtn.setText(item.actionText)
    binding.actionBtn.setOnClickListener {
      launchAction(item.action)
    }

    val altAction = item.altAction
    // A page with an alternate action must also set altActionText and altActionPrefix, or the !!
    // calls throw.
    if (altAction != null) {
      binding.altActionBtn.setText(item.altActionText!!)
      binding.altActionBtn.setOnClickListener {
        launchAction(altAction)
      }
      binding.altActionBtn.visibility = View.VISIBLE
      binding.altActionPrefix.setText(item.altActionPrefix!!)
      binding.altActionPrefix.visibility = View.VISIBLE
    } else {
      // The listener is cleared because a reused holder may still carry the alternate action of an
      // earlier page.
      binding.altActionBtn.setOnClickListener(null)
      binding.altActionBtn.visibility = View.GONE
      binding.altActionPrefix.visibility = View.GONE
    }
  }

  fun unbind() {
    binding.actionBtn.setOnClickListener(null)
    binding.altActionBtn.setOnClickListener(null)
  }

  companion object {
    fun create(parent: ViewGroup): WelcomeViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      val binding = WelcomeItemBinding.inflate(layoutInflater, parent, false)
      return WelcomeViewHolder(binding)
    }
  }
}
