/*
 * Attaches the placeholder image and the RecyclerView of a Fragment_one_yi to the views with
 * matching ids in a source view, and clears them again on unbind. A second unbind throws.
 */
package com.lorritia.doghan.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorritia.doghan.R;

public class Fragment_one_yi_ViewBinding implements Unbinder {
  private Fragment_one_yi target;

  @UiThread
  public Fragment_one_yi_ViewBinding(Fragment_one_yi target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this lookup fail, naming the field in the
    // message.
    target.ivQuesheng = Utils.findRequiredViewAsType(source, R.id.iv_quesheng, "field 'ivQuesheng'", ImageView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_one_yi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind reaches the IllegalStateException above.
    this.target = null;

    target.ivQuesheng = null;
    target.recy = null;
  }
}
