/*
 * Supplies pages of zoomable images to a ViewPager. Pages are built from either a URL list or a
 * position list, depending on which constructor is used. Each URL page stores its index and URL as
 * view tags, so the shared long-press handler can report which photo was pressed to an optional
 * listener. Pages are created in instantiateItem and removed in destroyItem. The page object is
 * the view itself.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ZoomImageView;

import app.image.ImageLoader;

import java.util.List;

public class STY_PhotoViewPagerAdapter extends PagerAdapter implements View.OnLongClickListener {

    /**
     * Resource ids are used as tag keys so these tags cannot clash with other tags on the same
     * view.
     */
    public static final int positionTagKey = R.id.sty_merchandisesty_tag_position;
    public static final int urlTagKey = R.id.sty_merchandisesty_tag_url;
    public List<String> urls;
    public Context context;
    public List<Integer> positions;
    public boolean zoomable;
    public PhotoLongClickListener listener;

    public STY_PhotoViewPagerAdapter(Context context, List<String> urls, boolean zoomable) {
        this.urls = urls;
        this.context = context;
        this.zoomable = zoomable;
    }

    public void setListener(PhotoLongClickListener listener) {
        this.listener = listener;
    }

    public STY_PhotoViewPagerAdapter(List<Integer> positions, Context context, boolean zoomable) {
        this.positions = positions;
        this.context = context;
        this.zoomable = zoomable;
    }

    /**
     * When both lists are set, the URL list decides the page count. With neither set, the pager is
     * empty.
     */
    @Override
    public int getCount() {
        if (urls != null) {
            return urls.size();
        } else if (positions != null) {
            return positions.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    /**
     * -1 for both dimensions is MATCH_PARENT, so each image fills the pager.
     */
    @Override
    public View instantiateItem(ViewGroup container, int position) {
            STY_ZoomImageView imageView = new STY_ZoomImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            View view = imageView;
            container.addView(view, -1, -1);

        // Only URL pages load an image and get a long-press listener. Position-only pages stay
        // blank. That also means onLongClick only sees views whose tags were set here.
        if (urls != null) {
            String imageUrlWithSize = urls.get(position);

            //设置Tag
            view.setTag(positionTagKey, position);//放下标
            view.setTag(urlTagKey, imageUrlWithSize);//放url
            ImageLoader.loadImageWithUrlHeader(imageUrlWithSize, imageView, zoomable,"375_501",ImageView.ScaleType.FIT_CENTER);
            view.setOnLongClickListener(this);
        }
        return view;
    }

    @Override
    public boolean onLongClick(final View v) {
        // With no listener set, the press is not consumed.
        if (listener == null) {
            return false;
        }
        int position = (int) v.getTag(positionTagKey);//获取下标
        String url = (String) v.getTag(urlTagKey);//获取url

        listener.onPhotoLongClick(position, url);
        // It returns false even after notifying the listener, so the long press is reported as not
        // consumed.
        return false;
    }

    public interface PhotoLongClickListener {
        void onPhotoLongClick(int position, String url);
    }
}
