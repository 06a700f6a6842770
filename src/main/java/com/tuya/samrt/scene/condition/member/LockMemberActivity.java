package com.tuya.samrt.scene.condition.member;

/**
 * The lock member condition page, the Hilt entry point that its generated base {@link LockMemberActivityBase} injects. No first-commit line
 * shows what the page holds, so it is the base alone.
 */
public class LockMemberActivity extends LockMemberActivityBase {
}
