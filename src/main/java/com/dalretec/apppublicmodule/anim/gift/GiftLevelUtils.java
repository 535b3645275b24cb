package com.dalretec.apppublicmodule.anim.gift;

import android.text.TextUtils;

import com.dalretec.apppublicmodule.R;
import com.dalretec.modellib.data.model.gift.GiftForwardInfo;
import com.dalretec.modellib.data.model.gift.GiftReward;
import com.pingan.baselibs.utils.ToastUtil2;

import java.util.HashMap;
import java.util.Map;

/**
 * Gift count levels (the badge a count of gifts shows) and the lucky-gift rewards won: a prize
 * announced by a GIFT_WINNING message is kept for the user it came with and that gift, rides on
 * the next gift of that kind sent to that user, and is then used up.
 */
public class GiftLevelUtils {

    /** Lowest count of each level, from level 1 up. */
    private static final int[] LEVEL_COUNTS = {1, 10, 66, 520, 1314};
    /**
     * Must stay as long as LEVEL_COUNTS, one badge per level in the same order.
     */
    private static final int[] LEVEL_IMAGES = {R.drawable.ic_gift_level_1, R.drawable.ic_gift_level_2,
            R.drawable.ic_gift_level_3, R.drawable.ic_gift_level_4, R.drawable.ic_gift_level_5};

    private static GiftLevelUtils instance;

    private final Map<String, GiftReward> rewards = new HashMap<>();

    public static synchronized GiftLevelUtils getInstance() {
        if (instance == null) {
            instance = new GiftLevelUtils();
        }
        return instance;
    }

    /** The level badge for sending this many gifts at once; counts below 1 show level 1. */
    public static int getLevelImageRes(int num) {
        // The result is the index of the highest lowest-count that num reaches: 66 gives index 2
        // (level 3), 9 gives index 0, and 0 or less stays at index 0.
        int level = 0;
        for (int i = 0; i < LEVEL_COUNTS.length; i++) {
            if (num >= LEVEL_COUNTS[i]) {
                level = i;
            }
        }
        return LEVEL_IMAGES[level];
    }

    private static String key(String userId, String giftId) {
        // For example ("u1", "g7") gives "u1|g7"; a null id is joined as the text "null".
        return userId + "|" + giftId;
    }

    /** Keeps the prize won and tells the user about it. */
    public synchronized void showGiftPrize(GiftForwardInfo info) {
        if (info == null || info.reward == null || TextUtils.isEmpty(info.reward.giftId)) {
            return;
        }
        // A newer prize for the same user and gift replaces the one still waiting.
        rewards.put(key(info.from, info.reward.giftId), info.reward);
        if (!TextUtils.isEmpty(info.reward.winning)) {
            ToastUtil2.show(info.reward.winning);
        }
    }

    /** The prize waiting for the next gift of this kind to this user, or null. */
    public synchronized GiftReward getReward(String userId, String giftId) {
        return rewards.get(key(userId, giftId));
    }

    /** The prize went out with a gift; it is not handed out again. */
    public synchronized void consumeReward(GiftReward reward) {
        if (reward == null) {
            return;
        }
        // Matches by equality on the stored values, whatever their key; only one matching entry is
        // removed.
        rewards.values().remove(reward);
    }
}
