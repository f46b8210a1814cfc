/*
 * Connects ApplyWithdrawActivity's annotated fields and its OnClick method to the inflated layout,
 * Butter Knife style. The constructor looks up each view by id, assigns it to the target's field,
 * and routes clicks on bt_left and to_cash_tv to target.OnClick. unbind reverses all of this.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shopping.hlhj.com.multiear.R;

public class ApplyWithdrawActivity_ViewBinding implements Unbinder {
  private ApplyWithdrawActivity target;

  private View btLeftView;
  private View toCashView;

  @UiThread
  public ApplyWithdrawActivity_ViewBinding(ApplyWithdrawActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyWithdrawActivity_ViewBinding(final ApplyWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing from the layout, so a layout
    // without any of these four ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'OnClick'");
    target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", ImageView.class);
    btLeftView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been
    // dispatched, so a double tap cannot run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.share_finish_tv = Utils.findRequiredViewAsType(source, R.id.share_finish_tv, "field 'share_finish_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_cash_tv, "field 'to_cash_tv' and method 'OnClick'");
    target.to_cash_tv = Utils.castView(view, R.id.to_cash_tv, "field 'to_cash_tv'", TextView.class);
    toCashView = view;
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
    ApplyWithdrawActivity target = this.target;
    // A second unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLeft = null;
    target.tvTitle = null;
    target.share_finish_tv = null;
    target.to_cash_tv = null;

    // The listeners are removed so the views stop holding a reference to the destroyed activity.
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    toCashView.setOnClickListener(null);
    toCashView = null;
  }
}
