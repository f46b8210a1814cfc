/*
 * Wires the BeTeachersActivity fields from a root view: ten image views, text views, relative
 * layouts and one SwitchButton are fetched by id. Each lookup throws if the view is missing or of
 * the wrong type. No click handlers are attached, so unbind only nulls the same ten fields and
 * rejects a second call.
 */
package shopping.hlhj.com.multiear.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import shopping.hlhj.com.multiear.R;

public class BeTeachersActivity_ViewBinding implements Unbinder {
  private BeTeachersActivity target;

  @UiThread
  public BeTeachersActivity_ViewBinding(BeTeachersActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeTeachersActivity_ViewBinding(BeTeachersActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view matches the field's type, with
    // the quoted text naming the field in the error.
    target.sfzsc_iv = Utils.findRequiredViewAsType(source, R.id.sfzsc_iv, "field 'sfzsc_iv'", ImageView.class);
    target.sfzsc_tv = Utils.findRequiredViewAsType(source, R.id.sfzsc_tv, "field 'sfzsc_tv'", TextView.class);
    target.sfzzm_iv = Utils.findRequiredViewAsType(source, R.id.sfzzm_iv, "field 'sfzzm_iv'", ImageView.class);
    target.sfzzm_tv = Utils.findRequiredViewAsType(source, R.id.sfzzm_tv, "field 'sfzzm_tv'", TextView.class);
    target.sfzfm_iv = Utils.findRequiredViewAsType(source, R.id.sfzfm_iv, "field 'sfzfm_iv'", ImageView.class);
    target.sfzfm_tv = Utils.findRequiredViewAsType(source, R.id.sfzfm_tv, "field 'sfzfm_tv'", TextView.class);
    target.to_voice_tv = Utils.findRequiredViewAsType(source, R.id.to_voice_tv, "field 'to_voice_tv'", TextView.class);
    target.sex_rel = Utils.findRequiredViewAsType(source, R.id.sex_rel, "field 'sex_rel'", RelativeLayout.class);
    target.rl_sqds_sex = Utils.findRequiredViewAsType(source, R.id.rl_sqds_sex, "field 'rl_sqds_sex'", RelativeLayout.class);
    target.is_open_swb = Utils.findRequiredViewAsType(source, R.id.is_open_swb, "field 'is_open_swb'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeTeachersActivity target = this.target;
    // Throws on a repeated unbind because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfzsc_iv = null;
    target.sfzsc_tv = null;
    target.sfzzm_iv = null;
    target.sfzzm_tv = null;
    target.sfzfm_iv = null;
    target.sfzfm_tv = null;
    target.to_voice_tv = null;
    target.sex_rel = null;
    target.rl_sqds_sex = null;
    target.is_open_swb = null;
  }
}
