/*
 * Plugin entry point that hands out the visitor management API instance.
 */
package com.tuya.community.android.visitor.api;

@SuppressWarnings("ALL")
public interface ITuyacommunityVisitorPlugin {
    ITuyaCommunityVisitor getTuyaCommunityVisitorInstance();
}
