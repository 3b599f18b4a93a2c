/*
 * Displays emoji code points in a RecyclerView grid and reports taps. The caller supplies the list
 * through setEmojis and a listener through setOnClickListener. Each row is inflated from
 * item_emoji, and onBindViewHolder turns the item's codePoint into text, except at the final
 * position, which shows a delete icon instead. Taps on a row's root layout are passed to the
 * listener with the item at that position.
 */
package app.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.eldarix.base.R;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {
    /**
     * May be null until setEmojis is called; getItemCount then reports zero, so no row is ever
     * bound against a null list.
     */
    public List<EmojiItem> emojis;
    public Context context;
    public OnEmojiClickListener listener;

    public EmojiAdapter(Context context) {
        this.context = context;
    }

    public EmojiViewHolder createItemViewHolder(ViewGroup parent) {
        return new EmojiViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return emojis == null ? 0 : emojis.size();
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent);
    }

    public void setOnClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
        // Rebinds every row so each one picks up the new listener, because rows only attach a
        // click handler while listener is non-null.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, int position) {
        final EmojiItem item = emojis.get(position);
        // The last cell is the delete key
        if (position == emojis.size() - 1) {
            holder.text.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            // Character.toChars builds a surrogate pair for code points above 0xFFFF, so 0x1F606
            // becomes the two chars 0xD83D 0xDE06.
            String emoji = new String(Character.toChars(item.codePoint));
            holder.text.setText(emoji);
            holder.text.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
        }

        if (listener != null) {
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete cell also reaches the listener, carrying whatever item sits last
                    // in the list.
                    listener.onEmojiSelected(emojis.get(position));
                }
            });
        }
    }

    public void setEmojis(List<EmojiItem> emojis) {
        // Only swaps the reference; rows already on screen change when the adapter is next
        // notified.
        this.emojis = emojis;
    }

    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public TextView text;
        public ImageView deleteIcon;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            root          = (RelativeLayout) itemView.findViewById(R.id.linear_item_root);
            text          = (TextView) itemView.findViewById(R.id.tv_item_emoji);
            deleteIcon    = (ImageView) itemView.findViewById(R.id.iv_item_emoji_delete);
        }
    }
}
