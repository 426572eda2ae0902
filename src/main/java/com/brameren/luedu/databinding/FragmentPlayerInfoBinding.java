/*
 * Binds the views of the player-info screen. inflate builds R.layout.fragment_player_info and
 * hands the root to bind. bind resolves a name field with its layout, a color radio group with
 * four color radio buttons, two option buttons, a submit button and toolbar parts, all by id.
 * Unlike the screens with a CoordinatorLayout root, this one requires a LinearLayout root. Every
 * child must be present, or bind throws and returns nothing.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brameren.luedu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the children of R.layout.fragment_player_info. Every field is non-null once built.
 */
public final class FragmentPlayerInfoBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout and returned by getRoot. There is no public duplicate
   * of it.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final MaterialRadioButton colorBlue;

  @NonNull
  public final MaterialRadioButton colorGreen;

  @NonNull
  public final MaterialRadioButton colorRed;

  @NonNull
  public final MaterialRadioButton colorYellow;

  /**
   * The radio group and each of the four color buttons are bound as independent fields. The
   * binding does not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup playerColorInput;

  @NonNull
  public final TextInputEditText playerNameInput;

  @NonNull
  public final TextInputLayout playerNameInputLayout;

  @NonNull
  public final MaterialButton questionsGroupInput;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final MaterialButton timeToRespondInput;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private. It takes the root and thirteen children, which bind has already
   * found.
   */
  private FragmentPlayerInfoBinding(@NonNull LinearLayout rootView_, @NonNull AppCompatImageView actionBack, @NonNull MaterialRadioButton colorBlue, @NonNull MaterialRadioButton colorGreen, @NonNull MaterialRadioButton colorRed, @NonNull MaterialRadioButton colorYellow, @NonNull RadioGroup playerColorInput, @NonNull TextInputEditText playerNameInput, @NonNull TextInputLayout playerNameInputLayout, @NonNull MaterialButton questionsGroupInput, @NonNull MaterialButton submitBtn, @NonNull MaterialButton timeToRespondInput, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView_ = rootView_;
    this.actionBack = actionBack;
    this.colorBlue = colorBlue;
    this.colorGreen = colorGreen;
    this.colorRed = colorRed;
    this.colorYellow = colorYellow;
    this.playerColorInput = playerColorInput;
    this.playerNameInput = playerNameInput;
    this.playerNameInputLayout = playerNameInputLayout;
    this.questionsGroupInput = questionsGroupInput;
    this.submitBtn = submitBtn;
    this.timeToRespondInput = timeToRespondInput;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root itself. A given parent
    // is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_player_info, parent, false);
    // Attaching by hand requires a non-null parent. A null parent with attachToParent true fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child in field order raises NullPointerException with its resource name.
   */
  @NonNull
  public static FragmentPlayerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is updated. A break from this labeled block therefore exits with id
    // naming the first missing child, and none of the later lookups run.
    missingId: {
      id = R.id.actionBack;
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.colorBlue;
      MaterialRadioButton colorBlue = ViewBindings.findChildViewById(rootView, id);
      if (colorBlue == null) {
        break missingId;
      }

      id = R.id.colorGreen;
      MaterialRadioButton colorGreen = ViewBindings.findChildViewById(rootView, id);
      if (colorGreen == null) {
        break missingId;
      }

      id = R.id.colorRed;
      MaterialRadioButton colorRed = ViewBindings.findChildViewById(rootView, id);
      if (colorRed == null) {
        break missingId;
      }

      id = R.id.colorYellow;
      MaterialRadioButton colorYellow = ViewBindings.findChildViewById(rootView, id);
      if (colorYellow == null) {
        break missingId;
      }

      id = R.id.playerColorInput;
      RadioGroup playerColorInput = ViewBindings.findChildViewById(rootView, id);
      if (playerColorInput == null) {
        break missingId;
      }

      id = R.id.playerNameInput;
      TextInputEditText playerNameInput = ViewBindings.findChildViewById(rootView, id);
      if (playerNameInput == null) {
        break missingId;
      }

      id = R.id.playerNameInputLayout;
      TextInputLayout playerNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerNameInputLayout == null) {
        break missingId;
      }

      id = R.id.questionsGroupInput;
      MaterialButton questionsGroupInput = ViewBindings.findChildViewById(rootView, id);
      if (questionsGroupInput == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.timeToRespondInput;
      MaterialButton timeToRespondInput = ViewBindings.findChildViewById(rootView, id);
      if (timeToRespondInput == null) {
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

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentPlayerInfoBinding((LinearLayout) rootView, actionBack, colorBlue, colorGreen, colorRed, colorYellow, playerColorInput, playerNameInput, playerNameInputLayout, questionsGroupInput, submitBtn, timeToRespondInput, toolbar, toolbarTitle);
    }
    // For example, with colorBlue and colorGreen found but colorRed missing, the search stops at
    // R.id.colorRed. That id's full resource name is then put into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
