/*
 * Gives typed access to the three child views of the welcome layout and to its CoordinatorLayout
 * root. The inflate methods load the layout and pass it to bind, which finds each child by id and
 * throws a NullPointerException naming the first one it cannot find. The root is kept in one
 * private field and returned by getRoot.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brameren.luedu.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View welcomeBackground;

  @NonNull
  public final AppCompatImageView welcomeForeground;

  @NonNull
  public final ViewPager2 welcomePager;

  private FragmentWelcomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View welcomeBackground, @NonNull AppCompatImageView welcomeForeground,
      @NonNull ViewPager2 welcomePager) {
    this.rootView = rootView;
    this.welcomeBackground = welcomeBackground;
    this.welcomeForeground = welcomeForeground;
    this.welcomePager = welcomePager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // A null lookup breaks out with id set to that view; for example, a missing welcomePager
    // leaves id as R.id.welcomePager.
    missingId: {
      id = R.id.welcomeBackground;
      View welcomeBackground = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackground == null) {
        break missingId;
      }

      id = R.id.welcomeForeground;
      AppCompatImageView welcomeForeground = ViewBindings.findChildViewById(rootView, id);
      if (welcomeForeground == null) {
        break missingId;
      }

      id = R.id.welcomePager;
      ViewPager2 welcomePager = ViewBindings.findChildViewById(rootView, id);
      if (welcomePager == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found. A root that is not a
      // CoordinatorLayout throws a ClassCastException instead of the missing-view error.
      return new FragmentWelcomeBinding((CoordinatorLayout) rootView, welcomeBackground,
          welcomeForeground, welcomePager);
    }
    // Reached only after a break, to name the missing view in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
