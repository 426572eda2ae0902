/*
 * Gives typed access to a topic parent row: an arrow image, a MaterialCheckBox and a title text
 * view under a LinearLayout root. The inflate overloads build the row and pass it to bind. bind
 * checks the three children in a fixed order and throws a NullPointerException naming the first
 * missing ID. Only when all three exist does it build the holder, so none of the public fields is
 * null.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brameren.luedu.R;

public final class TopicParentItemBinding implements ViewBinding {
  /**
   * Row container returned by getRoot; all three public view fields are descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView title;

  private TopicParentItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkbox = checkbox;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The addView below does it instead and fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.topic_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicParentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order is arrow, checkbox, title. If the checkbox and the title are both missing, the
      // message names checkbox, since the arrow was found first.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs after all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new TopicParentItemBinding((LinearLayout) rootView, arrow, checkbox, title);
    }
    // Resolves the failed ID held in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
