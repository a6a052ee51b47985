/*
 * Exposes the item_vip layout's RelativeLayout root, its top container and four text views as
 * typed fields. The inflate overloads build the layout and pass it to bind. bind takes the root as
 * rlItem, then resolves the other five children in order. It builds the binding only when all of
 * them exist, and otherwise throws naming the first one missing. rlItem and the root are one
 * object, so either reference reaches the same view.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never looked up by id: bind sets it by casting the root, so it always points at the same view
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout viewTop;

  @NonNull
  public final TextView viewTopDiscount;

  @NonNull
  public final TextView viewTopMoney;

  @NonNull
  public final TextView viewTopName;

  @NonNull
  public final TextView viewTopOriginalPrice;

  private ItemVipBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout viewTop, @NonNull TextView viewTopDiscount,
      @NonNull TextView viewTopMoney, @NonNull TextView viewTopName,
      @NonNull TextView viewTopOriginalPrice) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.viewTop = viewTop;
    this.viewTopDiscount = viewTopDiscount;
    this.viewTopMoney = viewTopMoney;
    this.viewTopName = viewTopName;
    this.viewTopOriginalPrice = viewTopOriginalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root take that parent's layout params, while false leaves the actual
    // attaching to the next step.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is used as rlItem without a search, so this step cannot fail on a missing view; a
      // root that is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // This is the first point where id is set, and it is set before any break can run, so the
      // error path always has a valid id.
      id = R.id.view_top;
      RelativeLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_top_discount;
      TextView viewTopDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDiscount == null) {
        break missingId;
      }

      id = R.id.view_top_money;
      TextView viewTopMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMoney == null) {
        break missingId;
      }

      id = R.id.view_top_name;
      TextView viewTopName = ViewBindings.findChildViewById(rootView, id);
      if (viewTopName == null) {
        break missingId;
      }

      id = R.id.view_top_original_price;
      TextView viewTopOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewTopOriginalPrice == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlItem, so both fields refer to one
      // view.
      return new ItemVipBinding((RelativeLayout) rootView, rlItem, viewTop, viewTopDiscount,
          viewTopMoney, viewTopName, viewTopOriginalPrice);
    }
    // Example: if view_top and view_top_discount resolve but view_top_money does not, id is
    // R.id.view_top_money when the break runs, so the message names view_top_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
