/*
 * Edit box for writing a post that keeps a list of topic labels, each a start/end range in the
 * text, in step with every edit. Typed edits go through the text watcher, which drops or shifts
 * labels before the text changes. insertLabel and shouldBlockDelete change the text and the labels
 * themselves, so they raise labelEditing to keep the watcher out. onSelectionChanged pushes the
 * caret or selection edges out of a label so it acts as one unit. The wrapped input connection
 * calls shouldBlockDelete on delete, where a backspace at a label's end removes the whole label.
 */
package cn.net.eldarix.base.view.post;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import common.util.AppUtils;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.model.PostLabel;

import app.ui.input.PostInputConnection;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 发贴的时候的输入框
 *
 */
public class PostEditText extends AppCompatEditText implements PostInputConnection.DeleteInterceptor {

    /**
     * Raised only while this class edits the text itself, so the watcher doesn't shift labels a
     * second time for a change that has already been handled.
     */
    public boolean labelEditing;   // 是否正在自动进行 Label编辑，避免监听到 edit change
    /**
     * No initializer: getLabel creates an ArrayList and onSelectionChanged a LinkedList, whichever
     * first finds it null.
     */
    public List<PostLabel> labels; // 话题数据

    public PostEditText(Context context) {
        super(context);
    }

    public PostEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PostEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Character.toChars yields one or two chars (a surrogate pair for supplementary code points).
     * They are inserted at the selection start without replacing a selection, and labelEditing
     * stays false, so the watcher shifts labels after the caret.
     */
    public void insertCodePoint(int codePoint){

       String add =new String(Character.toChars(codePoint));
        Editable editable = getText();  // 获取 EditText 的文本
        int start = getSelectionStart(); // 光标位置
        editable.insert(start, add);
    }

