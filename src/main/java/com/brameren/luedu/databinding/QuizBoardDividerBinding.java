/*
 * The quiz-board divider is a plain text view with no children to bind, so the holder keeps only
 * its root.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brameren.luedu.R;

public final class QuizBoardDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private QuizBoardDividerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizBoardDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizBoardDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.quiz_board_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizBoardDividerBinding bind(@NonNull View rootView) {
    // Explicit null check, since the @NonNull annotation does not reject null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new QuizBoardDividerBinding((TextView) rootView);
  }
}
