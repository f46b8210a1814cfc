/*
 * Binds the reply rows under a mood comment, showing each reply as "回复<name>:<text>" with the
 * replied-to name coloured. Each row carries its own delete button, and the delete request is sent
 * and its answer handled inside this adapter through DelComment. The adapter's own data list is
 * changed when the server confirms the delete, so the host never sees the removal.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import shopping.hlhj.com.multiear.bean.CommentListBean;
import shopping.hlhj.com.multiear.constant.Constans;

public class CommentListItemAdapter extends BaseQuickAdapter<CommentListBean.DataBean.ChildBean,BaseViewHolder> {
    public CommentListItemAdapter(@Nullable List<CommentListBean.DataBean.ChildBean> data) {
        super(R.layout.commentitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataBean.ChildBean item) {
        CircleImageView img= (CircleImageView) helper.getView(R.id.article_detail_item_img);
        TextView name= (TextView) helper.getView(R.id.article_detail_item_name);
        TextView time= (TextView) helper.getView(R.id.article_detail_item_time);
        TextView content= (TextView) helper.getView(R.id.article_detail_item_content);
        TextView dele= (TextView) helper.getView(R.id.article_detail_item_dele);
        Glide.with(mContext).load(item.getHead_pic()).into(img);
        name.setText(item.getNick_name());
        // create_time is shown as it arrives; no formatting is applied.
        time.setText(item.getCreate_time());


        // The prefix "回复" is exactly two characters, which is why the colour span below starts at
        // index 2.
        String content_str="回复"+item.getP_name()+":"+item.getComment();
        SpannableString spanStr_content =new SpannableString(content_str);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#318DE8"));

        // The span covers only the replied-to name: with p_name "Bob" the text is "回复Bob:..." and
        // indices 2 to 5 exclusive are coloured, leaving the colon and the comment in the default
        // colour.
        spanStr_content.setSpan(foregroundColorSpan, 2, 2+item.getP_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(spanStr_content);

        /**
         * 只有当前用户自己的子评论才显示删除按钮
         */
        if ( MainActivity.uid == item.getUid()) {
            dele.setVisibility(View.VISIBLE);
        } else {
            dele.setVisibility(View.GONE);
        }
        dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is looked up by id when the delete request answers.
                DelComment(item.getUid(),item.getId(),item.getMood_id());
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MySpaceActivity.class);
                intent.putExtra("to_uid", item.getUid());
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * Posts the delete. Only a response code of 0 removes the row with that id locally.
     * Any other code shows a failure toast and keeps the row.
     */
    public void DelComment(int u_id,final int id,int moodId){
        // Sends uid, id and mood_id as form parameters; the whole exchange runs through OkGo's
        // callback.
        OkGo.<String>post(Constans.DelMoodComment).
                params("uid",u_id)
                .params("id",id)
                .params("mood_id",moodId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is read as a JSON object and only its "code" field decides the
                        // outcome.
                        JSONObject jsonObject= JSON.parseObject(response.body());
                        int code=jsonObject.getInteger("code");
                        if (code==0){
                            Toast.makeText(mContext,"评论删除成功",Toast.LENGTH_SHORT).show();
                            // Removes the first row whose id matches and then stops, so duplicate
                            // ids leave the later copies in place; if no row matches, nothing is
                            // removed.
                            for (int i = 0; i < getData().size(); i++) {
                                if (getData().get(i).getId() == id) {
                                    remove(i);
                                    break;
                                }
                            }
                            // Redraws the whole list after the removal so every row rebinds
                            // against the shortened data.
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(mContext,"删除失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
