/*
 * An interface with no members, which IFamilyItem extends so that family entries count as home
 * list items.
 */
package com.tuya.community.familylist.adapter.item;

public interface IHomeFuncItem {
}
