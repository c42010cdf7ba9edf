/*
 * Full-screen image pager: it reads a list of image addresses and a start index from the launching
 * Intent, and its adapter builds one fit-centered RemoteImageView per page loading that address.
 * Pages are removed from the container when the pager destroys them, so only those near the
 * current page stay built.
 */
package cn.cyrenia.mcd.widget.photoview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.AppBaseAct;

/**
 * 图片浏览
 */
public class PhotoViewPagerActivity extends AppBaseAct {
    public static final String PARAM_PICURLS = "picUrls";//图片地址列表
    public static final String PARAM_INITPOSITION = "initPosition";//初始显示的图片位置

    private ArrayList<String> picUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching Intent must carry PARAM_PICURLS, because getCount calls size() on this
        // list.
        picUrls = getIntent().getStringArrayListExtra(PARAM_PICURLS);

        ViewPager viewPager = new ViewPager(this);
        setContentView(viewPager);
        // The adapter is set before setCurrentItem so the start index has pages to land on; the
        // index defaults to 0.
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.setCurrentItem(getIntent().getIntExtra(PARAM_INITPOSITION, 0));
    }

    class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return picUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RemoteImageView imageView = new RemoteImageView(PhotoViewPagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageUrl(picUrls.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
