/*
 * Binds NetProfitActivity's title, refresh layout and list views from a root view and routes
 * back-button clicks to its OnClick; unbind clears all of these references. The one-argument
 * constructor uses the window's decor view as the root, so it only works once the layout has been
 * set. The back view is kept in view2131296446 so that unbind can remove its listener.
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

public class NetProfitActivity_ViewBinding implements Unbinder {
  private NetProfitActivity target;

  private View view2131296446;

  @UiThread
  public NetProfitActivity_ViewBinding(NetProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetProfitActivity_ViewBinding(final NetProfitActivity target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tvTittle, "field 'tvTittle'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.net_profit_rv = Utils.findRequiredViewAsType(source, R.id.net_profit_rv, "field 'net_profit_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131296446 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous click has been
    // dispatched, so a quick double tap calls OnClick once.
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
    NetProfitActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;
    target.refresh_layout = null;
    target.net_profit_rv = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
