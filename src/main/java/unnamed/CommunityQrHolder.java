/*
 * View holder whose constructor binds itself to the given CommunityQrAdapter and keeps that
 * adapter for later use.
 */
package unnamed;

import android.view.View;

class CommunityQrHolder extends CommunityQrAdapter.BaseViewHolder2 {
    final CommunityQrAdapter adapter;

    CommunityQrHolder(CommunityQrAdapter communityQrAdapter, View itemView) {
        // BaseViewHolder2 is an inner class of CommunityQrAdapter, so its constructor must be
        // invoked on an enclosing adapter instance with this qualified super call.
        communityQrAdapter.super(itemView);
        this.adapter = communityQrAdapter;
    }
}
