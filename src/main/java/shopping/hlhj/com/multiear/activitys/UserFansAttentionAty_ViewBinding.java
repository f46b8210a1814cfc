/*
 * Links UserFansAttentionAty to its layout by looking up the required title TextView and back
 * button in a source view. It stores the title in the activity's field and routes back-button
 * clicks to the activity's OnClick through a debouncing listener. unbind clears those references
 * and the listener, and can run only once.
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

public class UserFansAttentionAty_ViewBinding implements Unbinder {
  private UserFansAttentionAty target;

  private View view2131296446;

  @UiThread
  public UserFansAttentionAty_ViewBinding(UserFansAttentionAty target) {
    // With no source given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFansAttentionAty_ViewBinding(final UserFansAttentionAty target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // The view is kept in a field so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.button_left, "method 'OnClick'");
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
    UserFansAttentionAty target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
