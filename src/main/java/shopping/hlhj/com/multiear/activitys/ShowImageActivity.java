/*
 * Full-screen viewer that pages through a list of image URLs passed in the starting Intent.
 * onCreate hides the title bar and status bar and sets the layout. initData reads "images" and
 * "position" and builds a pager adapter that loads each page into a zoomable PhotoView with Glide.
 * It then jumps to the start page and keeps a "current/total" counter in step with swipes. Tapping
 * any image closes the viewer.
 */
package shopping.hlhj.com.multiear.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.custom.photoview.PhotoView;

/**
 * 查看大图
 */
public class ShowImageActivity extends AppCompatActivity {

    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.viewpager_position_tv)
    TextView viewpager_position_tv;

    private List<String> images;
    private int currentPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features and the full-screen flag are set before super.onCreate and
        // setContentView, because requesting a window feature after the content is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        initView();
        initData();
    }

    private void initView() {
        mPager = (ViewPager) findViewById(R.id.pager);
        viewpager_position_tv = (TextView) findViewById(R.id.viewpager_position_tv);
    }

    private void initData() {
        // The "images" extra must be a Serializable List of strings, otherwise images.size() below
        // throws. "position" defaults to 0 when absent.
        images = (List<String>) getIntent().getSerializableExtra("images");
        currentPosition = getIntent().getIntExtra("position",0);
        // The counter is 1-based: position 2 of 5 images shows "3/5". It is set here because
        // setCurrentItem runs before the page listener is added, so onPageSelected does not fire
        // for the first page.
        viewpager_position_tv.setText((currentPosition+1)+"/"+images.size());
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent and added to the container by hand. The returned view
                // also serves as the page's key object, which is why isViewFromObject compares by
                // identity and destroyItem casts it back to View.
                View view = LayoutInflater.from(ShowImageActivity.this).inflate(R.layout.item_viewpager_photoview,null);
                PhotoView photoView = (PhotoView) view.findViewById(R.id.item_viewpager_photoview);
                photoView.enable();
                Glide.with(ShowImageActivity.this).load(images.get(position)).into(photoView);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        mPager.setCurrentItem(currentPosition);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in the same 1-based form as the initial label.
                viewpager_position_tv.setText((position+1)+"/"+images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
