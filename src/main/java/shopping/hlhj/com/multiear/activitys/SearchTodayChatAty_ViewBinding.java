/*
 * Connects SearchTodayChatAty to its layout. The constructor finds the four annotated views and
 * fills the activity's fields, then wires the delete-all and search views to the activity's
 * OnClick through debouncing listeners. unbind undoes all of this and may be called only once.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shopping.hlhj.com.multiear.R;

public class SearchTodayChatAty_ViewBinding implements Unbinder {
  private SearchTodayChatAty target;

  /**
   * Kept so that unbind can detach the listener of the delete_all_tv view; view7f0900cb does the
   * same for btSearch.
   */
  private View view7f090153;

  private View view7f0900cb;

  @UiThread
  public SearchTodayChatAty_ViewBinding(SearchTodayChatAty target) {
    // Uses the window's decor view, so the activity's content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTodayChatAty_ViewBinding(final SearchTodayChatAty target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong type fails here, with the field name in the
    // message.
    target.search_his_ll = Utils.findRequiredViewAsType(source, R.id.search_his_ll, "field 'search_his_ll'", LinearLayout.class);
    target.search_his_rv = Utils.findRequiredViewAsType(source, R.id.search_his_rv, "field 'search_his_rv'", RecyclerView.class);
    target.search_result_rv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'search_result_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_all_tv, "method 'OnClick'");
    view7f090153 = view;
    // Debouncing drops rapid repeat taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSearch, "method 'OnClick'");
    view7f0900cb = view;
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
    SearchTodayChatAty target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_his_ll = null;
    target.search_his_rv = null;
    target.search_result_rv = null;
    target.refresh_layout = null;

    // Listeners are detached as well as fields nulled, so the views no longer call back into the
    // activity.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
  }
}
