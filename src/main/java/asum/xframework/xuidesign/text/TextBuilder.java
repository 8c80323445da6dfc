/*
 * Collects styling runs and applies them as consecutive spans over a string, returning the styled
 * text or setting it on a TextView. Calls to add queue runs in order, and each build call reads
 * the whole queue, so runs persist across builds until clear empties them. Run i starts where the
 * lengths of the runs before it end.
 */
package asum.xframework.xuidesign.text;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import asum.xframework.xuidesign.vo.TextBuilderVO;

import java.util.ArrayList;

public class TextBuilder {

    /**
     * Null until the first add; each entry is one run, kept in the order the spans are laid out.
     */
    private ArrayList<TextBuilderVO> textBuilderVos;

    /**
     * 添加段落文字效果
     */
    public TextBuilder add(int type, double textSize, int color, int length) {
        if (textBuilderVos == null) {
            textBuilderVos = new ArrayList<>();
        }
        TextBuilderVO textBuilderVO = new TextBuilderVO();
        // -1 is treated as type 0, the typeface style passed to TextAppearanceSpan, so -1 and 0
        // give the same span.
        if (type == -1) {
            textBuilderVO.setType(0);
        } else {
            textBuilderVO.setType(type);
        }
        textBuilderVO.setTextSize(textSize);
        textBuilderVO.setColor(color);
        textBuilderVO.setLength(length);
        textBuilderVos.add(textBuilderVO);
        return this;
    }

    public TextBuilder clear() {
        if (textBuilderVos != null) {
            textBuilderVos.clear();
        }
        return this;
    }

    /**
     * 将文字效果作用到原文字控件上
     */
    public TextBuilder build(TextView textView) {
        // toString drops any spans already on the view's text, so only this builder's runs remain.
        textView.setText(dispostText(textView.getText().toString()));
        return this;
    }

    /**
     * 将文字效果作用到文字控件上
     */
    public TextBuilder build(TextView textView, String text) {
        textView.setText(dispostText(text));
        return this;
    }

    public SpannableStringBuilder build(String text) {
        return dispostText(text);
    }

    /**
     * 对文字进行处理
     */
    private SpannableStringBuilder dispostText(String strs) {
        if (textBuilderVos != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(strs);
            for (int i = 0; i < textBuilderVos.size(); i++) {
                TextBuilderVO vo = textBuilderVos.get(i);
                TextAppearanceSpan span;
                int start = 0;
                // Sums the earlier lengths: with lengths 3 and 2, the second run covers 3 to 5.
                for (int j = 0; j < i; j++) {
                    start += textBuilderVos.get(j).getLength();
                }
                ColorStateList colorStateList = ColorStateList.valueOf(vo.getColor());
                // Text size is truncated to int, so 14.7 becomes 14.
                span = new TextAppearanceSpan(null, vo.getType(), (int) vo.getTextSize(), colorStateList, null);
                // start plus length must not pass the text's length, or setSpan throws.
                builder.setSpan(span, start, start + vo.getLength(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            return builder;
        }
        // Nothing added yet: the text is kept, unstyled.
        return new SpannableStringBuilder(strs);
    }
}
