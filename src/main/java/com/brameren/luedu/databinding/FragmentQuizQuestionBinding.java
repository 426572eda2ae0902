/*
 * Binds the fragment_quiz_question layout, whose LinearLayout root contains the question text, a
 * RecyclerView of answer options, a time-left text, and an image and text for the answer outcome.
 * inflate builds the tree and passes its root to bind. bind resolves all five children or throws
 * naming the first id missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brameren.luedu.R;

public final class FragmentQuizQuestionBinding implements ViewBinding {
  /**
   * Root returned by getRoot; its LinearLayout type spares callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivAnswerOutcome and tvAnswerOutcome are separate views with separate ids, so each must be
   * present for bind to succeed.
   */
  @NonNull
  public final ImageView ivAnswerOutcome;

  @NonNull
  public final RecyclerView rvQuestionOptions;

  @NonNull
  public final TextView tvAnswerOutcome;

  @NonNull
  public final TextView tvAnswerTimeLeft;

  @NonNull
  public final TextView tvQuestionText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentQuizQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnswerOutcome, @NonNull RecyclerView rvQuestionOptions,
      @NonNull TextView tvAnswerOutcome, @NonNull TextView tvAnswerTimeLeft,
      @NonNull TextView tvQuestionText) {
    this.rootView = rootView;
    this.ivAnswerOutcome = ivAnswerOutcome;
    this.rvQuestionOptions = rvQuestionOptions;
    this.tvAnswerOutcome = tvAnswerOutcome;
    this.tvAnswerTimeLeft = tvAnswerTimeLeft;
    this.tvQuestionText = tvQuestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the returned view is the layout root, then adds it to
   * parent only on request. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quiz_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five children in a fixed order: ivAnswerOutcome, rvQuestionOptions,
   * tvAnswerOutcome, tvAnswerTimeLeft, tvQuestionText. The first absent one ends the search, so a
   * layout lacking both rvQuestionOptions and tvQuestionText reports only rvQuestionOptions.
   */
  @NonNull
  public static FragmentQuizQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAnswerOutcome;
      ImageView ivAnswerOutcome = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerOutcome == null) {
        break missingId;
      }

      id = R.id.rvQuestionOptions;
      RecyclerView rvQuestionOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionOptions == null) {
        break missingId;
      }

      id = R.id.tvAnswerOutcome;
      TextView tvAnswerOutcome = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerOutcome == null) {
        break missingId;
      }

      id = R.id.tvAnswerTimeLeft;
      TextView tvAnswerTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvQuestionText;
      TextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentQuizQuestionBinding((LinearLayout) rootView, ivAnswerOutcome,
          rvQuestionOptions, tvAnswerOutcome, tvAnswerTimeLeft, tvQuestionText);
    }
    // Only a break leads here, and id is left at the failed lookup, so the resource name matches
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
