/*
 * Binds the fragment_tests layout, whose views are an app bar, a tab layout, a toolbar with a
 * title, and a ViewPager2. inflate builds the tree and passes it to bind, which checks five
 * required ids in order and throws naming the first one absent. The root is kept only privately
 * and is reached through getRoot.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.brameren.luedu.R;

public final class FragmentTestsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TabLayout tlTests;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 vpTests;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private FragmentTestsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TabLayout tlTests, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewPager2 vpTests) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tlTests = tlTests;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vpTests = vpTests;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the root to it happens next, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestsBinding bind(@NonNull View rootView) {
    // Shared by every step so the failing id is still known after the block.
    int id;
    // A break out of this block is the only way to reach the throw.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.tlTests;
      TabLayout tlTests = ViewBindings.findChildViewById(rootView, id);
      if (tlTests == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Example: if vpTests is missing, id equals R.id.vpTests at the break, and the message names
      // that view.
      id = R.id.vpTests;
      ViewPager2 vpTests = ViewBindings.findChildViewById(rootView, id);
      if (vpTests == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout. It only
      // runs after all five lookups have passed.
      return new FragmentTestsBinding((CoordinatorLayout) rootView, appbar, tlTests, toolbar,
          toolbarTitle, vpTests);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
