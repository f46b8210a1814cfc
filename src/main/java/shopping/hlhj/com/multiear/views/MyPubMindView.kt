/*
 * Single callback receiving a list of BBWBean.DataBean items.
 */
package shopping.hlhj.com.multiear.views

import com.example.mymvp.mvp.BaseView
import shopping.hlhj.com.multiear.bean.BBWBean

interface MyPubMindView : BaseView {
    fun showBBWList(bbwBean: List<BBWBean.DataBean>)
}
