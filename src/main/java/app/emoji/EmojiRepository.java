/*
 * Keeps one static list of 69 face emoji, built lazily. getEmojis fills it on first use through
 * populateEmojis, which creates or clears the list and appends each entry via addEmoji. Later
 * calls return the same list object, so every caller shares, and can change, one instance.
 */
package app.emoji;

import java.util.ArrayList;
import java.util.List;

public class EmojiRepository {
    /**
     * Null until the first call to getEmojis or populateEmojis; because all callers share it, any
     * change made to it is seen everywhere.
     */
    public static List<EmojiItem> emojis;

    /**
     * Builds the list on the first call while holding the class lock, so a thread that waited on
     * the lock finds the list already filled.
     */
    public static synchronized List<EmojiItem> getEmojis() {
        if (emojis == null) {
            populateEmojis();
        }
        return emojis;
    }

    /**
     * Reuses the existing list when there is one, so references already returned by getEmojis see
     * the refilled contents. Clearing first keeps repeated calls from piling up duplicates: each
     * call leaves exactly 69 items.
     */
    public static void populateEmojis() {
        if (emojis == null) {
            emojis = new ArrayList<>();
        } else {
            emojis.clear();
        }
        // Entries land in the list in call order; the labels are passed along, but EmojiItem keeps
        // only the code point.
        addEmoji("眯眼笑", 0x1F606, emojis);
        addEmoji("苦笑", 0x1F605, emojis);
        addEmoji("喜笑颜开", 0x1F970, emojis);
        addEmoji("大笑", 0x1F604, emojis);
        addEmoji("墨镜笑脸", 0x1F60E, emojis);
        addEmoji("羞涩微笑", 0x1F60A, emojis);
        addEmoji("捂嘴", 0x1F92D, emojis);
        addEmoji("累死了", 0x1F629, emojis);
        addEmoji("倒脸", 0x1F643, emojis);
        addEmoji("打喷嚏", 0x1F927, emojis);
        addEmoji("得意", 0x1F60F, emojis);
        addEmoji("想一想", 0x1F914, emojis);
        addEmoji("累", 0x1F62B, emojis);
        addEmoji("不高兴", 0x1F612, emojis);
        addEmoji("哈哈", 0x1F603, emojis);
        addEmoji("睡着了", 0x1F634, emojis);
        addEmoji("困", 0x1F62A, emojis);
        addEmoji("微微不满", 0x1F641, emojis);
        addEmoji("呵呵", 0x1F642, emojis);
        addEmoji("微笑天使", 0x1F607, emojis);
        addEmoji("花痴", 0x1F60D, emojis);
        addEmoji("爆炸头", 0x1F92F, emojis);
        addEmoji("沉思", 0x1F614, emojis);
        addEmoji("痛苦", 0x1F623, emojis);
        addEmoji("怒火中烧", 0x1F621, emojis);
        addEmoji("松了口气", 0x1F60C, emojis);
        addEmoji("笑得满地打滚", 0x1F923, emojis);
        addEmoji("嘴上有符号的脸", 0x1F92C, emojis);
        addEmoji("脸发烧", 0x1F975, emojis);
        addEmoji("放声大哭", 0x1F62D, emojis);
        addEmoji("发财", 0x1F911, emojis);
        addEmoji("恶心", 0x1F922, emojis);
        addEmoji("书呆子脸", 0x1F913, emojis);
        addEmoji("说谎", 0x1F925, emojis);
        addEmoji("冷漠", 0x1F610, emojis);
        addEmoji("嘻嘻", 0x1F601, emojis);
        addEmoji("好崇拜哦", 0x1F929, emojis);
        addEmoji("抱抱", 0x1F917, emojis);
        addEmoji("缄默", 0x1F62F, emojis);
        addEmoji("亲亲", 0x1F617, emojis);
        addEmoji("羞涩亲亲", 0x1F61A, emojis);
        addEmoji("微笑亲亲", 0x1F619, emojis);
        addEmoji("沉默", 0x1F636, emojis);
        addEmoji("害怕", 0x1F628, emojis);
        addEmoji("脸红", 0x1F633, emojis);
        addEmoji("啊", 0x1F626, emojis);
        addEmoji("龇牙咧嘴", 0x1F62C, emojis);
        addEmoji("嘿嘿", 0x1F600, emojis);
        addEmoji("滑稽", 0x1F92A, emojis);
        addEmoji("翻白眼", 0x1F644, emojis);
        addEmoji("吐舌", 0x1F61B, emojis);
        addEmoji("眯眼吐舌", 0x1F61D, emojis);
        addEmoji("单眼吐舌", 0x1F61C, emojis);
        addEmoji("笑哭了", 0x1F602, emojis);
        addEmoji("发烧", 0x1F912, emojis);
        addEmoji("头晕眼花", 0x1F974, emojis);
        addEmoji("带单片眼镜的脸", 0x1F9D0, emojis);
        addEmoji("挑眉", 0x1F928, emojis);
        addEmoji("吃惊", 0x1F62E, emojis);
        addEmoji("冷汗", 0x1F630, emojis);
        addEmoji("呕吐", 0x1F92E, emojis);
        addEmoji("聚会笑脸", 0x1F973, emojis);
        addEmoji("恳求的脸", 0x1F97A, emojis);
        addEmoji("吓死了", 0x1F631, emojis);
        addEmoji("飞吻", 0x1F618, emojis);
        addEmoji("汗", 0x1F613, emojis);
        addEmoji("安静的脸", 0x1F92B, emojis);
        addEmoji("受伤", 0x1F915, emojis);
        addEmoji("傲慢", 0x1F624, emojis);
    }

    /**
     * Wraps one entry in an EmojiItem and appends it to the list it is given.
     */
    private static void addEmoji(String name, int codePoint, List<EmojiItem> list) {
        list.add(new EmojiItem(name, codePoint));
    }
}
