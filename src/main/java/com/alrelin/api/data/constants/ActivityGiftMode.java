/*
 * Enumerates activity gift modes with integer codes and turns a raw code into a localized label.
 */
package com.alrelin.api.data.constants;

import android.content.Context;

import com.alrelin.R;

/**
 * @类名： ActivityGiftMode.java
 * @描述： 活动礼品模式
 */
public enum ActivityGiftMode {
    Unkown(0),
    /**
     * 无礼品
     */
    NoGift(1),
    /**
     * 活动结束，组织者给参加者送礼品
     */
    GiveGift(2),
    /**
     * 活动开始，参加者报名时就将礼品送给组织者
     */
    SendGift(3);

    private int value;

    ActivityGiftMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Each constant exists once, so this changes what getValue returns for every user of that
     * constant.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Takes a raw code, not an enum constant; any code other than 1, 2 or 3, including 0, falls
     * back to the unknown string. For example, 2 yields gift_type_send.
     */
    public static String getString(Context context, int type) {
        int stringResId = R.string.unknown;
        switch (type) {
            case 1:
                stringResId = R.string.gift_type_normal;
                break;
            case 2:
                stringResId = R.string.gift_type_send;
                break;
            case 3:
                stringResId = R.string.gift_type_obtain;
                break;
            default:
                break;
        }
        return context.getResources().getString(stringResId);
    }
}
