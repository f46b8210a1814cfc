/*
 * Wires BankCardListActivity's views from a root view: it fetches the title, manage button and
 * list by id, throwing if a required view is missing or of the wrong type. It sends clicks on the
 * manage and back buttons to the activity's OnClick through debouncing listeners. unbind nulls the
 * fields and detaches both listeners, and it may run only once.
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

import shopping.hlhj.com.multiear.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  private View viewTvCommit;

  private View viewBtnLeft;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'OnClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    // Kept so unbind can remove this listener after the activity's field is cleared.
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bank_card_rv = Utils.findRequiredViewAsType(source, R.id.bank_card_rv, "field 'bank_card_rv'", RecyclerView.class);
    // The back button is looked up only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btnLeft, "method 'OnClick'");
    viewBtnLeft = view;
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
    BankCardListActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.bank_card_rv = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
