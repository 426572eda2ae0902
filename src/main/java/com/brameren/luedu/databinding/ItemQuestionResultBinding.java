/*
 * Holds typed references to the question-result layout: a ConstraintLayout root and one number
 * text view. Both inflate overloads inflate the layout and hand the tree to bind. bind resolves
 * the single child by ID and throws a NullPointerException naming the ID if it is absent.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brameren.luedu.R;

public final class ItemQuestionResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQuestionNumber;

  private ItemQuestionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvQuestionNumber) {
    this.rootView = rootView;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attaching happens through addView below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvQuestionNumber;
      // ViewBindings.findChildViewById searches under rootView and returns null when no view has
      // this ID, which sends control past the return to the throw.
      AppCompatTextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when the child was
      // found.
      return new ItemQuestionResultBinding((ConstraintLayout) rootView, tvQuestionNumber);
    }
    // Only one lookup exists, so the name reported here is always that of tvQuestionNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
