/*
 * Binds the answer preview dialog layout, a LinearLayout holding a ViewPager2, to typed fields.
 * inflate builds the view tree detached, adds it to the parent only when attachToParent is true,
 * and delegates to bind. bind looks up the pager by ID and casts the root.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brameren.luedu.R;

public final class DialogAnswerPreviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewPager2 answersPager;

  private DialogAnswerPreviewBinding(LinearLayout rootView, ViewPager2 answersPager) {
    this.rootView = rootView;
    this.answersPager = answersPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAnswerPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAnswerPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_answer_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAnswerPreviewBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the ID that was not
    // found, while a successful lookup returns from inside the block.
    missingId: {
      id = R.id.answersPager;
      ViewPager2 answersPager = ViewBindings.findChildViewById(rootView, id);
      if (answersPager == null) {
        break missingId;
      }

      return new DialogAnswerPreviewBinding((LinearLayout) rootView, answersPager);
    }
    // getResourceName turns the missing ID into its resource name, so the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
