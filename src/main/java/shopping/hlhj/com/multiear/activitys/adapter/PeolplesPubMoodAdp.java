/*
 * Creates one fgm_people_pub_mood_item row per string in the list; convert writes nothing, so
 * every row shows only the layout's own content.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;

public class PeolplesPubMoodAdp extends BaseQuickAdapter<String, BaseViewHolder> {
    public PeolplesPubMoodAdp(@Nullable List<String> data) {
        super(R.layout.fgm_people_pub_mood_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
