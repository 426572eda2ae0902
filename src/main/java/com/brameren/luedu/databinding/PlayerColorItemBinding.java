/*
 * The player-color layout is one MaterialRadioButton with no children. bind only casts the root
 * and stores it twice, as getRoot and as playerColorItem, so both refer to the same button.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brameren.luedu.R;

public final class PlayerColorItemBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  @NonNull
  public final MaterialRadioButton playerColorItem;

  private PlayerColorItemBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton playerColorItem) {
    this.rootView = rootView;
    this.playerColorItem = playerColorItem;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent set to true relies on a non-null
    // parent for the addView that follows.
    View root = inflater.inflate(R.layout.player_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerColorItemBinding bind(@NonNull View rootView) {
    // Checked by hand because @NonNull is only an annotation and does not stop a null argument at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the given view is a MaterialRadioButton.
    MaterialRadioButton playerColorItem = (MaterialRadioButton) rootView;

    return new PlayerColorItemBinding((MaterialRadioButton) rootView, playerColorItem);
  }
}
