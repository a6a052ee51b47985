/*
 * Binds the activity_main layout, a LinearLayout root holding a BottomNavigationBar and a
 * ViewPager, through the shared inflate-then-bind flow. inflate ends in bind, and bind returns
 * only when both views are found; otherwise it throws, naming the first missing id.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.solvalin.fastcompre.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBar bottomNavigationBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand so that bind gets the layout root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // bottomNavigationBar is looked up first, so it is the id reported when both views are
      // absent.
      id = R.id.bottomNavigationBar;
      BottomNavigationBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigationBar, viewPager);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
