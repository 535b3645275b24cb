package com.tencent.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for TUIKit's FaceManager: the emoji set, and the drawing of each emoji filter in a text
 * ("[微笑]") as its picture.
 */
public class FaceManager {
    private static final Pattern FILTER = Pattern.compile("\\[[^\\[\\]]+\\]");
    /**
     * This stub knows only these eight fixed emojis, unlike TUIKit, which loads its much larger
     * emoji set from the app's resources and assets.
     */
    private static final String[] FILTERS = {"[微笑]", "[大笑]", "[流泪]", "[生气]", "[爱心]", "[点赞]", "[玫瑰]", "[再见]"};
    private static final int[] ICONS = {R.drawable.emoji_0, R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3,
            R.drawable.emoji_4, R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7};
    private static List<Emoji> emojiList;

    public static synchronized List<Emoji> getEmojiList() {
        if (emojiList == null) {
            emojiList = new ArrayList<>();
            for (int i = 0; i < FILTERS.length; i++) {
                Emoji emoji = new Emoji();
                emoji.setFilter(FILTERS[i]);
                emoji.setDesc(FILTERS[i].substring(1, FILTERS[i].length() - 1));
                emoji.setResId(ICONS[i]);
                emojiList.add(emoji);
            }
        }
        return emojiList;
    }

    public static boolean isFaceChar(String faceChar) {
        return find(faceChar) != null;
    }

    /**
     * Sets text on the view with every known emoji filter drawn as its picture at the text's size.
     * While typing (an EditText), the cursor keeps its place.
     */
    public static void handlerEmojiText(TextView comment, String content, boolean typing) {
        if (comment == null || content == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher matcher = FILTER.matcher(content);
        int size = (int) (comment.getTextSize() * 1.2f);
        while (matcher.find()) {
            Emoji emoji = find(matcher.group());
            if (emoji == null) {
                continue;
            }
            Bitmap bitmap = icon(comment.getContext(), emoji);
            if (bitmap == null) {
                continue;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(size, 1), Math.max(size, 1), true);
            builder.setSpan(new ImageSpan(comment.getContext(), scaled), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int selection = comment.getSelectionStart();
        comment.setText(builder);
        if (typing && comment instanceof EditText && selection >= 0) {
            ((EditText) comment).setSelection(Math.min(selection, comment.getText().length()));
        }
    }

    static Bitmap icon(Context context, Emoji emoji) {
        if (emoji.getIcon() == null) {
            Context ctx = context != null ? context : TUIKit.getAppContext();
            emoji.setIcon(BitmapFactory.decodeResource(ctx.getResources(), emoji.getResId()));
        }
        return emoji.getIcon();
    }

    private static Emoji find(String filter) {
        for (Emoji emoji : getEmojiList()) {
            if (emoji.getFilter().equals(filter)) {
                return emoji;
            }
        }
        return null;
    }
}
