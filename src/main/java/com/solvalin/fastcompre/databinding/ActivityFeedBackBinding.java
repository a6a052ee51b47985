/*
 * Binds a feedback screen's toolbar, banner container, text input and submit control to typed
 * final fields. inflate creates the layout detached and optionally adds it to a parent, and bind
 * then resolves each required child by ID in a fixed sequence. A missing child stops the sequence
 * and raises an exception naming its resource ID, so a returned binding has no null fields.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A FrameLayout slot inside the layout, looked up and held like the other children.
   */
  @NonNull
  public final FrameLayout viewBannerContainer;

  @NonNull
  public final EditText viewFeed;

  @NonNull
  public final TextView viewSubmit;

  private ActivityFeedBackBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout viewBannerContainer, @NonNull EditText viewFeed,
      @NonNull TextView viewSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewBannerContainer = viewBannerContainer;
    this.viewFeed = viewFeed;
    this.viewSubmit = viewSubmit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached binding with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned view as the layout root that bind casts
    // and stores.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a break occurs it points at the view that could
    // not be found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_banner_container;
      FrameLayout viewBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerContainer == null) {
        break missingId;
      }

      id = R.id.view_feed;
      // The feedback input is typed as EditText. A different view type under this ID would throw
      // ClassCastException on assignment.
      EditText viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      id = R.id.view_submit;
      TextView viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      // Runs only if all four lookups succeed. The root must be a CoordinatorLayout for the cast
      // to pass.
      return new ActivityFeedBackBinding((CoordinatorLayout) rootView, toolbar, viewBannerContainer,
          viewFeed, viewSubmit);
    }
    // For example, a layout without the submit view stops at the last check and reports the name
    // of R.id.view_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
