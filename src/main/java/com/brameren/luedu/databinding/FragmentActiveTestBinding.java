/*
 * Binds the active test fragment layout, a LinearLayout holding a FragmentContainerView and four
 * text views, to typed fields. Callers either go through inflate, which inflates detached,
 * optionally attaches and then calls bind, or pass an existing view straight to bind. bind
 * requires all five children, so no field of a returned binding is null.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brameren.luedu.R;

public final class FragmentActiveTestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FragmentContainerView fcvActiveTest;

  public final TextView tvActiveTestName;

  public final TextView tvActiveTestTimestamp;

  public final TextView tvQuestionNumber;

  public final TextView tvSubjectName;

  private FragmentActiveTestBinding(LinearLayout rootView, FragmentContainerView fcvActiveTest,
      TextView tvActiveTestName, TextView tvActiveTestTimestamp, TextView tvQuestionNumber,
      TextView tvSubjectName) {
    this.rootView = rootView;
    this.fcvActiveTest = fcvActiveTest;
    this.tvActiveTestName = tvActiveTestName;
    this.tvActiveTestTimestamp = tvActiveTestTimestamp;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentActiveTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentActiveTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached and added afterwards, so whether the parent receives the
    // root depends only on attachToParent.
    View root = inflater.inflate(R.layout.fragment_active_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentActiveTestBinding bind(View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup because the code after the labeled block reads
      // id to name whichever view was not found.
      id = R.id.fcvActiveTest;
      FragmentContainerView fcvActiveTest = ViewBindings.findChildViewById(rootView, id);
      if (fcvActiveTest == null) {
        break missingId;
      }

      id = R.id.tvActiveTestName;
      TextView tvActiveTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTestName == null) {
        break missingId;
      }

      id = R.id.tvActiveTestTimestamp;
      TextView tvActiveTestTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTestTimestamp == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The five views are passed in the same order as the fields are declared; the constructor is
      // private, so bind is the only way an instance gets built.
      return new FragmentActiveTestBinding((LinearLayout) rootView, fcvActiveTest, tvActiveTestName,
          tvActiveTestTimestamp, tvQuestionNumber, tvSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
