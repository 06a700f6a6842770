package com.community.face.api;

import unnamed.MicroService;

/**
 * The face registration's custom service: a module that offers face registration says whether it
 * is on.
 */
public abstract class FaceRegistrationCustomService extends MicroService {
    public abstract boolean isEnabled();
}
