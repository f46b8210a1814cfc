/*
 * Binds three views of CatListAty's layout (the view pager, the sliding tab strip and the
 * background image) into the activity's fields, and sets them back to null on unbind. The
 * one-argument constructor searches the window's decor view for them.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import shopping.hlhj.com.multiear.R;

public class CatListAty_ViewBinding implements Unbinder {
  private CatListAty target;

  @UiThread
  public CatListAty_ViewBinding(CatListAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatListAty_ViewBinding(CatListAty target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingTabLayout.class);
    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatListAty target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.sliding_layout = null;
    target.bg_iv = null;
  }
}
