/*
 * Binds the fragment_time_to_respond layout, a LinearLayout root holding a toolbar with a back
 * icon and title, a RadioGroup form, and a submit button. inflate creates the view tree and passes
 * it to bind. bind resolves five required ids in a fixed order and throws with the name of the
 * first one missing. The root is cast to LinearLayout only when the binding is built.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.brameren.luedu.R;

public final class FragmentTimeToRespondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final RadioGroup timeToRespondForm;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so the only way in is bind, after all five views have been found.
   */
  private FragmentTimeToRespondBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull MaterialButton submitBtn,
      @NonNull RadioGroup timeToRespondForm, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.submitBtn = submitBtn;
    this.timeToRespondForm = timeToRespondForm;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeToRespondBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeToRespondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params fitting the parent.
    // The optional addView follows.
    View root = inflater.inflate(R.layout.fragment_time_to_respond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeToRespondBinding bind(@NonNull View rootView) {
    // Kept outside the block so the code after it knows which lookup failed.
    int id;
    // Every lookup that finds nothing breaks out of this block, and the throw below then handles
    // it.
    missingId: {
      id = R.id.actionBack;
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Example: if timeToRespondForm is absent, actionBack and submitBtn are found, id is
      // R.id.timeToRespondForm at the break, and that name appears in the message.
      id = R.id.timeToRespondForm;
      RadioGroup timeToRespondForm = ViewBindings.findChildViewById(rootView, id);
      if (timeToRespondForm == null) {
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

      // The LinearLayout cast is the last step. A root of another type throws ClassCastException
      // only after all five lookups have passed.
      return new FragmentTimeToRespondBinding((LinearLayout) rootView, actionBack, submitBtn,
          timeToRespondForm, toolbar, toolbarTitle);
    }
    // Turns the numeric id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
