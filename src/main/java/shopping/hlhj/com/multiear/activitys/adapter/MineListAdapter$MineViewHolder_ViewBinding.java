/*
 * Connects the views of a MineListAdapter row to its MineViewHolder. The constructor finds five
 * views by id in the row and stores them in the holder's fields, and fails if any is missing or
 * has the wrong type. unbind clears those fields and may run only once. A second call throws
 * IllegalStateException because the target reference has already been cleared.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shopping.hlhj.com.multiear.R;

public class MineListAdapter$MineViewHolder_ViewBinding implements Unbinder {
  private MineListAdapter.MineViewHolder target;

  @UiThread
  public MineListAdapter$MineViewHolder_ViewBinding(MineListAdapter.MineViewHolder target,
      View source) {
    this.target = target;

    // Each lookup carries the field name in its message, so a missing or mistyped view names the
    // holder field it was meant for.
    target.mineImgItem = Utils.findRequiredViewAsType(source, R.id.mine_img_item, "field 'mineImgItem'", ImageView.class);
    target.mineTvItem = Utils.findRequiredViewAsType(source, R.id.mine_tv_item, "field 'mineTvItem'", TextView.class);
    target.mineImgItemmore = Utils.findRequiredViewAsType(source, R.id.mine_img_itemmore, "field 'mineImgItemmore'", ImageView.class);
    target.mineTv = Utils.findRequiredViewAsType(source, R.id.mine_tv, "field 'mineTv'", TextView.class);
    target.mineRlItem = Utils.findRequiredViewAsType(source, R.id.mine_rl_item, "field 'mineRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineListAdapter.MineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineImgItem = null;
    target.mineTvItem = null;
    target.mineImgItemmore = null;
    target.mineTv = null;
    target.mineRlItem = null;
  }
}
