/*
 * Wraps an inflated question-category screen whose root is a LinearLayout and exposes nine of its
 * descendant views as public final fields. Callers get an instance from inflate, which inflates
 * R.layout.fragment_question_category and passes the root to bind, or from bind on a view they
 * already hold. bind resolves each child by ID in a fixed sequence and either builds the object
 * with every reference filled or throws, so no instance exists with a view missing. The object
 * keeps no other state, and its fields keep the views found at bind time.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brameren.luedu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the children of R.layout.fragment_question_category. Every field is non-null once built.
 */
public final class FragmentQuestionCategoryBinding implements ViewBinding {
  /**
   * Same object that was handed to bind, cast to LinearLayout, and the view getRoot gives back to
   * the host.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final AppCompatImageView actionClearSearch;

  @NonNull
  public final AppCompatImageView actionSearch;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that instances come only through bind, which has already rejected a null for every
   * argument.
   */
  private FragmentQuestionCategoryBinding(@NonNull LinearLayout rootView_, @NonNull AppCompatImageView actionBack, @NonNull AppCompatImageView actionClearSearch, @NonNull AppCompatImageView actionSearch, @NonNull RecyclerView recyclerList, @NonNull AppCompatEditText searchInput, @NonNull MaterialButton submitBtn, @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.actionClearSearch = actionClearSearch;
    this.actionSearch = actionSearch;
    this.recyclerList = recyclerList;
    this.searchInput = searchInput;
    this.submitBtn = submitBtn;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so layout_
    // attributes on the layout's root are not applied; use the three-argument form when the
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, because inflating with true returns
    // the parent instead of the layout's root, and bind must receive the root itself.
    View root = inflater.inflate(R.layout.fragment_question_category, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child in field order raises NullPointerException with its resource name.
   */
  @NonNull
  public static FragmentQuestionCategoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    missingId: {
      // Every step assigns id before searching, so the value read after the block is always the ID
      // whose view came back null.
      id = R.id.actionBack;
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionClearSearch;
      AppCompatImageView actionClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionClearSearch == null) {
        break missingId;
      }

      id = R.id.actionSearch;
      AppCompatImageView actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new FragmentQuestionCategoryBinding((LinearLayout) rootView, actionBack, actionClearSearch, actionSearch, recyclerList, searchInput, submitBtn, tabs, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
