/*
 * Fills OrderDetailActivity's bound fields from a view tree and sends clicks on send_phone_tv,
 * icon_iv and bt_left to its OnClick method. unbind nulls each of those fields and removes the
 * three listeners, and it can run only once per binding.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;

import shopping.hlhj.com.multiear.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View view2131297670;

  private View view2131296747;

  private View view2131296446;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or of the wrong type, so each listed id
    // must exist in the layout with that class.
    target.tutor_price = Utils.findRequiredViewAsType(source, R.id.tutor_price, "field 'tutor_price'", TextView.class);
    target.platform_price = Utils.findRequiredViewAsType(source, R.id.platform_price, "field 'platform_price'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.status_type = Utils.findRequiredViewAsType(source, R.id.status_type, "field 'status_type'", TextView.class);
    target.name_two = Utils.findRequiredViewAsType(source, R.id.name_two, "field 'name_two'", TextView.class);
    target.order_number_tv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'order_number_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.employ_time = Utils.findRequiredViewAsType(source, R.id.employ_time, "field 'employ_time'", TextView.class);
    target.residue_time = Utils.findRequiredViewAsType(source, R.id.residue_time, "field 'residue_time'", TextView.class);
    // send_phone_tv is both a field and a click source, so it is looked up once, cast for the
    // field and kept in its own member so unbind can remove the listener. icon_iv is handled the
    // same way below.
    view = Utils.findRequiredView(source, R.id.send_phone_tv, "field 'send_phone_tv' and method 'OnClick'");
    target.send_phone_tv = Utils.castView(view, R.id.send_phone_tv, "field 'send_phone_tv'", TextView.class);
    view2131297670 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before they reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'icon_iv' and method 'OnClick'");
    target.icon_iv = Utils.castView(view, R.id.icon_iv, "field 'icon_iv'", CircleImageView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // bt_left is only a click source, so no activity field is set and only the member kept for
    // unbind holds it.
    view = Utils.findRequiredView(source, R.id.bt_left, "method 'OnClick'");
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
    // The local copy lets the fields be nulled after this.target is cleared. Clearing this.target
    // first is what makes a second call throw.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutor_price = null;
    target.platform_price = null;
    target.name_tv = null;
    target.status_type = null;
    target.name_two = null;
    target.order_number_tv = null;
    target.time_tv = null;
    target.employ_time = null;
    target.residue_time = null;
    target.send_phone_tv = null;
    target.icon_iv = null;
    target.tvTittle = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from
    // referring to it after unbind.
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
