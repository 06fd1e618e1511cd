/*
 * Exposes the static identifier helpers of DeviceIdUtils under another class name without adding
 * members.
 */
package com.nordetix.deviceid;

public class DeviceInfo extends DeviceIdUtils{
}
