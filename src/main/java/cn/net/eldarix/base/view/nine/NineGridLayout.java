/*
 * Abstract view group that lays out image cells in a grid of square cells with at most three
 * columns, showing up to nine cells, or every url when showAll is set. setUrlList stores the urls;
 * once the first onLayout has recorded the width and cell size, layoutChildren is posted. It
 * removes all children, picks rows and columns from the count, sets its own height and places each
 * RoundedImageView by calling layout on it directly. Subclasses supply image loading, the
 * single-image hook and click handling through the three abstract methods.
 */
package cn.net.eldarix.base.view.nine;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.eldarix.base.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class NineGridLayout extends ViewGroup {

    public int layoutWidth;
    public int rows;
    public int columns;
    public float spacing = 3;
    /**
     * Cell side in pixels, (width - 2*spacing)/3; for example width 300 and spacing 3 give
     * (300-6)/3 = 98.
     */
    public int imageSize;
    public Context context;

    public boolean showAll = false;

    public NineGridLayout(Context context) {
        super(context);
        this.context = context;
        // Field initializers have already run, so urlList is an empty list here and the view
        // always starts as GONE.
        if (countItems(urlList) == 0) {
            setVisibility(GONE);
        }
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        // spacing keeps its default of 3 px unless the NineGridLayout_spacing attribute is set.
        spacing = a.getDimension(R.styleable.NineGridLayout_spacing, spacing);
        a.recycle();
        this.context = context;
        if (countItems(urlList) == 0) {
            setVisibility(GONE);
        }
    }

    /**
     * True until the first onLayout. While it is true, setUrlList leaves the build to that first
     * layout instead of posting one itself.
     */
    public boolean needsLayout = true;

    public ArrayList<String> urlList = new ArrayList<>();

    /**
     * Posts the rebuild to the view's message queue so it runs after the current layout pass; the
     * TimerTask serves only as a Runnable.
     */
    public void scheduleLayout() {
        post(new TimerTask() {
            @Override
            public void run() {
                layoutChildren(NineGridLayout.this);
            }
        });
    }

    /**
     * Places no children itself. It records the width and cell size that layoutChildren needs, and
     * starts the first build only once.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.layoutWidth = right - left;
        imageSize = (int) ((layoutWidth - spacing * 2) / 3);
        if (needsLayout) {
            scheduleLayout();
            needsLayout = false;
        }
    }

    /**
     * Plain ViewGroup measurement; the real height comes from layoutChildren through the layout
     * params.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIsShowAll(boolean isShowAll) {
        showAll = isShowAll;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    /**
     * A null or empty list hides the view and returns early, leaving the stored urls and children
     * as they were. Otherwise the urls are copied into urlList and a rebuild is posted, unless the
     * first layout is still pending.
     */
    public void setUrlList(List<String> urlList) {
        if (countItems(urlList) == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        this.urlList.clear();
        this.urlList.addAll(urlList);
        if (!needsLayout) {
            scheduleLayout();
        }
    }

    /**
     * Builds a center-cropped cell with 10dp rounded corners. Its click reports its position and
     * url together with the current urlList.
     */
    public final RoundedImageView createImageView(final int position, final String url) {
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(AutoSizeUtils.dp2px(context,10));
        imageView.setOval(false);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(view -> onItemClick(position, url, urlList));
        return imageView;
    }

    public final void addImageView(RoundedImageView imageView, int position, String url, boolean overflow) {
        int tempWidth = (int) ((layoutWidth - spacing * 2) / 3);
        int[] location = new int[2];
        // Finds the row and column whose index i*columns+j equals position; with 3 columns,
        // position 4 gives row 1, column 1. A position outside the grid stays at cell 0,0.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if (i * columns + j == position) {
                    location[0] = i;//行
                    location[1] = j;//列
                }
            }
        }
        // A cell's origin is its row or column times (cell side + spacing); with side 98 and
        // spacing 3, row 1 column 1 starts at 101,101.
        int left = (int) ((location[1] * (tempWidth + spacing)));
        int top = (int) ((location[0] * (tempWidth + spacing)));
        int right = left + tempWidth;
        int bottom = top + tempWidth;
        imageView.layout(left, top, right, bottom);
        addView(imageView);
        // With overflow set and more than nine urls, a white +N label is laid over the same cell,
        // N being the count of hidden urls; 12 urls give +3.
        if (overflow) {
            int overNum = countItems(urlList) - 9; // 图片数量超出九张时
            if (overNum > 0) {
                TextView tv = new TextView(context);
                String text = String.format("%s%s", "+", overNum);
                tv.setText(text);
                tv.setTextColor(Color.WHITE);
                int textSize = 30;
                Paint paint = new Paint();
                paint.setTextSize(textSize);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                int textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
                // The text height is measured with a Paint at size 30. The top padding is half the
                // cell minus one and a half text heights.
                tv.setPadding(0, (tempWidth / 2) - (textHeight / 2 + textHeight), 0, 0);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                tv.setGravity(Gravity.CENTER);
                tv.layout(left, top, right, bottom);
                addView(tv);
            }
        }
        // Loading comes last, after the view has been laid out and added.
        loadImage(imageView, url);
    }

    /**
     * Null-safe size: 0 for a null or empty list.
     */
    public final int countItems(List<String> urlList) {
        if (urlList == null || urlList.size() == 0) {
            return 0;
        } else {
            return urlList.size();
        }
    }

    /**
     * Rebuilds every cell from urlList using the width stored by the last onLayout, so it must run
     * after that layout, as scheduleLayout ensures; the view also needs layout params.
     */
    public static void layoutChildren(NineGridLayout nglv) {
        nglv.removeAllViews();
        final int urlCount = nglv.countItems(nglv.urlList);
        if (urlCount > 0) {
            nglv.setVisibility(View.VISIBLE);
        } else {
            nglv.setVisibility(View.GONE);
        }
        // A single url fills a full-width square: the height is set to the width and the image
        // spans it. Only when interceptLoad returns true is it placed and loaded through
        // addImageView; otherwise it is just added.
        if (urlCount == 1) {
            String url = nglv.urlList.get(0);
            RoundedImageView imageView = nglv.createImageView(0, url);
            ViewGroup.LayoutParams params = nglv.getLayoutParams();
            params.height = nglv.layoutWidth;
            nglv.setLayoutParams(params);
            imageView.layout(0, 0, nglv.layoutWidth, nglv.layoutWidth);
            if (nglv.interceptLoad(imageView, url, nglv.layoutWidth)) {
                nglv.addImageView(imageView, 0, url, false);
            } else {
                nglv.addView(imageView);
            }
        } else {
            // Grid shape by count: 2 or 3 give one row of that many, 4 gives 2x2, 5 or 6 give 2x3.
            // Seven or more use 3 columns with 3 rows, or ceil(count/3) rows under showAll, so 10
            // urls give 4 rows.
            if (urlCount <= 3) {
                nglv.rows = 1; //1*2 1*3
                nglv.columns = urlCount;
            } else if (urlCount <= 6) {
                nglv.rows = 2;//保证 2*2 2*3
                nglv.columns = 3;
                if (urlCount == 4) {
                    nglv.columns = 2;
                }
            } else {
                nglv.columns = 3;
                if (nglv.showAll) {
                    nglv.rows = (urlCount / 3);
                    if (urlCount % 3 > 0) {
                        nglv.rows++;
                    }
                } else {
                    nglv.rows = 3;
                }
            }
            int tempWidth = nglv.imageSize;// 每张图片的实际宽度
            ViewGroup.LayoutParams params = nglv.getLayoutParams();
            // Rows of cells plus the gaps between them; 2 rows of 98 with spacing 3 give 199.
            params.height = (int) (tempWidth * nglv.rows + nglv.spacing * (nglv.rows - 1));
            nglv.setLayoutParams(params);
            for (int i = 0; i < urlCount; i++) {
                String url = nglv.urlList.get(i);
                // Without showAll the first eight urls become plain cells. The ninth is a plain
                // cell when there are exactly nine urls; otherwise it carries the +N overlay and
                // the loop stops, so at most nine cells are built.
                if (!nglv.showAll) {
                    if (i < 8) {
                        RoundedImageView imageView = nglv.createImageView(i, url);
                        nglv.addImageView(imageView, i, url, false);
                    } else { // 只显示前9张
                        if (urlCount > 9) {
                            RoundedImageView imageView = nglv.createImageView(i, url);
                            nglv.addImageView(imageView, i, url, true);
                            break;
                        } else {
                            RoundedImageView imageView = nglv.createImageView(i, url);
                            nglv.addImageView(imageView, i, url, false);
                        }
                    }
                } else {
                    RoundedImageView imageView = nglv.createImageView(i, url);
                    nglv.addImageView(imageView, i, url, false);
                }
            }
        }
    }

    public abstract void loadImage(RoundedImageView imageView, String url);

    /**
     * Return true to have the single image placed and loaded through addImageView; false adds it
     * as it is.
     */
    public abstract boolean interceptLoad(RoundedImageView imageView, String url, int tempWidth);

    /**
     * Called from each cell's click listener with its position, its url and the current urlList.
     */
    public abstract void onItemClick(int indexFirst,String url,ArrayList<String> urlList);

}
