/*
 * Holds typed references to the views of the fragment_question_weight layout: a back action, the
 * app bar with its toolbar and title, six dice images, a player icon, info row and name, and a
 * response-time text. Both inflate methods build the view tree and hand its root to bind. bind
 * looks up every child by id and either returns a binding holding all of them or throws an
 * exception naming the first id it could not find. All fields are final, so callers read views
 * straight from them instead of searching the tree again.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brameren.luedu.R;

public final class FragmentQuestionWeightBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * dice1 to dice6 are six separate image views, each looked up on its own id. If any one of them
   * is absent from the layout, bind fails.
   */
  @NonNull
  public final AppCompatImageView dice1;

  @NonNull
  public final AppCompatImageView dice2;

  @NonNull
  public final AppCompatImageView dice3;

  @NonNull
  public final AppCompatImageView dice4;

  @NonNull
  public final AppCompatImageView dice5;

  @NonNull
  public final AppCompatImageView dice6;

  @NonNull
  public final AppCompatImageView playerIcon;

  @NonNull
  public final LinearLayout playerInfo;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView timeToRespond;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so an instance comes only from bind, which has already found every argument before
   * calling it.
   */
  private FragmentQuestionWeightBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageView dice1, @NonNull AppCompatImageView dice2,
      @NonNull AppCompatImageView dice3, @NonNull AppCompatImageView dice4,
      @NonNull AppCompatImageView dice5, @NonNull AppCompatImageView dice6,
      @NonNull AppCompatImageView playerIcon, @NonNull LinearLayout playerInfo,
      @NonNull TextView playerName, @NonNull TextView timeToRespond,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.appbar = appbar;
    this.dice1 = dice1;
    this.dice2 = dice2;
    this.dice3 = dice3;
    this.dice4 = dice4;
    this.dice5 = dice5;
    this.dice6 = dice6;
    this.playerIcon = playerIcon;
    this.playerInfo = playerInfo;
    this.playerName = playerName;
    this.timeToRespond = timeToRespond;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the same object bind received as its root. The return type is narrowed from View to
   * CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentQuestionWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params can be resolved.
   * Attaching is always passed as false, so the inflater returns the layout's own root rather than
   * the parent. That root is added to the parent by hand afterwards. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentQuestionWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen children in a fixed order, from actionBack to toolbarTitle, and stops at
   * the first one not found. If dice2 and toolbar are both absent, only dice2 is reported. The
   * final cast expects a CoordinatorLayout root; any other root type throws ClassCastException
   * once all lookups pass.
   */
  @NonNull
  public static FragmentQuestionWeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables in separate namespaces, so both are allowed.
    missingId: {
      id = R.id.actionBack;
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.dice1;
      AppCompatImageView dice1 = ViewBindings.findChildViewById(rootView, id);
      if (dice1 == null) {
        break missingId;
      }

      id = R.id.dice2;
      AppCompatImageView dice2 = ViewBindings.findChildViewById(rootView, id);
      if (dice2 == null) {
        break missingId;
      }

      id = R.id.dice3;
      AppCompatImageView dice3 = ViewBindings.findChildViewById(rootView, id);
      if (dice3 == null) {
        break missingId;
      }

      id = R.id.dice4;
      AppCompatImageView dice4 = ViewBindings.findChildViewById(rootView, id);
      if (dice4 == null) {
        break missingId;
      }

      id = R.id.dice5;
      AppCompatImageView dice5 = ViewBindings.findChildViewById(rootView, id);
      if (dice5 == null) {
        break missingId;
      }

      id = R.id.dice6;
      AppCompatImageView dice6 = ViewBindings.findChildViewById(rootView, id);
      if (dice6 == null) {
        break missingId;
      }

      id = R.id.playerIcon;
      AppCompatImageView playerIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerIcon == null) {
        break missingId;
      }

      id = R.id.playerInfo;
      LinearLayout playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.timeToRespond;
      TextView timeToRespond = ViewBindings.findChildViewById(rootView, id);
      if (timeToRespond == null) {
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

      return new FragmentQuestionWeightBinding((CoordinatorLayout) rootView, actionBack, appbar,
          dice1, dice2, dice3, dice4, dice5, dice6, playerIcon, playerInfo, playerName,
          timeToRespond, toolbar, toolbarTitle);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup. getResourceName turns it into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
