/*
 * Binds ten views from the activity's layout into fields of ToPayActivity using Butter Knife, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any given root.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shopping.hlhj.com.multiear.R;

public class ToPayActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared there; null afterwards marks the binding as
   * released.
   */
  private ToPayActivity target;

  @UiThread
  public ToPayActivity_ViewBinding(ToPayActivity target) {
    // The decor view is used as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToPayActivity_ViewBinding(ToPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.btLeft = Utils.findRequiredViewAsType(source, R.id.bt_left, "field 'btLeft'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.to_pay_tv = Utils.findRequiredViewAsType(source, R.id.to_pay_tv, "field 'to_pay_tv'", TextView.class);
    target.wx_ll = Utils.findRequiredViewAsType(source, R.id.wx_ll, "field 'wx_ll'", LinearLayout.class);
    target.balance_ll = Utils.findRequiredViewAsType(source, R.id.balance_ll, "field 'balance_ll'", LinearLayout.class);
    target.balance_pay_iv = Utils.findRequiredViewAsType(source, R.id.balance_pay_iv, "field 'balance_pay_iv'", ImageView.class);
    target.wx_pay_iv = Utils.findRequiredViewAsType(source, R.id.wx_pay_iv, "field 'wx_pay_iv'", ImageView.class);
    target.money_content_tv = Utils.findRequiredViewAsType(source, R.id.money_content_tv, "field 'money_content_tv'", TextView.class);
    target.xy_tv = Utils.findRequiredViewAsType(source, R.id.xy_tv, "field 'xy_tv'", TextView.class);
    target.xy_iv = Utils.findRequiredViewAsType(source, R.id.xy_iv, "field 'xy_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToPayActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.btLeft = null;
    target.tvTittle = null;
    target.to_pay_tv = null;
    target.wx_ll = null;
    target.balance_ll = null;
    target.balance_pay_iv = null;
    target.wx_pay_iv = null;
    target.money_content_tv = null;
    target.xy_tv = null;
    target.xy_iv = null;
  }
}
