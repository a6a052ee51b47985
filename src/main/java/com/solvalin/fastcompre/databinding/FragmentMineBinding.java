/*
 * Gives typed access to the fourteen child views of the fragment_mine layout: a LinearLayout root
 * holding a Toolbar, image views, text views and several layout containers. Both inflate overloads
 * end in bind, which looks up each child by id in field order. bind reports the first absent child
 * by its resource name in a NullPointerException, and otherwise passes all fourteen to the private
 * constructor. The binding holds plain references to those views, and its fields are final and
 * never reassigned.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RelativeLayout llVip;

  /**
   * Typed as the androidx appcompat Toolbar, so the layout's toolbar view must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final ImageView viewBuyVip;

  @NonNull
  public final RelativeLayout viewFk;

  @NonNull
  public final ImageView viewImVip;

  @NonNull
  public final LinearLayout viewLogin;

  @NonNull
  public final TextView viewName;

  @NonNull
  public final ImageView viewPersonIm;

  @NonNull
  public final RelativeLayout viewQq;

  @NonNull
  public final RelativeLayout viewQx;

  @NonNull
  public final ImageView viewTimes;

  @NonNull
  public final RelativeLayout viewZhsz;

  /**
   * Private so every instance comes from bind, where all fourteen lookups have already returned
   * non-null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerView,
      @NonNull RelativeLayout llVip, @NonNull Toolbar toolbar, @NonNull TextView tvVipTime,
      @NonNull ImageView viewBuyVip, @NonNull RelativeLayout viewFk, @NonNull ImageView viewImVip,
      @NonNull LinearLayout viewLogin, @NonNull TextView viewName, @NonNull ImageView viewPersonIm,
      @NonNull RelativeLayout viewQq, @NonNull RelativeLayout viewQx, @NonNull ImageView viewTimes,
      @NonNull RelativeLayout viewZhsz) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.llVip = llVip;
    this.toolbar = toolbar;
    this.tvVipTime = tvVipTime;
    this.viewBuyVip = viewBuyVip;
    this.viewFk = viewFk;
    this.viewImVip = viewImVip;
    this.viewLogin = viewLogin;
    this.viewName = viewName;
    this.viewPersonIm = viewPersonIm;
    this.viewQq = viewQq;
    this.viewQx = viewQx;
    this.viewTimes = viewTimes;
    this.viewZhsz = viewZhsz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and gets no parent-built layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent. When attachToParent
    // is true the root is added by hand, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw with id naming the failed view. For example, if
    // view_qq and view_zhsz are both missing, the eleventh lookup, view_qq, is the one reported.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      RelativeLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup casts to the declared type. A view found under this id but of another
      // class therefore fails here with ClassCastException rather than reaching the throw below.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.view_buy_vip;
      ImageView viewBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyVip == null) {
        break missingId;
      }

      id = R.id.view_fk;
      RelativeLayout viewFk = ViewBindings.findChildViewById(rootView, id);
      if (viewFk == null) {
        break missingId;
      }

      id = R.id.view_im_vip;
      ImageView viewImVip = ViewBindings.findChildViewById(rootView, id);
      if (viewImVip == null) {
        break missingId;
      }

      id = R.id.view_login;
      LinearLayout viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.view_name;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_person_im;
      ImageView viewPersonIm = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonIm == null) {
        break missingId;
      }

      id = R.id.view_qq;
      RelativeLayout viewQq = ViewBindings.findChildViewById(rootView, id);
      if (viewQq == null) {
        break missingId;
      }

      id = R.id.view_qx;
      RelativeLayout viewQx = ViewBindings.findChildViewById(rootView, id);
      if (viewQx == null) {
        break missingId;
      }

      id = R.id.view_times;
      ImageView viewTimes = ViewBindings.findChildViewById(rootView, id);
      if (viewTimes == null) {
        break missingId;
      }

      id = R.id.view_zhsz;
      RelativeLayout viewZhsz = ViewBindings.findChildViewById(rootView, id);
      if (viewZhsz == null) {
        break missingId;
      }

      // Reached only after all fourteen views are found; throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, bannerView, llVip, toolbar,
          tvVipTime, viewBuyVip, viewFk, viewImVip, viewLogin, viewName, viewPersonIm, viewQq,
          viewQx, viewTimes, viewZhsz);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
