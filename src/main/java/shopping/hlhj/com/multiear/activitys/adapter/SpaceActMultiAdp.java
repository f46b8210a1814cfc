/*
 * Renders a user's activity feed in a RecyclerView with one layout per activity type. The
 * constructor registers six type-to-layout pairs, and convert branches on item.getType() to fill
 * the views of the matching layout from a DynamicBean.DataBean. Types 10 and 11 carry a
 * comma-separated picture list, and for them convert builds a nested grid adapter whose column
 * count follows the number of pictures. applyGridDecoration keeps that grid's spacing decoration
 * in the grid's own view tag, so a recycled row swaps its decoration instead of stacking a new
 * one.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.DynamicBean;
import shopping.hlhj.com.multiear.custom.GridSpaceItemDecoration;
import shopping.hlhj.com.multiear.custom.GridTwoSpaceItemDecoration;

public class SpaceActMultiAdp extends BaseMultiItemQuickAdapter<DynamicBean.DataBean, BaseViewHolder> {

    //点赞
    private final static int 点赞布局 = 1;
    //关注
    private final static int 关注布局 = 3;
    //心情
    private final static int 心情布局 = 2;
    //点赞杂谭
    private final static int 点赞杂谭 = 10;
    //评论杂谭布局
    private final static int 评论杂谭布局 = 11;
    //评论
    private final static int 评论布局 = 12;

    public SpaceActMultiAdp(List<DynamicBean.DataBean> data) {
        // Each addItemType call below ties a type value to its layout, and convert's six cases
        // mirror these six values. Adding a new type needs both a pair here and a case in convert,
        // because convert fills nothing for any other value.
        super(data);
        //addItemType(type, layoutId)方法。
        addItemType(点赞布局, R.layout.act_zan);


        addItemType(点赞杂谭, R.layout.act_zan_zt);

        addItemType(关注布局, R.layout.act_gz);

        addItemType(心情布局, R.layout.act_mood);

        addItemType(评论布局, R.layout.act_comment);


        addItemType(评论杂谭布局, R.layout.act_comment_zt);


    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicBean.DataBean item) {
        // 获取item的type类型
        switch (item.getType()) {
            // Type 1 loads item.getPic() as a single image URL. Types 10 and 11 instead split the
            // same field on commas.
            case 点赞布局://点赞
                // 处理 type == 1 相关数据
                TextView itemTime = helper.getView(R.id.itemTime);//时间
                TextView dianzanTitle = helper.getView(R.id.tv_dianzan_title);
                ImageView itemImg = helper.getView(R.id.itemImg);
                itemTime.setText(item.getCreate_time());
                helper.setText(R.id.itemTitle, item.getAction_desc());
                dianzanTitle.setText(item.getArticle_title());
                Glide.with(mContext).load(item.getPic()).into(itemImg);
                break;
            case 点赞杂谭://点赞杂谭
                // 处理 type == 10 相关数据
                TextView zttime = helper.getView(R.id.itemTime);//时间
                zttime.setText(item.getCreate_time());
                TextView dianzanztTitle = helper.getView(R.id.tv_dianzan_title);
                helper.setText(R.id.itemTitle, item.getAction_desc());
                dianzanztTitle.setText(item.getArticle_title());
                ImageView imageZt = helper.getView(R.id.img1);
                // The indicator icon depends on the text: icon_dz when action_desc contains the
                // character 赞, and icon_fb for any other text.
                if (item.getAction_desc().contains("赞")) {
                    imageZt.setImageResource(R.mipmap.icon_dz);
                } else {
                    imageZt.setImageResource(R.mipmap.icon_fb);
                }

                RecyclerView recyclerView = helper.getView(R.id.img_rv);

                // type holds the column count for the nested grid. It stays 0 when no branch below
                // matches, and then the grid is not set up at all; a null picture string skips the
                // whole block the same way.
                int type = 0;
                if (item.getPic() != null) {
                    // Column count follows the number of comma-separated pieces. "a,b,c,d" gives 4
                    // pieces, so 3 columns with GridSpaceItemDecoration; "a,b" gives 2 columns
                    // with GridTwoSpaceItemDecoration. "a", or an empty string (split yields one
                    // empty piece), gives 1 column and removes any old decoration. A string like
                    // "," splits into zero pieces, so type stays 0.
                    if (item.getPic().split(",").length >= 3) {
                        applyGridDecoration(recyclerView, new GridSpaceItemDecoration(10));
                        type = 3;
                    } else if (item.getPic().split(",").length == 2) {
                        applyGridDecoration(recyclerView, new GridTwoSpaceItemDecoration(10));
                        type = 2;
                    } else if (item.getPic().split(",").length == 1) {
                        applyGridDecoration(recyclerView, null);
                        type = 1;
                    }

                    if (type != 0) {
                        // A fresh layout manager and adapter are set on each bind, so a recycled
                        // row does not keep the previous item's grid shape or pictures.
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, type));
                        // Each comma-separated piece becomes one cell, in order, and the inner
                        // adapter loads it into item_img through Glide.
                        final List<String> hasengaged = new ArrayList<>();
                        for (int i = 0; i < item.getPic().split(",").length; i++) {
                            hasengaged.add(item.getPic().split(",")[i]);
                        }
                        BaseQuickAdapter adapterPre = new BaseQuickAdapter<String, BaseViewHolder>
                                (R.layout.adpter_img_show, hasengaged) {
                            @Override
                            protected void convert(BaseViewHolder holder, String str) {
                                Glide.with(mContext).load(str).
                                        into((ImageView) holder.getView(R.id.item_img));

                            }
                        };
                        recyclerView.setAdapter(adapterPre);
                    }
                }


                break;
            // Type 3 loads pic as the avatar URL and masks the nickname before showing it.
            case 关注布局://关注
                // 处理 type == 3 相关数据
                TextView gzTime = helper.getView(R.id.GzitemTime);//时间
                gzTime.setText(item.getCreate_time());
                helper.setText(R.id.itemTitle, item.getAction_desc());
                CircleImageView gzIcon = helper.getView(R.id.icon);
                TextView gzUser = helper.getView(R.id.gzUser);
                Glide.with(mContext).load(item.getPic()).into(gzIcon);
                // Names of three or more characters keep the first and last character around "**",
                // so "abcd" becomes "a**d". Shorter names keep at most the first character: "ab"
                // gives "a**", and an empty name gives "**" because Math.min caps the substring
                // end at 0.
                if (item.getNick_name().length() >= 3) {
                    gzUser.setText(item.getNick_name().substring(0, 1) + "**" + item.getNick_name().substring(item.getNick_name().length() - 1, item.getNick_name().length()));
                } else {
                    gzUser.setText(item.getNick_name().substring(0, Math.min(1, item.getNick_name().length())) + "**");
                }
                break;
            // Types 2 and 12 fill their views the same way: time, action title, one image from
            // pic, content as the heading and comment as the second text.
            case 心情布局://心情
                // 处理 type == 2 相关数据
                TextView tatime = helper.getView(R.id.MooditemTime);//时间
                tatime.setText(item.getCreate_time());
                helper.setText(R.id.itemTitle, item.getAction_desc());
                TextView title = helper.getView(R.id.MoodTitle);
                ImageView titleImg = helper.getView(R.id.MooditemImg);//图片
                Glide.with(mContext).load(item.getPic()).into(titleImg);
                TextView comMent = helper.getView(R.id.MoodComment);
                title.setText(item.getContent());
                comMent.setText(item.getComment());
                break;
            case 评论杂谭布局://评论杂谭
                // 处理 type == 11 相关数据
                TextView ctTime = helper.getView(R.id.CommentitemTime);//时间
                ctTime.setText(item.getCreate_time());
                helper.setText(R.id.itemTitle, item.getAction_desc());
                RecyclerView ctRv = helper.getView(R.id.img_rv);


                // Same picture-count rule as type 10, applied to this layout's img_rv: 3 or more
                // pieces give 3 columns, 2 give 2, 1 gives 1, and zero pieces or a null string set
                // up no grid.
                int type2 = 0;
                if (item.getPic() != null) {
                    if (item.getPic().split(",").length >= 3) {
                        applyGridDecoration(ctRv, new GridSpaceItemDecoration(10));
                        type2 = 3;
                    } else if (item.getPic().split(",").length == 2) {
                        applyGridDecoration(ctRv, new GridTwoSpaceItemDecoration(10));
                        type2 = 2;
                    } else if (item.getPic().split(",").length == 1) {
                        applyGridDecoration(ctRv, null);
                        type2 = 1;
                    }

                    if (type2 != 0) {
                        ctRv.setLayoutManager(new GridLayoutManager(mContext, type2));
                        final List<String> hasengaged = new ArrayList<>();
                        for (int i = 0; i < item.getPic().split(",").length; i++) {
                            hasengaged.add(item.getPic().split(",")[i]);
                        }
                        BaseQuickAdapter adapterPre = new BaseQuickAdapter<String, BaseViewHolder>
                                (R.layout.adpter_img_show, hasengaged) {
                            @Override
                            protected void convert(BaseViewHolder holder, String str) {
                                Glide.with(mContext).load(str).
                                        into((ImageView) holder.getView(R.id.item_img));

                            }
                        };
                        ctRv.setAdapter(adapterPre);
                    }
                }

                break;
            // Type 12 reuses the CommentitemTime id that type 11's layout also uses, but takes its
            // image from the single pic URL rather than a grid.
            case 评论布局:
                TextView ctTime2 = helper.getView(R.id.CommentitemTime);//时间
                ctTime2.setText(item.getCreate_time());
                helper.setText(R.id.itemTitle, item.getAction_desc());
                ImageView ctImg = helper.getView(R.id.CommentitemImg);
                TextView ctTitle = helper.getView(R.id.CommentTitle);
                TextView ctContent = helper.getView(R.id.CommentContent);
                Glide.with(mContext).load(item.getPic()).into(ctImg);

                ctTitle.setText(item.getContent());
                ctContent.setText(item.getComment());

                break;
        }
    }

    /**
     * Removes the decoration recorded in the grid's tag, adds deco if it is non-null, then records
     * deco (or null) in the tag. Rows are recycled, so the same grid is bound many times; without
     * this bookkeeping each bind would add another decoration and the spacing would grow. Example:
     * a bind with 3 pictures adds GridSpaceItemDecoration and tags it, and a later bind of that
     * view with 1 picture removes it and sets the tag to null. The tag of these grids must not be
     * used for anything else.
     */
    private void applyGridDecoration(RecyclerView rv, RecyclerView.ItemDecoration deco) {
        Object old = rv.getTag();
        if (old instanceof RecyclerView.ItemDecoration) {
            rv.removeItemDecoration((RecyclerView.ItemDecoration) old);
        }
        if (deco != null) {
            rv.addItemDecoration(deco);
        }
        rv.setTag(deco);
    }
}
