/*
 * Binds one answer preview item layout, a FrameLayout with an outcome icon, an answer RadioGroup
 * and three text views, to typed fields. inflate builds the tree without attaching, adds it to the
 * parent only when asked, then calls bind. bind resolves the five children in a fixed order and
 * stops at the first absent one, so the error names only that view even if later views are missing
 * too.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brameren.luedu.R;

public final class DialogAnswerPreviewItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivAnswerOutcome;

  public final RadioGroup rgAnswerGroup;

  public final TextView tvAnswerOutcome;

  public final TextView tvQuestionNumber;

  public final TextView tvQuestionText;

  private DialogAnswerPreviewItemBinding(FrameLayout rootView, ImageView ivAnswerOutcome,
      RadioGroup rgAnswerGroup, TextView tvAnswerOutcome, TextView tvQuestionNumber,
      TextView tvQuestionText) {
    this.rootView = rootView;
    this.ivAnswerOutcome = ivAnswerOutcome;
    this.rgAnswerGroup = rgAnswerGroup;
    this.tvAnswerOutcome = tvAnswerOutcome;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvQuestionText = tvQuestionText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogAnswerPreviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAnswerPreviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout parameters, while
    // attaching stays under this method's control through addView.
    View root = inflater.inflate(R.layout.dialog_answer_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAnswerPreviewItemBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on break, it names the view that was just not
      // found; for example, if rgAnswerGroup is absent, the exception reports that ID and not the
      // ID of ivAnswerOutcome.
      id = R.id.ivAnswerOutcome;
      ImageView ivAnswerOutcome = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerOutcome == null) {
        break missingId;
      }

      id = R.id.rgAnswerGroup;
      RadioGroup rgAnswerGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgAnswerGroup == null) {
        break missingId;
      }

      id = R.id.tvAnswerOutcome;
      TextView tvAnswerOutcome = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerOutcome == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvQuestionText;
      TextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast assumes the layout's
      // top element is a FrameLayout.
      return new DialogAnswerPreviewItemBinding((FrameLayout) rootView, ivAnswerOutcome,
          rgAnswerGroup, tvAnswerOutcome, tvQuestionNumber, tvQuestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
