/*
 * Concrete image grid that loads each cell's picture through AppUtils.loadImage and forwards taps
 * to an optional OnImageClickListener. NineGridLayout builds and places the RoundedImageViews;
 * this class only supplies loading and click handling.
 */
package cn.net.eldarix.base.view.nine;

import android.content.Context;
import android.util.AttributeSet;

import common.util.AppUtils;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * 使用加载 roundedimageview 的九宫格图像布局
 *
 */
public class NineGridImageLayout extends NineGridLayout {
  
    public OnImageClickListener onImageClickListener;

    public NineGridImageLayout(Context context) {
        super(context);
    }

    public NineGridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadImage(RoundedImageView imageView, String url) {
        AppUtils.loadImage(context, url, imageView);
    }

    /**
     * Loads the single image itself and returns false, so layoutChildren adds the view directly
     * instead of going through addImageView, which would load it a second time.
     */
    @Override
    public boolean interceptLoad(RoundedImageView imageView, String url, int tempWidth) {
        AppUtils.loadImage(context, url, imageView);
        return false;
    }

    /**
     * The tapped url is dropped: the listener gets the index and the whole list. Nothing happens
     * while no listener is set.
     */
    @Override
    public void onItemClick(int position, String url, ArrayList<String> list) {
        if (onImageClickListener != null) {
            onImageClickListener.onImageClick(position, list);
        }
    }

    public OnImageClickListener getOnImageClickListener() {
        return onImageClickListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int position, ArrayList<String> urls);
    }

}
