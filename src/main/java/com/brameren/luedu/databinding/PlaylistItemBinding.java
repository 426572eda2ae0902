/*
 * Gives typed access to a playlist row: a play-indicator image and a title text view under a
 * LinearLayout root. The inflate overloads create the row and delegate to bind. bind resolves the
 * image first and then the title. If either is missing it throws a NullPointerException naming
 * that ID; otherwise it returns a holder whose fields are all non-null.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brameren.luedu.R;

public final class PlaylistItemBinding implements ViewBinding {
  /**
   * Row container; getRoot returns it, and both child fields live inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playIndicator;

  @NonNull
  public final TextView titleView;

  private PlaylistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView playIndicator,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.playIndicator = playIndicator;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching is controlled only by attachToParent. A true
    // value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If both views are missing, the message names playIndicator because its lookup comes first.
      id = R.id.playIndicator;
      ImageView playIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playIndicator == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new PlaylistItemBinding((LinearLayout) rootView, playIndicator, titleView);
    }
    // Builds the readable resource name from the failed ID stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
