/*
 * Draws one indicator dot for each string in items, inflated from item_emoji_indicator. The dot at
 * selectedIndex gets the shape_409af0_6 background and every other dot gets shape_efefef_6; the
 * strings themselves are never displayed.
 */
package app.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.eldarix.base.R;

import java.util.List;

public class EmojiIndicatorAdapter extends RecyclerView.Adapter<EmojiIndicatorAdapter.IndicatorViewHolder> {
    public Context context;
    public List<String> items;
    /**
     * Starts on the first dot; assigning a new value recolors dots only when they are rebound.
     */
    public int selectedIndex = 0;

    public EmojiIndicatorAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(IndicatorViewHolder holder, int position) {
        // With three items and selectedIndex 1, dots 0 and 2 get shape_efefef_6 and dot 1 gets
        // shape_409af0_6.
        int resId = (position == selectedIndex) ? R.drawable.shape_409af0_6 : R.drawable.shape_efefef_6;
        holder.indicator.setBackgroundResource(resId);
    }

    @Override
    public IndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndicatorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emoji_indicator, parent, false));
    }

    public class IndicatorViewHolder extends RecyclerView.ViewHolder {
        public View indicator;

        public IndicatorViewHolder(View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.iv_item_emoji_indicator);
        }
    }
}
