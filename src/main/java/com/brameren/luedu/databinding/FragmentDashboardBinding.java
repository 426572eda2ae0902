/*
 * Binds the dashboard fragment layout, a LinearLayout containing a BottomNavigationView and a
 * FragmentContainerView, to typed fields. inflate inflates detached, attaches when requested and
 * passes the root to bind. bind looks up the navigation view first and the container second,
 * throwing a NullPointerException that names the first one absent.
 */
package com.brameren.luedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brameren.luedu.R;

public final class FragmentDashboardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BottomNavigationView bnvDashboard;

  public final FragmentContainerView dashboardNavHost;

  private FragmentDashboardBinding(LinearLayout rootView, BottomNavigationView bnvDashboard,
      FragmentContainerView dashboardNavHost) {
    this.rootView = rootView;
    this.bnvDashboard = bnvDashboard;
    this.dashboardNavHost = dashboardNavHost;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDashboardBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for error reporting: if both children are missing, the message
      // names bnvDashboard because its lookup runs first and breaks out.
      id = R.id.bnvDashboard;
      BottomNavigationView bnvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (bnvDashboard == null) {
        break missingId;
      }

      id = R.id.dashboardNavHost;
      FragmentContainerView dashboardNavHost = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNavHost == null) {
        break missingId;
      }

      // Both children are non-null here; the cast assumes the layout root is a LinearLayout and
      // throws a ClassCastException otherwise.
      return new FragmentDashboardBinding((LinearLayout) rootView, bnvDashboard, dashboardNavHost);
    }
    // This is the resource name of the failing ID, for example the dashboardNavHost ID when only
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
