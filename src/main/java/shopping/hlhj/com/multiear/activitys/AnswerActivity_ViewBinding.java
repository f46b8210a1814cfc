/*
 * Binds the title, back button and list of AnswerActivity and forwards debounced clicks on the
 * back button and on tv_start to its OnClick. The two clickable views are held in fields until
 * unbind. unbind clears the three target fields, detaches both listeners and refuses to run twice.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shopping.hlhj.com.multiear.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  private View view2131296446;

  private View view2131296565;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // bt_left is both the btLeft field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'OnClick'");
    target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", ImageView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The list has no click handler and is only found and cast.
    target.answer_rv = Utils.findRequiredViewAsType(source, R.id.answer_rv, "field 'answer_rv'", RecyclerView.class);
    // tv_start has only a listener; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'OnClick'");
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
    AnswerActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;
    target.btLeft = null;
    target.answer_rv = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
