/*
 * Binds MyAccountActivity's views for ButterKnife. It finds the title text view and gives the
 * back, Alipay and bank card views debounced click listeners, all of which call the activity's
 * single OnClick. The one-argument constructor binds against the window's decor view. unbind
 * clears the target, the field and every listener, and a second call throws IllegalStateException.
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

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private MyAccountActivity target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View view2131296446;

  private View view2131296353;

  private View view2131296396;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // The decor view spans the whole window, so every id in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // text names the field in the error.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_left, "method 'OnClick'");
    view2131296446 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap runs
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_ll, "method 'OnClick'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_ll, "method 'OnClick'");
    view2131296396 = view;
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
    MyAccountActivity target = this.target;
    // The target is checked and cleared first, so an unbind that throws has changed nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
