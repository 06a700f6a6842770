package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

/** A model's second request helper (its cache's requests), released with the model. */
public class MeshCacheHelper extends Business {
}
