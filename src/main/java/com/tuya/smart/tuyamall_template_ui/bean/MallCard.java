package com.tuya.smart.tuyamall_template_ui.bean;

/** One of the mall's cards for the home page, as the cloud answers them; no member of it is read yet. */
public class MallCard {
}
