/*
 * Connects EditAddBankCardActivity's annotated fields and click method to its layout. The
 * constructor looks up tvTitle and tvCommit, stores them on the target, and routes clicks on
 * tvCommit and publicBtBack into target.OnClick through debouncing listeners. unbind clears those
 * fields and detaches both listeners.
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

public class EditAddBankCardActivity_ViewBinding implements Unbinder {
  private EditAddBankCardActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view2131296446;

  private View view2131297848;

  @UiThread
  public EditAddBankCardActivity_ViewBinding(EditAddBankCardActivity target) {
    // The window's decor view is the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddBankCardActivity_ViewBinding(final EditAddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the tvCommit field and its click routing.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'OnClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publicBtBack, "method 'OnClick'");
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
    EditAddBankCardActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;

    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
