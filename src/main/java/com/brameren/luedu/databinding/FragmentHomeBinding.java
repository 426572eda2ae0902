/*
 * Binds the home layout, which exposes only its FrameLayout root: inflate creates it, optionally
 * attaches it to a parent, then bind wraps it without looking up any child views.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brameren.luedu.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The root is inflated unattached first, so the
   * returned binding always wraps the layout root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at runtime, so this turns a null into an exception
    // that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups; a root that is not a FrameLayout throws ClassCastException here.
    return new FragmentHomeBinding((FrameLayout) rootView);
  }
}
