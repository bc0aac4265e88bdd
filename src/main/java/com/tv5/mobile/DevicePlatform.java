package com.tv5.mobile;

import flow.Flow;

/**
 * What kind of device the app runs on; the type is sent to the backend with each request.
 */
public interface DevicePlatform {
    Flow<DeviceInfo.ClientType> getType();

    enum DeviceInfo {
        ANDROID, ANDROID_TV, FIRE_TV;

        public enum ClientType { MOBILE, TV }
    }
}
