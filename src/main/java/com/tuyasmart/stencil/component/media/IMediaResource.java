package com.tuyasmart.stencil.component.media;

/** A sound the app plays: where its media is. */
public interface IMediaResource {
    String getMediaResourcePath();
}
