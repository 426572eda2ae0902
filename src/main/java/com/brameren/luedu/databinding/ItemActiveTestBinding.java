/*
 * Gives typed access to the four text views of the active-test item layout, whose root is a
 * MaterialCardView. The inflate methods load the layout and hand the root to bind. bind finds each
 * text view by id in order and throws a NullPointerException naming the first one missing. An
 * instance exists only when all four views were found.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brameren.luedu.R;

public final class ItemActiveTestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvActiveTestName;

  @NonNull
  public final TextView tvActiveTestSubjectName;

  /**
   * Declared as AppCompatTextView, not TextView, so the view under this id must be that type or a
   * subclass of it. Otherwise the generic lookup fails on assignment with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvActiveTestTimeUntil;

  @NonNull
  public final TextView tvActiveTestTimestamp;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ItemActiveTestBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvActiveTestName, @NonNull TextView tvActiveTestSubjectName,
      @NonNull AppCompatTextView tvActiveTestTimeUntil, @NonNull TextView tvActiveTestTimestamp) {
    this.rootView = rootView;
    this.tvActiveTestName = tvActiveTestName;
    this.tvActiveTestSubjectName = tvActiveTestSubjectName;
    this.tvActiveTestTimeUntil = tvActiveTestTimeUntil;
    this.tvActiveTestTimestamp = tvActiveTestTimestamp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent only supplies layout params, and when
    // attachToParent is true parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_active_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveTestBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each null lookup leaves this block with id naming the missing view. If tvActiveTestTimeUntil
    // is absent, the two views before it have been found and tvActiveTestTimestamp is never
    // searched.
    missingId: {
      id = R.id.tvActiveTestName;
      TextView tvActiveTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTestName == null) {
        break missingId;
      }

      id = R.id.tvActiveTestSubjectName;
      TextView tvActiveTestSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTestSubjectName == null) {
        break missingId;
      }

      id = R.id.tvActiveTestTimeUntil;
      AppCompatTextView tvActiveTestTimeUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTestTimeUntil == null) {
        break missingId;
      }

      id = R.id.tvActiveTestTimestamp;
      TextView tvActiveTestTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTestTimestamp == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after all four lookups; a different root type
      // throws a ClassCastException here.
      return new ItemActiveTestBinding((MaterialCardView) rootView, tvActiveTestName,
          tvActiveTestSubjectName, tvActiveTestTimeUntil, tvActiveTestTimestamp);
    }
    // Reached only through a break; it turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
