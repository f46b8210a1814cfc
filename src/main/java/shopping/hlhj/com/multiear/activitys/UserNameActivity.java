/*
 * Nickname editing screen that hands the typed text back through EventBus as an EditNameEvent and
 * then closes. The save button posts only non-empty text. The title back button and the back key
 * post whatever is in the box, including an empty string. One EditNameEvent instance is created in
 * onCreate and refilled before each post, and a text watcher warns with a toast when the text
 * reaches 8 characters.
 */
package shopping.hlhj.com.multiear.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.javabeans.EditNameEvent;

public class UserNameActivity extends AppCompatActivity {

    private TextView btn_ok,tvTittle;//保存
    private EditText ed_text;//输入框
    private EditNameEvent editNameEvent;
    private ImageView btLeft;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_username);
        btn_ok = (TextView) findViewById(R.id.btn_ok);
        ed_text = (EditText) findViewById(R.id.ed_text);
        btLeft=findViewById(R.id.button_left);
        tvTittle=findViewById(R.id.tv_tittle);
        // Reused for every post, so subscribers receive this same object each time.
        editNameEvent=new EditNameEvent();
        tvTittle.setText("修改昵称");
        ed_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The toast fires only when the length is exactly 8, for example on typing the
                // eighth character or on deleting back down from nine.
                if(s.length() == 8){
                    Toast.makeText(UserNameActivity.this,"最多输入8个字符",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is rejected with a toast, and the screen stays open.
                if (ed_text.getText().toString()==null||"".equals(ed_text.getText().toString())) {
                    Toast.makeText(UserNameActivity.this,"请输入修改的昵称",Toast.LENGTH_SHORT).show();
                }else {
                    editNameEvent.setName(ed_text.getText().toString());
                    EventBus.getDefault().post(editNameEvent);
                    finish();
                }
            }
        });
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike save, this path posts the text unchecked, so an empty box sends an empty
                // name.
                editNameEvent.setName(ed_text.getText().toString());
                EventBus.getDefault().post(editNameEvent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; like the title back button, it posts the current text and
        // finishes, and the key is still passed to super.
        if (keyCode ==4)
        {
            editNameEvent.setName(ed_text.getText().toString());
            EventBus.getDefault().post(editNameEvent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
