/*
 * An Android screen for composing and publishing a post with a title, body, category, attribute,
 * up to three images, an "original" flag and an agreement checkbox. When it starts, it asks the
 * presenter for categories, the publish money and attributes. The view callbacks fill parallel
 * name lists and build two drop-down popups that set `id` and `type_id`. The image grid is backed
 * by `stirngs`, which always ends with one blank `LocalMedia` that acts as the add tile. On
 * publish, the form is validated. With no images, `TalkAdd` is called at once. Otherwise each
 * compressed file is uploaded, and `showUpImgString` collects the returned paths and calls
 * `TalkAdd` once it has one path per image.
 */
package shopping.hlhj.com.multiear.activitys;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.liaoinstan.springview.utils.DensityUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.MyPopAdapter;
import shopping.hlhj.com.multiear.bean.HelpAttributeBean;
import shopping.hlhj.com.multiear.bean.HelpTypeBean;
import shopping.hlhj.com.multiear.bean.ImgBean;
import shopping.hlhj.com.multiear.bean.PubBbwMoneyBean;
import shopping.hlhj.com.multiear.presenter.PubTodayChatActivityPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.tools.ToastUtil;
import shopping.hlhj.com.multiear.views.PubTodayActivityView;

/**
 * Binds itself as both the MVP view and the owner of a `PubTodayChatActivityPresenter`.
 * `BaseActivity` drives the `initView`, `setListener`, `initData` and `logicStart` hooks.
 */
public class PubTodayChatAty extends BaseActivity<PubTodayActivityView, PubTodayChatActivityPresenter> implements PubTodayActivityView {
    private ImageView btLeft;
    private TextView tvLeft;
    private TextView tvTittle;
    private TextView pubMoney;
    private TextView is_xy_tv;
    private TextView etProTitle;
    private TextView is_yc_tv;
    private TextView attribute_tv;
    private ImageView is_xy_iv;
    private EditText etContent;
    private RecyclerView listview;
    private TextView type_name_tv;
    /**
     * Holds the full category beans. It stays index-aligned with `dataBeanListStr`, so a popup row
     * position can be used directly as an index here.
     */
    private List<HelpTypeBean.DataBean> dataBeanList;
    /**
     * Holds the attribute beans, index-aligned with `attributeBeanListStr` in the same way.
     */
    private List<HelpAttributeBean.DataBean> mAttributeBeans;
    private List<String> dataBeanListStr;
    private TextView tv_today_fabu;
    private List<String> attributeBeanListStr;
    private PopupWindow popupWindow;
    private PopupWindow attributePopupWindow;
    private MyPopAdapter myPopAdapter;
    private MyPopAdapter attributePopAdapter;
    private LinearLayout type_name_ll;
    /**
     * The `cat_id` of the chosen category. It is passed as the second argument of `TalkAdd`.
     */
    private int id;
    /**
     * The `type_id` of the chosen attribute. It is sent along with the category on publish.
     */
    private int type_id;
    private RecyclerView img_rv;
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> imgListAdapter;
    private EditText et_title;
    /**
     * The picked images plus one trailing blank item that renders the add tile. The number of real
     * images is therefore `size() - 1`.
     */
    private List<LocalMedia> stirngs;
    /**
     * Server file paths returned by the uploads. They are serialised to a JSON array for
     * `TalkAdd`.
     */
    private List<String> imgStrings;
    private Integer uid;
    private List<String> cateNames = new ArrayList<>();
    /**
     * Starts checked. It is sent as 1 or 0 on publish.
     */
    private boolean isYc = true;
    /**
     * Starts unchecked. Publishing is refused until the user ticks it.
     */
    private boolean isAg = false;
    private RecyclerView attributeRV;

    @Override
    public void initView() {
        uid = SPUtils.getUser(getApplication()).getUid();
        btLeft = findViewById(R.id.bt_left);
        tv_today_fabu = findViewById(R.id.tv_today_fabu);
        tvLeft = findViewById(R.id.tvLeft);
        tvTittle = findViewById(R.id.tvTittle);
        is_xy_tv = findViewById(R.id.is_xy_tv);
        is_xy_iv = findViewById(R.id.is_xy_iv);
        etProTitle = findViewById(R.id.etProTitle);
        is_yc_tv = findViewById(R.id.is_yc_tv);
        etContent = findViewById(R.id.etContent);
        pubMoney = findViewById(R.id.pubMoney);
        type_name_tv = findViewById(R.id.type_name_tv);
        attribute_tv = findViewById(R.id.attribute_tv);
        type_name_ll = findViewById(R.id.type_name_ll);
        img_rv = findViewById(R.id.img_rv);
        et_title = findViewById(R.id.et_title);
        tvLeft.setVisibility(View.VISIBLE);
        tv_today_fabu.setVisibility(View.VISIBLE);
        btLeft.setVisibility(View.GONE);
        // Must run after `img_rv` has been looked up, because the adapter and layout manager are
        // attached to it.
        initRecyclerView();
    }

