package app.emoji;

import e.b.a.a.RouterFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one shared emoji list for the whole process; every caller of getEmojis gets the same
 * instance.
 */
public class EmojiRepository {
    public static List<EmojiItem> emojis;

    /**
     * Builds the list on the first call while holding the class lock. The inner null check stops a
     * thread that waited on the lock from populating the list a second time.
     */
    public static List<EmojiItem> getEmojis() {
        if (emojis == null) {
            synchronized (EmojiRepository.class) {
                if (emojis == null) {
                    populateEmojis();
                }
            }
        }
        return emojis;
    }

    /**
     * Refills the list in place. An existing list is cleared and reused, so adapters that already
     * hold the reference see the new contents, though nothing notifies them of the change.
     */
    public static void populateEmojis() {
        if (emojis == null) {
            emojis = new ArrayList<>();
        } else {
            emojis.clear();
        }
        // Entries go into the list in display order. EmojiAdapter draws the last item of its list
        // as the delete key, so whichever entry ends up last is not shown as an emoji.
        RouterFacade.addEmoji("眯眼笑", 0x1F606, emojis);
        RouterFacade.addEmoji("苦笑", 0x1F605, emojis);
        RouterFacade.addEmoji("喜笑颜开", 0x1F970, emojis);
        RouterFacade.addEmoji("大笑", 0x1F604, emojis);
        RouterFacade.addEmoji("墨镜笑脸", 0x1F60E, emojis);
        RouterFacade.addEmoji("羞涩微笑", 0x1F60A, emojis);
        RouterFacade.addEmoji("捂嘴", 0x1F92D, emojis);
        RouterFacade.addEmoji("累死了", 0x1F629, emojis);
        RouterFacade.addEmoji("倒脸", 0x1F643, emojis);
        RouterFacade.addEmoji("打喷嚏", 0x1F927, emojis);
        RouterFacade.addEmoji("得意", 0x1F60F, emojis);
        RouterFacade.addEmoji("想一想", 0x1F914, emojis);
        RouterFacade.addEmoji("累", 0x1F62B, emojis);
        RouterFacade.addEmoji("不高兴", 0x1F612, emojis);
        RouterFacade.addEmoji("哈哈", 0x1F603, emojis);
        RouterFacade.addEmoji("睡着了", 0x1F634, emojis);
        RouterFacade.addEmoji("困", 0x1F62A, emojis);
        RouterFacade.addEmoji("微微不满", 0x1F641, emojis);
        RouterFacade.addEmoji("呵呵", 0x1F642, emojis);
        RouterFacade.addEmoji("微笑天使", 0x1F607, emojis);
        RouterFacade.addEmoji("花痴", 0x1F60D, emojis);
        RouterFacade.addEmoji("爆炸头", 0x1F92F, emojis);
        RouterFacade.addEmoji("沉思", 0x1F614, emojis);
        RouterFacade.addEmoji("痛苦", 0x1F623, emojis);
        RouterFacade.addEmoji("怒火中烧", 0x1F621, emojis);
        RouterFacade.addEmoji("松了口气", 0x1F60C, emojis);
        RouterFacade.addEmoji("笑得满地打滚", 0x1F923, emojis);
        RouterFacade.addEmoji("嘴上有符号的脸", 0x1F92C, emojis);
        RouterFacade.addEmoji("脸发烧", 0x1F604, emojis);
        RouterFacade.addEmoji("放声大哭", 0x1F62D, emojis);
        RouterFacade.addEmoji("发财", 0x1F911, emojis);
        RouterFacade.addEmoji("恶心", 0x1F922, emojis);
        RouterFacade.addEmoji("书呆子脸", 0x1F913, emojis);
        RouterFacade.addEmoji("说谎", 0x1F925, emojis);
        RouterFacade.addEmoji("冷漠", 0x1F610, emojis);
        RouterFacade.addEmoji("嘻嘻", 0x1F601, emojis);
        RouterFacade.addEmoji("好崇拜哦", 0x1F929, emojis);
        RouterFacade.addEmoji("抱抱", 0x1F917, emojis);
        RouterFacade.addEmoji("缄默", 0x1F62F, emojis);
        RouterFacade.addEmoji("亲亲", 0x1F617, emojis);
        RouterFacade.addEmoji("羞涩亲亲", 0x1F61A, emojis);
        RouterFacade.addEmoji("微笑亲亲", 0x1F619, emojis);
        RouterFacade.addEmoji("沉默", 0x1F636, emojis);
        RouterFacade.addEmoji("害怕", 0x1F628, emojis);
        RouterFacade.addEmoji("脸红", 0x1F633, emojis);
        RouterFacade.addEmoji("啊", 0x1F626, emojis);
        RouterFacade.addEmoji("龇牙咧嘴", 0x1F62C, emojis);
        RouterFacade.addEmoji("嘿嘿", 0x1F600, emojis);
        RouterFacade.addEmoji("滑稽", 0x1F92A, emojis);
        RouterFacade.addEmoji("翻白眼", 0x1F644, emojis);
        RouterFacade.addEmoji("吐舌", 0x1F61B, emojis);
        RouterFacade.addEmoji("眯眼吐舌", 0x1F61D, emojis);
        RouterFacade.addEmoji("单眼吐舌", 0x1F61C, emojis);
        RouterFacade.addEmoji("笑哭了", 0x1F602, emojis);
        RouterFacade.addEmoji("发烧", 0x1F912, emojis);
        RouterFacade.addEmoji("头晕眼花", 0x1F974, emojis);
        RouterFacade.addEmoji("带单片眼镜的脸", 0x1F9D0, emojis);
        RouterFacade.addEmoji("挑眉", 0x1F928, emojis);
        RouterFacade.addEmoji("吃惊", 0x1F62E, emojis);
        RouterFacade.addEmoji("冷汗", 0x1F630, emojis);
        RouterFacade.addEmoji("呕吐", 0x1F92E, emojis);
        RouterFacade.addEmoji("聚会笑脸", 0x1F973, emojis);
        RouterFacade.addEmoji("恳求的脸", 0x1F97A, emojis);
        RouterFacade.addEmoji("吓死了", 0x1F631, emojis);
        RouterFacade.addEmoji("飞吻", 0x1F618, emojis);
        RouterFacade.addEmoji("汗", 0x1F613, emojis);
        RouterFacade.addEmoji("安静的脸", 0x1F92B, emojis);
        RouterFacade.addEmoji("受伤", 0x1F915, emojis);
        RouterFacade.addEmoji("傲慢", 0x1F624, emojis);
    }
}
