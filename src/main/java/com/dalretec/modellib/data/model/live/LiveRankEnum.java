/*
 * Rank and list tabs, each pairing a wire code with a display label, with lookups by either that
 * fall back to TOTAL.
 */
package com.dalretec.modellib.data.model.live;

public enum LiveRankEnum {
    DAILY("daily", "日榜"),
    WEEKLY("weekly", "周榜"),
    TOTAL("total", "总榜"),
    ONLINE("online", "在线观众"),
    LINK("link", "连麦"),
    CLUB("club", "俱乐部榜单"),
    CONTROLLER("controller", "场控列表");

    /**
     * Scans in declaration order; a null or unknown code never matches, so fromCode("weekly")
     * gives WEEKLY while fromCode("monthly") or null gives TOTAL.
     */
    public static LiveRankEnum fromCode(String code) {
        for (LiveRankEnum lre : values()) {
            if (lre.getCode().equals(code)) {
                return lre;
            }
        }
        return TOTAL;
    }

    /**
     * An unmatched label also yields TOTAL rather than null, so a miss cannot be told apart from a
     * real total-rank label.
     */
    public static LiveRankEnum fromLabel(String label) {
        for (LiveRankEnum lre : values()) {
            if (lre.getLabel().equals(label)) {
                return lre;
            }
        }
        return TOTAL;
    }

    private  String code;
    private String label;

    LiveRankEnum(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
