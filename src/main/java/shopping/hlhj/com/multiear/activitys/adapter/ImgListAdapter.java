/*
 * Drives a grid of picked image files that ends in an add tile, so n files give n image rows plus
 * one camera tile. Once nine files are held, the add tile is left out. Each image row's delete
 * button removes that file from the list passed to the constructor, reports the index to the
 * DelImg listener and refreshes the grid. The add tile opens AbulmCameraDialog. Its choices start
 * CameraActivity, open the EasyPhotos album once storage permissions are granted, or only close
 * the dialog. Removals change the caller's list in place.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.CameraActivity;
import shopping.hlhj.com.multiear.activitys.RefundActivity;
import shopping.hlhj.com.multiear.tools.AbulmCameraDialog;
import shopping.hlhj.com.multiear.tools.MyGlideEngin;

public class ImgListAdapter extends RecyclerView.Adapter<ImgListAdapter.ViewHodler> {
    private List<File> stringList;
    private Context context;
    /**
     * A new dialog is created on every bind, and the add tile's click listener reads this field,
     * so it shows the instance from the latest bind.
     */
    private AbulmCameraDialog abulmCameraDialog;
    /**
     * May stay null, in which case a delete skips the callback.
     */
    public DelImg delImgListener;

    public ImgListAdapter(Context context, List<File> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.adpter_imglist, null);
        ViewHodler viewHodler = new ViewHodler(view);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHodler holder, final int position) {
        abulmCameraDialog = new AbulmCameraDialog(context);
        // Each bind starts with the camera tile shown, and the image branch below hides it again.
        holder.item_xiangji.setVisibility(View.VISIBLE);
        // Indexes below the list size are image rows, and the index equal to the size is the add
        // tile, so with 3 files positions 0 to 2 show images and position 3 shows the camera.
        if (stringList != null && position < stringList.size()) {
            Glide.with(context).load(stringList.get(position)).into(holder.item_img);
            holder.item_img.setVisibility(View.VISIBLE);
            holder.item_xiangji.setVisibility(View.GONE);
            holder.textView.setVisibility(View.GONE);
            holder.item_img_del.setVisibility(View.VISIBLE);

            holder.item_img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the index captured when this row was bound, then refreshes
                    // everything so the remaining rows are rebound at their new positions.
                    stringList.remove(position);
                    holder.item_img.setVisibility(View.GONE);
                    if (delImgListener != null) {
                        // The listener receives the same index that was just removed from the
                        // list.
                        delImgListener.delImg(position);
                    }
                    notifyDataSetChanged();
                }
            });


        } else {
            holder.item_img_del.setVisibility(View.GONE);
            holder.item_img.setVisibility(View.GONE);
            holder.item_xiangji.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.GONE);
        }

        holder.item_xiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abulmCameraDialog.showDialog();
            }
        });
        // The dialog is dismissed in every handled branch, after the camera screen or the album
        // request has been started.
        abulmCameraDialog.setOnItemClickListener(new AbulmCameraDialog.OnItemClickListener() {
            @Override
            public void onItemListener(int flag) {
                // 1：相机，2：相册，3：取消
                if (flag == 1) {
                    context.startActivity(new Intent(context, CameraActivity.class));
                    abulmCameraDialog.dismiss();
                } else if (flag == 2) {
                    initPhoto();
                    //打开相册接口
                    abulmCameraDialog.dismiss();
                } else if (flag == 3) {
                    //取消接口
                    abulmCameraDialog.dismiss();
                }
            }
        });
    }

    /**
     * Requests write and read external storage through RxPermissions and opens the EasyPhotos
     * album only when the emitted result is true. The album allows one picture and is started with
     * request code 2. The context must be a FragmentActivity for RxPermissions and a
     * RefundActivity for the album, or the casts throw ClassCastException.
     */
    public void initPhoto() {

        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) ImgListAdapter.this.context);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // When several permissions are requested together, RxPermissions emits a
                        // single boolean that is true only if all of them were granted.
                        if (aBoolean) {
                            EasyPhotos.createAlbum((RefundActivity) ImgListAdapter.this.context, true, new MyGlideEngin())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                                    .setCount(1)//参数说明：最大可选数
                                    .setFileProviderAuthority("shopping.hlhj.com.multiear.cameraProvider")
                                    .start(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public int getItemCount() {
        // Nine is the cap. At nine files there is no add tile, and otherwise one extra slot is
        // added for it, so 4 files give 5 items.
        if (stringList.size() == 9) {
            return 9;
        }
        return stringList.size() + 1;
    }

    /**
     * Caches the image, camera tile, delete button and text view of one adpter_imglist row.
     */
    class ViewHodler extends RecyclerView.ViewHolder {
        ImageView item_img, item_xiangji, item_img_del;
        TextView textView;

        public ViewHodler(View itemView) {
            super(itemView);
            item_img = itemView.findViewById(R.id.item_img);
            item_xiangji = itemView.findViewById(R.id.item_xiangji);
            item_img_del = itemView.findViewById(R.id.item_img_del);
            textView = itemView.findViewById(R.id.item_tv);
        }
    }

    /**
     * Callback run after a delete, with the list index that was removed.
     */
    public interface DelImg {
        void delImg(int position);
    }

    public void setDelImgListener(DelImg delImgListener) {
        this.delImgListener = delImgListener;
    }
}