    private void initRecyclerView() {
        stirngs = new ArrayList<>();
        imgStrings = new ArrayList<>();
        // Seeds the list with the blank add-tile item, so the grid shows a camera tile before any
        // image is picked.
        stirngs.add(new LocalMedia());
        imgListAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.adpter_imglist, stirngs) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                helper.getView(R.id.item_xiangji).setVisibility(View.VISIBLE);
                // Rows with a compressed path show the thumbnail and a delete button. The blank
                // trailing item has no path and falls through to the camera-tile branch.
                if (!TextUtils.isEmpty(item.getCompressPath())) {
                    Glide.with(mContext).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.item_img));
                    helper.getView(R.id.item_img).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_xiangji).setVisibility(View.GONE);
                    helper.getView(R.id.item_tv).setVisibility(View.GONE);
                    helper.getView(R.id.item_img_del).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_img_del).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes only this image. The trailing blank item stays last, so the
                            // `size() - 1` counts used elsewhere remain correct.
                            stirngs.remove(item);
                            helper.getView(R.id.item_img).setVisibility(View.GONE);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    helper.getView(R.id.item_img_del).setVisibility(View.GONE);
                    helper.getView(R.id.item_img).setVisibility(View.GONE);
                    helper.getView(R.id.item_xiangji).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_tv).setVisibility(View.GONE);
                }
                // Attached on every row, but the camera tile is visible only on the blank row, so
                // in practice only that tile opens the picker.
                helper.getView(R.id.item_xiangji).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new RxPermissions(PubTodayChatAty.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    List<LocalMedia> localMediaList = new ArrayList<>();
                                    // Copies every item except the trailing blank one, so the
                                    // gallery opens with the current picks preselected. For
                                    // example, with two images plus the blank item (size 3),
                                    // indices 0 and 1 are copied.
                                    for (int i = 0; i < stirngs.size() - 1; i++) {
                                        localMediaList.add(stirngs.get(i));
                                    }
                                    PictureSelector.create(mActivity)
                                            .openGallery(PictureMimeType.ofImage())
                                            .isCamera(true)
                                            .compress(true)
                                            .selectionMedia(localMediaList)
                                            .maxSelectNum(3)// 最大图片选择数量 int
                                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                            .forResult(188);
                                } else {
                                    ToastUtil.showTextToast(mContext, "请检查相机权限");
                                }
                            }
                        });
                    }
                });
            }
        };
        // Three columns match the three-image limit. With three images, the blank tile wraps onto
        // a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        img_rv.setLayoutManager(gridLayoutManager);
        img_rv.setAdapter(imgListAdapter);
    }

    @Override
    public void setListener() {
        is_yc_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isYc = !isYc;
                if (isYc) {
                    // `setCompoundDrawables` uses the drawable's existing bounds, so `setBounds`
                    // to its intrinsic minimum size is needed for the icon to appear.
                    Drawable leftDrawable = getResources().getDrawable(R.mipmap.icon_check_xz);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    is_yc_tv.setCompoundDrawables(leftDrawable, null, null, null);
                } else {
                    Drawable leftDrawable = getResources().getDrawable(R.mipmap.icon_check_xz_not);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    is_yc_tv.setCompoundDrawables(leftDrawable, null, null, null);
                }

            }
        });
        is_xy_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only the flag and the icon. The flag is checked when the publish button
                // is pressed.
                isAg = !isAg;
                if (isAg) {
                    is_xy_iv.setImageResource(R.mipmap.icon_check_xz);
                } else {
                    is_xy_iv.setImageResource(R.mipmap.icon_check_xz_not);
                }
            }
        });
        is_xy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in `WebViewActivity`, passing its title, type and intro
                // key as extras.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title","多耳发文协议");
                intent.putExtra("type",1);
                intent.putExtra("intro","article");
                startActivity(intent);
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both popups stay null until their data arrives from the presenter, so taps
                // before then do nothing.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        popupWindow.showAsDropDown(type_name_tv);
                    }
                }
            }
        });
        attribute_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attributePopupWindow != null) {
                    if (attributePopupWindow.isShowing()) {
                        attributePopupWindow.dismiss();
                    } else {
                        // The attribute popup is anchored below the whole category row, not below
                        // the tapped text.
                        attributePopupWindow.showAsDropDown(type_name_ll);
                    }
                }
            }
        });
        type_name_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    // Tapping the row, rather than the text, shows the category popup at the
                    // bottom of the window instead of as a drop-down.
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Shows the current title length as a live character count.
                    etProTitle.setText(s.length() + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_today_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: title, body, agreement, then image handling. The first
                // failure shows a toast and stops.
                if (et_title.getText().toString().isEmpty()) {
                    ToastUtil.showCenterTextToast(mContext, "请输入标题");
                } else {
                    if (etContent.getText().toString().isEmpty()) {
                        ToastUtil.showCenterTextToast(mContext, "请输入内容");
                    } else {
                        if (!isAg) {
                            ToastUtil.showCenterTextToast(mContext, "请阅读并同意多耳发文协议 ");
                        } else {
                            // Only the blank tile is present, so nothing is uploaded and the post
                            // is sent straight away.
                            if (stirngs.size() - 1 == 0) {
                                getPresenter().TalkAdd(mContext, id, SPUtils.getUser(getApplication()).getUid(), type_id, isYc ? 1 : 0, new Gson().toJson(imgStrings), etContent.getText().toString(), et_title.getText().toString());
                            } else {
                                // Clears the list so the count in `showUpImgString` starts from
                                // zero. Each upload completes asynchronously, and publishing
                                // continues in that callback.
                                imgStrings.clear();
                                for (int i = 0; i < stirngs.size() - 1; i++) {
                                    getPresenter().LoadUpImgString(mContext, new File(stirngs.get(i).getCompressPath()));
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void logicStart() {
        // Fires three independent requests. Their results come back through `showPublishType`,
        // `showPubMoney` and `showPublishAttribute`.
        getPresenter().showType(this);
        getPresenter().showPubMoney(this);
        getPresenter().showAttribute(this);
    }

    @NotNull
    @Override
    public PubTodayChatActivityPresenter createPresenter() {
        return new PubTodayChatActivityPresenter();
    }

    @Override
    protected void initData() {
        // Creates the empty lists that the presenter callbacks later append to.
        tvTittle.setText("发布杂谈");
        dataBeanList = new ArrayList<>();
        dataBeanListStr = new ArrayList<>();
        attributeBeanListStr = new ArrayList<>();
        mAttributeBeans = new ArrayList<>();
    }

    @Override
    protected int getContentId() {
        return R.layout.aty_pub_today_chat;
    }

    /**
     * Builds the attribute popup from the names already collected, so it must be called after
     * `attributeBeanListStr` is filled.
     */
    private void initAttributePop() {
        View view = LayoutInflater.from(this).inflate(R.layout.poplist, null);
        attributePopAdapter = new MyPopAdapter(attributeBeanListStr);
        attributeRV = view.findViewById(R.id.pop_listview);
        attributeRV.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        attributeRV.setAdapter(attributePopAdapter);
        ViewGroup.LayoutParams layoutParams = attributeRV.getLayoutParams();
        // List height is capped at 300 dp when there are more than four entries; otherwise it is
        // 60 dp per entry. For example, three entries give 180 dp, and zero entries give a height
        // of 0.
        if (attributeBeanListStr.size() > 4) {
            layoutParams.height = DensityUtil.dip2px(mContext, 300f);
        } else {
            layoutParams.height = DensityUtil.dip2px(mContext, attributeBeanListStr.size() * 60);
        }
        attributeRV.setLayoutParams(layoutParams);
        // The popup is full-window, outside-touchable and focusable, so touches outside it or the
        // back key can dismiss it. The `dismiss_tv` view closes it explicitly.
        attributePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        attributePopupWindow.setOutsideTouchable(true);
        attributePopupWindow.setFocusable(true);
        attributePopupWindow.setContentView(view);
        TextView dismiss_tv = view.findViewById(R.id.dismiss_tv);
        dismiss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attributePopupWindow.dismiss();
            }
        });
        attributePopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes `mAttributeBeans` directly, because the name list was built
                // from it in the same order.
                type_id = mAttributeBeans.get(position).getType_id();
                attribute_tv.setText(mAttributeBeans.get(position).getName());
                attributePopupWindow.dismiss();
            }
        });
    }

    public void initPop() {
        // Same construction as `initAttributePop`, but for categories. Its item click sets `id`
        // instead of `type_id`.
        View view = LayoutInflater.from(this).inflate(R.layout.poplist, null);
        myPopAdapter = new MyPopAdapter(dataBeanListStr);
        listview = view.findViewById(R.id.pop_listview);
        listview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        listview.setAdapter(myPopAdapter);
        ViewGroup.LayoutParams layoutParams = listview.getLayoutParams();
        // Uses the same height rule as the attribute list: more than four entries gives 300 dp,
        // otherwise 60 dp per entry.
        if (dataBeanListStr.size() > 4) {
            layoutParams.height = DensityUtil.dip2px(mContext, 300f);
        } else {
            layoutParams.height = DensityUtil.dip2px(mContext, dataBeanListStr.size() * 60);
        }
        listview.setLayoutParams(layoutParams);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        myPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps into `dataBeanList` because `dataBeanListStr` mirrors it index
                // for index.
                id = dataBeanList.get(position).getCat_id();
                type_name_tv.setText(dataBeanList.get(position).getName());
                popupWindow.dismiss();
            }
        });
        TextView dismiss_tv = view.findViewById(R.id.dismiss_tv);
        dismiss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void showPublishResult(String result) {
        // Shows the server message, posts a sticky string event on the default `EventBus` so a
        // later subscriber can still receive it, clears the body and closes the screen.
        Toast.makeText(this, result.toString(), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().postSticky("刷新帮帮问");
        etContent.setText("");
        finish();
    }

    @Override
    public void addFinish(String msg) {
        // Ignores `msg`, shows a fixed toast and closes the screen.
        ToastUtil.showCenterTextToast(mContext, "提交成功，审核中");
        finish();
    }

    @Override
    public void showPublishType(List<HelpTypeBean.DataBean> dataBeans) {
        // Appends the names, then preselects the first entry. The response must contain at least
        // one entry, because `get(0)` on an empty list throws `IndexOutOfBoundsException`.
        dataBeanList.addAll(dataBeans);
        for (int i = 0; i < dataBeanList.size(); i++) {
            dataBeanListStr.add(dataBeanList.get(i).getName());
        }
        type_name_tv.setText(dataBeanList.get(0).getName());
        id = dataBeans.get(0).getCat_id();
        // The popup is built only now, so its height reflects the number of categories received.
        initPop();
    }

    @Override
    public void showPublishAttribute(List<HelpAttributeBean.DataBean> dataBeans) {
        // Mirrors `showPublishType` for attributes. It preselects the first entry and requires a
        // non-empty list for the same reason.
        mAttributeBeans.addAll(dataBeans);
        for (int i = 0; i < mAttributeBeans.size(); i++) {
            attributeBeanListStr.add(mAttributeBeans.get(i).getName());
        }
        attribute_tv.setText(dataBeans.get(0).getName());
        type_id = dataBeans.get(0).getType_id();
        initAttributePop();
    }

    @Override
    public void showPubMoney(PubBbwMoneyBean.DataBean dataBean) {
        // Concatenating with an empty string turns the money value into text for the label.
        pubMoney.setText(dataBean.getMoney() + "");
    }

    @Override
    public void showUpImgString(ImgBean bean) {
        // Each upload response appends one path, in the order the responses arrive. When the count
        // equals the number of real images, the post is sent. For example, with three images,
        // `TalkAdd` runs on the third response.
        imgStrings.add(bean.getData().getFile());
        if (imgStrings.size() == stirngs.size() - 1) {
            getPresenter().TalkAdd(mContext, id, SPUtils.getUser(getApplication()).getUid(), type_id, isYc ? 1 : 0, new Gson().toJson(imgStrings), etContent.getText().toString(), et_title.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A cancelled picker leaves the current images
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Replaces the whole list with the picker's selection, which already includes
                    // the preselected earlier picks if they were kept, then appends the blank
                    // add-tile item back as the last entry.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    stirngs.clear();
                    stirngs.addAll(selectList);
                    stirngs.add(new LocalMedia());
                    imgListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @NotNull
    @Override
    public PubTodayActivityView bindView() {
        // The activity itself implements `PubTodayActivityView`, so the presenter's callbacks land
        // on the methods above.
        return this;
    }
}
