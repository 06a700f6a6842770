package com.community.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Opens the route that a {@code com.tuya.smart.action.router} intent names (a tapped notification's,
 * for one): "url" is {@code tuyaSmart://<route key>}, "params" the route's bundle. The route opens
 * once the resident is signed in, from this screen, which then closes. Started from a launcher shortcut
 * ("isFromShortCut"), it opens the home screen first, so that the route's page stands on it.
 */
public class RouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("isFromShortCut", false)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        ((CommunityApplication) getApplication()).whenSignedIn(() -> runOnUiThread(() -> {
            RouteRequest request = new RouteRequest(this, Uri.parse(String.valueOf(getIntent().getStringExtra("url"))).getAuthority());
            Bundle params = getIntent().getBundleExtra("params");
            if (params != null) {
                request.putExtras(params);
            }
            Router.open(request);
            finish();
        }));
    }
}
