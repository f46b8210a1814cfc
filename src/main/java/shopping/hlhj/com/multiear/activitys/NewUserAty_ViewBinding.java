/*
 * Binds NewUserAty's title view and routes back-button clicks to its OnClick; unbind nulls the
 * title and removes the back listener. Only tvTittle is bound here, because the activity finds its
 * list view itself.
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

public class NewUserAty_ViewBinding implements Unbinder {
  private NewUserAty target;

  private View view2131296446;

  @UiThread
  public NewUserAty_ViewBinding(NewUserAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserAty_ViewBinding(final NewUserAty target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tvTittle, "field 'tvTittle'", TextView.class);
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
    NewUserAty target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
