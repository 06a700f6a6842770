package com.tuya.community.visualspeak.ui.widget;

/** The door stations' list shown over a page (the list view keeps none open: it lists them in an action sheet). */
public class VisualSpeakWidget {
}
