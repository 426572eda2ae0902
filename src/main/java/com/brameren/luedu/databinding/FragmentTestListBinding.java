/*
 * Wraps the inflated test-list layout so a screen reaches its empty message, loading indicator,
 * list and swipe-refresh container as fields. Both inflate overloads end in bind, which looks up
 * the four children beneath the root one by one and builds the holder only when all are present.
 * getRoot returns the FrameLayout root.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brameren.luedu.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the children of R.layout.fragment_test_list. Every field is non-null once built.
 */
public final class FragmentTestListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTestListBinding(@NonNull FrameLayout rootView_, @NonNull TextView emptyMessage, @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView recyclerList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView_ = rootView_;
    this.emptyMessage = emptyMessage;
    this.loadingIndicator = loadingIndicator;
    this.recyclerList = recyclerList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so the view is added to the parent only once, by the branch
    // below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child in field order raises NullPointerException with its resource name.
   */
  @NonNull
  public static FragmentTestListBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and stop at the first miss. For example, if loadingIndicator
    // is absent, id holds R.id.loadingIndicator, recyclerList and swipeRefreshLayout are never
    // searched, and the message names loadingIndicator.
    missingId: {
      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Every child has been found by this point; the cast requires the layout's root to be a
      // FrameLayout.
      return new FragmentTestListBinding((FrameLayout) rootView, emptyMessage, loadingIndicator, recyclerList, swipeRefreshLayout);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
