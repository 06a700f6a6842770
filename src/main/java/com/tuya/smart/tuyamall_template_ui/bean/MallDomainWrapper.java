package com.tuya.smart.tuyamall_template_ui.bean;

/** The mall's page addresses, as the cloud's domain query answers them; no member of it is read yet. */
public class MallDomainWrapper {
}
