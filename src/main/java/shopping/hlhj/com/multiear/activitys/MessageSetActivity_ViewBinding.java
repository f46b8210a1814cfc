/*
 * Fills MessageSetActivity's title and three SwitchButton fields from the given root, which
 * defaults to the window's decor view. It also sends btLeft clicks to the activity's OnClick. A
 * missing or wrongly typed view makes the required lookup throw, with the quoted name in the
 * message. unbind nulls the fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import shopping.hlhj.com.multiear.R;

public class MessageSetActivity_ViewBinding implements Unbinder {
  private MessageSetActivity target;

  /**
   * Held so that unbind can detach the listener from the same view.
   */
  private View backView;

  @UiThread
  public MessageSetActivity_ViewBinding(MessageSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSetActivity_ViewBinding(final MessageSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tvTittle, "field 'tvTittle'", TextView.class);
    target.new_msg_sw = Utils.findRequiredViewAsType(source, R.id.new_msg_sw, "field 'new_msg_sw'", SwitchButton.class);
    target.voice_sw = Utils.findRequiredViewAsType(source, R.id.voice_sw, "field 'voice_sw'", SwitchButton.class);
    target.vibrate_sw = Utils.findRequiredViewAsType(source, R.id.vibrate_sw, "field 'vibrate_sw'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btLeft, "method 'OnClick'");
    backView = view;
    // Repeat taps are ignored until the main thread re-enables the listener, so OnClick runs once
    // per burst.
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
    MessageSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a repeated unbind hit the exception above.
    this.target = null;

    target.tvTittle = null;
    target.new_msg_sw = null;
    target.voice_sw = null;
    target.vibrate_sw = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
