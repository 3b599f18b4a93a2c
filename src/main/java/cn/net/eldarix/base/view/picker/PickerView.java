/*
 * Vertical RecyclerView wheel picker. The list is padded with lineHeight empty rows at each end,
 * the height is forced to 2*lineHeight+1 rows, and a LinearSnapHelper settles the rows when
 * scrolling stops. onMeasure derives the row height and the top and bottom lines of the center
 * band. onScrolled colors and scales each row by whether its center lies in that band, and onDraw
 * draws the two band lines. All look and size settings come from a ThemeConfig that is created on
 * first use.
 */
package cn.net.eldarix.base.view.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.theme.ThemeConfig;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends RecyclerView {

    public Paint   paint;
    /**
     * Row height taken once from the first measured child. It stays zero until then, which also
     * keeps onDraw from drawing the band lines.
     */
    public int    itemHeight;
    /**
     * topLine and bottomLine bound the selection band, in pixels from the view's top.
     */
    public int    topLine;
    public int    bottomLine;

    public List<String> items;
    public ThemeConfig pickerOption;
    public PickerAdapter adapter;
    public LinearLayoutManager layoutManager;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);//允许执行 onDraw 绘制分割线
        setOverScrollMode(OVER_SCROLL_NEVER);
        items = new ArrayList<>();

        // Padding uses the default ThemeConfig here, since no option has been set yet.
        addPaddingItems();

        adapter = new PickerAdapter(items);
        layoutManager = new LinearLayoutManager(getContext());

        setLayoutManager(layoutManager);
        setAdapter(adapter);

        new LinearSnapHelper().attachToRecyclerView(this);
    }

    /**
     * Pixels scrolled past the top, assuming all rows share one height: position 3 with 40 px rows
     * and a top of -10 gives 3*40+10 = 130.
     */
    private int getScrollVerticalDistance() {
        LinearLayoutManager recyclerVerticalLayoutManager = (LinearLayoutManager) getLayoutManager();
        if (recyclerVerticalLayoutManager == null) {
            return 0;
        }
        int position = recyclerVerticalLayoutManager.findFirstVisibleItemPosition();
        View itemView = recyclerVerticalLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            return 0;
        }
        int itemHeight = itemView.getHeight();
        int top = itemView.getTop();
        int pastTop = position * itemHeight - top;
        return pastTop;
    }

    /**
     * Adds lineHeight empty strings before and after the items. The center band sits lineHeight
     * rows below the top, so this lets the first and last real rows reach it.
     */
    public final void addPaddingItems() {
        for (int i = 0; i < getPickerOption().lineHeight; i++) {
            items.add(0, "");
            items.add("");
        }
    }

    /**
     * Once scrolling stops, logs the top row index (scrolled pixels divided by itemHeight). It
     * vibrates briefly when the option's cancelable flag is set, then calls reset on the option.
     */
    @Override
    public void onScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE) {
            Log.d("Current Position:",String.valueOf( getScrollVerticalDistance() / itemHeight));
            if (getPickerOption().cancelable) {
                Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    long[] timings = new long[]{10, 20};
                    vibrator.vibrate(VibrationEffect.createWaveform(timings, -1));
                } else {
                    vibrator.vibrate(20);
                }
            }
            getPickerOption().reset();
        }
    }

    public ThemeConfig getPickerOption() {
        if (this.pickerOption == null) {
            this.pickerOption = new ThemeConfig();
        }
        return this.pickerOption;
    }

    /**
     * A row whose center lies strictly between topLine and bottomLine gets textColor at full size.
     * Any other row gets dividerColor and shrinks to 0.8 unless hideTitle is set. Colors are
     * resource ids resolved through ContextCompat, and each child must be a TextView or the cast
     * throws.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            int top = getChildAt(i).getTop();
            int textColor;
            float scale = 1.0f;
            float centerChild = top + itemHeight / 2;
            if (topLine < centerChild && centerChild < bottomLine) {
                textColor = getPickerOption().textColor;
            } else {
                textColor = getPickerOption().dividerColor;
                if (!getPickerOption().hideTitle){
                    scale = 0.8f;
                }
            }
            TextView itemView = (TextView) getChildAt(i);
            itemView.setScaleX(scale);
            itemView.setScaleY(scale);

            itemView.setTextColor(ContextCompat.getColor(getContext(), textColor));
        }

    }

    public void scrollToIndex(int index) {
        scrollToPosition(index);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // hideMessage turns off the band lines; the Paint is created on the first draw and reused
        // after that.
        if (getPickerOption().hideMessage) return;
        if (paint == null) {
            paint = new Paint();
        }
        paint.setColor(ContextCompat.getColor(getContext(), getPickerOption().primaryColor));
        paint.setStrokeWidth(getPickerOption().lineWidth);
        if (itemHeight > 0) {
            canvas.drawLine(0, topLine, getWidth(), topLine, paint);
            canvas.drawLine(0, bottomLine, getWidth(), bottomLine, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against a very large AT_MOST height so rows keep their natural
        // size; the final height is replaced below.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            if (itemHeight == 0) {
                itemHeight = getChildAt(0).getMeasuredHeight();
            }
            topLine = itemHeight * getPickerOption().lineHeight;
            bottomLine = itemHeight * (getPickerOption().lineHeight + 1);
        }
        // Height is itemHeight*(2*lineHeight+1): with lineHeight 2 and 40 px rows, topLine is 80,
        // bottomLine 120 and the height 200, so the band is the middle row.
        heightMeasureSpec = itemHeight * (getPickerOption().lineHeight * 2 + 1);
        setMeasuredDimension(getMeasuredWidth(), heightMeasureSpec);
    }

    /**
     * Replaces the rows. A null list leaves the picker empty with no padding rows; any other list
     * is padded at both ends. Then it scrolls back to the first row.
     */
    public void setNewData(List<String> items) {
        this.items.clear();
        adapter.notifyDataSetChanged();
        if (items != null) {
            this.items.addAll(items);
            addPaddingItems();
        }
        adapter.setNewData(this.items);
        scrollToIndex(0);
    }

    /**
     * A null theme falls back to defaults. requestLayout makes onMeasure recompute the band and
     * height, but padding rows are added only by the constructor and setNewData, so set the option
     * before calling setNewData.
     */
    public void setPickerOption(ThemeConfig theme) {
        if (theme == null) {
            pickerOption = new ThemeConfig();
        } else {
            pickerOption = theme;
        }
        requestLayout();
    }
}
