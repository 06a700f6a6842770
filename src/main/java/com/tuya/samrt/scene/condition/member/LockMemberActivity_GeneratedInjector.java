package com.tuya.samrt.scene.condition.member;

/**
 * The injector Hilt generates for {@link LockMemberActivity}: the screen's component injects its fields through it.
 */
public interface LockMemberActivity_GeneratedInjector {
    void injectLockMemberActivity(LockMemberActivity activity);
}
