/*
 * Binds the progress dialog layout, whose only referenced view is its FrameLayout root, so the
 * binding holds nothing beyond getRoot. inflate builds the layout detached, attaches it to the
 * parent when asked, and passes it to bind.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.brameren.luedu.R;

import java.util.Objects;

public final class DialogProgressBinding implements ViewBinding {
  private final FrameLayout rootView;

  private DialogProgressBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogProgressBinding bind(View rootView) {
    // bind does no child lookups; the null check and the root cast are its only checks, so a
    // non-FrameLayout root fails with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new DialogProgressBinding((FrameLayout) rootView);
  }
}
