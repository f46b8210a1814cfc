/*
 * Shows an intro screen before a quiz. onCreate inflates the layout, shows or hides the loDv view
 * by API level, applies ImmersionBar and sets the title. Both clickable views share onClick: the
 * back button closes this screen, and the start button opens TestListAty and then closes it.
 */
package shopping.hlhj.com.multiear.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;

import shopping.hlhj.com.multiear.R;

public class PrepareAnswersActivity extends AppCompatActivity implements View.OnClickListener{

  private ImageView btLeft;
  private TextView tvTittle;
  private TextView prepare_answer_tv;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_prepare_answers);
    // 5.0及以上版本显示
    View loDv = findViewById(R.id.loDv);
    // The null check lets a layout without loDv still load. The view is shown only on API 21
    // (Lollipop) or newer.
    if (loDv != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        loDv.setVisibility(View.VISIBLE);
      } else {
        loDv.setVisibility(View.GONE);
      }
    }

    ImmersionBar.with(this).init();
    btLeft = this.findViewById(R.id.bt_left) ;
    tvTittle = this.findViewById(R.id.tv_tittle);
    prepare_answer_tv = findViewById(R.id.prepare_answer_tv);
    //initData
    tvTittle.setText("答题");

    // setListener
    btLeft.setOnClickListener(this);
    prepare_answer_tv.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    switch (id){
      case R.id.bt_left:
        finish();
        break;
      case R.id.prepare_answer_tv:
        // finish() right after startActivity takes this screen off the back stack, so pressing
        // back from TestListAty skips it.
        startActivity(new Intent(PrepareAnswersActivity.this,TestListAty.class));
        finish();
        break;
    }

  }
}
