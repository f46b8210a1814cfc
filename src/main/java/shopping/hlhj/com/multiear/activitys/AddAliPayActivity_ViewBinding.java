/*
 * Binds the title and commit views of AddAliPayActivity and sends debounced clicks on the commit
 * and back buttons to its OnClick. Both clickable views are kept in fields so unbind can remove
 * their listeners, and unbind throws if it is called a second time.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shopping.hlhj.com.multiear.R;

public class AddAliPayActivity_ViewBinding implements Unbinder {
  private AddAliPayActivity target;

  private View view2131297848;

  private View view2131296446;

  @UiThread
  public AddAliPayActivity_ViewBinding(AddAliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAliPayActivity_ViewBinding(final AddAliPayActivity target, View source) {
    this.target = target;

    View view;
    // The title has no click handler, so it is found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'OnClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // bt_left has no field on the target; it is found only to attach the listener.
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
    AddAliPayActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;

    // Listeners are removed before the fields are nulled, since the view references are needed to
    // reach them.
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
