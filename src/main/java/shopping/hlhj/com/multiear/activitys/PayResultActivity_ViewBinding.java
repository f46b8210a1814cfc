/*
 * Connects PayResultActivity to its layout. It stores the title view in the activity and sends
 * clicks on the back button and the see-book button to the activity's OnClick. The two clickable
 * views are kept so that unbind can remove their listeners and clear every reference.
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

/**
 * Binds views to {@link PayResultActivity}.
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Kept only so that unbind can detach the listener from this view.
   */
  private View view2131296446;

  private View view2131296565;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the root in which all three ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_left, "method 'OnClick'");
    view2131296446 = view;
    // A DebouncingOnClickListener ignores extra clicks that arrive right after an accepted one, so
    // a double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_book_tv, "method 'OnClick'");
    view2131296565 = view;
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
    PayResultActivity target = this.target;
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
