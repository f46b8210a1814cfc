/*
 * Finds the etProTitle view under a given root view, stores it in the RefundActivity field, and
 * clears it again on unbind.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shopping.hlhj.com.multiear.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    target.etProTitle = Utils.findRequiredViewAsType(source, R.id.etProTitle, "field 'etProTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProTitle = null;
  }
}
