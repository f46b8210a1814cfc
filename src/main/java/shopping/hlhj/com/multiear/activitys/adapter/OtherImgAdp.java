/*
 * Shows picked image files in a list that ends with an add tile, up to eight cells. Cells below
 * files.size() show the image with a delete button that removes that file. The remaining cell is
 * the add tile, which calls the OnClick callback and then opens a camera-or-album dialog. The
 * album path checks or requests camera and audio permissions, then opens a single-pick EasyPhotos
 * album on the hosting activity under request code 2. The adapter never adds files itself, so new
 * images appear only when other code adds them to the same list.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.BeTeachersActivity;
import shopping.hlhj.com.multiear.activitys.CameraActivity;
import shopping.hlhj.com.multiear.tools.AbulmCameraDialog;
import shopping.hlhj.com.multiear.tools.MyGlideEngin;

public class OtherImgAdp extends RecyclerView.Adapter<OtherImgAdp.ViewHodler> {
    private Context context;
    private AbulmCameraDialog abulmCameraDialog;
    private List<File> files;

    public OtherImgAdp(Context context, List<File> files) {
        this.context=context;
        this.files=files;

    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adp_otherimg,null);
        ViewHodler viewHodler=new ViewHodler(view);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler viewHodler, final int position) {

        // A fresh dialog is built on every bind and stored in the field, so a tap shows the dialog
        // created by the most recent bind, with the listener set at that bind.
        abulmCameraDialog=new AbulmCameraDialog(context);
        // Positions inside the list show a file; the position equal to files.size() is the add
        // tile.
        if (files!=null&&position<files.size()) {
            Glide.with(context).load(files.get(position)).into(viewHodler.img_zzzs);
            viewHodler.img_zzzs.setVisibility(View.VISIBLE);
            viewHodler.img_zzzs_del.setVisibility(View.VISIBLE);
            viewHodler.img_zzzs_qtzz.setVisibility(View.GONE);
            viewHodler.tv_zzzs.setVisibility(View.GONE);
            viewHodler.img_zzzs_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position used is the one captured at bind. The full refresh rebinds
                    // every cell, so later cells pick up their shifted indexes.
                    files.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            viewHodler.img_zzzs_del.setVisibility(View.GONE);
            viewHodler.img_zzzs.setVisibility(View.GONE);
            viewHodler.img_zzzs_qtzz.setVisibility(View.VISIBLE);
            viewHodler.tv_zzzs.setVisibility(View.VISIBLE);
        }
        viewHodler.img_zzzs_qtzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, the add tile does nothing, not even open the dialog.
                if (onClick!=null){
                    onClick.onclick();
                    abulmCameraDialog.showDialog();
                }
            }
        });
        // 1: camera, 2: album, 3: cancel
        abulmCameraDialog.setOnItemClickListener(new AbulmCameraDialog.OnItemClickListener() {
            @Override
            public void onItemListener(int which) {
                if (which==1){
                    context.startActivity(new Intent(context,CameraActivity.class));
                    abulmCameraDialog.dismiss();
                }else if (which==2){
                    initPhoto();
                    abulmCameraDialog.dismiss();
                }else if (which==3){
                    abulmCameraDialog.dismiss();
                }
            }
        });
    }
    public void initPhoto(){
        // Both casts require the adapter's context to be a BeTeachersActivity, which is also the
        // activity that receives the album result.
        RxPermissions rxPermissions=new RxPermissions((BeTeachersActivity)context);
        // If both permissions are already held, the album opens at once; setCount(1) limits the
        // pick to one photo.
        if (rxPermissions.isGranted(Manifest.permission.CAMERA)&&rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)){
            EasyPhotos.createAlbum((BeTeachersActivity)context, true,new MyGlideEngin()).setCount(1).setFileProviderAuthority("shopping.hlhj.com.multiear.cameraProvider") .start(2);
        }else {
            rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // RxPermissions emits true only when every requested permission was
                            // granted; a denial leaves the album closed with no message.
                            if (aBoolean){
                                EasyPhotos.createAlbum((BeTeachersActivity)context, true,new MyGlideEngin()).setCount(1).setFileProviderAuthority("shopping.hlhj.com.multiear.cameraProvider").start(2);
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

    }

    @Override
    public int getItemCount() {
        // Adds one extra cell for the add tile until eight files exist. For example, 3 files give
        // 4 cells and 7 give 8. With 8 or more files the count is exactly 8, with no add tile, and
        // any file past the eighth is not shown.
        if (files.size()<8) {
            return files.size() + 1;
        }else {
            return 8;
        }
    }


    /**
     * Holds the four views of adp_otherimg: the text and add icon shown on the add tile, and the
     * image and delete icon shown on a file cell.
     */
    class ViewHodler extends BaseViewHolder {
        TextView tv_zzzs;
        ImageView img_zzzs;
        ImageView img_zzzs_del;
        ImageView img_zzzs_qtzz;

        public ViewHodler(View itemView) {
            super(itemView);
           tv_zzzs=itemView.findViewById(R.id.tv_zzzs);
           img_zzzs=itemView.findViewById(R.id.img_zzzs);
           img_zzzs_del=itemView.findViewById(R.id.img_zzzs_del);
           img_zzzs_qtzz=itemView.findViewById(R.id.img_zzzs_qtzz);
        }
    }
    /**
     * Called before the dialog opens, each time the add tile is tapped.
     */
    public OnClick onClick;
    public interface OnClick{
        void onclick();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
