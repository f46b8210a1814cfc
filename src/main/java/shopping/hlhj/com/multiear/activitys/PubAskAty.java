/*
 * Lets the user publish a help request made of a title, some content and a category chosen from a
 * full-screen popup list. initData must run before setListener, because setListener uses
 * myPopAdapter and popupWindow, and initPop builds both of them. logicStart asks PubAskPresenter
 * for the categories and the publishing fee, which come back through showPublishType and
 * showPubMoney. Send calls showResult, and a success comes back through showPublishResult.
 */
package shopping.hlhj.com.multiear.activitys;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.MyPopAdapter;
import shopping.hlhj.com.multiear.bean.HelpTypeBean;
import shopping.hlhj.com.multiear.bean.PubBbwMoneyBean;
import shopping.hlhj.com.multiear.presenter.PubAskPresenter;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.views.PubAskView;

public class PubAskAty extends BaseActivity<PubAskView, PubAskPresenter> implements PubAskView {

  private ImageView btLeft;
  private TextView tvTittle;
  private TextView bt_send;
  private EditText title_et;
  private EditText etContent;
  private TextView etProTitle;
  private TextView etProContent;
  private TextView pubMoney;
  private TextView tvitem;
  private TextView type_name_tv;
  private LinearLayout type_name_ll;
  /**
   * The list that myPopAdapter was built with. It is cleared and refilled in place, never
   * reassigned, so the adapter keeps seeing the current names.
   */
  private List<String> catstr = new ArrayList<>();
  /**
   * The user id, read from stored preferences in initView and sent with each publish request.
   */
  private Integer uid;
  private PopupWindow popupWindow;
  private MyPopAdapter myPopAdapter;
  private List<HelpTypeBean.DataBean> dataBeanList;
  private RecyclerView listview;
  /**
   * The category id sent with the request. It is 0 until categories arrive or the user picks one.
   */
  private int id;

  @Override
  public void initView() {
    uid = SPUtils.getUser(getApplication()).getUid();
    btLeft = this.findViewById(R.id.bt_left) ;
    tvTittle = this.findViewById(R.id.tv_tittle);
    bt_send = findViewById(R.id.bt_send);
    title_et = findViewById(R.id.title_et);
    etContent = findViewById(R.id.etContent);
    etProTitle = findViewById(R.id.etProTitle);
    etProContent = findViewById(R.id.etProContent);
    pubMoney = findViewById(R.id.pubMoney);
    tvitem = findViewById(R.id.tvitem);
    type_name_tv = findViewById(R.id.type_name_tv);
    type_name_ll = findViewById(R.id.type_name_ll);

  }

  @Override
  public void setListener() {
    btLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    title_et.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence != null){
        // Shows the current length followed by " /". For example, typing "abc" gives "3 /".
        etProTitle.setText(charSequence.length()+" /");
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    etContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence != null){
        etProContent.setText(charSequence.length()+" /");
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    bt_send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The title is checked first, then the content. Only when both are non-empty is the
        // presenter called.
        if (title_et.getText().toString().isEmpty()){
          Toast.makeText(PubAskAty.this, "请输入求助标题", Toast.LENGTH_SHORT).show();
          return;
        }
        if (etContent.getText().toString() == null || "".equals(etContent.getText().toString())) {
          Toast.makeText(PubAskAty.this, "请输入求助内容", Toast.LENGTH_SHORT).show();
        }else {
          // Sends whatever id holds at this moment: the first category by default, or the one last
          // picked from the popup.
          getPresenter().showResult(PubAskAty.this,title_et.getText().toString(),uid,id,etContent.getText().toString());
        }
      }
    });
    type_name_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Hides the keyboard so it doesn't cover the popup. Tapping the label again closes the
        // popup if it is showing.
        KeyboardUtils.hideSoftInput(etContent);
        if (popupWindow.isShowing()) {
          popupWindow.dismiss();
        } else {
          popupWindow.showAtLocation(type_name_tv, Gravity.BOTTOM, 0, 0);
        }
      }
    });
    myPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Position i indexes dataBeanList directly, and this is valid because catstr is filled
        // from it in the same order.
        id = dataBeanList.get(i).getCat_id();
        type_name_tv.setText(dataBeanList.get(i).getName());
        popupWindow.dismiss();
      }
    });

    type_name_ll.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Unlike the label, this row only opens the popup; it never toggles it closed.
        KeyboardUtils.hideSoftInput(mActivity);
        if (popupWindow != null) {
          popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
      }
    });

  }

  @Override
  public void logicStart() {
    // Two separate requests. Their results may come back in either order, since each one updates
    // different views.
    getPresenter().showType(this);
    getPresenter().showPubMoney(this);
  }

  @NotNull
  @Override
  public PubAskPresenter createPresenter() {
    return new PubAskPresenter();
  }

  @Override
  protected int getContentId() {
    return R.layout.aty_pub_ask;
  }

  @Override
  protected void initData() {
    tvTittle.setText("发布求助");
    // Created before initPop, which loops over it. At this point it is empty, so the adapter
    // starts with no rows.
    dataBeanList = new ArrayList<>();
    initPop();
  }

  public void initPop() {
    View views = LayoutInflater.from(this).inflate(R.layout.poplist, null);
    catstr.clear();
    for (int i=0;i<dataBeanList.size();i++){
        catstr.add(dataBeanList.get(i).getName());
    }
    myPopAdapter = new MyPopAdapter(catstr);
    listview = views.findViewById(R.id.pop_listview);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    listview.setLayoutManager(layoutManager);
    listview.setAdapter(myPopAdapter);
    TextView dismiss_tv = views.findViewById(R.id.dismiss_tv);
    View dismiss_view = views.findViewById(R.id.dismiss_view);

    // The cancel text and the backdrop view both just close the full-screen popup.
    dismiss_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        popupWindow.dismiss();
      }
    });
    dismiss_view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        popupWindow.dismiss();
      }
    });

