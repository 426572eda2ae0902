/*
 * Gives typed access to the game screen: the board, the four coloured player buttons, the
 * add-player control, the finish, reset and submit buttons, and the toolbar with its sound and
 * info icons. The two inflate methods both funnel into bind, which can also wrap a root that is
 * already inflated. bind resolves all 18 children in a fixed order, fails on the first one missing
 * by naming its resource, and only then builds the immutable holder. getRoot and the public
 * rootView field both refer to the same LinearLayout.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.brameren.luedu.R;

/**
 * One instance per inflated tree; its fields stay pointing at that tree for its lifetime.
 */
public final class FragmentGameBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field, since bind passes the
   * root in both positions.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView actionGameInfo;

  @NonNull
  public final AppCompatImageView actionSound;

  @NonNull
  public final ImageView addPlayerBtnIcon;

  @NonNull
  public final TextView addPlayerBtnText;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton finishGameBtn;

  @NonNull
  public final LinearLayout gameActionBtn;

  @NonNull
  public final ConstraintLayout gameBoard;

  @NonNull
  public final LinearLayout gameControls;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final MaterialButton playerBlue;

  @NonNull
  public final MaterialButton playerGreen;

  @NonNull
  public final MaterialButton playerRed;

  @NonNull
  public final MaterialButton playerYellow;

  @NonNull
  public final MaterialButton resetGameBtn;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind, after every child has been found, so each argument is non-null.
   */
  private FragmentGameBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView actionGameInfo, @NonNull AppCompatImageView actionSound,
      @NonNull ImageView addPlayerBtnIcon, @NonNull TextView addPlayerBtnText,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton finishGameBtn,
      @NonNull LinearLayout gameActionBtn, @NonNull ConstraintLayout gameBoard,
      @NonNull LinearLayout gameControls, @NonNull TextView gameInfo,
      @NonNull MaterialButton playerBlue, @NonNull MaterialButton playerGreen,
      @NonNull MaterialButton playerRed, @NonNull MaterialButton playerYellow,
      @NonNull MaterialButton resetGameBtn, @NonNull LinearLayout rootView,
      @NonNull MaterialButton submitBtn, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView_ = rootView_;
    this.actionGameInfo = actionGameInfo;
    this.actionSound = actionSound;
    this.addPlayerBtnIcon = addPlayerBtnIcon;
    this.addPlayerBtnText = addPlayerBtnText;
    this.appbar = appbar;
    this.finishGameBtn = finishGameBtn;
    this.gameActionBtn = gameActionBtn;
    this.gameBoard = gameBoard;
    this.gameControls = gameControls;
    this.gameInfo = gameInfo;
    this.playerBlue = playerBlue;
    this.playerGreen = playerGreen;
    this.playerRed = playerRed;
    this.playerYellow = playerYellow;
    this.resetGameBtn = resetGameBtn;
    this.rootView = rootView;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root, while
    // parent still shapes its layout params. Attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from the game layout whose root is a LinearLayout.
   */
  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break it identifies exactly the view that was
      // missing.
      id = R.id.actionGameInfo;
      AppCompatImageView actionGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionGameInfo == null) {
        break missingId;
      }

      id = R.id.actionSound;
      AppCompatImageView actionSound = ViewBindings.findChildViewById(rootView, id);
      if (actionSound == null) {
        break missingId;
      }

      id = R.id.addPlayerBtnIcon;
      ImageView addPlayerBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerBtnIcon == null) {
        break missingId;
      }

      id = R.id.addPlayerBtnText;
      TextView addPlayerBtnText = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerBtnText == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.finishGameBtn;
      MaterialButton finishGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishGameBtn == null) {
        break missingId;
      }

      id = R.id.gameActionBtn;
      // Declared as LinearLayout, so the view under this id must be one. The generic lookup casts
      // at this assignment, and a different view type throws ClassCastException here rather than
      // the missing-view error.
      LinearLayout gameActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameActionBtn == null) {
        break missingId;
      }

      id = R.id.gameBoard;
      ConstraintLayout gameBoard = ViewBindings.findChildViewById(rootView, id);
      if (gameBoard == null) {
        break missingId;
      }

      id = R.id.gameControls;
      LinearLayout gameControls = ViewBindings.findChildViewById(rootView, id);
      if (gameControls == null) {
        break missingId;
      }

      id = R.id.gameInfo;
      TextView gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.playerBlue;
      MaterialButton playerBlue = ViewBindings.findChildViewById(rootView, id);
      if (playerBlue == null) {
        break missingId;
      }

      id = R.id.playerGreen;
      MaterialButton playerGreen = ViewBindings.findChildViewById(rootView, id);
      if (playerGreen == null) {
        break missingId;
      }

      id = R.id.playerRed;
      MaterialButton playerRed = ViewBindings.findChildViewById(rootView, id);
      if (playerRed == null) {
        break missingId;
      }

      id = R.id.playerYellow;
      MaterialButton playerYellow = ViewBindings.findChildViewById(rootView, id);
      if (playerYellow == null) {
        break missingId;
      }

      id = R.id.resetGameBtn;
      MaterialButton resetGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetGameBtn == null) {
        break missingId;
      }

      // The root cast runs after 15 successful lookups and before the last 3, so a wrong root type
      // is reported only if those earlier views all exist.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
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

      // The root is passed twice: as rootView_ for getRoot, and as rootView1 for the public
      // rootView field.
      return new FragmentGameBinding((LinearLayout) rootView, actionGameInfo, actionSound,
          addPlayerBtnIcon, addPlayerBtnText, appbar, finishGameBtn, gameActionBtn, gameBoard,
          gameControls, gameInfo, playerBlue, playerGreen, playerRed, playerYellow, resetGameBtn,
          rootView1, submitBtn, toolbar, toolbarTitle);
    }
    // Reached only by a break. For example, if playerBlue is found but playerGreen is not, id
    // equals R.id.playerGreen, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named; later gaps surface once it is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
