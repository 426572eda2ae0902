/*
 * Binds the fragment_topics layout, a LinearLayout root with a RecyclerView and a submit button.
 * inflate builds the tree and passes it to bind. bind checks those two ids and throws naming the
 * first one missing. The root is exposed twice, through getRoot and through the public
 * topicsHolder field, and both hold the same object.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brameren.luedu.R;

public final class FragmentTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final MaterialButton submitBtn;

  /**
   * Not looked up by id: bind casts the root view into this field, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout topicsHolder;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private FragmentTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull MaterialButton submitBtn,
      @NonNull LinearLayout topicsHolder) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.submitBtn = submitBtn;
    this.topicsHolder = topicsHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsBinding bind(@NonNull View rootView) {
    // Outlives the labelled block, so the failing id can be reported.
    int id;
    // A break here means one of the two required views was not found.
    missingId: {
      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout. This runs only after
      // both lookups succeed.
      LinearLayout topicsHolder = (LinearLayout) rootView;

      return new FragmentTopicsBinding((LinearLayout) rootView, recyclerList, submitBtn,
          topicsHolder);
    }
    // Example: if submitBtn is missing, recyclerList is found first, id then holds R.id.submitBtn,
    // and the message names submitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
