/*
 * Drives the certificate photo grid, which holds up to six images with one extra add tile while
 * fewer than six exist. Bound image cells show the photo and a delete button; the add tile opens
 * an AbulmCameraDialog offering the camera screen or the photo album. The album path requests
 * camera and audio permissions first, and its result returns to the hosting CertificateAty under
 * request code 2, so the adapter must be built with a CertificateAty context.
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
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.CameraActivity;
import shopping.hlhj.com.multiear.activitys.CertificateAty;
import shopping.hlhj.com.multiear.tools.AbulmCameraDialog;
import shopping.hlhj.com.multiear.tools.MyGlideEngin;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.ViewHolder> {

    private Context context;
    private List<String> imgs;
    private AbulmCameraDialog abulmCameraDialog;

    public CertificateAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }


    @NonNull
    @Override
    public CertificateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_certificate,parent,false);
        CertificateAdapter.ViewHolder viewHolder=new CertificateAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateAdapter.ViewHolder holder, final int position) {
        // A new dialog is made on every bind and stored in the field. The add tile's click reads
        // that field at tap time, so it shows the dialog from the most recent bind, whose listener
        // was also set in that bind.
        abulmCameraDialog = new AbulmCameraDialog(context);
        // Positions past the image list are the add tile; with three images, position 3 shows the
        // tile.
        if (imgs == null || position >= imgs.size()) {
            holder.rl_img.setVisibility(View.GONE);
            holder.img_del.setVisibility(View.GONE);
            holder.ll_pic.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).load(imgs.get(position)).into(holder.img_photo);
            holder.rl_img.setVisibility(View.VISIBLE);
            holder.img_del.setVisibility(View.VISIBLE);
            holder.ll_pic.setVisibility(View.GONE);

            holder.img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time, then rebinds everything so
                    // later cells and the add tile move up.
                    imgs.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
        holder.ll_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abulmCameraDialog.showDialog();
            }
        });
        abulmCameraDialog.setOnItemClickListener(new AbulmCameraDialog.OnItemClickListener() {
            @Override
            public void onItemListener(int tag) {
                // 1: camera, 2: album, 3: cancel
                if (tag == 1){
                    context.startActivity(new Intent(context, CameraActivity.class));
                    abulmCameraDialog.dismiss();
                }else if (tag == 2){
                    initPhoto();
                    abulmCameraDialog.dismiss();
                }else if(tag == 3){
                    abulmCameraDialog.dismiss();
                }
            }
        });
    }

    public void initPhoto(){
        // Throws ClassCastException when the context is not a CertificateAty.
        RxPermissions rxPermissions=new RxPermissions((CertificateAty)context);
        if (rxPermissions.isGranted(Manifest.permission.CAMERA)&&rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)){
            // Opens the album with camera capture enabled and a limit of one photo.
            EasyPhotos.createAlbum((CertificateAty)context, true, new MyGlideEngin())
                    .setCount(1).setFileProviderAuthority("shopping.hlhj.com.multiear.cameraProvider")
                    .start(2);
        }else{
            rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // request() emits true only when every requested permission is
                            // granted; on a denial nothing opens.
                            if (aBoolean){
                                EasyPhotos.createAlbum((CertificateAty)context, true, new MyGlideEngin())
                                        .setCount(1).setFileProviderAuthority("shopping.hlhj.com.multiear.cameraProvider")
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

    }



    @Override
    public int getItemCount() {
        // Below six images, one slot is added for the add tile (four images give five items); at
        // six the count is capped at 6, so no add tile appears.
        return imgs.size()<6?imgs.size()+1:6;
    }

    /**
     * Looks up the four views once at creation so binds can reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_photo,img_del;
        RelativeLayout ll_pic,rl_img;

        public ViewHolder(View itemView) {
            super(itemView);
            img_photo=itemView.findViewById(R.id.img_photo);
            img_del=itemView.findViewById(R.id.img_del);
            ll_pic=itemView.findViewById(R.id.ll_pic);
            rl_img=itemView.findViewById(R.id.rl_img);
        }
    }
}
