/*
 * Shows the replies under one article comment and deletes the viewer's own replies itself. convert
 * fills in the avatar, name, time and text, opens the author's space on an avatar tap, and wires
 * the delete button to DelComment. DelComment posts uid, reply id and article id to the delete
 * endpoint. When the JSON response has code 0, it removes that reply from this adapter's list; any
 * other code shows a failure toast.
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
import com.lzy.okgo.request.PostRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MySpaceActivity;
import shopping.hlhj.com.multiear.bean.ArticleCommentListBean;
import shopping.hlhj.com.multiear.constant.Constans;

public class ArticleCommentItemAdapter extends BaseQuickAdapter<ArticleCommentListBean.DataBean.ChildBean,BaseViewHolder>{

    //带小回复的
    public ArticleCommentItemAdapter(@Nullable List<ArticleCommentListBean.DataBean.ChildBean> data) {
        super(R.layout.commentitem,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ArticleCommentListBean.DataBean.ChildBean  item) {
        CircleImageView img = (CircleImageView) helper.getView(R.id.article_detail_item_img);
        TextView nick_name = (TextView) helper.getView(R.id.article_detail_item_name);
        TextView time = (TextView) helper.getView(R.id.article_detail_item_time);
        TextView tv_date = (TextView) helper.getView(R.id.tv_del);
        TextView content = (TextView) helper.getView(R.id.article_detail_item_content);
        Glide.with(mContext).load(item.getHead_pic()).into(img);
        nick_name.setText(item.getNick_name());
        time.setText(item.getCreate_time());
        content .setText(item.getComment());
        //判断列表中 评论的用户id是否和自己一致，一致可以删除评论
        if(MainActivity.uid == item.getUid()){
            // Set both ways because a recycled row may have belonged to another user.
            tv_date.setVisibility(View.VISIBLE);
        }else{
            tv_date.setVisibility(View.GONE);
        }
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//评论的删除
                // The row is looked up by id when the server response arrives.
                DelComment(item.getUid(),item.getId(),item.getArticle_id());
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MySpaceActivity.class);
                intent.putExtra("to_uid",item.getUid());
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * comment_id is final so the asynchronous callback can match the row by it; uid and articleId
     * are only added to the request.
     */
    public void DelComment(int uid,final int comment_id, int articleId){
        PostRequest request = OkGo.<String>post(Constans.DelArticleComment).params("uid", uid);
        request.params("id",comment_id);
        request.params("article_id",articleId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed as JSON with an integer code; 0 means the server deleted the
                // reply.
                JSONObject jo = JSON.parseObject(response.body());
                int code = jo.getInteger("code");
                if(code == 0){
                    Toast.makeText(mContext, "评论删除成功", Toast.LENGTH_SHORT).show();
                    // Scans the current data for the first row whose id matches. For example,
                    // deleting id 42 from rows with ids 40, 42 and 45 removes index 1; if no row
                    // matches, nothing is removed.
                    for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(i).getId() == comment_id) {
                            remove(i);
                            break;
                        }
                    }
                    // Rebinds every row after the removal.
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(mContext, "评论删除失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

}