    /**
     * Not added by the constructors; the watcher only runs after this is called.
     */
    public void addTextWatcher() {
        addTextChangedListener(new TextWatcher() {

            // 修改前就监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                AppUtils.log("PostEditText=-beforeTextChanged",String.format(Locale.CHINESE,"start:%d count:%d after:%d",start,count,after));
                if (labelEditing) {
                    return;     // 如果是话题自身引起的 edit change，则不进行下面的步骤
                }

                int selectionStart = getSelectionStart();
                int selectionEnd = getSelectionEnd();
                // Net length change, e.g. typing one char gives 1 - 0 = 1, and deleting a two-char
                // selection gives 0 - 2 = -2.
                int changed = after - count;    // 改变的字符数，和正负
                if (changed == 0) {
                    return;
                }
                // 刚要增加后，超过 1000 个字，需要给个提醒
                if (getLength() + changed > 1000) {
                    ToastUtils.show(getContext(), R.string.content_exceed_length);
                }

                // 修改所有话题
                for (int i = 0; i < labels.size(); i++) {
                    PostLabel label = labels.get(i);

                    // A label ending at or before the selection start lies wholly before the edit,
                    // so its range is unchanged.
                    if (label.getEnd() <= selectionStart) {
                        // 光标在話題后
                        continue;
                    }
                    // Labels lying wholly inside the selection are removed; i-- makes the loop
                    // revisit the index that now holds the next label.
                    if (selectionStart <= label.getStart() && selectionEnd >= label.getEnd()) {
                        // 选取覆盖本话题
                        labels.remove(i);
                        i--;
                    } else {
                        // 一部分覆盖，或话题在光标后
                        label.change(changed);
                    }
                    AppUtils.log("PostEditText=onTextChanged=Start", String.valueOf(label.getStart()));
                    AppUtils.log("PostEditText=onTextChanged=End", String.valueOf(label.getEnd()));
                }
            }
            // 修改中监听
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppUtils.log("PostEditText=onTextChanged",String.format(Locale.CHINESE,"start:%d count:%d before:%d",start,count,before));
            }

            @Override
            public void afterTextChanged(Editable s) {
             AppUtils.log("PostEditText=afterTextChanged",s.toString());
            }
        });
    }

    /**
     * 获取话题
     *
     */
    public List<PostLabel> getLabel() {
        // Lazily creates the list, so callers can always add to the result.
        if (labels == null) {
            labels = new ArrayList<>();
        }
        return labels;
    }

    /**
     * 获取输入长度
     *
     */
    public int getLength() {
        // A null or empty Editable counts as 0.
        return TextUtils.isEmpty(getText()) ? 0 : getText().length();
    }

    // 包装输入连接，以便拦截删除操作
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        AppUtils.logDebug("PostInputConnection");
        // Passes this view as the delete interceptor, so deletes from the keyboard reach
        // shouldBlockDelete.
        return new PostInputConnection(this, super.onCreateInputConnection(outAttrs), true, this);
    }

    /**
     * 在光标的位置插入话题
     *
     */
    public void insertLabel(PostLabel label) {
        // Set before any text change so the watcher skips the edits made below; it is cleared on
        // both exit paths.
        labelEditing = true;    // 避免监听内部变化

        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        int posts_length = getLength();
        String topic = label.getName();
        int topic_length = topic.length();

        // 插入后超过1000个字，那就不允许插入，需要给个提醒
        if (posts_length + topic_length > 1000) {
            // 提示超过输入限制
            ToastUtils.show(getContext(), R.string.content_exceed_length);
            labelEditing = false;
            return;
        }

        SpannableString spanString = new SpannableString(topic);
        int color = ContextCompat.getColor(getContext(), R.color.c_409AF0);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge of the topic out of the colour
        // span.
        spanString.setSpan(span, 0, topic_length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setMovementMethod(LinkMovementMethod.getInstance());

        // Length of the selected text that the topic will replace.
        int deleteLength = selectionEnd - selectionStart;
        int insertLength;

        label.setStart(selectionStart);
        // With no selection and the caret at the end, no label can lie after it, so nothing needs
        // shifting before appending.
        if (selectionStart == selectionEnd && selectionEnd == posts_length) {
            // 光標在最后，直接追加
            insertLength = topic_length;
            selectionEnd = selectionStart + insertLength;
            label.setEnd(selectionEnd);
            labels.add(label);
            append(spanString);
        } else {
            // Net shift for later labels. For example, in a six-char text with selection 2..4 and
            // a three-char topic: 3 - 2 = 1, the new label is 2..5, and a label at 5..7 gets
            // change(1).
            insertLength = topic_length - deleteLength;
            for (int i = 0; i < labels.size(); i++) {
                PostLabel topicSpan = labels.get(i);
                AppUtils.log("PostEditText=insertTopic",String.format("%s-%s-%s",selectionStart,selectionEnd,insertLength));
                // As in the watcher, labels ending before the selection are left alone.
                if (topicSpan.getEnd() <= selectionStart) {
                    // 光标在話題后
                    continue;
                }
                // A label wholly covered by the selection is dropped, because the topic replaces
                // its text.
                if (selectionStart <= topicSpan.getStart() && selectionEnd >= topicSpan.getEnd()) {
                    // 刚好覆盖话题
                    labels.remove(i);
                    i--;
                } else {
                    // 有一部分覆盖
                    topicSpan.change(insertLength);
                }
            }
            // The end comes from the topic length, not the selection end, because the selected
            // text is replaced.
            label.setEnd(selectionStart + topic_length);
            getText().replace(selectionStart, selectionEnd, spanString);
            labels.add(label);
        }
        AppUtils.log("PostEditText=insertTopic",String.format("%s-%s-%s",selectionStart,selectionEnd,insertLength));
        labelEditing = false;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        AppUtils.log("PostEditText=onSelectionChanged",String.format("%s-%s",selStart,selEnd));
        // -1 means there is no selection, and it is passed through untouched.
        if(selEnd==-1||selStart==-1){
            return;
        }
        int start = selStart;
        int end = selEnd;
        if (labels == null) {
            labels = new LinkedList<>();
        }
        for (PostLabel label : labels) {
            int label_start = label.getStart();
            int label_end = label.getEnd();
            // A caret strictly inside a label jumps to its end. For example, with a label at 4..8,
            // a caret at 6 becomes 8..8, while a caret at 4 or 8 stays put.
            if (start == end) {
                // 無選擇;
                if (start > label_start && label_end > start) {
                    start = label_end;
                    end=start;
                }
            } else {
                // 有選擇
                if (start > label_start && start < label_end) {
                    start = label_start;
                }
                if (end > label_start && end < label_end) {
                    end = label_end;
                }
            }
            // Applied once per label, so later labels see the range already adjusted by earlier
            // ones.
            setSelection(start,end);
            super.onSelectionChanged(start, end);
            AppUtils.log("PostEditText=onSelectionChanged",String.format("%s-%s",start,end));
        }
    }

    /**
     * 光标在话题末尾时整体删除该话题；有选取时删除选取内容。删除了话题时返回 true
     *
     */
    @Override
    public boolean shouldBlockDelete() {
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        boolean covered = false;    // 是否删除了话题
        int count =  0;
        // With the caret or selection ending at 0 there is nothing before it to delete;
        // labelEditing is not touched on this path.
        if (selectionEnd == 0) {
            return covered;
        }
        labelEditing = true;
        // 話題前退一格
        if (selectionStart == selectionEnd) {
            for (Iterator<PostLabel> iterator = labels.iterator(); iterator.hasNext(); ) {
                // 找到删除的地方
                PostLabel label = iterator.next();
                if (label.getEnd() == selectionStart) {
                    // 縮短
                    count = (label.getEnd() - label.getStart());
                    // 光標在話題末尾，后退一格就刪除整個話題
                    iterator.remove();
                    // For example, a label at 3..7 with the caret at 7 gives count 4, so text 3..7
                    // is deleted.
                    int delStart = selectionStart - count;
                    getText().delete(delStart, selectionStart);
                    covered = true;
                    break;
                }
            }
        } else {
            // 有選取，可能是覆盖，或者是一处修改
            count = selectionEnd - selectionStart;   // 选中的范围
            for (Iterator<PostLabel> iterator = labels.iterator(); iterator.hasNext(); ) {
                PostLabel label = iterator.next();
                // Only labels starting at or after selectionStart and ending at or before
                // selectionEnd are removed here.
                if (label.getStart() < selectionStart) {
                    continue;
                }
                // 覆盖话题
                if (selectionEnd >= label.getEnd()) {
                    iterator.remove();
                    covered = true;
                }
            }
            // 编辑删除
            getText().delete(selectionStart, selectionEnd);
        }
        // Labels starting at or after the old selection end move back by the deleted length. For
        // example, after removing 3..7, a label at 9..12 gets change(-4).
        if (count != 0) {   // 减少位置
            for (PostLabel topic : labels) {
                // Compared against the end before deletion, so a label straddling the selection
                // end is not shifted.
                if (topic.getStart() >= selectionEnd) {
                    topic.change(-count);
                }
            }
        }
        labelEditing = false;
        return covered;
    }
}
