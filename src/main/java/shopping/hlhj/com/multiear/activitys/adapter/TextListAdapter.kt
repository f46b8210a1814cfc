/*
 * Binds article categories to fgm_artical_item rows, loading each item's url into the rounded icon
 * with Glide and showing cate_name as the label.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import shopping.hlhj.com.multiear.R
import shopping.hlhj.com.multiear.bean.ArticleAdMoodTypeBean

class TextListAdapter : BaseQuickAdapter<ArticleAdMoodTypeBean.DataBean,BaseViewHolder> {
    private val datas: ArrayList<ArticleAdMoodTypeBean.DataBean>
    constructor(datas: ArrayList<ArticleAdMoodTypeBean.DataBean>) : super(R.layout.fgm_artical_item,datas){
        this.datas=datas
    }

    override fun convert(helper: BaseViewHolder?, item: ArticleAdMoodTypeBean.DataBean?) {
        val convertView=helper?.itemView as RelativeLayout
        val itemIcon:RoundedImageView?=helper?.getView(R.id.itemIcon)
        val itemName:TextView?=helper?.getView(R.id.itemName)

        // itemIcon is asserted non-null, so the row layout must contain a view with that id.
        Glide.with(mContext).load(item?.url).into(itemIcon!!)

        itemName?.text=item?.cate_name
    }

}
