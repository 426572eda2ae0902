/*
 * Gives typed access to the quiz card layout: an image and three text views inside a
 * MaterialCardView root. The inflate overloads create the tree and delegate to bind. bind checks
 * the four children in a fixed sequence and either returns a fully populated holder or throws a
 * NullPointerException naming the first absent ID. No holder is ever built with a missing view.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brameren.luedu.R;

public final class ItemQuizBinding implements ViewBinding {
  /**
   * Root card of the item; the four public view fields all sit inside it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivQuizImage;

  @NonNull
  public final TextView tvQuizName;

  @NonNull
  public final TextView tvQuizType;

  @NonNull
  public final TextView tvSubjectName;

  private ItemQuizBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivQuizImage,
      @NonNull TextView tvQuizName, @NonNull TextView tvQuizType,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.ivQuizImage = ivQuizImage;
    this.tvQuizName = tvQuizName;
    this.tvQuizType = tvQuizType;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the inflater applies parent's layout params without
    // attaching. Attaching is done by the addView below, and requesting it with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of the four lookups decides which ID is reported: with both the image and the
      // subject name missing, id still holds R.id.ivQuizImage when the block is left.
      id = R.id.ivQuizImage;
      ImageView ivQuizImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizImage == null) {
        break missingId;
      }

      id = R.id.tvQuizName;
      TextView tvQuizName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizName == null) {
        break missingId;
      }

      id = R.id.tvQuizType;
      TextView tvQuizType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizType == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The cast fails with ClassCastException if
      // the root is not a MaterialCardView.
      return new ItemQuizBinding((MaterialCardView) rootView, ivQuizImage, tvQuizName, tvQuizType,
          tvSubjectName);
    }
    // Converts the integer ID left in id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
