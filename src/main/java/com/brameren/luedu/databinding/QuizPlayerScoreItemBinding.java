/*
 * Gives typed access to a player score row: an account photo and name, position and score labels
 * under a LinearLayout root. The inflate overloads create the row and hand it to bind. bind checks
 * the four children in a fixed order and throws a NullPointerException naming the first missing
 * ID. It constructs the holder only after all four are found, so every public field is non-null.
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

import com.brameren.luedu.R;

public final class QuizPlayerScoreItemBinding implements ViewBinding {
  /**
   * Row container returned by getRoot; the four view fields are all looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView accountPhoto;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView positionLabel;

  @NonNull
  public final TextView scoreLabel;

  private QuizPlayerScoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView accountPhoto, @NonNull TextView nameLabel,
      @NonNull TextView positionLabel, @NonNull TextView scoreLabel) {
    this.rootView = rootView;
    this.accountPhoto = accountPhoto;
    this.nameLabel = nameLabel;
    this.positionLabel = positionLabel;
    this.scoreLabel = scoreLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizPlayerScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for placing getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizPlayerScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout params without attaching.
    // attachToParent decides the addView, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.quiz_player_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizPlayerScoreItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The sequence photo, name, position, score fixes what is reported: with the name and score
      // labels both absent, the exception names nameLabel.
      id = R.id.accountPhoto;
      AppCompatImageView accountPhoto = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoto == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.positionLabel;
      TextView positionLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionLabel == null) {
        break missingId;
      }

      id = R.id.scoreLabel;
      TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      // Runs only once all lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new QuizPlayerScoreItemBinding((LinearLayout) rootView, accountPhoto, nameLabel,
          positionLabel, scoreLabel);
    }
    // Turns the integer left in id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
