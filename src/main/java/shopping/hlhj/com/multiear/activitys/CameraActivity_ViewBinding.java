/*
 * Connects CameraActivity's jcameraview field to the R.id.jcameraview view, looking it up in the
 * window's decor view unless a source view is given; unbind clears the field again.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;

import shopping.hlhj.com.multiear.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a JCameraView, so a
    // wrong layout fails at bind time.
    target.jcameraview = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jcameraview'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jcameraview = null;
  }
}
