/*
 * Builds an emoji keyboard inside this LinearLayout: a ViewPager 180dp high of grid pages sits
 * above a 20dp page indicator. initViews runs from the constructor. It loads emojis from
 * EmojiRepository, splits them into pages of up to 27 with a delete item appended to each, and
 * wraps each page in an EmojiView. The pager's page-change callback passes the selected position
 * to IndicatorPanel. setOnItemClickListener applies one listener to every page, so it only reaches
 * pages built by the constructor.
 */
package cn.net.eldarix.base.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.listener.PageChangeAdapter;
import app.emoji.EmojiItem;
import app.emoji.EmojiRepository;
import app.emoji.OnEmojiClickListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EmojiInput extends LinearLayout {

    public List<EmojiView> emojiViews;

    public EmojiInput(Context context) {
        this(context, null);
    }

    public EmojiInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiInput(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EmojiInput(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void initViews() {
        EmojiRepository.populateEmojis();
        emojiViews = new ArrayList<>();
        // A local copy is paged by removing consumed items, so the repository's own list is left
        // as it was.
        List<EmojiItem> emojiItems = new ArrayList<>();
        emojiItems.addAll(EmojiRepository.getEmojis());
        int size = emojiItems.size();
        // With no emojis, no pages are built, and the pager and indicator are both empty.
        if (size != 0) {
            // 每页最多27个表情，末尾加一个删除键
            boolean next = true;
            while (next) {
                EmojiView emojiView = new EmojiView(getContext());
                List<EmojiItem> data;
                // For 60 emojis the pages hold 27, 27 and 6 items, plus the delete item on each.
                // With exactly 54 the loop stops after two pages, because size reaches 0, so no
                // empty page is made.
                if (size >= 27) {
                    data = new ArrayList<>();
                    for (int index = 0; index < 27; index++) {
                        data.add(emojiItems.get(index));
                    }
                    // Clearing the subList drops the 27 items just copied from the local list.
                    emojiItems.subList(0, 27).clear();
                    size = emojiItems.size();
                    next = size != 0;
                } else {
                    // The last page uses the leftover list itself, so the delete item is appended
                    // to it directly.
                    data = emojiItems;
                    next = false;
                }
                // A full page then has 28 cells, which is four rows in EmojiView's seven-column
                // grid.
                data.add(new EmojiItem("删除", 0));
                emojiView.setData(data);
                emojiViews.add(emojiView);
            }
        }

        ViewPager viewPager = new ViewPager(getContext());
        // -1 is MATCH_PARENT in width; the indicator below uses -2, WRAP_CONTENT.
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(-1, AutoSizeUtils.dp2px(getContext(), 180f)));
        viewPager.setAdapter(new EmojiPagerAdapter(emojiViews));
        addView(viewPager);
        IndicatorPanel indicator = new IndicatorPanel(getContext());
        indicator.setCount(emojiViews.size());
        indicator.setLayoutParams(new ViewGroup.LayoutParams(-2, AutoSizeUtils.dp2px(getContext(), 20f)));
        addView(indicator);
        viewPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                indicator.setIndicator(position);
            }
        });
    }

    public void setOnItemClickListener(OnEmojiClickListener onItemClickListener) {
        for (EmojiView emojiView : emojiViews) {
            emojiView.setOnClickListener(onItemClickListener);
        }
    }


    /**
     * Serves the prebuilt page views: instantiateItem adds the stored view and returns it, which
     * is why isViewFromObject can compare by identity, and destroyItem only detaches it for later
     * reuse.
     */
    public class EmojiPagerAdapter extends PagerAdapter {

        public List<EmojiView> views;

        public EmojiPagerAdapter(List<EmojiView> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
