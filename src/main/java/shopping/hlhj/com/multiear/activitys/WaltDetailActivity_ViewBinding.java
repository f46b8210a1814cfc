/*
 * Binds WaltDetailActivity's title, list and refresh-layout fields to views looked up by id under
 * a root view. Clicks on the back button are routed to the activity's OnClick method through a
 * debouncing listener. unbind reverses this by clearing the fields and the listener, and it may be
 * called only once.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shopping.hlhj.com.multiear.R;

public class WaltDetailActivity_ViewBinding implements Unbinder {
  private WaltDetailActivity target;

  private View view2131296446;

  @UiThread
  public WaltDetailActivity_ViewBinding(WaltDetailActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaltDetailActivity_ViewBinding(final WaltDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // Kept in view2131296446 so that unbind can detach the click listener.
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
    WaltDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;
    target.recycler_view = null;
    target.refresh_layout = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
