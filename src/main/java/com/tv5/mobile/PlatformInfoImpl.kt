/*
 * Returns the constructor's client type as one flow, built once, from every getType call.
 */
package com.tv5.mobile

import deferred.Publishers
import flow.Flow

class PlatformInfoImpl(value: DevicePlatform.DeviceInfo.ClientType) : DevicePlatform {
  private val platformType: Flow<DevicePlatform.DeviceInfo.ClientType?> = Publishers.just(value)

  override fun getType(): Flow<DevicePlatform.DeviceInfo.ClientType?> = platformType
}
