/*
 * Binds one category per row: its name, a "more" link and a horizontal list of that category's
 * tutors drawn by CatItemAdp. The level bands and the isTearch flag given at construction pass
 * unchanged to every nested adapter, so all cards share the same star rules and chat rule.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.AllTecherAty;
import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.bean.ZiXunTypeBean;

public class CatListAdp  extends BaseQuickAdapter<ZiXunTypeBean.DataBeanX,BaseViewHolder>{
    
    private List<LevelBean.DataBean> levelbean;
    private boolean isTearch;
    
    public CatListAdp(@Nullable List<ZiXunTypeBean.DataBeanX> data,List<LevelBean.DataBean> levelbean,boolean isTearch) {
        super(R.layout.aty_cat_list_item, data);
        this.levelbean=levelbean;
        this.isTearch=isTearch;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZiXunTypeBean.DataBeanX item) {
        RecyclerView horList=helper.getView(R.id.horList);
        TextView itemName=helper.getView(R.id.itemName);
        TextView catMore=helper.getView(R.id.catMore);

        // A fresh list per bind gives the nested adapter its own copy rather than the bean's list.
        List<ZiXunTypeBean.DataBeanX.DataBean> dataBeans=new ArrayList<>();
        // When getData() is null, horList gets an empty adapter.
        if (item.getData()!=null){
            dataBeans.addAll(item.getData());
            CatItemAdp adapter=new CatItemAdp(dataBeans,levelbean,isTearch);
            horList.setAdapter(adapter);
            horList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            adapter.notifyDataSetChanged();
        } else {
            horList.setAdapter(new CatItemAdp(dataBeans,levelbean,isTearch));
        }

        itemName.setText(item.getCate_name());
        catMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full tutor list for this category, passing its name as the title and
                // its id as the type.
                Intent intent = new Intent(mContext, AllTecherAty.class);
                intent.putExtra("title",item.getCate_name());
                intent.putExtra("type",item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
