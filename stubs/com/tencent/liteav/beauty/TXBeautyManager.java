package com.tencent.liteav.beauty;

/**
 * Stand-in for Tencent's TXBeautyManager (the beauty filter of the TRTC camera pipeline). There is
 * no camera pipeline here: it keeps the levels it is given, and nothing is filtered.
 */
public class TXBeautyManager {

    private int beautyStyle;
    private int beautyLevel;
    private int whitenessLevel;
    private int ruddyLevel;

    public void setBeautyStyle(int beautyStyle) {
        this.beautyStyle = beautyStyle;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setWhitenessLevel(int whitenessLevel) {
        this.whitenessLevel = whitenessLevel;
    }

    public void setRuddyLevel(int ruddyLevel) {
        this.ruddyLevel = ruddyLevel;
    }
}