// 一个自定义的布局，作为显示的内容
    popupWindow = new PopupWindow(views, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    // 设置点击窗口外边窗口消失
    popupWindow.setOutsideTouchable(true);
    // 设置此参数获得焦点，否则无法点击
    popupWindow.setFocusable(true);

    // Passes the same view that was given to the constructor.
    popupWindow.setContentView(views);

  }


  @NotNull
  @Override
  public PubAskView bindView() {
    return this;
  }

  @Override
  public void showPublishResult(String data) {
    // Shows the message returned by the server. The sticky post means a subscriber that registers
    // later still receives the refresh string.
    Toast.makeText(this, data.toString(), Toast.LENGTH_SHORT).show();
    EventBus.getDefault().postSticky("刷新帮帮问");
    etContent.setText("");
    finish();
  }

  @Override
  public void showPublishType(List<HelpTypeBean.DataBean> data) {
    // Appends instead of replacing, so a second call would list every category twice in both
    // lists.
    dataBeanList.addAll(data);

    catstr.clear();
    for (int i =0;i<dataBeanList.size();i++){
      catstr.add(dataBeanList.get(i).getName());
    }
    // The adapter holds catstr, so after refilling it here only a notify is needed.
    myPopAdapter.notifyDataSetChanged();
    // 默认选中第一个分类
    if (!dataBeanList.isEmpty()) {
      // Selects the first category by default, so a request can be sent without opening the popup.
      // With an empty list, id stays at its previous value.
      type_name_tv.setText(dataBeanList.get(0).getName());
      id = dataBeanList.get(0).getCat_id();
    }
  }

  @Override
  public void showPubMoney(PubBbwMoneyBean.DataBean money) {
    // Adding "" turns the money value into text whatever its type.
    pubMoney.setText(money.getMoney()+"");
  }
  /** 所有分类 */
  private void showPickerView() {
    // Rebuilds cateNames from dataBeanList and shows a wheel picker. Choosing an entry updates
    // only the label, not id.
    if (dataBeanList == null) {
      return;
    }
    cateNames.clear();
    for (int i = 0; i < dataBeanList.size(); i++) {
      cateNames.add(dataBeanList.get(i).getName());
    }

    // 条件选择器
    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = cateNames.get(options1);
        type_name_tv.setText(tx);
      }
    })

      .setDividerColor(Color.BLACK)
      .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
      .setContentTextSize(20)
      .build();

    pvOptions.setPicker(cateNames);
    pvOptions.show();
  }
  /**
   * Declared after use, which Java allows for fields. It is reused across calls and cleared each
   * time.
   */
  private List<String> cateNames = new ArrayList<>();

}
