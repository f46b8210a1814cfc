/*
 * Binds the views of an AboutCommentAty to its fields and routes their clicks to target.OnClick,
 * following the ButterKnife Unbinder contract. The constructor looks up each view by id under the
 * source view and casts it where the target has a field of that type. It keeps the clickable views
 * in private View fields and gives each a DebouncingOnClickListener. unbind may run once: it
 * clears the target fields and detaches every listener, so this object no longer holds the
 * activity's views.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import shopping.hlhj.com.multiear.R;

public class AboutCommentAty_ViewBinding implements Unbinder {
  private AboutCommentAty target;

  private View view2131297163;

  private View view2131298111;

  private View view2131296424;

  private View view2131297833;

  private View view2131297719;

  @UiThread
  public AboutCommentAty_ViewBinding(AboutCommentAty target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutCommentAty_ViewBinding(final AboutCommentAty target, View source) {
    this.target = target;

    // Reused for each clickable lookup; each result is copied into its own field before the next
    // lookup overwrites this variable.
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the description
    // string is what that failure names.
    view = Utils.findRequiredView(source, R.id.my_tv, "field 'my_tv' and method 'OnClick'");
    target.my_tv = Utils.castView(view, R.id.my_tv, "field 'my_tv'", SuperTextView.class);
    // Kept so unbind can detach this listener later.
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yb_tv, "field 'yb_tv' and method 'OnClick'");
    target.yb_tv = Utils.castView(view, R.id.yb_tv, "field 'yb_tv'", SuperTextView.class);
    view2131298111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bmy_tv, "field 'bmy_tv' and method 'OnClick'");
    target.bmy_tv = Utils.castView(view, R.id.bmy_tv, "field 'bmy_tv'", SuperTextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ts_tv, "field 'ts_tv' and method 'OnClick'");
    target.ts_tv = Utils.castView(view, R.id.ts_tv, "field 'ts_tv'", SuperTextView.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // sq_tv and sq_iv get no listener; clicks in that area are taken by sq_ll, which is only found
    // to attach the listener and has no field on the target.
    target.sq_tv = Utils.findRequiredViewAsType(source, R.id.sq_tv, "field 'sq_tv'", TextView.class);
    target.sq_iv = Utils.findRequiredViewAsType(source, R.id.sq_iv, "field 'sq_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sq_ll, "method 'OnClick'");
    view2131297719 = view;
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
    AboutCommentAty target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_tv = null;
    target.yb_tv = null;
    target.bmy_tv = null;
    target.ts_tv = null;
    target.sq_tv = null;
    target.sq_iv = null;

    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131298111.setOnClickListener(null);
    view2131298111 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131297719.setOnClickListener(null);
    view2131297719 = null;
  }
}
