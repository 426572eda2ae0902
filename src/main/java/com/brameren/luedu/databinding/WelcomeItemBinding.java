/*
 * Wraps one inflated welcome page so callers reach its icon, title, body, indicator row and two
 * buttons as fields. Both inflate overloads end in bind, which looks up seven children beneath the
 * root in field order and builds the holder only when every one is present. getRoot returns the
 * LinearLayout root. welcomeIndicator is also a LinearLayout, but it is a child, distinct from the
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brameren.luedu.R;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the children of R.layout.welcome_item. Every field is non-null once built.
 */
public final class WelcomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MaterialButton actionBtn;

  /**
   * altActionBtn and actionBtn share a type, so only their ids tell them apart in bind.
   */
  @NonNull
  public final MaterialButton altActionBtn;

  @NonNull
  public final TextView altActionPrefix;

  @NonNull
  public final TextView welcomeBody;

  @NonNull
  public final AppCompatImageView welcomeIcon;

  @NonNull
  public final LinearLayout welcomeIndicator;

  @NonNull
  public final TextView welcomeTitle;

  private WelcomeItemBinding(@NonNull LinearLayout rootView_, @NonNull MaterialButton actionBtn, @NonNull MaterialButton altActionBtn, @NonNull TextView altActionPrefix, @NonNull TextView welcomeBody, @NonNull AppCompatImageView welcomeIcon, @NonNull LinearLayout welcomeIndicator, @NonNull TextView welcomeTitle) {
    this.rootView_ = rootView_;
    this.actionBtn = actionBtn;
    this.altActionBtn = altActionBtn;
    this.altActionPrefix = altActionPrefix;
    this.welcomeBody = welcomeBody;
    this.welcomeIcon = welcomeIcon;
    this.welcomeIndicator = welcomeIndicator;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static WelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent's layout params apply without adding the view twice;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.welcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child in field order raises NullPointerException with its resource name.
   */
  @NonNull
  public static WelcomeItemBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child ends the search. For example, if altActionPrefix is absent, the two
    // buttons were already found, the four later children are never searched, and id still holds
    // R.id.altActionPrefix for the message.
    missingId: {
      id = R.id.actionBtn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.altActionBtn;
      MaterialButton altActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (altActionBtn == null) {
        break missingId;
      }

      id = R.id.altActionPrefix;
      TextView altActionPrefix = ViewBindings.findChildViewById(rootView, id);
      if (altActionPrefix == null) {
        break missingId;
      }

      id = R.id.welcomeBody;
      TextView welcomeBody = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBody == null) {
        break missingId;
      }

      id = R.id.welcomeIcon;
      AppCompatImageView welcomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIcon == null) {
        break missingId;
      }

      id = R.id.welcomeIndicator;
      LinearLayout welcomeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIndicator == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new WelcomeItemBinding((LinearLayout) rootView, actionBtn, altActionBtn, altActionPrefix, welcomeBody, welcomeIcon, welcomeIndicator, welcomeTitle);
    }
    // The message carries the full resource name of the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
