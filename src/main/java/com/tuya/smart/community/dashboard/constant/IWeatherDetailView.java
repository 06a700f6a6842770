package com.tuya.smart.community.dashboard.constant;

/** The dashboard's weather page: it shows what its view model posts, so the view has no calls of its own. */
public interface IWeatherDetailView {
}
