/*
 * Binds the views of the profile screen. inflate builds R.layout.fragment_profile and passes it on
 * to bind. bind resolves the app bar, the scroll content, two buttons, the list, the name and
 * school text views, the user info container and the toolbar parts by id. The root must be a
 * CoordinatorLayout and every child must be found before the holder is created.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brameren.luedu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the children of R.layout.fragment_profile. Every field is non-null once built.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public rootView field refers to this same view.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final MaterialButton editProfileBtn;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * The root itself under its layout id. bind passes the same cast root for both this field and
   * rootView_.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final LinearLayout userInfo;

  /**
   * The constructor is private, so a holder exists only after bind has found the root and its ten
   * children.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView_, @NonNull AppBarLayout appbar, @NonNull NestedScrollView content, @NonNull MaterialButton editProfileBtn, @NonNull MaterialButton loginBtn, @NonNull RecyclerView recyclerList, @NonNull CoordinatorLayout rootView, @NonNull TextView schoolName, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView userFullName, @NonNull LinearLayout userInfo) {
    this.rootView_ = rootView_;
    this.appbar = appbar;
    this.content = content;
    this.editProfileBtn = editProfileBtn;
    this.loginBtn = loginBtn;
    this.recyclerList = recyclerList;
    this.rootView = rootView;
    this.schoolName = schoolName;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.userFullName = userFullName;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout root rather than the parent, and bind
    // gets the view it expects.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true needs a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child in field order raises NullPointerException with its resource name.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup is appbar. id is set before each search, so a break leaves id naming
    // exactly the child that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editProfileBtn;
      MaterialButton editProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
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

      id = R.id.userFullName;
      TextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      id = R.id.userInfo;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Passes the root twice, once per root field. A root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appbar, content, editProfileBtn, loginBtn, recyclerList, (CoordinatorLayout) rootView, schoolName, toolbar, toolbarTitle, userFullName, userInfo);
    }
    // For example, if everything up to recyclerList is found but schoolName is missing, id is
    // R.id.schoolName and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
