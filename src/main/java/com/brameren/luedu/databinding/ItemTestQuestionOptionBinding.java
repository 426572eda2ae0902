/*
 * The question-option layout is a single text view, so bind does no child lookups. The root itself
 * fills both getRoot and tvQuestionOption.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brameren.luedu.R;

public final class ItemTestQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvQuestionOption;

  private ItemTestQuestionOptionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvQuestionOption) {
    this.rootView = rootView;
    this.tvQuestionOption = tvQuestionOption;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_test_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestQuestionOptionBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatTextView. The field and the root
    // are the same object, so changes made through either affect one view.
    AppCompatTextView tvQuestionOption = (AppCompatTextView) rootView;

    return new ItemTestQuestionOptionBinding((AppCompatTextView) rootView, tvQuestionOption);
  }
}
