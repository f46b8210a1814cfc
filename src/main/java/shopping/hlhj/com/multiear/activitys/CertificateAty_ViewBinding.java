/*
 * Binds the SwitchButton with id is_open_wb into CertificateAty's field of the same name, and sets
 * it back to null on unbind. The one-argument constructor searches the window's decor view.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import shopping.hlhj.com.multiear.R;

public class CertificateAty_ViewBinding implements Unbinder {
  private CertificateAty target;

  @UiThread
  public CertificateAty_ViewBinding(CertificateAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateAty_ViewBinding(CertificateAty target, View source) {
    this.target = target;

    target.is_open_wb = Utils.findRequiredViewAsType(source, R.id.is_open_wb, "field 'is_open_wb'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateAty target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.is_open_wb = null;
  }
}
