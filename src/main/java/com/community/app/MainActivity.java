package com.community.app;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher screen: hosts the main tabs. */
public class MainActivity extends AppCompatActivity {
}
