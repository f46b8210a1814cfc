/*
 * Binds ShowImageActivity's pager and counter views by id and clears them again on unbind. The
 * one-argument constructor searches the activity's whole decor view.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shopping.hlhj.com.multiear.R;

/**
 * 查看大图
 */
public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target, View source) {
    this.target = target;

    // Fails naming the quoted field if the id is missing from the layout or the view has a
    // different type.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.viewpager_position_tv = Utils.findRequiredViewAsType(source, R.id.viewpager_position_tv, "field 'viewpager_position_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.viewpager_position_tv = null;
  }
}
