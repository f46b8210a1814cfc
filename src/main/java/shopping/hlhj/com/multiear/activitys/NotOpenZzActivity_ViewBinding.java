/*
 * Wires the back button found in a NotOpenZzActivity's view tree to the activity's OnClick method,
 * and removes that listener in unbind, which may run only once.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shopping.hlhj.com.multiear.R;

/**
 * Binds the iv_back view of NotOpenZzActivity to its OnClick method and releases that binding in
 * unbind().
 */
public class NotOpenZzActivity_ViewBinding implements Unbinder {
  private NotOpenZzActivity target;

  private View view2131296446;

  @UiThread
  public NotOpenZzActivity_ViewBinding(NotOpenZzActivity target) {
    // The one-argument form searches the activity's whole window decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotOpenZzActivity_ViewBinding(final NotOpenZzActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is not in the source tree, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws instead of touching the
    // cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
