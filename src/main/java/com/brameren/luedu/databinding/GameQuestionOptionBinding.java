/*
 * Wraps a layout whose root is itself a MaterialButton. bind casts that root and exposes it twice,
 * as getRoot and as option1, without searching for any child view.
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

public final class GameQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton option1;

  private GameQuestionOptionBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton option1) {
    this.rootView = rootView;
    // option1 and rootView hold the same button.
    this.option1 = option1;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static GameQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameQuestionOptionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at run time, so a null is rejected
    // here with an explicit message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton throws a ClassCastException here.
    MaterialButton option1 = (MaterialButton) rootView;

    return new GameQuestionOptionBinding((MaterialButton) rootView, option1);
  }
}
