/*
 * Binds three SunsheetActivity fields and routes clicks on bt_left and submit_tv to its OnClick
 * method through debouncing listeners. The two click views are kept in fields so unbind can detach
 * their listeners. unbind clears everything and can run only once.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shopping.hlhj.com.multiear.R;

/**
 * 晒单
 */
public class SunsheetActivity_ViewBinding implements Unbinder {
  private SunsheetActivity target;

  /**
   * Holds the bt_left view so unbind can remove its click listener.
   */
  private View view2131296446;

  /**
   * Holds the submit_tv view so unbind can remove its click listener.
   */
  private View view2131296565;

  @UiThread
  public SunsheetActivity_ViewBinding(SunsheetActivity target) {
    // Uses the activity's decor view so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SunsheetActivity_ViewBinding(final SunsheetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTitle'", TextView.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The lookup fails naming OnClick if bt_left is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bt_left, "method 'OnClick'");
    view2131296446 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a fast
    // double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'OnClick'");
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
    SunsheetActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.content_et = null;
    target.title_tv = null;

    // Listeners are detached before the references are dropped, so the views can no longer call
    // into the released activity.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
