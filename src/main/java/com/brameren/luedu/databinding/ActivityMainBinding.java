/*
 * Wraps the inflated main activity layout, whose root is itself a FragmentContainerView, in a
 * typed holder. Both inflate overloads inflate without attaching, add the root to the parent
 * afterwards only when asked, then pass it to bind. bind casts the root and exposes it twice, as
 * getRoot and as mainNavHost.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.brameren.luedu.R;

import java.util.Objects;

public final class ActivityMainBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView mainNavHost;

  private ActivityMainBinding(FragmentContainerView rootView,
      FragmentContainerView mainNavHost) {
    this.rootView = rootView;
    this.mainNavHost = mainNavHost;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup happens here because the root view is the host itself, so a layout whose
    // root has another type fails with a ClassCastException.
    FragmentContainerView mainNavHost = (FragmentContainerView) rootView;

    return new ActivityMainBinding((FragmentContainerView) rootView, mainNavHost);
  }
}
