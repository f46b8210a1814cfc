/*
 * Binds the eight views of AnswerResultActivity and forwards debounced clicks on the back button,
 * the pay button and the service text to its OnClick. The three clickable views are found once,
 * cast into their target fields and also kept in private fields. unbind uses those fields to
 * detach each listener, after clearing all eight target fields. unbind works once; a second call
 * throws because target is already null.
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

import shopping.hlhj.com.multiear.R;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  private AnswerResultActivity target;

  private View view2131296446;

  private View view2131297804;

  private View view2131297672;

  @UiThread
  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    // Lookups search the decor view, so the layout from getContentId must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    // bt_left is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'OnClick'");
    target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", ImageView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The text views below have no click handlers, so each is found and cast in one call.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
    target.unit_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unit_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    // to_pay_tv gets a field and a listener; which branch its click takes is decided in the
    // activity from code.
    view = Utils.findRequiredView(source, R.id.to_pay_tv, "field 'to_pay_tv' and method 'OnClick'");
    target.to_pay_tv = Utils.castView(view, R.id.to_pay_tv, "field 'to_pay_tv'", TextView.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // service_tv is kept as a field so the activity can hide it in the failed state, and it also
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'service_tv' and method 'OnClick'");
    target.service_tv = Utils.castView(view, R.id.service_tv, "field 'service_tv'", TextView.class);
    view2131297672 = view;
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
    AnswerResultActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLeft = null;
    target.tvTittle = null;
    target.score_tv = null;
    target.unit_tv = null;
    target.type_tv = null;
    target.content_tv = null;
    target.to_pay_tv = null;
    target.service_tv = null;

    // The listeners are detached through the kept View fields, which are then cleared as well.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
  }
}
