/*
 * Wraps a layout whose root is a single MaterialButton. bind casts that root and exposes it both
 * through getRoot and as btnAnswerTime, with no child lookups.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brameren.luedu.R;

public final class ItemAnswerTimeBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnAnswerTime;

  private ItemAnswerTimeBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnAnswerTime) {
    this.rootView = rootView;
    // Holds the same button as rootView.
    this.btnAnswerTime = btnAnswerTime;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerTimeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with an explicit
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton fails here with a ClassCastException.
    MaterialButton btnAnswerTime = (MaterialButton) rootView;

    return new ItemAnswerTimeBinding((MaterialButton) rootView, btnAnswerTime);
  }
}
