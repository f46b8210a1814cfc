/*
 * Fills MessageDetailActivity's annotated view fields from the given root, which defaults to the
 * window's decor view, and routes btLeft clicks to the activity's OnClick. Each required lookup
 * throws if the view is missing or has the wrong type, naming the quoted field or method in the
 * message. unbind clears the fields and the listener and works once only; a second call throws
 * IllegalStateException.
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

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tvTittle, "field 'tvTittle'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btLeft, "method 'OnClick'");
    backView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls OnClick once.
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
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.tvTittle = null;
    target.title_tv = null;
    target.time_tv = null;
    target.content_tv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
