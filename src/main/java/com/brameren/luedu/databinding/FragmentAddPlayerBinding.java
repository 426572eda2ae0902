/*
 * Binds the add player fragment layout, whose root is a FragmentContainerView, to a typed holder.
 * inflate creates the view without attaching, adds it to the parent when attachToParent is true,
 * and returns the result of bind.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.brameren.luedu.R;

import java.util.Objects;

public final class FragmentAddPlayerBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView addPlayerHolder;

  private FragmentAddPlayerBinding(FragmentContainerView rootView,
      FragmentContainerView addPlayerHolder) {
    this.rootView = rootView;
    this.addPlayerHolder = addPlayerHolder;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static FragmentAddPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddPlayerBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // addPlayerHolder is the root itself rather than a found child, so getRoot and addPlayerHolder
    // return the same object and no missing-view error can occur.
    FragmentContainerView addPlayerHolder = (FragmentContainerView) rootView;

    return new FragmentAddPlayerBinding((FragmentContainerView) rootView, addPlayerHolder);
  }
}
