/*
 * Shows the replies under a comment, one row each with an avatar loaded by Glide, the nickname and
 * the reply text. A delete control appears only when the reply's uid equals MainActivity.uid.
 * Tapping the avatar opens MySpaceActivity for that reply's author. DelComment posts a delete
 * request to the server and handles the JSON reply: code 0 removes the row at the given position
 * and refreshes the list, and any other code shows a failure toast.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MySpaceActivity;
import shopping.hlhj.com.multiear.bean.BBWListBean;
import shopping.hlhj.com.multiear.constant.Constans;

public class HelpCommentListItemAdapter extends BaseQuickAdapter<BBWListBean.DataBean.CommentBean.SonBean, BaseViewHolder> {

    public HelpCommentListItemAdapter(@Nullable List<BBWListBean.DataBean.CommentBean.SonBean> data) {
        super(R.layout.commentitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BBWListBean.DataBean.CommentBean.SonBean item) {
        CircleImageView article_detail_item_img = helper.getView(R.id.article_detail_item_img);
        TextView article_detail_item_name = helper.getView(R.id.article_detail_item_name);
        TextView article_detail_item_time = helper.getView(R.id.article_detail_item_time);
        TextView article_detail_item_content = helper.getView(R.id.article_detail_item_content);
        TextView article_detail_item_delete = helper.getView(R.id.article_detail_item_delete);

        Glide.with(mContext).load(item.getHead_pic()).into(article_detail_item_img);
        article_detail_item_name.setText(item.getNick_name());
        article_detail_item_content.setText(item.getComment());
        //判断是否显示删除按钮
        if (MainActivity.uid == item.getUid()){
            article_detail_item_delete.setVisibility(View.VISIBLE);
        }else {
            article_detail_item_delete.setVisibility(View.GONE);
        }
        article_detail_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        article_detail_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MySpaceActivity.class);
                // The reply author's uid goes in the "to_uid" extra of the intent.
                intent.putExtra("to_uid",item.getUid());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Posts uid, the reply id and mood_id as form parameters to the DelMoodComment endpoint. The
     * answer arrives asynchronously, so position must still point at the same row when the success
     * callback removes it.
     */
    public void DelComment(int uid,int id,int mood_id,final int position){
        OkGo.<String>post(Constans.DelMoodComment)
                .params("uid",uid)
                .params("id",id)
                .params("mood_id",mood_id)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {

                                 JSONObject jsonObject = JSON.parseObject(response.body());
                                 // Only the integer "code" field of the JSON body decides the
                                 // outcome, and 0 means the reply was deleted.
                                 Integer code = jsonObject.getInteger("code");

                                 if (code == 0){
                                     Toast.makeText(mContext, "评论删除成功", Toast.LENGTH_SHORT).show();
                                     // notifyDataSetChanged after remove rebinds every visible row
                                     // against the shortened list.
                                     remove(position);
                                     HelpCommentListItemAdapter.this.notifyDataSetChanged();
                                 }else {
                                     Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }
                );
    }

}
