/*
 * The profile-item layout is a lone text view. bind casts the root and uses that one object both
 * as getRoot and as profileItem, with no child lookups.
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

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView profileItem;

  private ProfileItemBinding(@NonNull TextView rootView, @NonNull TextView profileItem) {
    this.rootView = rootView;
    this.profileItem = profileItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does any attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException for a null view, since @NonNull has no runtime effect.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView causes ClassCastException here.
    TextView profileItem = (TextView) rootView;

    return new ProfileItemBinding((TextView) rootView, profileItem);
  }
}
