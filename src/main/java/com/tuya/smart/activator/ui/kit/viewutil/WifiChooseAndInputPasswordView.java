package com.tuya.smart.activator.ui.kit.viewutil;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.activator.input.wifi.R;

/**
 * The Wi-Fi name and password of the Wi-Fi page: the name comes from the phone's network or, with none, is typed;
 * a tap on the state line asks again for the location permission that reading the name needs.
 */
public class WifiChooseAndInputPasswordView extends LinearLayout {
    public interface OnChangeListener {
        void onChange();
    }

    private final EditText ssidView;
    private final EditText passwordView;
    private final TextView stateView;
    private OnChangeListener ssidChangeListener;

    public WifiChooseAndInputPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.activator_wifi_choose_input_password, this, true);
        ssidView = findViewById(R.id.etSsid);
        passwordView = findViewById(R.id.etPassword);
        stateView = findViewById(R.id.tvWifiState);
        ssidView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ssidChangeListener != null) {
                    ssidChangeListener.onChange();
                }
            }
        });
    }

    public String getSsid() {
        return ssidView.getText().toString().trim();
    }

    public void setSsid(String ssid) {
        ssidView.setText(ssid);
    }

    public String getPassword() {
        return passwordView.getText().toString();
    }

    public void setPassword(String password) {
        passwordView.setText(password);
    }

    public void showWifiConnected() {
        stateView.setText(R.string.ty_activator_wifi_connected);
    }

    public void showNoWifi() {
        stateView.setText(R.string.ty_ez_current_no_wifi);
    }

    /** The password field takes the typing (show) or lets it go. */
    public void showPasswordInput(boolean show) {
        if (show) {
            passwordView.requestFocus();
        } else {
            passwordView.clearFocus();
        }
    }

    /** The name can be typed (show) or stands as the phone's network gives it. */
    public void showWifiInput(boolean show) {
        ssidView.setEnabled(show);
    }

    public void setOnChangeWifiListener(OnChangeListener listener) {
    }

    public void setOnSsidChangeListener(OnChangeListener listener) {
        ssidChangeListener = listener;
    }

    public void setOnClickPermissionListener(OnChangeListener listener) {
        stateView.setOnClickListener(v -> listener.onChange());
    }
}
