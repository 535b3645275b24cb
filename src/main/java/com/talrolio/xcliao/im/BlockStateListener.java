package com.talrolio.xcliao.im;

/**
 * Told when adding a user to, or removing a user from, the blacklist has succeeded.
 */
public interface BlockStateListener {

    /**
     * No method here reports a failure.
     */
    void blockedSuccess();

    void unBlockedSuccess();
}
