/*
 * Stands in for sign-in's register page (the login module is not rebuilt): an empty page that the experience
 * page opens for sign-up; back closes it.
 */
package com.tuya.smart.login.base.activity;

import android.app.Activity;

public class RegisterActivity extends Activity {
}
