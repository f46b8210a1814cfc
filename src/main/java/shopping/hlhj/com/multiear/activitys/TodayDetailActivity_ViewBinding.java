/*
 * Wires TodayDetailActivity's view fields to views found under a root view, forwards taps on
 * tv_back to the activity's OnClick, and lets unbind reverse all of it. The one-argument
 * constructor uses the window's decor view as that root, and the two-argument one does the
 * lookups. Each required lookup fails if the id is absent or the view has the wrong type. unbind
 * must follow a binding and can run only once, because it nulls target and a second call throws.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shopping.hlhj.com.multiear.R;

/**
 * Binds TodayDetailActivity's views by id and routes tv_back clicks to its OnClick; unbind()
 * undoes this exactly once.
 */
public class TodayDetailActivity_ViewBinding implements Unbinder {
  private TodayDetailActivity target;

  /**
   * Holds the tv_back view so unbind can detach the click listener from that same view.
   */
  private View view2131296446;

  @UiThread
  public TodayDetailActivity_ViewBinding(TodayDetailActivity target) {
    // Delegates with the whole window as the search root, so every id below must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayDetailActivity_ViewBinding(final TodayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.today_detail_rv = Utils.findRequiredViewAsType(source, R.id.today_detail_rv, "field 'today_detail_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    target.share_iv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'share_iv'", ImageView.class);
    target.talk_dz_iv = Utils.findRequiredViewAsType(source, R.id.talk_dz_iv, "field 'talk_dz_iv'", ImageView.class);
    // This lookup only checks that the view is present, not its type, because any View can take a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
    view2131296446 = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap reaches OnClick
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayDetailActivity target = this.target;
    // A repeat unbind finds target already null and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what marks this binding as spent for the check
    // above.
    this.target = null;

    target.tvTittle = null;
    target.today_detail_rv = null;
    target.refresh_layout = null;
    target.edit_comment = null;
    target.share_iv = null;
    target.talk_dz_iv = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
