/*
 * Stands in for the SDK's web container (the "tuyaweb" route and its JS bridge web view, which are not in the
 * tree): the route opens WebPageActivity on the address the request's "Uri" names; it also answers the community's
 * web detail page of a recommendation ("community_recommend_detail"), whose address comes as "url".
 */
package com.community.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseRouteHandler;

public class WebPageApp extends BaseRouteHandler {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, WebPageActivity.class).putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
